/*
 * Carries a single paypack string as API data that can also pass through a Parcel. The write in
 * writeToParcel and the read in Creator must stay in the same order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class RCPayParamBean(var paypack: String):RCApiData(), Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paypack)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RCPayParamBean> {
        override fun createFromParcel(parcel: Parcel): RCPayParamBean {
            // The !! throws if the parcel held null at this position.
            return RCPayParamBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RCPayParamBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RCPayParamBean> = Creator()
    }

}
