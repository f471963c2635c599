/*
 * Translation result with text content and a task tag, parcelable for passing between components.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import android.os.Parcel

data class RCTranslateBean(
    var txtcontent: String,
    var tasktag: String,
) : RCApiData(),Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txtcontent)
        parcel.writeString(tasktag)
    }

    override fun describeContents(): Int = 0

    /**
     * Reads the two strings in the order they were written; a null read becomes an empty string,
     * so the fields never hold null. Only these two fields cross the parcel.
     */
    companion object CREATOR : Parcelable.Creator<RCTranslateBean> {
        override fun createFromParcel(parcel: Parcel) = RCTranslateBean(parcel.readString() ?: "", parcel.readString() ?: "")
        override fun newArray(size: Int): Array<RCTranslateBean?> = arrayOfNulls(size)
    }
}
