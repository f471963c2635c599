/*
 * Carries a task tag, token and timestamp as an RCApiData that Android can pass in a Parcel.
 * writeToParcel writes the three strings, and Creator rebuilds the object from them.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCUploadPointPar(var tasktag: String, var tasktoken: String, var timestamp: String) : RCApiData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCUploadPointPar> = Creator()
    }

    class Creator : Parcelable.Creator<RCUploadPointPar> {
        /**
         * Reads the strings in the same order that writeToParcel writes them. A null string read
         * here throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel): RCUploadPointPar =
            RCUploadPointPar(source.readString()!!, source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<RCUploadPointPar?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tasktag)
        writeString(tasktoken)
        writeString(timestamp)
    }
}
