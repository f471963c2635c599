/*
 * Holds one membership package's prices, texts, sku and payPack so it can be passed between
 * Android components as a Parcelable, or copied with clone. writeToParcel and CREATOR work as a
 * pair: the creator rebuilds the object by reading the ten fields back in exactly the order they
 * were written.
 */
package com.elretra.cameratranslator.global

import android.os.Parcel
import android.os.Parcelable

open class VipPackage(
        val id: Int = 0,
        var amount: Float = 0f,     //价格
        val originAmount: Float = 0f,                  //原价
        val priceOfMonth: Float = 0f,               //月均价格
        val title: String = "",
        var desc: String = "",
        val deprecatedDesc: String = "",
        val discountInfo: String = "",                //折扣信息
        var sku: String = "",
        val payPack: String = ""
) : Parcelable, Cloneable {

    /**
     * Made public. Object.clone returns a field-by-field copy, and implementing Cloneable keeps it
     * from throwing CloneNotSupportedException.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the parcel format. Reordering it without changing createFromParcel would
     * shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeFloat(this.amount)
        dest.writeFloat(this.originAmount)
        dest.writeFloat(this.priceOfMonth)
        dest.writeString(this.title)
        dest.writeString(this.desc)
        dest.writeString(this.deprecatedDesc)
        dest.writeString(this.discountInfo)
        dest.writeString(this.sku)
        dest.writeString(this.payPack)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipPackage> = object : Parcelable.Creator<VipPackage> {
            // Always builds a plain VipPackage, even when a subclass was written. The !! checks
            // hold because each written string came from a non-null property.
            override fun createFromParcel(source: Parcel): VipPackage = VipPackage(
                    source.readInt(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readFloat(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
            override fun newArray(size: Int): Array<VipPackage?> = arrayOfNulls(size)
        }
    }
}
