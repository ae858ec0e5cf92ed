package com.miroto.appshare.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A collected video in `video_collection`, keyed by its url.
 */
@Entity(tableName = "video_collection")
data class VideoCollection(
    @PrimaryKey val url: String,
    val title: String?,
    val durationStr: String?,
    val thumb: String?,
    val previewImages: String?,
    val videoFormat: String?,
    val createdAt: Long?
)
