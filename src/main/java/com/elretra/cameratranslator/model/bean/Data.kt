/*
 * Holds one record with a string history list, two ints and two strings, and flattens it into a
 * Parcel and back so it can pass between Android components.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val history: List<String>,
    val id: Int,
    val last_updated: Int,
    val system: String,
    val title: String
) : RCApiData(), Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel; reordering one side
     * shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(history)
        writeInt(id)
        writeInt(last_updated)
        writeString(system)
        writeString(title)
    }

    companion object  CREATOR : Parcelable.Creator<Data> {
        /**
         * Each !! throws if the parcel holds null for the list or either string.
         */
        override fun createFromParcel(source: Parcel): Data = Data(
            source.createStringArrayList()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!
        )
        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
    }
}
