/*
 * Holds one short-video category and lets Android pass it between components as a Parcelable:
 * writeToParcel writes Id, Name and CoverImgUrl, and CREATOR rebuilds the object through the
 * Parcel constructor.
 */
package com.melnerex.apiclient.apis.collies.models.rsp

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频分类
 */
data class ShortVideoCategoryBean (
    val Id: Int = -1,
    val Name: String = "",
    val CoverImgUrl: String = ""
):Parcelable {
    /**
     * Reads must follow the write order (int, then two strings); a null string read here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(Name)
        parcel.writeString(CoverImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoCategoryBean> {
        override fun createFromParcel(parcel: Parcel): ShortVideoCategoryBean {
            return ShortVideoCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<ShortVideoCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
