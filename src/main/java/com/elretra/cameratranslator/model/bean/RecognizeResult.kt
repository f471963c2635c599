/*
 * Carries one image recognition match, with its name, parent category, confidence score and
 * optional encyclopedia info, and sends it through Parcel. Because baike_info may be null,
 * writeToParcel puts an int flag before it and createFromParcel reads that flag first. Both must
 * keep the order flag, baike info, name, root, score.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The type Recognize result.
 * root ：上级分类
 * baike ：百科信息（具有百科词条才有返回）
 * name ：识别结果名称
 * score ：置信度
 *
 * @param baike_info the baike info
 */
data class RecognizeResult(val baike_info: BaikeInfo?, val name: String?, val root:String?, val score: Float) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecognizeResult> {
        override fun createFromParcel(parcel: Parcel): RecognizeResult {
            return RecognizeResult(
                    if (parcel.readInt() != 0) BaikeInfo.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readFloat())
        }

        override fun newArray(size: Int): Array<RecognizeResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 and then the baike fields, or 0 alone; name and root need no flag because
        // Parcel's writeString and readString already carry null.
        if(baike_info != null) {
            dest.writeInt(1)
            baike_info.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(name)
        dest.writeString(root)
        dest.writeFloat(score)
    }
}
