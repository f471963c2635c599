/*
 * Describes a text overlay by its text, alpha, text size, colour and scale, and makes it
 * Parcelable; the default alpha, size and colour come from AppState.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

import app.prefs.AppState

/**
 * Kotlin evaluates the AppState defaults on each construction that omits them, so a new mask picks
 * up whatever AppState returns at that moment.
 */
data class RCMask(var text: String = "侵权必究",
                  var alpha: Float = AppState.defaultAlpha(),
                  var textSize: Float = AppState.defaultTextSize(),
                  var textColor: Int = AppState.defaultTextColor(),
                  var scale: Float = 1.0f) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(text)
            writeFloat(alpha)
            writeFloat(textSize)
            writeInt(textColor)
            writeFloat(scale)
        }
    }

    class Creator : Parcelable.Creator<RCMask> {
        override fun createFromParcel(source: Parcel) = source.run {
            // Reads follow the write order: string, float, float, int, float. The non-null
            // assertion relies on writeToParcel always writing text, which is a non-null String.
            RCMask(readString()!!, readFloat(), readFloat(), readInt(), readFloat())
        }

        override fun newArray(size: Int) = arrayOfNulls<RCMask>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCMask> = Creator()
    }
}
