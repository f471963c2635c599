/*
 * Carries a width and height, an original width and height, and an angle, and makes them
 * Parcelable so they can be passed in a Parcel.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCImageSize(val width: Int,
                       val height: Int,
                       val originWidth: Int,
                       val originHeight: Int,
                       val angle: Float) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four ints and then a float, and createFromParcel reads them back in this same order,
     * so any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(width)
            writeInt(height)
            writeInt(originWidth)
            writeInt(originHeight)
            writeFloat(angle)
        }
    }

    class Creator : Parcelable.Creator<RCImageSize> {
        override fun createFromParcel(source: Parcel) = source.run {
            RCImageSize(
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readFloat())
        }

        override fun newArray(size: Int) = arrayOfNulls<RCImageSize>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcel finds the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RCImageSize> = Creator()
    }
}
