/*
 * Wraps one output string as a Parcelable so it can pass between Android components; writing and
 * reading handle the single field in matching order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatRestfulResponse(val output: String = "") : RCApiData(), Parcelable {
    /**
     * Throws a null-pointer exception if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(output)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRestfulResponse> {
        override fun createFromParcel(parcel: Parcel): ChatRestfulResponse {
            return ChatRestfulResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChatRestfulResponse?> {
            return arrayOfNulls(size)
        }
    }
}
