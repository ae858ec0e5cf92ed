package com.miroto.appshare.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A downloaded video in `video_download`, keyed by its url.
 */
@Entity(tableName = "video_download")
data class VideoDownload(
    @PrimaryKey val url: String,
    val title: String?,
    val durationStr: String?,
    val thumb: String?,
    val videoFormat: String?,
    val createdAt: Long?
)
