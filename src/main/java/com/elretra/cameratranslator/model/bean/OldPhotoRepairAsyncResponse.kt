/*
 * API response carrying only a task_id string, which extends RCApiData and is Parcelable so it can
 * travel between components.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class OldPhotoRepairAsyncResponse(
    val task_id: String
) : RCApiData(), Parcelable {
    companion object CREATOR : Parcelable.Creator<OldPhotoRepairAsyncResponse> {
        override fun createFromParcel(parcel: Parcel): OldPhotoRepairAsyncResponse {
            // The !! throws a NullPointerException if the parcel holds a null string where the
            // task_id was written.
            return OldPhotoRepairAsyncResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OldPhotoRepairAsyncResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(task_id)
    }

    override fun describeContents(): Int {
        return 0
    }

}
