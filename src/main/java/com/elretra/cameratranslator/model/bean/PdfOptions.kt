/*
 * Describes a PDF file by name, path, optional password and length, and can be passed between
 * Android components through a Parcel. Equality and hash code use only name, path and password.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PdfOptions(
    val name: String = "",
    val path: String = "",
    val pwd: String? = null,
    val length: Long = 0,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the same order createFromParcel reads them, so changing either
        // side alone misreads every later field.
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(pwd)
        parcel.writeLong(length)
    }

    // length is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PdfOptions
        if (name != other.name) return false
        if (path != other.path) return false
        return pwd == other.pwd
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        // A null password adds 0, so instances without a password hash alike.
        result = 31 * result + (pwd?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<PdfOptions> {
        override fun createFromParcel(parcel: Parcel): PdfOptions {
            // Name and path are written from non-null properties, so the non-null assertions hold
            // for parcels made by writeToParcel, while the password may come back null.
            return PdfOptions(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PdfOptions?> {
            return arrayOfNulls(size)
        }
    }
}
