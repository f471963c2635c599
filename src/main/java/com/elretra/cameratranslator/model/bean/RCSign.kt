/*
 * Holds a signature image's path and pixel size with an identity and creation time, parcelled in a
 * fixed order for passing between Android components.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class RCSign(
    var id: String = UUID.randomUUID().toString(),
    var createTime: Long = System.currentTimeMillis(),
    var path: String,
    val width: Int,
    val height: Int
): Parcelable {

    /**
     * Takes id and createTime from the parcel, so the random id and current-time defaults apply
     * only to new objects, and a restored signature keeps its identity.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes in the same order the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createTime)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCSign> {
        override fun createFromParcel(parcel: Parcel): RCSign {
            return RCSign(parcel)
        }

        override fun newArray(size: Int): Array<RCSign?> {
            return arrayOfNulls(size)
        }
    }
}
