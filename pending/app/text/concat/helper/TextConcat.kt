/*
 * Stateless helpers that join values into text and pass the results, or small computed numbers, to
 * library calls. Most methods append to a StringBuilder or StringBuffer. A fresh builder is
 * returned for the caller to extend; a builder the caller passed in is changed in place and often
 * returned as a toString snapshot, so the caller still sees what was appended. Other helpers do
 * short integer or float arithmetic, read SharedPreferences with a typed default, index lists from
 * the end, or hand a built string to a provider, logger, emitter or navigation Postcard. Where a
 * helper both appends and registers or logs, the append comes first, so the passed-on string
 * already includes the new text.
 */
package app.text.concat.helper

import app.core.base.image.ImageLoader
import app.core.base.util.common.input.KeyboardUtils
import app.device.info.model.DeviceInfo
import app.device.info.model.DeviceSettings
import app.di.core.util.ViewUtils
import app.module.shared.source.OcrDataSource
import app.module.shared.source.OcrDataStore
import app.module.shared.text.CharTable
import app.module.shared.text.TitleConfig
import app.module.shared.text.format.core.TextProcessor
import platform.service.error.ActivityErrorReporter
import platform.ui.PropertyHandle
import platform.ui.widget.core.impl.state.flag.model.FlagTable
import platform.ui.widget.core.impl.title.bar.TitleBarEntry
import platform.ui.widget.core.impl.title.bar.TitleBarFragment
import support.camera.core.surface.ConfigTag
import support.camera.core.surface.SurfaceSpec
import support.concurrent.task.TaskCompleter
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.SurfaceConfig
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Vertex
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.ui.bean.HomeTextModel
import com.hd.trans.ui.bean.PictureTransModel
import com.huawei.hms.ml.common.utils.SmartLog
import com.huawei.hms.support.log.HMSLog
import com.itextpdf.kernel.pdf.PdfDictionary
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfNumber
import com.microsoft.cognitiveservices.speech.util.Contracts
import com.elretra.cameratranslator.ui.fragment.CommonProblemsFragment
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable
import org.apache.poi.util.HexDump
import org.apache.xmlbeans.impl.schema.SchemaTypeCodePrinter
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

/**
 * Declared as a Kotlin object with no fields, so there is one shared instance and no call depends
 * on an earlier one.
 */
object TextConcat {

    /**
     * A new builder is made on every call; ("ab", "cd") returns a builder holding "abcd" that the
     * caller may keep extending.
     */
    fun concat2(a: String, b: String): StringBuilder {
        val sb = StringBuilder()
        return sb.append(a).append(b)
    }

    /**
     * Ints are appended as decimal text, so ("w=", 3, ", h=", 4, "") yields a builder holding
     * "w=3, h=4".
     */
    fun concatMixed(a: String, x: Int, b: String, y: Int, c: String): StringBuilder =
        StringBuilder().append(a).append(x).append(b).append(y).append(c)

    /**
     * Delegates entirely to loader.load, passing imageView together with flags and language.
     */
    fun showImage(iv: AppCompatImageView, path: String, flags: Int, loader: ImageLoader, imageView: AppCompatImageView, language: Int) {
        loader.load(imageView, flags, language)
    }

    /**
     * The label is appended before the lookup, so the builder is already changed when list[index]
     * throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    fun appendLogAndGet(sb: StringBuilder, list: ArrayList<Any>, index: Int): Any {
        sb.append(KeyboardUtils.label()); return list[index]
    }

    /**
     * Prints the builder's whole contents, not just count; a builder holding "n=" with count 5
     * prints "n=5" and keeps that text afterwards.
     */
    fun printAppended(sb: StringBuilder, count: Int, out: java.io.PrintStream) {
        sb.append(count); out.println(sb.toString())
    }

    fun concat5(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        val sb = StringBuilder()
        return sb.append(a).append(b).append(c).append(d).append(e)
    }

    /**
     * The value registered under formatName is prevString + key. The returned builder is new and
     * starts with AlgorithmName, so it shares no text with the registered value.
     */
    fun addAlgorithmAndAppend(prevString: String, key: String, provider: org.bouncycastle.jcajce.provider.config.ConfigurableProvider, formatName: String, AlgorithmName: String): StringBuilder {
        provider.addAlgorithm(formatName, prevString + key)
        return StringBuilder().append(AlgorithmName)
    }

