/*
 * API response carrying a single image string, which extends RCApiData and is parcelled as that
 * one string.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OldPhotoRepairResponse(
    val image: String
) : RCApiData(), Parcelable {
    companion object CREATOR : Parcelable.Creator<OldPhotoRepairResponse> {
        override fun createFromParcel(parcel: Parcel): OldPhotoRepairResponse {
            // Reads back the one string that writeToParcel wrote, and a null entry throws through
            // !!.
            return OldPhotoRepairResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OldPhotoRepairResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }
}
