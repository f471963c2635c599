/*
 * Holds an order number, a pay gateway and a nested RCWechatInfo as parcelable API data.
 * writeToParcel writes the two strings and then lets the nested object append its own fields, and
 * Creator reads them back in the same sequence.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCPayTypeBean(
    var orderno:String,
    var paygateway:String,
    var payappurl: RCWechatInfo = RCWechatInfo()): RCApiData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderno)
        parcel.writeString(paygateway)
        // The nested fields are written inline with flags 0, so RCWechatInfo.CREATOR must consume
        // exactly what this writes.
        payappurl.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RCPayTypeBean> {
        override fun createFromParcel(parcel: Parcel): RCPayTypeBean {
            return RCPayTypeBean(
                parcel.readString()!!,
                parcel.readString()!!,
                RCWechatInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RCPayTypeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCPayTypeBean> = Creator()
    }
}