    /**
     * Removes through store.remove_element at position j + k; the returned min + sub does not
     * depend on the removal. For example, j=2 and k=1 remove at 3, and min=5 with sub=4 return 9.
     */
    fun removeElementAndSum(j: Int, k: Int, store: org.apache.xmlbeans.impl.values.TypeStore, sb: org.apache.xmlbeans.QNameSet, min: Int, sub: Int): Int {
        store.remove_element(sb, j + k)
        return min + sub
    }

    fun mergeTypes(a: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type, b: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type): kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type {
        // The builder is seeded from a. b is then passed to DVJYFsBr, and the Type returned by
        // mY$kA9L is the result.
        val builder = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type.newBuilder(a)
        builder.DVJYFsBr(b); return builder.`mY$kA9L`()
    }

    /**
     * Int addition wraps on overflow, so Int.MAX_VALUE plus 1 with zeros elsewhere gives
     * Int.MIN_VALUE.
     */
    fun sumFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    /**
     * String plus Any uses the type's toString(), so the result depends on how that Type prints
     * itself.
     */
    fun concatType(prefix: String, type: java.lang.reflect.Type): String = prefix + type

    fun concatFragment(msg: String, fragment: Fragment, suffix: String): String = msg + fragment + suffix

    /**
     * The end index is exclusive: ("select x", 0, 6) appends "select". Bad bounds throw
     * StringIndexOutOfBoundsException before anything is appended, because substring runs first.
     */
    fun appendSubstring(sql: String, start: Int, end: Int, builder: StringBuilder, suffix: String) {
        builder.append(sql.substring(start, end)); builder.append(suffix)
    }

    fun concat2String(a: String, b: String): String = a + b
    fun concatIntBetween2(a: String, n: Int, b: String): String = a + n + b

    /**
     * ASN1ObjectIdentifier.toString() gives the dotted identifier, so the result is that text
     * followed by end.
     */
    fun concatOid(oid: ASN1ObjectIdentifier, end: String): String = oid.toString() + end

    /**
     * msg is passed as the log tag and tag + n as the message; ("count=", 3, "Main") logs
     * "count=3" under the tag "Main".
     */
    fun logDebug(tag: String, n: Int, msg: String) {
        Log.d(msg, tag + n)
    }
    /**
     * Uses the same argument order as logDebug: msg becomes HMSLog's tag and tag + n its message.
     */
    fun logInfo(tag: String, n: Int, msg: String) = HMSLog.i(msg, tag + n)

    fun concatFile(prefix: String, file: File): String = prefix + file
    /**
     * The index counts from the end, starting at 1: with size 5, index 1 returns list[4]. Index 0,
     * or any index greater than size, throws IndexOutOfBoundsException.
     */
    fun getFromEnd(list: List<Any>, index: Int): Any = list[list.size - index]
    fun getFromEndArray(list: ArrayList<Any>, index: Int): Any = list[list.size - index]
    /**
     * offset must be negative to land inside the list: with size 5, offset -2 returns list[3]. Any
     * offset of 0 or more is past the end and throws.
     */
    fun getFromOffset(list: List<Any>, offset: Int): Any = list[list.size + offset]

    /**
     * Scales the distance from v0 by v1 and shifts it by v2; (5, 2, 3, 1) gives 3 * (5 - 2) + 1 =
     * 10.
     */
    fun lerp(start: Float, v0: Float, v1: Float, v2: Float): Float = v1 * (start - v0) + v2
    /**
     * Mirrors lerp around v2; (5, 2, 3, 1) gives 1 - 3 * 3 = -8.
     */
    fun lerpReverse(start: Float, v0: Float, v1: Float, v2: Float): Float = v2 - v1 * (start - v0)
    fun createPropertyCollection(hr: Long, outVal: com.microsoft.cognitiveservices.speech.util.IntRef): com.microsoft.cognitiveservices.speech.PropertyCollection {
        // hr is checked first, so the PropertyCollection is only built when Contracts.throwIfFail
        // returns normally.
        Contracts.throwIfFail(hr)
        return com.microsoft.cognitiveservices.speech.PropertyCollection(outVal)
    }

