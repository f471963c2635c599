/*
 * Holds one signature image with its mark path array, board size and shrink factor, and passes it
 * between Android components as a Parcelable. Equality uses only id and signId, so edits to marks,
 * size or flags keep a bean equal to its earlier self. Write and read walk the ten fields in the
 * same fixed order, so a new field must go into both at the same position.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcelable
import android.os.Parcel
import java.util.UUID

data class RCSignBean(
    val id: String,
    val path: String,//图片路径
    val width: Int,//这个图的宽
    val height: Int,//这个图的高
    var floatArray: FloatArray? = null,//mark路径数组
    var pageWidth: Float = 0f,//画板的宽高
    var pageHeight: Float = 0f,
    var signId: String? = UUID.randomUUID().toString(),
    var isEdit: Boolean = false,
    var elf: Float = 1f //收缩因子
):Parcelable {
    /**
     * Replaces data-class equality, which would compare floatArray by reference; beans sharing id
     * and signId match even if path or marks differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RCSignBean
        if (id != other.id) return false
        if (signId != other.signId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (signId?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloatArray(floatArray)
        parcel.writeFloat(pageWidth)
        parcel.writeFloat(pageHeight)
        parcel.writeString(signId)
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeFloat(elf)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RCSignBean> {
        /**
         * A null id or path is read back as an empty string, while a null signId stays null rather
         * than getting a new UUID.
         */
        override fun createFromParcel(parcel: Parcel) = RCSignBean(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readInt(),
            parcel.createFloatArray(), parcel.readFloat(), parcel.readFloat(), parcel.readString(),
            parcel.readInt() != 0, parcel.readFloat()
        )
        override fun newArray(size: Int): Array<RCSignBean?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "RCSignBean(id=$id, path=$path, width=$width, height=$height, floatArray=${floatArray?.contentToString()}, pageWidth=$pageWidth, pageHeight=$pageHeight, signId=$signId, isEdit=$isEdit, elf=$elf)"
    }
}
