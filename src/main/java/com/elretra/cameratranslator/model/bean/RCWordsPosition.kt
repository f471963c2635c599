/*
 * Holds one recognised text fragment with its outline points, bounding location, paragraph and row
 * ids and a selected flag, and sends it through Parcel. writeToParcel and createFromParcel must
 * keep one field order: words, point count, each point, location, paragraph id, row id, selected.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCWordsPosition(var words: String = "", var vertexes_location: MutableList<RCPoint> = ArrayList(),
                           var location: RCLocation = RCLocation(), val paragraphid: Int = -1, val rowid: Int = -1,
                           var selected: Boolean = true) : Parcelable, Cloneable {
    /**
     * Object.clone copies fields only, so the copy shares its vertex list and location with the
     * original; if the copy is not this type, or cloning is refused, a new default instance is
     * returned instead.
     */
    public override fun clone(): RCWordsPosition{
        try {
            val u = super.clone()
            if (u is RCWordsPosition) {
                return u
            } else {
                return RCWordsPosition()
            }
        } catch (e: CloneNotSupportedException) {
            return RCWordsPosition()
        }

    }

    companion object CREATOR : Parcelable.Creator<RCWordsPosition> {
        override fun createFromParcel(parcel: Parcel): RCWordsPosition {
            val words = parcel.readString()!!
            // The count comes first, so the loop knows how many point records follow; a count of 4
            // reads exactly four RCPoint entries before the location.
            var vertexes_location = parcel.readInt()
            val list = ArrayList<RCPoint>(vertexes_location)
            while(vertexes_location != 0) {
                val rcPoint = RCPoint.CREATOR.createFromParcel(parcel)
                list.add(rcPoint)
                vertexes_location--
            }
            val location = RCLocation.CREATOR.createFromParcel(parcel)
            val paragraphid = parcel.readInt()
            val rowid = parcel.readInt()
            // The last int is the selected flag, written as 1 or 0; any nonzero value reads back
            // as true.
            return RCWordsPosition(words, list, location, paragraphid, rowid, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RCWordsPosition?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(words)
        dest.writeInt(vertexes_location.size)
        for (x in vertexes_location) {
            x.writeToParcel(dest, 0)
        }
        location.writeToParcel(dest, 0)
        dest.writeInt(paragraphid)
        dest.writeInt(rowid)
        dest.writeInt(if (selected) 1 else 0)
    }
}
