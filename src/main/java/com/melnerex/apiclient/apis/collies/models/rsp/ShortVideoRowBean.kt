/*
 * Carries one short video row from the service and lets Android pass it between components as a
 * Parcelable. The secondary constructor and writeToParcel must keep the same field order, because
 * a Parcel is read back by position. CREATOR is what the platform calls to rebuild an instance.
 */
package com.melnerex.apiclient.apis.collies.models.rsp

import android.os.Parcel
import android.os.Parcelable

// 短视频返回结果
data class ShortVideoRowBean(
        val Id: Long = 0,
        val Title: String = "",
        val CoverImg: String = "",
        val Url: String = "",
        val Height: Int = 0,
        val Width: Int = 0,
        val BitRate: Int = 0,
        val Duration: Int = 0,
        val Capacity: Float = 0f,
        val IsAdultLimit: Boolean = false
) : Parcelable {
    /**
     * Reads each field in the exact order writeToParcel writes it. The !! throws if a string slot
     * holds null, and any non-zero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(Id)
        parcel.writeString(Title)
        parcel.writeString(CoverImg)
        parcel.writeString(Url)
        parcel.writeInt(Height)
        parcel.writeInt(Width)
        parcel.writeInt(BitRate)
        parcel.writeInt(Duration)
        parcel.writeFloat(Capacity)
        parcel.writeByte(if (IsAdultLimit) 1 else 0)
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    // camelCase aliases read by the app's screens
    val id @JvmName("id") get() = Id
    val title @JvmName("title") get() = Title
    val coverImg @JvmName("coverImg") get() = CoverImg
    val url @JvmName("url") get() = Url
    val height @JvmName("height") get() = Height
    val width @JvmName("width") get() = Width
    val bitRate @JvmName("bitRate") get() = BitRate
    val duration @JvmName("duration") get() = Duration
    val capacity @JvmName("capacity") get() = Capacity

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShortVideoRowBean> {
        override fun createFromParcel(parcel: Parcel): ShortVideoRowBean {
            return ShortVideoRowBean(parcel)
        }

        override fun newArray(size: Int): Array<ShortVideoRowBean?> {
            return arrayOfNulls(size)
        }
    }
}
