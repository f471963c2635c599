/*
 * Holds the settings used for a PDF and flattens them into a Parcel: password, compression,
 * direction, page size, ad mask, optional mask, output path and compression size. Creator reads
 * the fields in exactly the order writeToParcel writes them, so adding a field means changing
 * both.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

import app.prefs.AppSettings

/**
 * haveAdMask defaults to the opposite of the VIP flag, which is read from AppSettings when each
 * object is built.
 */
data class RCPdfConfig(var password:String = "", var compressLevel:Int = 0, var direction: RCPdfDirection = RCPdfDirection.Auto, var size: RCPdfSize = RCPdfSize.A4, var haveAdMask:Boolean = !AppSettings.getInstance().isVip(), var mask:RCMask? = null, var pdfPath:String = "", var compressSize:RCCompressSize = RCCompressSize()): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(password)
        parcel.writeInt(compressLevel)
        // Enums travel by name, and valueOf throws on read if a name no longer matches a constant.
        parcel.writeString(direction.name)
        parcel.writeString(size.name)
        parcel.writeInt(if (haveAdMask) 1 else 0)
        // A 1 or 0 marker comes before the optional mask so the reader knows whether mask data
        // follows.
        mask?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: let {
            parcel.writeInt(0)
        }

        parcel.writeString(pdfPath)
        compressSize.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RCPdfConfig> {
        override fun createFromParcel(parcel: Parcel): RCPdfConfig {
            return RCPdfConfig(
                parcel.readString()!!,
                parcel.readInt(),
                RCPdfDirection.valueOf(parcel.readString()!!),
                RCPdfSize.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) RCMask.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                RCCompressSize.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RCPdfConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCPdfConfig> = Creator()
    }
}
