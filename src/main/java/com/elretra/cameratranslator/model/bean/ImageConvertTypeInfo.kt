/*
 * Bundles a conversion type code with the resource ids one conversion screen needs, and makes the
 * bundle passable through Android Parcels. writeToParcel writes the seven ints in constructor
 * order and CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 图片转换类型信息
 */
data class ImageConvertTypeInfo(
    val imageConvertType: Int,
    val titleRes: Int,
    val startTextRes: Int,
    val resultTitleRes: Int,
    val resultSubtitleRes: Int,
    val continueTextRes: Int,
    val inputTipRes: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageConvertTypeInfo> {
        override fun createFromParcel(parcel: Parcel): ImageConvertTypeInfo {
            // Fields are read by position only, so reordering either side swaps resource ids
            // without any error.
            return ImageConvertTypeInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ImageConvertTypeInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(imageConvertType)
            writeInt(titleRes)
            writeInt(startTextRes)
            writeInt(resultTitleRes)
            writeInt(resultSubtitleRes)
            writeInt(continueTextRes)
            writeInt(inputTipRes)
        }
    }
}
