/*
 * Describes one menu entry as a name string resource, an icon drawable and an RCOcrType, and makes
 * it Parcelable.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Description: 扫一扫首页菜单
 */
data class Menu(
    @StringRes
    val nameRes: Int,
    @DrawableRes
    val icon: Int,
    val ocrType: RCOcrType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Menu> {
        override fun createFromParcel(parcel: Parcel): Menu {
            // The enum travels as its constant name, so valueOf throws on an unknown name and !!
            // throws if the parcel held a null string.
            return Menu(
                parcel.readInt(),
                parcel.readInt(),
                RCOcrType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<Menu?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of int, int, then string must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(nameRes)
            writeInt(icon)
            writeString(ocrType.name)
        }
    }
}
