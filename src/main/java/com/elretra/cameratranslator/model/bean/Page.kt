/*
 * Paging block from an API response holding the count, current and more integers, parcelled as
 * three ints.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 接口分页结构体
 */
data class Page(
    val count: Int,
    val current: Int,
    val more: Int,
) : RCApiData(), Parcelable {
    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order of count, current, then more must match the read order in createFromParcel,
     * or the values swap without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeInt(current)
        dest.writeInt(more)
    }

    override fun describeContents(): Int {
        return 0
    }
}
