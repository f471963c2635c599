/*
 * Holds a text result made of plain text, a tag, paragraphs, word positions, a download address
 * and an image size, and sends it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: txtcontent, tasktag, paragraphs,
 * downurl, wordpostion, imagesize. Each nullable list or object is preceded by an int flag, 1 for
 * present and 0 for null, and lists also carry their size.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCOcrBean constructor(
    var txtcontent: String = "",
    var tasktag: String = "",
    var paragraphs: MutableList<RCParagraphBean>? = arrayListOf(),
    var downurl: String? = "",
    var wordpostion: MutableList<RCWordsPosition>? = arrayListOf(),
    val imagesize: RCImageSize? = null
) : RCApiData(), Parcelable {
    /**
     * Paragraph words win over txtcontent: words "a" and "b" give "a\r\nb\r\n", trailing break
     * included, while a null or empty list returns txtcontent.
     */
    fun getSmartText(): String {
        paragraphs?.apply {
            if (isNotEmpty()) {
                val builder = StringBuilder()
                paragraphs?.forEach {
                    builder.append("${it.word}\r\n")
                }
                return builder.toString()
            }
        }
        return txtcontent
    }

    /**
     * Flatten this object in to a Parcel
     * @param dest The Parcel in which the object should be written
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(txtcontent)
        dest.writeString(tasktag)
        dest.run {
            // A null list writes only the 0 flag, while an empty list writes 1 then size 0, so the
            // reader can restore an empty list rather than null.
            paragraphs?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { bean -> bean.writeToParcel(this, 0) }
            } ?: run {
                writeInt(0)
            }
        }
        dest.writeString(downurl)
        dest.run {
            wordpostion?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { position -> position.writeToParcel(this, 0) }
            } ?: run {
                writeInt(0)
            }
        }
        dest.run {
            if (imagesize != null) {
                writeInt(1)
                imagesize.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Required class that is used by the Parcel API to create [RCOcrBean] objects
     */
    companion object CREATOR : Parcelable.Creator<RCOcrBean> {

        override fun createFromParcel(parcel: Parcel): RCOcrBean {
            return RCOcrBean(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // The size follows the flag directly, as written above, and then exactly that
                    // many paragraphs are read in order.
                    val count = parcel.readInt()
                    ArrayList<RCParagraphBean>(count).apply {
                        repeat(count) { add(RCParagraphBean.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Word positions follow downurl in the stream, so they must be read after it
                    // here.
                    val count = parcel.readInt()
                    ArrayList<RCWordsPosition>(count).apply {
                        repeat(count) { add(RCWordsPosition.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) RCImageSize.CREATOR.createFromParcel(parcel) else null
            )
        }
        override fun newArray(size: Int): Array<RCOcrBean?> {
            return arrayOfNulls(size)
        }
    }
}
