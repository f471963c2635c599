/*
 * Carries a list of history entries plus paging info through an Android Parcel: the count and
 * entries are written first, then the page, and the Parcel constructor reads them back in that
 * order.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatAiHistoryListBean(
    val `data`: List<Data>,
    val page: Page
) : RCApiData(), Parcelable {
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Data.CREATOR.createFromParcel(parcel) },
        Page.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,0)
        }
        page.writeToParcel(parcel,0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatAiHistoryListBean> {
        override fun createFromParcel(parcel: Parcel): ChatAiHistoryListBean {
            return ChatAiHistoryListBean(parcel)
        }

        override fun newArray(size: Int): Array<ChatAiHistoryListBean?> {
            return arrayOfNulls(size)
        }
    }
}
