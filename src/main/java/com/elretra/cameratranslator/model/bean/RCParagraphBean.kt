/*
 * Pairs a paragraph id with its text and implements Parcelable by hand, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCParagraphBean(
    var paragraphid: String,
    var word: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paragraphid)
        parcel.writeString(word)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCParagraphBean> {
        override fun createFromParcel(parcel: Parcel): RCParagraphBean {
            // Reads in the order written, id then word; the !! throws if either string was written
            // as null.
            return RCParagraphBean(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RCParagraphBean?> {
            return arrayOfNulls(size)
        }
    }


}
