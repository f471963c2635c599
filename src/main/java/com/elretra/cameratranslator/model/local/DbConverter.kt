/*
 * Turns stored database values back into model objects: JSON text is parsed with one shared,
 * lazily created Gson instance, and stored ints or strings are mapped back to enum constants by
 * searching each enum's values. TypeToken subclasses keep generic element types such as
 * List<PointF> at runtime. The methods share no state besides the Gson instance and can be called
 * in any order.
 */
package com.elretra.cameratranslator.model.local

import android.graphics.PointF
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.model.bean.DocumentTranslateLanguage
import com.elretra.cameratranslator.model.bean.RCA4Image
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCImageSize
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCMask
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCPdfConfig
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.bean.RCSignBean
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCWordsPosition
import com.elretra.cameratranslator.model.bean.RecognizeResult
import java.util.UUID

class DbConverter {
    /**
     * Built on first use and then reused by every JSON parser in this class.
     */
    val gson:Gson by lazy { GsonBuilder().create() }

    fun toStringList(data: String): List<String> {
        return gson.fromJson(data, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * first throws NoSuchElementException when no constant has this type; the other first-based
     * lookups below fail the same way on unknown codes.
     */
    fun fileTypeFromType(value: Int): RCFileType = RCFileType.values().first { it.type == value }

    // Falls back to the original filter; the last matching entry wins
    fun filterFromType(value: Int): RCFilter {
        var re: RCFilter = RCFilter.Original
        // Scans every constant instead of stopping at the first match, so an unknown value never
        // throws.
        RCFilter.values().forEach {
            if (it.type == value) re = it
        }
        return re
    }

    fun toImageSize(src: String): RCImageSize =
        gson.fromJson(src, object : TypeToken<RCImageSize>() {}.type)

    fun toPdfConfig(src: String): RCPdfConfig =
        gson.fromJson(src, object : TypeToken<RCPdfConfig>() {}.type)

    /**
     * Pairs with ocrTypeFromValue, which maps the stored int back to its constant.
     */
    fun ocrTypeToInt(data: RCOcrType): Int = data.value

    fun ocrTypeFromValue(value: Int): RCOcrType {
        return RCOcrType.values().first { it.value == value }
    }

    fun recordTypeToInt(data: RCRecordType): Int = data.value

    fun recordTypeFromValue(value: Int): RCRecordType {
        return RCRecordType.values().first { it.value == value }
    }

    fun toLangType(src: String): RCLangType {
        return RCLangType.values().first { it.value == src }
    }

    fun toTranLangType(src: String): RCTranLangType {
        return RCTranLangType.values().first { it.value == src }
    }

    fun toMask(src: String?): RCMask? {
        // Both null and empty text become a null mask, so Gson never sees blank input here.
        return if (src == null || TextUtils.isEmpty(src)) null else gson.fromJson(
            src,
            object : TypeToken<RCMask>() {}.type
        )
    }

    fun toA4Image(src: String): RCA4Image =
        gson.fromJson(src, object : TypeToken<RCA4Image>() {}.type)

    /**
     * The nullable element type lets a JSON null entry stay null in the list.
     */
    fun toWordsPositions(src: String): List<RCWordsPosition?> =
        gson.fromJson(src, object : TypeToken<List<RCWordsPosition?>>() {}.type)

    fun toRecognizeResults(src: String): List<RecognizeResult> =
        gson.fromJson(src, object : TypeToken<List<RecognizeResult>>() {}.type)

    fun toPoints(src: String): List<PointF> =
        gson.fromJson(src, object : TypeToken<List<PointF>>() {}.type)

    fun toSignBeans(src: String): List<RCSignBean> {
        val signBeans: List<RCSignBean> =
            gson.fromJson(src, object : TypeToken<List<RCSignBean>>() {}.type)
        // Beans stored without an id get a fresh one
        for (signBean in signBeans) {
            // TextUtils.isEmpty is true for both null and empty ids. New ids are set only on the
            // parsed objects, so each read of a bean that is still stored without an id gives it a
            // different id.
            if (TextUtils.isEmpty(signBean.signId)) {
                signBean.signId = UUID.randomUUID().toString()
            }
        }
        return signBeans
    }

    fun toDocumentTranslateLanguage(src:String):DocumentTranslateLanguage{
        // Throws when the stored string matches no language.
        return DocumentTranslateLanguage.values().first {
            it.value == src
        }
    }
}
