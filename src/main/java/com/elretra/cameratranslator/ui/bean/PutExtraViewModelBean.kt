/*
 * Carries a selected position, an intent-supplied selected position, a MediaItem list and a
 * boolean flag through a Parcel. writeToParcel writes the fields in a fixed order, and the nested
 * Creator reads them back in exactly that order, so any change to one side must be made to the
 * other. The list goes into the parcel as a count followed by each item.
 */
package com.elretra.cameratranslator.ui.bean

import android.os.Parcel
import android.os.Parcelable
import com.elretra.album.bean.MediaItem

data class PutExtraViewModelBean constructor(
    var position: Int = -1,
    var intentSelectPosition: Int = -1,
    var list: ArrayList<MediaItem>,
    var isToAcitivity: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(position)
            writeInt(intentSelectPosition)
            //对象里面的List
            writeInt(list.size)
            list.forEach {
                writeParcelable(it, flags)
            }
            writeInt(if (isToAcitivity) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<PutExtraViewModelBean> {
        /**
         * 在读取的时候注意数序
         */
        override fun createFromParcel(parcel: Parcel): PutExtraViewModelBean {
            val position=parcel.readInt()
            val intentSelectPosition=parcel.readInt()
            var listSize =parcel.readInt()
            val list= ArrayList<MediaItem>(listSize)
            // Counts down from the stored size, so a size of 0 skips the loop and yields an empty
            // list.
            while (listSize!=0){
                // This class's loader is passed so the MediaItem class can be resolved; the cast
                // throws if a null entry was stored.
                val se=parcel.readParcelable<MediaItem>(PutExtraViewModelBean::class.java.classLoader) as MediaItem
                list.add(se)
                listSize--
            }
            // The flag is read last because it was written last as 1 or 0; any non-zero value
            // reads as true.
            return PutExtraViewModelBean(position,intentSelectPosition,list,parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<PutExtraViewModelBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutExtraViewModelBean> = Creator()
    }
}
