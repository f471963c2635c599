/*
 * Wraps one task tag string on the shared API status fields and makes it Parcelable by writing and
 * reading only that string.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCAddTransTaskResponse(var tasktag: String) : RCApiData(), Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tasktag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RCAddTransTaskResponse> {
            override fun createFromParcel(parcel: Parcel): RCAddTransTaskResponse {
                // Inherited code, message and requestUrl are not parceled, so they come back as
                // defaults; a null string read here throws.
                return RCAddTransTaskResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RCAddTransTaskResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
