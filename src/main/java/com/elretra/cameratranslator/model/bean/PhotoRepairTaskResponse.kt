/*
 * Holds the result of a photo repair task: its task id plus video and cover URLs. It extends
 * RCApiData and can be passed through an Android Parcel.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PhotoRepairTaskResponse(
    val task_id: String,
    val video_url: String,
    val cover_url: String
) : RCApiData(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(task_id)
        parcel.writeString(video_url)
        parcel.writeString(cover_url)
    }

    companion object CREATOR : Parcelable.Creator<PhotoRepairTaskResponse> {
        override fun createFromParcel(parcel: Parcel): PhotoRepairTaskResponse {
            // All three strings are read with non-null assertions, so a null in the parcel throws
            // here.
            return PhotoRepairTaskResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhotoRepairTaskResponse?> {
            return arrayOfNulls(size)
        }
    }

}
