/*
 * Holds one image as paths with and without an optional RCMask, two insertion-ordered
 * title/content maps, info and extraInfo, and an isOcr flag. Helpers turn the maps into
 * RCTicketInfo lists or one text block. Parcelling writes the fields in a fixed order that
 * createFromParcel reads back in the same order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCA4Image(var mask: RCMask? = null, var imagePath: String = "", var imagePathNoMask: String = "",
                     var info: LinkedHashMap<String, String> = LinkedHashMap(), var extraInfo: LinkedHashMap<String, String> = LinkedHashMap(), var isOcr: Boolean = false) : Parcelable {

    /**
     * Joins only info entries, not extraInfo, as title:content lines with no trailing newline;
     * {A=1, B=2} gives "A:1\nB:2", and an empty map gives "".
     */
    fun getInfoContent(): String {
        return with(StringBuilder()) {
            val tickets = infoTicketList()
            tickets.forEachIndexed { index, ticketInfo ->
                append(ticketInfo.title)
                append(":")
                append(ticketInfo.content)
                if (index != tickets.size - 1) {
                    append("\n")
                }
            }
            return@with toString()
        }
    }

    /**
     * Puts info entries first, then extraInfo, each in insertion order, so a title found in both
     * maps appears twice.
     */
    fun getTicketInfo(): List<RCTicketInfo> {
        val list = mutableListOf<RCTicketInfo>()
        info.entries.forEach { entry ->
            list.add(RCTicketInfo(entry.key, entry.value))
        }

        extraInfo.entries.forEach {
            list.add(RCTicketInfo(it.key, it.value))
        }
        return list
    }

    fun hasWatermark(): Boolean = mask != null

    /**
     * Looks at the info map rather than the isOcr field.
     */
    fun isHaveOcr(): Boolean = info.isNotEmpty()

    fun extraInfoTicketList(): List<RCTicketInfo> {
        val list = mutableListOf<RCTicketInfo>()
        extraInfo.entries.forEach {
            list.add(RCTicketInfo(it.key, it.value))
        }
        return list
    }

    fun infoTicketList(): List<RCTicketInfo> {
        val list = mutableListOf<RCTicketInfo>()
        info.entries.forEach {
            list.add(RCTicketInfo(it.key, it.value))
        }
        return list
    }

    /**
     * Replaces info wholesale; a repeated title keeps the last content at the position of its
     * first occurrence.
     */
    fun setInfo(list: List<RCTicketInfo>) {
        info.clear()
        list.forEach {
            info[it.title] = it.content
        }
    }

    /**
     * Writes the mask flag, the optional mask, both paths, the info count and pairs, the extraInfo
     * count and pairs, then isOcr; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mask != null) {
            parcel.writeInt(1)
            mask?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(imagePath)
        parcel.writeString(imagePathNoMask)

        // The count comes before the pairs so the reader knows how many key/value reads to make.
        parcel.writeInt(info.size)
        info.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        parcel.writeInt(extraInfo.size)
        extraInfo.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }

        parcel.writeInt(if (isOcr) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCA4Image> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RCA4Image = with(parcel) {

            // Reads the presence flag first and only then lets RCMask's creator consume its data.
            val mask = if (readInt() != 0) {
                RCMask.CREATOR.createFromParcel(this)
            } else {
                null
            }
            val imagePath = readString()
            val imagePathNoMask = readString()

            val infoSize = readInt()
            // Entries are read as nullable; the later cast only relabels the map's types.
            val infoMap = LinkedHashMap<String?, String?>(infoSize)
            repeat(infoSize) {
                // Reads the key before the value, as written.
                infoMap[readString()] = readString()
            }

            val extraInfoSize = readInt()
            val extraInfoMap = LinkedHashMap<String?, String?>(extraInfoSize)
            repeat(extraInfoSize) {
                extraInfoMap[readString()] = readString()
            }

            val isOcr = if (readInt() != 0) {
                true
            } else {
                false
            }
            // The !! throws if either path string comes back null.
            RCA4Image(
                mask,
                imagePath!!,
                imagePathNoMask!!,
                infoMap as LinkedHashMap<String, String>,
                extraInfoMap as LinkedHashMap<String, String>,
                isOcr
            )
        }

        override fun newArray(size: Int): Array<RCA4Image?> {
            return arrayOfNulls(size)
        }
    }
}
