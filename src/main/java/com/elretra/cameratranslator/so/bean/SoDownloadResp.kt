/*
 * Carries a download URL and a list of SoFile entries, and flattens them into an Android Parcel as
 * the URL string, then the list length, then each entry written by SoFile itself. The Creator
 * reads back in exactly that order, so writeToParcel and createFromParcel must change together.
 */
package com.elretra.cameratranslator.so.bean

import android.os.Parcel
import android.os.Parcelable

data class SoDownloadResp(var downloadUrl:String,var soFiles:List<SoFile>):Parcelable{
    override fun toString(): String {
        return "SoDownloadResp(downloadUrl='$downloadUrl', soFiles=$soFiles)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
        parcel.writeInt(soFiles.size)
        soFiles.forEach{
            it.writeToParcel(parcel,0)
        }
    }

    class Creator:Parcelable.Creator<SoDownloadResp>{
        override fun createFromParcel(parcel: Parcel): SoDownloadResp {
            // The count read first sets how many SoFile records are read; a null string read for
            // the URL throws at the !! operator.
            return SoDownloadResp(parcel.readString()!!, mutableListOf<SoFile>().apply {
                repeat(parcel.readInt()){
                    add(SoFile.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<SoDownloadResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<SoDownloadResp> = Creator()
    }
}
