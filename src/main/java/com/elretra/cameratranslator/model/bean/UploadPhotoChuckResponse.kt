/*
 * Holds one upload-chunk reply, a done code and a URL, and writes them in the same order the
 * creator reads them back.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import android.os.Parcel

data class UploadPhotoChuckResponse(
    val done: Int, val url: String
) : RCApiData(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(done)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UploadPhotoChuckResponse> {
        /**
         * A null URL read from the parcel becomes an empty string.
         */
        override fun createFromParcel(parcel: Parcel) = UploadPhotoChuckResponse(parcel.readInt(), parcel.readString() ?: "")
        override fun newArray(size: Int): Array<UploadPhotoChuckResponse?> = arrayOfNulls(size)
    }
}
