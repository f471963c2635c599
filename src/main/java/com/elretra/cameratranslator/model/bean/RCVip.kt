package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One VIP grant of a user: auth_value is the end of the grant in seconds since the epoch.
 */
data class RCVip(
    var auth_type: String = "",
    var auth_value: Long = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auth_type)
        parcel.writeLong(auth_value)
    }

    companion object CREATOR : Parcelable.Creator<RCVip> {
        override fun createFromParcel(parcel: Parcel): RCVip = RCVip(parcel.readString() ?: "", parcel.readLong())

        override fun newArray(size: Int): Array<RCVip?> = arrayOfNulls(size)
    }
}
