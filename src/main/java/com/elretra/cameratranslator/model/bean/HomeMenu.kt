/*
 * Describes a home-screen menu entry and parcels it, carrying the optional OCR type by its name.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 首页菜单
 * @param id 唯一标识id
 */
data class HomeMenu(
    val id: Int,
    @DrawableRes val icon: Int,
    @StringRes val nameRes: Int,
    val desc: String = "",
    var ocrType: RCOcrType? = null // 如果需要加载 参数就记录进去
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(icon)
        writeInt(nameRes)
        writeString(desc)

        // A 1 or 0 flag comes before the optional name so the reader knows whether a string
        // follows.
        if (null != ocrType) {
            writeInt(1)
            writeString(ocrType?.name)
        }else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeMenu> {
        /**
         * Reads in the order writeToParcel writes: three ints, then desc, then the flag and, only
         * if it is nonzero, the name.
         */
        override fun createFromParcel(source: Parcel): HomeMenu = HomeMenu(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            if (source.readInt() != 0) { RCOcrType.valueOf(source.readString()!!) }else null
        )
        override fun newArray(size: Int): Array<HomeMenu?> = arrayOfNulls(size)
    }
}
