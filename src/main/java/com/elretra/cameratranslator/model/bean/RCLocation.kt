/*
 * Holds a rectangle as a left and top offset plus a width and height, all defaulting to zero, and
 * makes it Parcelable.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCLocation(val left: Int = 0,
                      val top: Int = 0,
                      val width: Int = 0,
                      val height: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the four readInt calls in createFromParcel (left, top, width,
     * height), or the values will be read back into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(left)
            writeInt(top)
            writeInt(width)
            writeInt(height)
        }
    }

    class Creator : Parcelable.Creator<RCLocation> {
        override fun createFromParcel(source: Parcel) = source.run {
            RCLocation(readInt(), readInt(), readInt(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<RCLocation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCLocation> = Creator()
    }
}