    /**
     * The returned string is a snapshot, and the builder keeps the three appended pieces for later
     * use.
     */
    fun appendThreeToString(builder: StringBuilder, a: String, b: String, c: String): String {
        builder.append(a); builder.append(b); builder.append(c)
        return builder.toString()
    }
    /**
     * Multiplication binds first: (2, 3, 4, 5) gives 6 + 4 + 5 = 15.
     */
    fun multiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b + c + d
    /**
     * (2, 3, 1) gives sqrt(8 + 1) = 3.0. A negative sum under the root gives NaN rather than
     * throwing.
     */
    fun sqrtPowPlus(x: Double, y: Double, z: Double): Double = Math.sqrt(Math.pow(x, y) + z)
    /**
     * ImageView.width is 0 before the view has been laid out, so early calls return just margin.
     */
    fun widthPlus(iv: ImageView, a: String, margin: Int): Int = iv.width + margin

    fun concatWithFragment(msg: String, fragment: TitleBarFragment, suffix: String): StringBuilder =
        StringBuilder().append(msg).append(fragment).append(suffix)

    /**
     * Gives the same text as concat5Plain, built with the synchronized StringBuffer.
     */
    fun concat5Buffer(a: String, b: String, c: String, d: String, e: String): String =
        StringBuffer().append(a).append(b).append(c).append(d).append(e).toString()

    /**
     * The text from KeyboardUtils.typeName(type) is appended before suffix, and the full builder
     * contents are returned.
     */
    fun appendTypeName(type: com.elretra.cameratranslator.model.bean.RCOcrType, sb: StringBuilder, suffix: String): String {
        sb.append(KeyboardUtils.typeName(type)); sb.append(suffix)
        return sb.toString()
    }
    fun concatAny(prefix: String, obj: TitleBarEntry, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(obj).append(suffix)

    fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String) {
        sb.append(a); sb.append(b); sb.append(c)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The factory
     * belongs to the host activity, not to the fragment.
     */
    fun requireDefaultFactory(fragment: Fragment, a: String, b: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

    /**
     * Returns the host activity's ViewModelStore, so view models kept there outlive this fragment
     * and are shared with the activity's other fragments.
     */
    fun requireViewModelStore(fragment: Fragment, a: String, b: String): ViewModelStore =
        fragment.requireActivity().viewModelStore

    /**
     * The player's hashCode is appended as a decimal Int, then the whole builder is logged at info
     * level under tag.
     */
    fun logJzvdHash(player: cn.jzvd.Jzvd, sb: StringBuilder, suffix: String, tag: String) {
        sb.append(player.hashCode()); sb.append(suffix)
        android.util.Log.i(tag, sb.toString())
    }

    fun appendIntAndString(sb: StringBuilder, value: Int, suffix: String): String {
        sb.append(value); sb.append(suffix)
        return sb.toString()
    }

    fun appendLongAndString(sb: StringBuilder, value: Long, suffix: String): String {
        sb.append(value); sb.append(suffix)
        return sb.toString()
    }
    fun appendFour(sb: StringBuilder, a: Int, b: String, c: String, d: String) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d)
    }
    fun appendIntAndTwo(sb: StringBuilder, a: Int, b: String, c: String) {
        sb.append(a); sb.append(b); sb.append(c)
    }
    /**
     * sequence.size() is the number of elements in the ASN.1 sequence, appended as decimal text.
     */
    fun appendSize(sequence: ASN1Sequence, sb: StringBuilder): String {
        sb.append(sequence.size())
        return sb.toString()
    }

    fun appendMessageAndLog(exception: java.io.IOException, sb: StringBuilder, tag: String) {
        // A null exception message is appended as the text "null"; the whole builder, not just the
        // message, goes to SmartLog.e.
        sb.append(exception.message); SmartLog.e(tag, sb.toString())
    }

    /**
     * Returns the offset where b begins. With a builder holding "x", ("ab", "cd") returns 3, which
     * suits a later setSpan over b.
     */
    fun appendReturningStart(sb: SpannableStringBuilder, a: String, b: String): Int {
        sb.append(a); val start = sb.length; sb.append(b)
        return start
    }

    fun appendException(exception: Exception, sb: StringBuilder): String {
        sb.append(exception.toString()); return sb.toString()
    }

