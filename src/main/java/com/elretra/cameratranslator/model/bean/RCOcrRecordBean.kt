/*
 * Holds one OCR record (recognition type, language pair, results, PDF and A4 settings, folder and
 * sync metadata) and carries it between Android components as a Parcelable. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * Equality and hashing use only id. The derived properties pick share text from the result list
 * according to whether the OCR type counts as object recognition.
 */
package com.elretra.cameratranslator.model.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.prefs.AppState
import java.util.UUID

/**
 * Each new instance takes uid from the current session, a random UUID id, and the current time for
 * both createTime and updateTime.
 */
data class RCOcrRecordBean(
    var recordName: String = "",
    var ocrType: RCOcrType = RCOcrType.OCR_ALL,
    var langtype: RCLangType = RCLangType.CHN_ENG,
    var cloudState: Int = 0,
    var parentId: String = RCRecordConstant.CURRENT_PARENT_ID,
    var recordType: RCRecordType = RCRecordType.FILE,
    var uid: String? = AppState.userSessionManager.currentUser.uid,
    var createTime: Long = System.currentTimeMillis(),
    var cover: String? = "",
    var isRead: Boolean = false,
    var multigraph: Boolean = false,
    var id: String = UUID.randomUUID().toString(),
    var childSize: Int = 0,
    var ocrResult: List<RCOcrResultBean> = mutableListOf(),
    var pdfConfig: RCPdfConfig = RCPdfConfig(),
    var a4Image: RCA4Image = RCA4Image(),
    var isMarked: Boolean = false,
    var updateTime: Long = System.currentTimeMillis(),
    var firstLetter: String = "",
    var isInTranslation: Boolean = false,
    var formLang: String = "",
    var toLang: String = "",
) : Parcelable {

    /**
     * Enums travel as their names and booleans as 0/1 ints. A null string read with !! throws, and
     * valueOf throws on an unknown enum name; only uid and cover may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        RCOcrType.valueOf(parcel.readString()!!),
        RCLangType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString()!!,
        RCRecordType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<RCOcrResultBean>().apply {
            // The count written before the results sets how many RCOcrResultBean entries are read,
            // so a count of 2 consumes exactly two nested results.
            repeat(parcel.readInt()) {
                add(RCOcrResultBean.CREATOR.createFromParcel(parcel))
            }
        },
        RCPdfConfig.CREATOR.createFromParcel(parcel),
        RCA4Image.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0,

        parcel.readString()!!,

        parcel.readString()!!
    )

    /**
     * Field order here mirrors the parcel constructor one-for-one; inserting a field in only one
     * of them shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordName)
        parcel.writeString(ocrType.name)
        parcel.writeString(langtype.name)
        parcel.writeInt(cloudState)
        parcel.writeString(parentId)
        parcel.writeString(recordType.name)
        parcel.writeString(uid)
        parcel.writeLong(createTime)
        parcel.writeString(cover)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (multigraph) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(childSize)
        parcel.writeInt(ocrResult.size)
        ocrResult.forEach { it.writeToParcel(parcel, 0) }
        pdfConfig.writeToParcel(parcel, 0)
        a4Image.writeToParcel(parcel, 0)
        parcel.writeInt(if (isMarked) 1 else 0)

        parcel.writeLong(updateTime)

        parcel.writeString(firstLetter)

        parcel.writeInt(if (isInTranslation) 1 else 0)
        parcel.writeString(formLang)
        parcel.writeString(toLang)
    }

    override fun describeContents(): Int = 0

    fun addOcrResultBean(result: RCOcrResultBean) {
        // ocrResult is a read-only List var, so += builds a new list and reassigns it rather than
        // mutating the old one; a copy holding the previous list does not see the addition.
        ocrResult += result
    }

    /**
     * copy is shallow, so only the result list is replaced; the copy keeps the same id and
     * therefore still equals the original.
     */
    fun asLite(): RCOcrRecordBean {
        return this.copy(ocrResult = mutableListOf())
    }

    /**
     * Identity is the id alone, so two records with different names or results but the same id are
     * equal, which also keeps hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RCOcrRecordBean) return false
        return (this.id == other.id)
    }

    val firstResult: RCOcrResultBean?
        get() = if (ocrResult.isEmpty()) {
            null
        } else {
            ocrResult[0]
        }


    /**
     * Yields null for non-recognition types or an empty list; otherwise joins per-result strings
     * with no separator, skipping nulls.
     */
    val recognitionResultString: String?
        get() {
            if (!isObjectRecognition || ocrResult.isEmpty()) {
                return null
            }
            return StringBuilder().run {
                ocrResult.forEach { it.recognitionResultString?.let { s -> append(s) } }
                toString()
            }
        }

    /**
     * Index -1 joins every page, so pages "a" and "b" give "ab"; an index at or beyond the size
     * gives "" instead of null.
     */
    fun getShareContent(index: Int = -1): String? {
        if (index == -1) {
            return if (isObjectRecognition) {
                recognitionResultString
            } else {
                val builder = StringBuilder()
                ocrResult.forEach {
                    builder.append(it.realTimeText)
                }
                builder.toString()
            }
        } else {
            if (index < ocrResult.size) {
                return if (isObjectRecognition) {
                    ocrResult[index].recognitionResultString
                } else {
                    ocrResult[index].realTimeText
                }
            }
            return ""
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    val isIdPageType: Boolean
        get() {
        // Treats every type whose numeric value lies between PapersIdForeground and PagersDriving,
        // inclusive, as an ID-document type.
        return ocrType.value >= RCOcrType.PapersIdForeground.value && ocrType.value <= RCOcrType.PagersDriving.value
    }

    fun isNeedBaike() =
        ocrType == RCOcrType.OCR_CAI_PIN || ocrType == RCOcrType.OCR_DIBIAO || ocrType == RCOcrType.OCR_SHANG_BIAO || ocrType == RCOcrType.OCR_CX

    val isObjectRecognition: Boolean
        get() {
        return (ocrType.value == RCOcrType.UniversalRecognition.value) || ocrType.value == RCOcrType.FlowersRecognition.value || ocrType.value == RCOcrType.PlantRecognition.value || ocrType.value == RCOcrType.AnimalsRecognition.value || ocrType.value == RCOcrType.FruitsRecognition.value || ocrType.value == RCOcrType.VegetablesRecognition.value
    }

    /**
     * TextUtils.isEmpty counts a null password as empty, so only a PicToPDF record with a real
     * password returns true.
     */
    fun isPic2PDFAndHasPassword() =
        ocrType.value == RCOcrType.PicToPDF.value && !TextUtils.isEmpty(pdfConfig.password)

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable mechanism
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<RCOcrRecordBean> {
        override fun createFromParcel(parcel: Parcel): RCOcrRecordBean {
            return RCOcrRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<RCOcrRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
