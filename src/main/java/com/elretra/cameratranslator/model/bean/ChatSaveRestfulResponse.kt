/*
 * Wraps a single integer id as a Parcelable; the Parcel constructor reads back exactly the one int
 * that writeToParcel stores.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatSaveRestfulResponse(val id: Int) : RCApiData(), Parcelable {
    /**
     * Reading must mirror writing, so a change to either side needs the same change to the other.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatSaveRestfulResponse> {
        override fun createFromParcel(parcel: Parcel): ChatSaveRestfulResponse {
            return ChatSaveRestfulResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChatSaveRestfulResponse?> {
            return arrayOfNulls(size)
        }
    }
}