    fun appendStackTrace(exception: Throwable, sb: StringBuilder, tag: String) {
        // The full stack trace text is appended, so the logged string can span many lines.
        sb.append(android.util.Log.getStackTraceString(exception))
        com.tencent.smtt.utils.TbsLog.i(tag, sb.toString())
    }

    fun removeNameAndSum(j: Int, k: Int, store: org.apache.xmlbeans.impl.values.TypeStore, rec: org.apache.poi.javax.xml.namespace.QName, min: Int, sub: Int): Int {
        // Same as removeElementAndSum, but the element to remove is given by a QName: it is
        // removed at j + k and min + sub is returned.
        store.remove_element(rec, j + k)
        return min + sub
    }

    fun appendFourVoid(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d)
    }

    fun appendThree(sb: StringBuffer, a: String, b: String, c: String) {
        sb.append(a); sb.append(b); sb.append(c)
    }
    /**
     * The returned offset + size is computed independently of the two appends; (10, 4) returns 14.
     */
    fun appendTwoAndSum(sb: StringBuilder, sqlField: String, sqlValue: String, offset: Int, size: Int): Int {
        sb.append(sqlField); sb.append(sqlValue)
        return offset + size
    }
    /**
     * The simple name appears twice, around prefix: class Foo with "(" and ")" gives "Foo(Foo)".
     * Anonymous classes have an empty simple name.
     */
    fun appendSimpleNames(cls: Class<*>, sb: StringBuilder, prefix: String, suffix: String): String {
        sb.append(cls.simpleName); sb.append(prefix); sb.append(cls.simpleName); sb.append(suffix)
        return sb.toString()
    }

    fun concat3(a: String, b: String, c: String): String = a + b + c

    /**
     * Width is subtracted from margin, so a wide view gives a negative result; width 100 and
     * margin 16 return -84.
     */
    fun widthMinus(iv: ImageView, a: String, margin: Int): Int = margin - iv.width

    /**
     * (2, 3, 4, 1) gives (2 + 3) * 4 + 1 = 21.
     */
    fun multiplySum(a: Int, b: Int, c: Int, d: Int): Int = (a + b) * c + d

    fun appendFourBuffer(sb: StringBuffer, a: String, b: String, c: String, d: String) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d)
    }

    fun newBuilder1(a: String): StringBuilder {
        val sb = StringBuilder(); return sb.append(a)
    }

    /**
     * Integer division truncates toward zero: (7, 2, 2, 1) gives 5 / 2 + 1 = 3. When c is 0 it
     * throws ArithmeticException.
     */
    fun divideAdd(a: Int, b: Int, c: Int, d: Int): Int = (a - b) / c + d

    fun appendTwoAndApply(sb: StringBuilder, a: String, b: String, h: TextProcessor): Int {
        sb.append(a); sb.append(b)
        // The full builder text, including anything already in it before a and b, is passed to
        // process, and its Int result is returned.
        return h.process(sb.toString())
    }

    fun appendTwoReturn(sb: StringBuilder, a: String, b: String): String {
        sb.append(a); sb.append(b)
        return sb.toString()
    }

    fun appendBoolChar(sb: StringBuilder, flag: Boolean, c: Char): String {
        // A Boolean appends as "true" or "false", so (true, '!') adds "true!".
        sb.append(flag); sb.append(c)
        return sb.toString()
    }

    fun concatChar(a: String, c: Char): String = a + c
    fun concatIntPair(a: String, x: Int, b: String, y: Int): String = a + x + b + y

    fun appendPositionAndString(parser: org.xmlpull.v1.XmlPullParser, sb: StringBuilder, suffix: String): String {
        // positionDescription is XmlPullParser's readable description of the current parse
        // position, which is useful in error messages.
        sb.append(parser.positionDescription); sb.append(suffix)
        return sb.toString()
    }

    fun appendIntChar(sb: StringBuilder, value: Int, c: Char): String {
        sb.append(value); sb.append(c)
        return sb.toString()
    }

    /**
     * Appends the fully qualified runtime class name of param, not its contents.
     */
    fun appendParamClass(param: org.bouncycastle.crypto.CipherParameters, sb: StringBuilder): String {
        sb.append(param.javaClass.name)
        return sb.toString()
    }

    fun sumToChar(a: Int, b: Int, c: Int, h: TitleConfig): Char =
        h.charAt(a + b + c)

    fun sumToCharCc(a: Int, b: Int, c: Int, h: CharTable): Char =
        h.charAt(a + b + c)
    fun substringRange(string: String, endOffset: Int, startIndex: Int): String =
        string.substring(startIndex, string.length + endOffset)

    fun appendFour2(sb: StringBuilder, a: Int, b: String, c: Int, d: String) {
        sb.append(a); sb.append(b); sb.append(c); sb.append(d)
    }

    fun buildWithCapacity(capacity: Int, a: String, b: Int): String {
        // capacity only sizes the initial buffer, and the builder grows past it as needed.
        val sb = StringBuilder(capacity); sb.append(a); sb.append(b)
        return sb.toString()
    }

    fun appendHexAndString(n: Int, sb: StringBuilder, suffix: String) {
        // toHexString prints the unsigned value in lowercase without a prefix: 255 gives "ff", and
        // -1 gives "ffffffff".
        sb.append(Integer.toHexString(n)); sb.append(suffix)
    }

    fun appendAndRegister(sb: StringBuilder, text: String, provider: org.bouncycastle.jcajce.provider.config.ConfigurableProvider, keyName: String, msg: String): StringBuilder {
        sb.append(text)
        // The registered value is the builder's whole contents after text is appended. The
        // returned builder is new and starts with msg.
        provider.addAlgorithm(keyName, sb.toString())
        return StringBuilder().append(msg)
    }

    fun setStyleAndNew(paint: android.graphics.Paint, style: android.graphics.Paint.Style, flags: Int): android.graphics.Paint {
        paint.setStyle(style)
        // The style is set on the passed paint only. The returned Paint is new, built from flags,
        // and does not carry that style.
        return android.graphics.Paint(flags)
    }

    fun newBuilderAfterCheck(type: com.elretra.cameratranslator.model.bean.RCOcrType, path: String): StringBuilder {
        return StringBuilder()
    }

    @Throws(java.io.IOException::class)
    fun emitAppended(sb: StringBuffer, a: String, b: String, c: String, emitter: org.apache.xmlbeans.impl.schema.SchemaTypeCodePrinter) {
        sb.append(a); sb.append(b); sb.append(c)
        // emit receives the three pieces as one string, and sb keeps them afterwards.
        emitter.emit(sb.toString())
    }

    fun resolveSchemaHandle(cls: Class<*>, location: String, expectedSchemaTypeCode: String): org.apache.xmlbeans.SchemaComponent =
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(cls.classLoader, location).resolveHandle(expectedSchemaTypeCode)

    fun createProperty(type: Class<*>, name: String, signature: String, classResource: Int): PropertyHandle {
        // Builds a MutablePropertyReference1Impl from the owner class, name, signature and the
        // Int, then hands it to ActivityErrorReporter.mutablePropertyOf.
        return ActivityErrorReporter.mutablePropertyOf(kotlin.jvm.internal.MutablePropertyReference1Impl(type, name, signature, classResource))
    }

    fun getLongPref(defaultValue: Number, prefs: SharedPreferences, key: String): Long =
        prefs.getLong(key, defaultValue.toLong())

    fun getStringResource(fragment: CommonProblemsFragment, resId: Int, formatArgs: String): String =
        fragment.resources.getString(resId)

    fun getFloatPref(defaultValue: Number, prefs: SharedPreferences, key: String): Float =
        prefs.getFloat(key, defaultValue.toFloat())

    fun getIntPref(defaultValue: Number, prefs: SharedPreferences, key: String): Int =
        prefs.getInt(key, defaultValue.toInt())

    fun getBoolPref(defaultValue: Boolean, prefs: SharedPreferences, key: String): Boolean =
        prefs.getBoolean(key, defaultValue)

    fun bufferConcatFile(a: String, file: File, b: String): String =
        StringBuffer().append(a).append(file).append(b).toString()

    fun appendHexBuffer(n: Int, buf: StringBuffer): String {
        buf.append(Integer.toHexString(n))
        return buf.toString()
    }

    fun appendClassNameAndString(cls: Class<*>, sb: StringBuilder, suffix: String): String {
        sb.append(cls.name); sb.append(suffix)
        return sb.toString()
    }

    fun appendIntStrInt(sb: StringBuilder, a: Int, b: String, c: Int): String {
        sb.append(a); sb.append(b); sb.append(c)
        return sb.toString()
    }

    fun appendShortHexBuffer(n: Int, buf: StringBuffer, a: String, b: String) {
        // The short hex form of n comes first, followed by a and then b.
        buf.append(HexDump.shortToHex(n)); buf.append(a); buf.append(b)
    }

    fun newBuffer2(a: String, b: String): StringBuffer = StringBuffer().append(a).append(b)

    fun concat5Plain(a: String, b: String, c: String, d: String, e: String): String =
        a + b + c + d + e

    fun newBuffer5(a: String, b: String, c: String, d: String, e: String): StringBuffer =
        StringBuffer().append(a).append(b).append(c).append(d).append(e)

    fun appendClassName(cls: Class<*>, sb: StringBuilder): String {
        sb.append(cls.name)
        return sb.toString()
    }

    fun readIntAt(buffer: ByteBuffer, order: ByteOrder): Int {
        // The byte order change stays on the buffer after the call. The read uses an absolute
        // index, so position does not advance. Bytes 01 00 00 00 read as 1 little-endian and as
        // 16777216 big-endian.
        buffer.order(order)
        return buffer.getInt(buffer.position())
    }

    fun appendStrCharStr(sb: StringBuilder, a: String, c: Char, b: String) {
        sb.append(a); sb.append(c); sb.append(b)
    }

    fun concat3Builder(a: String, b: String, c: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c)

    fun noClassDefError(e: ClassNotFoundException): Throwable =
        NoClassDefFoundError().initCause(e)

    fun appendRegisterVoid(sb: StringBuilder, a: String, b: String, p: org.bouncycastle.jcajce.provider.config.ConfigurableProvider, n: String) {
        sb.append(a); sb.append(b); p.addAlgorithm(n, sb.toString())
    }

    fun regexReplace(pat: String, input: String, replacement: String): String =
        java.util.regex.Pattern.compile(pat).matcher(input).replaceAll(replacement)

    fun createNestedSecond(l: Int): DeviceSettings {
        // A new DeviceInfo is made on every call, and the DeviceSettings from its
        // appendAndRegister(l) is returned.
        val e = DeviceInfo()
        return e.appendAndRegister(l)
    }

    fun getBooleanChecked(p: FlagTable, l: Int, key: String): Boolean = p.flagAt(l)

    fun setLanguageName(tv: android.widget.TextView, text: String, lang: com.hd.trans.db.bean.HuDunLanguage) =
        tv.setText(lang.getName())

    fun setRecordName(tv: android.widget.TextView, text: String, r: com.elretra.cameratranslator.model.bean.RCOcrRecordBean) =
        tv.setText(r.getRecordName())

    fun setTintFromColor(c: String, iv: ImageView) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name, and throws
        // IllegalArgumentException otherwise.
        iv.imageTintList = ColorStateList.valueOf(Color.parseColor(c))
    }
    /**
     * A new File is made for each check, and the result is false when path does not exist.
     */
    fun fileExists(path: String): Boolean = File(path).exists()

    fun appendClassName2(entry: TitleBarEntry, sb: StringBuilder): String {
        // The class description comes from ActivityErrorReporter.describeClass on the entry's
        // runtime class.
        sb.append(ActivityErrorReporter.describeClass(entry.javaClass))
        return sb.toString()
    }

    fun appendFragmentClass(fragment: TitleBarFragment, sb: StringBuilder): String {
        sb.append(ActivityErrorReporter.describeClass(fragment.javaClass))
        return sb.toString()
    }

    fun concatLong(a: String, n: Long): String = a + n

    fun concat4(a: String, b: String, c: String, d: String): String = a + b + c + d

    fun buffer3(a: String, b: String, c: String): String =
        StringBuffer().append(a).append(b).append(c).toString()

    fun putLiteAndList(history: com.elretra.cameratranslator.model.bean.RCOcrRecordBean, navPostcard2: Postcard, recordName: String, filePath: String, nextFilePath: ArrayList<String>): Postcard =
        navPostcard2.withParcelable(recordName, history.asLite()).withStringArrayList(filePath, nextFilePath)

    fun newBuffer3(a: String, b: String, c: String): StringBuffer =
        StringBuffer().append(a).append(b).append(c)

    fun putLiteAndBool(history: com.elretra.cameratranslator.model.bean.RCOcrRecordBean, navPostcard: Postcard, recordName: String, nextFilePath: String, filePath: Boolean): Postcard =
        navPostcard.withParcelable(recordName, history.asLite()).withBoolean(nextFilePath, filePath)

    fun getLanguageFromValue(map: PictureTransModel, key: String): Any? =
        map.getLanguageFrom().value

    fun concatUri(prefix: String, uri: android.net.Uri): String = prefix + uri
    fun bufferConcatInt(name: String, value: Int): String =
        StringBuffer().append(name).append(value).toString()

    fun configureSource(src: OcrDataSource, store: OcrDataStore, h: TextProcessor, a: String, key: Int) {
        // The store is set before put, so the put happens after setStore. The value stored under
        // key is process(a), not a itself.
        src.setStore(store)
        src.put(key, h.process(a))
    }

    fun charBuilder(c: Char): StringBuilder = StringBuilder().append(c)

    fun valueOf(liveData: LiveData<*>, a: String): Any =
        liveData.value!!

    fun putInt(str: Int, hashtable: Hashtable<String, Int>, key: String) {
        // An existing entry for key is replaced by the new value.
        hashtable.put(key, str)
    }

    fun putFour(n2: Int, hashtable: HashMap<String, Int>, n1: String, n4: Int, n3: String, n6: Int, n5: String, n8: Int, n7: String) {
        // Puts n1 to n2, n3 to n4, n5 to n6 and n7 to n8 in that order, so a repeated key keeps
        // the later value.
        hashtable[n1] = n2; hashtable[n3] = n4; hashtable[n5] = n6; hashtable[n7] = n8
    }

    fun setLanguageFromDb(language: String, model: HomeTextModel) {
        // Looks up the language by name through the DataBaseMgr singleton and sets it as the
        // model's target language.
        model.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName(language))
    }

    fun cancelWith(message: String, c: TaskCompleter) {
        // The completer fails with a CameraControl.OperationCanceledException that carries
        // message.
        c.fail(CameraControl.OperationCanceledException(message))
    }

    fun buildVertex(position: Vector3, normal: Vector3, uvCoordinate: Vertex.UvCoordinate): Vertex =
        Vertex.builder().setPosition(position).setNormal(normal).setUvCoordinate(uvCoordinate).build()

    fun addAndCreateConfig(configs: MutableList<SurfaceSpec>, config: SurfaceSpec, a: SurfaceConfig.ConfigType, h: SurfaceConfig.ConfigSize): SurfaceSpec {
        // config is added to configs; the new SurfaceSpec built from a and h is returned without
        // being added.
        configs.add(config)
        return SurfaceSpec(a, h)
    }

    fun addTwoAndCreate(configs: MutableList<SurfaceSpec>, config: SurfaceSpec, fileListView: ArrayList<Any>, widths: ConfigTag): ConfigTag {
        // Both lists are extended before the ConfigTag is created. The returned tag is new and not
        // added anywhere.
        configs.add(config)
        fileListView.add(widths)
        return ConfigTag()
    }

    fun addChar(s: Char, sb: java.util.LinkedList<Any>) {
        // Each call wraps s in a new CharToken and adds it at the tail, so the tokens keep call
        // order.
        sb.addLast(ViewUtils.CharToken(s))
    }

    fun concatAny2(str: String, filepath: Any): String = str + filepath

    fun concat2Buffer(str1: String, str2: String): String =
        StringBuffer().apply { append(str1); append(str2) }.toString()

    fun appendTagNo(seq: ASN1TaggedObject, sb: StringBuilder): String {
        // tagNo is the ASN.1 tag number of the tagged object, appended as decimal text.
        sb.append(seq.tagNo)
        return sb.toString()
    }

    fun appendRegister(sb: StringBuilder, text: String, str: String, provider: org.bouncycastle.jcajce.provider.config.ConfigurableProvider, prefName: String): StringBuilder {
        sb.append(text); sb.append(str)
        // The registered value is the whole builder after both appends. The returned builder is
        // new and empty.
        provider.addAlgorithm(prefName, sb.toString())
        return StringBuilder()
    }

    fun appendObjClass(activityErrorReporter: Any, sb: StringBuilder): String {
        // Appends the runtime class name of the argument, whatever its declared role.
        sb.append(activityErrorReporter.javaClass.name)
        return sb.toString()
    }

    fun appendShortHex(n: Int, sb: StringBuffer, h: Char, text: String) {
        sb.append(HexDump.shortToHex(n)); sb.append(h); sb.append(text)
    }

    fun appendTwoToBuffer(a: StringBuffer, str1: String, str2: String): String {
        a.append(str1); a.append(str2)
        return a.toString()
    }

    fun appendClassAndString(sequence: Class<*>, sb: StringBuilder, str: String) {
        sb.append(sequence.name); sb.append(str)
    }

    fun concatClass(str: String, a: Class<*>): String = str + a

    fun concatIntBetween(a: String, n: Int, b: String): StringBuilder {
        return StringBuilder().append(a).append(n).append(b)
    }

    fun appendSubstringFrom(sql: String, startPos: Int, builder: StringBuilder): String {
        builder.append(sql.substring(startPos))
        return builder.toString()
    }

    fun appendStrTwoChars(builder: StringBuilder, a: String, c1: Char, c2: Char): String {
        builder.append(a); builder.append(c1); builder.append(c2)
        return builder.toString()
    }

    fun concatCharBetween(a: String, c: Char, b: String): String = a + c + b

    // The span ends at offset + length.
    fun setSpanAndAppend(offset: Int, length: Int, builder: SpannableStringBuilder, span: ForegroundColorSpan, spanStart: Int, flags: Int, text: String) {
        builder.setSpan(span, spanStart, offset + length, flags)
        builder.append(text)
    }

    fun concatInt(a: String, n: Int): String = a + n

    fun putNumber(value: Int, dictionary: PdfDictionary, name: PdfName) {
        // Wraps value in a new PdfNumber and replaces any existing entry under name.
        dictionary.put(name, PdfNumber(value))
    }

    fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String {
        // Appends the RecyclerView's exceptionLabel() text and returns the full builder contents.
        sb.append(view.exceptionLabel())
        return sb.toString()
    }

    fun concatIOException(prefix: String, exception: IOException): String = prefix + exception

    fun appendOidAndRegister(sb: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, className: String, next: String): StringBuilder {
        // Unlike appendAndRegister, the builder contents ending with the OID are used as the
        // algorithm name, and className is the value.
        sb.append(oid)
        provider.addAlgorithm(sb.toString(), className)
        return StringBuilder().append(next)
    }

    fun newBuilderForView(view: TextView, name: String): StringBuilder = StringBuilder()

    fun substringTrimEnd(string: String, endTrim: Int, startIndex: Int): String =
        string.substring(startIndex, string.length - endTrim)

    @Throws(IOException::class)
    fun emitBuffer3(a: String, b: String, c: String, emitter: SchemaTypeCodePrinter) {
        emitter.emit(StringBuffer().append(a).append(b).append(c).toString())
    }

    @Throws(IOException::class)
    fun emitThree(emitter: SchemaTypeCodePrinter, a: String, b: String, c: String) {
        // Three separate emit calls in a, b, c order; if one throws IOException, the later pieces
        // are not emitted.
        emitter.emit(a); emitter.emit(b); emitter.emit(c)
    }

    /**
     * (10, 2, 4, 1) gives (10 - 2) / 4 + 1 = 3.0. A scale of 0 gives infinity or NaN rather than
     * an exception.
     */
    fun divideOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) / scale + offset

    fun concatLongBetween(a: String, n: Long, b: String): StringBuilder =
        StringBuilder().append(a).append(n).append(b)

    fun concatMixedString(a: String, x: Int, b: String, y: Int, c: String): String = a + x + b + y + c

    fun newBuffer1(a: String): StringBuffer = StringBuffer().append(a)

    fun writeAndNewBuilder(source: OcrDataSource, index: Int, a: String, b: String, c: String): StringBuilder {
        // The write happens first; the returned builder is new and empty.
        source.write(index, a, b, c)
        return StringBuilder()
    }

    // Adds the character's code at index to both numbers.
    fun charCodeSum(string: String, index: Int, a: Int, b: Int): Int = string[index].code + a + b
}
