/*
 * Carries the WeChat pay fields as a Parcelable so they can travel in intents and bundles.
 * writeToParcel writes the seven strings in declaration order, and createFromParcel reads them
 * back by position into the constructor. The two orders must stay the same, or the fields come
 * back swapped.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The WeChat pay request the server returns in payappurl: the fields the WeChat SDK's PayReq takes.
 */
data class RCWechatInfo(
    var appid: String = "",
    var partnerid: String = "",
    var prepayid: String = "",
    var `package`: String = "",
    var noncestr: String = "",
    var timestamp: String = "",
    var sign: String = ""
) : Parcelable {

    /**
     * This order must match the constructor arguments that createFromParcel fills.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(`package`)
        parcel.writeString(noncestr)
        parcel.writeString(timestamp)
        parcel.writeString(sign)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RCWechatInfo> {
        /**
         * A null read becomes an empty string, because the fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): RCWechatInfo = RCWechatInfo(
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<RCWechatInfo?> = arrayOfNulls(size)
    }
}
