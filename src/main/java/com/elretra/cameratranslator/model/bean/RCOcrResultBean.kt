/*
 * Holds one scanned page's record: its OCR output, crop and filter edits, translation settings,
 * watermark, eraser mask and up to five signatures. Room stores it as an entity, and a
 * hand-written Parcelable implementation carries it between components. The text accessors choose
 * one of three stored texts: the selection overrides the rest, and isLine picks line text or smart
 * text. tempText is an editing buffer that is compared against that chosen text to decide saving
 * and correction state. writeToParcel and Creator.createFromParcel must keep exactly the same
 * field order.
 */
package com.elretra.cameratranslator.model.bean

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Equality and hashCode use only id, so two beans with the same id are equal even when every other
 * field differs. id defaults to a fresh random UUID and is the Room primary key.
 */
@Entity
data class RCOcrResultBean(
        var ocrType: RCOcrType = RCOcrType.OCR_ALL,
        var langType: RCLangType = RCLangType.CHN_ENG,
        var fileType: RCFileType = RCFileType.TXT,
        var recordId: String, // 记录的唯一id
        var txtContentLine: String? = "",//格式化文字内容
        var txtContentSmart: String? = "",//智能识别去头尾文字内容
        var taskTag: String? = "",//提交识别标签
        var downloadUrl: String? = "",//下载地址
        var downloadFile: String? = "",//下载本地地址
        var unZipDir: String = "",//解压地址
        var isLine: Boolean = false,//智能识别和法线识别

        var originalFile: String = "",//原始图片文件路径
        var cropFile: String = "",//裁剪后文件路径
        var points: List<PointF> = ArrayList(),//裁剪框点位

        //翻译相关
        var tranLangType: RCTranLangType = RCTranLangType.ZH,
        var translateLangType: RCTranLangType = RCTranLangType.EN,

        var fromLanguage: String = "",
        var toLanguage: String = "",

        var preDocumentTranslateLanguage: DocumentTranslateLanguage = DocumentTranslateLanguage.ZH,
        var postDocumentTranslateLanguage: DocumentTranslateLanguage = DocumentTranslateLanguage.EN,

        var translateContent: String = "",//翻译后的文字

        //滤镜编辑相关
        var rotate: Int = 0,//初始化原始图片的旋转度数
        var isCropAll: Boolean = true,//点击重置 是否先按照整个原图做裁剪框
        var filter: RCFilter = RCFilter.Original,

        //水印相关
        var waterWords: String = "",//水印文字

        //位置相关
        var wordsPosition: List<RCWordsPosition> = ArrayList(),

        var objectRecognitionScene: String = "advanced_general",
        var objectRecognitionResult: List<RecognizeResult> = ArrayList(),

        //选择框选内容
        var selectContent: String = "",//选择框选文本内容

        var isHandWrite: Boolean = false,//手写识别

        var isVerticalWords: Boolean = RCRecordConstant.IS_VERTICAL_WORDS,//开启竖排识别

        var imageSize: RCImageSize = RCImageSize(0, 0, 0, 0, 0f),//图片大小

        var sortIndex: Int = 0,//文件夹下顺序

        @PrimaryKey
        @SerializedName(value = "Id")
        var id: String = UUID.randomUUID().toString(),
        var  mask: RCMask? = null, //橡皮擦记录的点位
        var signs: List<RCSignBean> = ArrayList() //当前编辑文件下的签名
) : Parcelable {

    // Room ignores this flag and writeToParcel never writes it, so a copy read from a parcel
    // always starts with false.
    @Ignore
    var isLongPicture = false //是否是长图

    // Neither correctedText nor tempText is written to the parcel, so a parcelled copy starts with
    // both as empty strings.
    var correctedText = ""
    var tempText = ""//智能识别去头尾文字内容,用于输入修正

    // The five-signature cap is checked before any replacement, so with five signs present even a
    // same-id replacement is skipped without notice. The cast needs signs to be an ArrayList at
    // runtime; the default value and the parcel reader both supply one.
    fun addSign(sign: RCSign, isCheckSame: Boolean = false, floatArray: FloatArray? = null) {
        if (signs.size < 5) {
            val list = signs as ArrayList<RCSignBean>
            if (isCheckSame) {
                //有的话替换原来的
                val filter = list.filter { it.id == sign.id }
                //先移除存在的
                list.removeAll(filter)
            }
            // Copies id, path, width, height and the optional floatArray from the sign; the
            // remaining constructor arguments are fixed values.
            list.add(RCSignBean(sign.id, sign.path, sign.width, sign.height, floatArray, 0f, 0f, null, true))
        }
    }

    // An empty id always gives false, even if a stored sign also has an empty id.
    fun containsSign(id: String): Boolean {
        return signs.any { !TextUtils.isEmpty(id) && it.id == id }
    }
    fun canAddSign(): Boolean {
        return signs.size < 5
    }
    // Unlike the other overload, this one never removes an entry with the same id, so duplicates
    // can accumulate up to the cap; it returns false once five are present.
    fun addSign(sign: RCSignBean): Boolean {
        return if (canAddSign()) {
            (signs as ArrayList<RCSignBean>).add(sign)
            true
        } else false
    }

    fun hasWordsPosition(): Boolean {
        return wordsPosition.isNotEmpty()
    }

    // Depends on the numeric value order of RCOcrType: any type whose value lies between
    // PapersIdForeground and PagersDriving, both ends included, counts as an ID page.
    val isIdPageType: Boolean
        get() = ocrType.value >= RCOcrType.PapersIdForeground.value && ocrType.value <= RCOcrType.PagersDriving.value

    val isNeedBaike: Boolean
        get() = ocrType == RCOcrType.OCR_CAI_PIN || ocrType == RCOcrType.OCR_DIBIAO || ocrType == RCOcrType.OCR_SHANG_BIAO || ocrType == RCOcrType.OCR_CX

    val isObjectRecognition: Boolean
        get() = ocrType.ocr == "objectRecognition"

    // Any ocr string starting with "jpg2" qualifies, including "jpg2numbers".
    val isOcr: Boolean
        get() = ocrType.ocr == "ocr"
                || ocrType.ocr == "handwriting"
                || ocrType.ocr == "jpg2numbers"|| ocrType.ocr.startsWith("jpg2")

    fun hasSelectRect(): Boolean {
        return !TextUtils.isEmpty(selectContent)
    }

    // Falls back to the line text when the smart text is null or empty. toString on a null line
    // text returns the string "null", for example when the smart text is "" and the line text is
    // null.
    fun getContentSmartAndIsEmpty():String{
       return if(txtContentSmart.isNullOrEmpty() || txtContentSmart == "") txtContentLine.toString() else txtContentSmart.toString()
    }

    // A non-empty selection always wins; otherwise isLine picks the field. A null field comes back
    // as "null".
    fun getTextContent(): String {
        if (TextUtils.isEmpty(selectContent))
            return if (isLine) {
                txtContentLine.toString()
            } else {
                txtContentSmart.toString()
            }
        return selectContent
    }

    // Writes to the same field that getTextContent would read, so a set followed by a get returns
    // content. Setting "" while a selection exists clears the selection, and the next get falls
    // back to the line or smart text.
    fun setTextContent(content: String) {
        if (TextUtils.isEmpty(selectContent))
            if (isLine) {
                txtContentLine = content
            } else {
                txtContentSmart = content
            }
        else selectContent = content
    }

    val realTimeText: String
        get() = tempText

    // True when the editing buffer differs from the text getTextContent currently returns.
    public fun needSave(): Boolean {
        return !TextUtils.equals(tempText, getTextContent())
    }

    // Correction is offered only for CHN or CHN_ENG recognition and only when the buffer has text.
    public fun canCorrection(): Boolean {
        return (langType == RCLangType.CHN || langType == RCLangType.CHN_ENG) && !TextUtils.isEmpty(tempText)
    }

    // Stays true only while the buffer still equals the last corrected text; any later edit to
    // tempText makes it false.
    fun isCorrected(): Boolean {
        return !TextUtils.isEmpty(tempText) && TextUtils.equals(correctedText, tempText)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RCOcrResultBean) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    // Treats a non-empty submission tag as proof that recognition was requested.
    fun isHaveOcr(): Boolean = !TextUtils.isEmpty(taskTag)


    override fun describeContents(): Int {
        return 0
    }

    // Enums are written by name and read back with enumValueOf, so renaming a constant breaks
    // reading older parcels. Booleans go as 1 or 0, and each list is preceded by its size so the
    // reader knows how many items follow.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(ocrType.name)
            writeString(langType.name)
            writeString(fileType.name)
            writeString(recordId)
            writeString(txtContentLine)
            writeString(txtContentSmart)
            writeString(taskTag)
            writeString(downloadUrl)
            writeString(downloadFile)
            writeString(unZipDir)
            writeInt(if (isLine) 1 else 0)
            writeString(originalFile)
            writeString(cropFile)
            writeInt(points.size)
            points.forEach { writeParcelable(it, flags) }
            writeString(tranLangType.name)
            writeString(translateLangType.name)
            writeString(fromLanguage)
            writeString(toLanguage)
            writeString(preDocumentTranslateLanguage.name)
            writeString(postDocumentTranslateLanguage.name)
            writeString(translateContent)
            writeInt(rotate)
            writeInt(if (isCropAll) 1 else 0)
            writeString(filter.name)
            writeString(waterWords)
            writeInt(wordsPosition.size)
            wordsPosition.forEach {
                it.writeToParcel(this, 0)
            }
            writeString(objectRecognitionScene)
            writeInt(objectRecognitionResult.size)
            objectRecognitionResult.forEach {
                it.writeToParcel(this, 0)
            }
            writeString(selectContent)
            writeInt(if (isHandWrite) 1 else 0)
            writeInt(if (isVerticalWords) 1 else 0)
            imageSize.writeToParcel(this, 0)
            writeInt(sortIndex)
            writeString(id)
            // 序列化 mask
            if (mask != null) {
                // A presence flag of 1 is followed by the mask's own data; 0 is written alone, and
                // the reader checks this flag before reading a mask.
                writeInt(1)
                mask?.writeToParcel(this,0)
            } else {
                writeInt(0)
            }
            // 序列化 signs
            writeInt(signs.size)
            signs.forEach {
                it.writeToParcel(this, 0)
            }

        }
    }

    class Creator : Parcelable.Creator<RCOcrResultBean> {
        /**
         * Reads values positionally into the constructor in the write order. Fields read with !!
         * throw on a null string, while the three text fields and the tag and download fields
         * accept null.
         */
        override fun createFromParcel(parcel: Parcel): RCOcrResultBean = RCOcrResultBean(
                enumValueOf<RCOcrType>(parcel.readString()!!),
                enumValueOf<RCLangType>(parcel.readString()!!),
                enumValueOf<RCFileType>(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<PointF>().apply {
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        // Loads each PointF with this class's class loader, one per count read
                        // just above.
                        add(parcel.readParcelable<PointF>(RCOcrResultBean::class.java.classLoader)!!)
                    }
                },
                enumValueOf<RCTranLangType>(parcel.readString()!!),
                enumValueOf<RCTranLangType>(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                enumValueOf<DocumentTranslateLanguage>(parcel.readString()!!),
                enumValueOf<DocumentTranslateLanguage>(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                enumValueOf<RCFilter>(parcel.readString()!!),
                parcel.readString()!!,
                ArrayList<RCWordsPosition>().apply {
                    repeat(parcel.readInt()) {
                        add(RCWordsPosition.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                ArrayList<RecognizeResult>().apply {
                    repeat(parcel.readInt()) {
                        add(RecognizeResult.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                RCImageSize.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().let { if (it != 0) RCMask.CREATOR.createFromParcel(parcel) else null },
                ArrayList<RCSignBean>().apply {
                    repeat(parcel.readInt()) {
                        add(RCSignBean.CREATOR.createFromParcel(parcel))
                    }
                }
        )

        override fun newArray(size: Int): Array<RCOcrResultBean?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Parcelable framework
         * locates the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RCOcrResultBean> = Creator()
    }

    val recognitionResultString: String?
        get() {
        if (objectRecognitionResult.isEmpty()) return null
        // Picks the highest score; the sort is stable, so ties keep list order. For scores 0.3 and
        // 0.9 the 0.9 entry is used.
        val bean = objectRecognitionResult.sortedByDescending { it.score }[0]
        // Produces a CRLF-framed name, with the root in parentheses when present, then the
        // description line. When both name and description are null the result is an empty string,
        // not null.
        return buildString {
            if (bean.name != null) {
                append("\r\n")
                append(bean.name)
                if (!TextUtils.isEmpty(bean.root))
                    append("(${bean.root})")
                append("\r\n")
            }
            if (bean.baike_info?.description != null) {
                append(bean.baike_info.description)
                append("\r\n")
            }
        }
    }

    val recognitionResult: RecognizeResult?
        get() {
        return if (objectRecognitionResult.isNotEmpty()) {
            // Returns the first stored entry rather than the highest-scoring one, so it can differ
            // from the entry that recognitionResultString describes.
            objectRecognitionResult[0]
        } else null
    }

    val displayImage: String
        get() = if (TextUtils.isEmpty(cropFile)) {
        originalFile
    } else {
        cropFile
    }
}
