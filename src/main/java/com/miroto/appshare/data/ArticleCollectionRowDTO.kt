/*
 * Holds one article row (title, covers, publish times, author, read and comment counts, duration)
 * and turns it into an Android Parcel so it can be passed between components. writeToParcel and
 * the Parcel constructor must use the same field order and types.
 */
package com.miroto.appshare.data

import android.os.Parcel
import android.os.Parcelable

data class ArticleCollectionRowDTO(
    val Id: Long,
    val Title: String?,
    val CoverImgs: List<String>,
    val CoverImg: String?,
    val PublishTime: String?,
    val PublishTimeStr: String?,
    val AuthorName: String?,
    val AuthorHeaderImgUrl: String?,
    val ReadCount: Long,
    val CommentCount: Long,
    val DurationStr: String?,
    ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A null cover list comes back as
     * an empty list, so CoverImgs is never null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(Id)
        parcel.writeString(Title)
        parcel.writeStringList(CoverImgs)
        parcel.writeString(CoverImg)
        parcel.writeString(PublishTime)
        parcel.writeString(PublishTimeStr)
        parcel.writeString(AuthorName)
        parcel.writeString(AuthorHeaderImgUrl)
        parcel.writeLong(ReadCount)
        parcel.writeLong(CommentCount)
        parcel.writeString(DurationStr)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding single instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ArticleCollectionRowDTO> {
        override fun createFromParcel(parcel: Parcel): ArticleCollectionRowDTO {
            return ArticleCollectionRowDTO(parcel)
        }

        override fun newArray(size: Int): Array<ArticleCollectionRowDTO?> {
            return arrayOfNulls(size)
        }
    }
}
