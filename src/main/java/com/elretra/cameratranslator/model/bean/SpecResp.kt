/*
 * Wraps a list of SpecInfo entries from an API response so it can pass through Android Parcels as
 * a typed list.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import android.os.Parcel

data class SpecResp(val data: List<SpecInfo>) : RCApiData(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpecResp> {
        /**
         * A null list read back from the parcel becomes an empty list, so data is never null after
         * unparceling.
         */
        override fun createFromParcel(parcel: Parcel) = SpecResp(parcel.createTypedArrayList(SpecInfo.CREATOR) ?: emptyList())
        override fun newArray(size: Int): Array<SpecResp?> = arrayOfNulls(size)
    }
}
