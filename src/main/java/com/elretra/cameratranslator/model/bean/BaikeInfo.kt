/*
 * Carries an encyclopedia entry's page URL, description and image URL, any of which may be null,
 * between Android components through a Parcel.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BaikeInfo(
        val baike_url: String?,    //百度百科网页
        val description: String?,
        val image_url: String? //百度百科相关图片
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baike_url)
        parcel.writeString(description)
        parcel.writeString(image_url)
    }

    /**
     * Reads the three strings back in the order they were written. There is no null assertion
     * because readString gives back null for a written null, and the properties accept null.
     */
    class Creator(): Parcelable.Creator<BaikeInfo> {
        override fun createFromParcel(parcel: Parcel): BaikeInfo {
            return BaikeInfo(parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaikeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaikeInfo> = Creator()
    }
}
