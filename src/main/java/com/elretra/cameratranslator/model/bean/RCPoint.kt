/*
 * Immutable integer point that can travel through an Android Parcel; writeToParcel and CREATOR
 * must keep the same field order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCPoint(val x: Int, val y: Int) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCPoint> {
            override fun createFromParcel(parcel: Parcel): RCPoint {
                // Reads x then y in the order writeToParcel writes them; swapping either side
                // would transpose the point.
                return RCPoint(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RCPoint?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
    }

    override fun describeContents(): Int = 0
}
