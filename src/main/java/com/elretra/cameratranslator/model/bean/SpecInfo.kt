/*
 * Describes a photo size spec: an id, a tab, a name, dpi, pixel and millimetre sizes, tips, and
 * background choices. It sends all of this through Parcel. colors and hex_colors are parallel
 * lists, so entry i of one names the colour whose hex value is entry i of the other. Gradient
 * entries hold two comma-separated hex values.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

open class SpecInfo(val spec: Int, val tab: Int = 0, val name: String, val dpi: Int = 300, val width: Int = 0,
                    val height: Int = 0, val width_mm: Int = 0,
                    val height_mm: Int = 0, val tips: String = "", val colors: List<String> =
                        listOf("white",
            "blue", "red", "blue_gradual", "red_gradual", "gray_gradual"),
                    val hex_colors: List<String>
                    = listOf("#FFFFFF", "#3C90E8", "#F00001", "#3C90E8,#FFFFFF", "#F00001,#FFFFFF", "#9D9D9D,#FFFFFF")) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SpecInfo> {
        override fun createFromParcel(parcel: Parcel): SpecInfo {
            // Reads fields in the same order writeToParcel writes them. The result is always a
            // plain SpecInfo, so a parcelled ResumeSpecInfo comes back as a new SpecInfo with
            // equal values, not as the object.
            return SpecInfo(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readString()!!,
                parcel.createStringArrayList()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<SpecInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(spec)
        dest.writeInt(tab)
        dest.writeString(name)
        dest.writeInt(dpi)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(width_mm)
        dest.writeInt(height_mm)
        dest.writeString(tips)
        // Both lists are written whole, in order, so createStringArrayList on the other side
        // rebuilds them with their pairing intact.
        dest.writeStringList(colors)
        dest.writeStringList(hex_colors)
    }
}
