package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCOcrFileDownload (
    var downurl: String? = ""
) : RCApiData(), Parcelable {

    /**
     * Flatten this object in to a Parcel
     * @param dest The Parcel in which the object should be written
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The whole parcel is this one string. writeString accepts null and readString gives it
        // back as null, so no presence flag is needed.
        dest.writeString(downurl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required class that is used by the Parcel API to create [RCOcrFileDownload] objects
     */
    companion object CREATOR : Parcelable.Creator<RCOcrFileDownload> {

        override fun createFromParcel(parcel: Parcel): RCOcrFileDownload {
            return RCOcrFileDownload(parcel.readString())
        }
        override fun newArray(size: Int): Array<RCOcrFileDownload?> {
            return arrayOfNulls(size)
        }
    }
}
