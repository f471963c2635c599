package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCOcrConvert constructor(
    var statusdetail: String? = "",
    var filesize: Long?,
    var fileconvertsize: Long?,
    var fileconvertinfos: String?,
    var txtcontent: String?
) : RCApiData(),Parcelable {

    /**
     * Flatten this object in to a Parcel
     * @param dest The Parcel in which the object should be written
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must mirror createFromParcel. Each nullable Long is written as a presence
        // int (1 or 0), followed by the value only when present.
        dest.writeString(statusdetail)
        dest.apply {
            if (filesize != null) {
                writeInt(1)
                // The !! is needed because a var property cannot be smart-cast after the null
                // check.
                writeLong(filesize!!)
            }else {
                writeInt(0)
            }
        }
        dest.apply {
            if (fileconvertsize != null) {
                writeInt(1)
                writeLong(fileconvertsize!!)
            }else {
                writeInt(0)
            }
        }
        dest.writeString(fileconvertinfos)
        dest.writeString(txtcontent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required class that is used by the Parcel API to create [RCOcrConvert] objects
     */
    companion object CREATOR : Parcelable.Creator<RCOcrConvert> {

        override fun createFromParcel(parcel: Parcel): RCOcrConvert {
            return RCOcrConvert(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<RCOcrConvert?> {
            return arrayOfNulls(size)
        }
    }

}
