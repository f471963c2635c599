/*
 * Holds a library name and its size and writes them to a Parcel as a string, then a long.
 * SoDownloadResp embeds these records inline by calling writeToParcel and CREATOR directly, so
 * this field order is part of its parcel layout too.
 */
package com.elretra.cameratranslator.so.bean

import android.os.Parcel
import android.os.Parcelable

data class SoFile(var soName: String, var size: Long) :Parcelable{
    override fun toString(): String {
        return "SoFile(soName='$soName', size=$size)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(soName)
        parcel.writeLong(size)
    }

    class Creator:Parcelable.Creator<SoFile>{
        override fun createFromParcel(parcel: Parcel): SoFile {
            return SoFile(parcel.readString()!!,parcel.readLong())
        }

        override fun newArray(size: Int): Array<SoFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<SoFile> = Creator()
    }
}
