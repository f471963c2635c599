/*
 * Holds three Long sizes, one per compression level, which can be cleared in place with reset and
 * passed through a Parcel in a fixed order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCCompressSize(
    var level1Size: Long = 0,
    var level2Size: Long = 0,
    var level3Size: Long = 0
) : Parcelable {
    /**
     * Reads the longs in the same order writeToParcel writes them, level1 to level3; reordering
     * either side would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    fun reset() {
        level1Size = 0
        level2Size = 0
        level3Size = 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(level1Size)
        parcel.writeLong(level2Size)
        parcel.writeLong(level3Size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCCompressSize> {
        override fun createFromParcel(parcel: Parcel): RCCompressSize {
            return RCCompressSize(parcel)
        }

        override fun newArray(size: Int): Array<RCCompressSize?> {
            return arrayOfNulls(size)
        }
    }
}
