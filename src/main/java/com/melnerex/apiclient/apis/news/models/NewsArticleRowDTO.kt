/*
 * Represents one news list row that can travel between Android components as a Parcelable.
 * writeToParcel and the parcel constructor must use the same field order, and CREATOR rebuilds
 * rows through that constructor. Equality and hashing use only Id.
 */
package com.melnerex.apiclient.apis.news.models

import android.os.Parcel
import android.os.Parcelable
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

/*
*   新闻列表实体
* */
data class NewsArticleRowDTO(
    /*
    *   id
    * */
    val Id: Long,
    /*
    *   标题
    * */
    val Title: String?,
    /*
    *   首页封面大图集合
    * */
    val CoverImgs: List<String>,
    /*
    *   发布时间
    * */
    val PublishTime: String?,
    val PublishTimeStr: String?,
    /*
    *   作者
    * */
    val AuthorName: String?,
    /*
    *   作者头像
    * */
    val AuthorHeaderImgUrl: String?,
    /*
    *   阅读数
    * */
    val ReadCount: Long,
    /*
    *   评论数
    * */
    val CommentCount: Long
) : Parcelable {
    /*
    *   类型
    * */
    var type: NewsCategoryType? = null


    /**
     * Rows with the same Id are equal even when titles, counts or type differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is NewsArticleRowDTO && Id == other.Id

    }

    // equals compares only Id, so the hash must depend only on Id as well
    override fun hashCode(): Int {
        return Id.hashCode()
    }


    /**
     * Reads fields in writeToParcel's order; a null cover list becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong()
    ) {
        // type is not a constructor parameter, so it is restored here; a null or
        // non-NewsCategoryType value leaves it null.
        type = parcel.readSerializable() as? NewsCategoryType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(Id)
        parcel.writeString(Title)
        parcel.writeStringList(CoverImgs)
        parcel.writeString(PublishTime)
        parcel.writeString(PublishTimeStr)
        parcel.writeString(AuthorName)
        parcel.writeString(AuthorHeaderImgUrl)
        parcel.writeLong(ReadCount)
        parcel.writeLong(CommentCount)
        // Written last because the parcel constructor reads it after the primary fields.
        parcel.writeSerializable(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<NewsArticleRowDTO> {
        override fun createFromParcel(parcel: Parcel): NewsArticleRowDTO {
            return NewsArticleRowDTO(parcel)
        }

        override fun newArray(size: Int): Array<NewsArticleRowDTO?> {
            return arrayOfNulls(size)
        }
    }
}
