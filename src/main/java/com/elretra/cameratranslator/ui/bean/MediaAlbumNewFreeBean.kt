/*
 * Carries four path strings through a Parcel so the bean can be passed between Android components.
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.elretra.cameratranslator.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class MediaAlbumNewFreeBean(
    var originExamplePath: String = "",
    var transExamplePath: String = "",
    var transTextPath: String = "",
    var unTransTextPath: String = ""
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaAlbumNewFreeBean> = Creator()
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. If either side is reordered
     * without the other, the fields get swapped silently.
     */
    class Creator : Parcelable.Creator<MediaAlbumNewFreeBean> {
        override fun createFromParcel(parcel: Parcel): MediaAlbumNewFreeBean {
            return MediaAlbumNewFreeBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MediaAlbumNewFreeBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel contains no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originExamplePath)
        parcel.writeString(transExamplePath)
        parcel.writeString(transTextPath)
        parcel.writeString(unTransTextPath)
    }

}
