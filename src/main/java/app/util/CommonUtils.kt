/*
 * Provides Android helpers that the rest of the app calls directly on this singleton object: unit
 * conversion and a screen-wide density override, click and toast throttling, storage paths and
 * file writing and sharing, MD5 hashing and request-signing strings, device-id lookup,
 * camera-frame conversion, and Retrofit/OkHttp setup. Its mutable fields hold state shared by
 * every caller. Only dpToPx takes a lock; the other fields are read and written without one. On
 * the network path, createApiService builds its client through buildHttpClient, whose interceptor
 * chain calls executeRequest on each request. md5 relies on padHex32 to restore the leading zeros
 * lost in its hex conversion.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import app.permission.DeviceIdUtil

import app.norreren.ApiHolder
import app.norreren.EntryComparator
import app.norreren.PostInterceptor
import app.screen.density.DensityCallbacks

import com.hd.trans.R
import com.hd.trans.camera.FrameMetadata
import com.elretra.cameratranslator.model.bean.MimeType
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.APP
import com.hd.trans.ui.base.TransInit

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyManagementException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import okhttp3.logging.HttpLoggingInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object CommonUtils {
    /**
     * Holds the end of the current 500 ms click window, not the time of the last click; see
     * isFastClick.
     */
    var lastClickTime: Long = 0
    /**
     * 0 means adaptScreenWidth has not yet captured the original density; density and
     * scaledDensity keep the values from before the override.
     */
    var density = 0f
    var scaledDensity = 0f
    /**
     * Set by each dpToPx call to the metrics of the context passed there.
     */
    var displayMetrics: DisplayMetrics? = null
    /**
     * lastToastText and lastToastTime let showCenterToast drop a repeat of the same text.
     */
    var lastToastText: String? = null
    var lastToastTime: Long = 0
    var client: ApiHolder? = null

    /**
     * Rounds half up for positive input: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. The lock
     * covers the write to the shared displayMetrics field.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        synchronized(CommonUtils::class.java) {
            displayMetrics = context.resources.displayMetrics
            return (dp * displayMetrics!!.density + 0.5f).toInt()
        }
    }

    /**
     * Same rounding as dpToPx, but it reads the density locally and stores no shared state.
     */
    @JvmStatic
    fun dipToPx(context: Context, dip: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dip * scale + 0.5f).toInt()
    }

    val isFastClick: Boolean
        /**
         * 是否是快速点击
         *
         * @return 快速点击为true，非快速点击为false
         */
        get() {
            val time = SystemClock.uptimeMillis()
            return if (time <= lastClickTime) {
                true
            } else {
                // Only an accepted click moves the window; rejected clicks do not extend it. A
                // click accepted at 1000 ms sets the window end to 1500. A click at 1400 or at
                // 1500 returns true, and one at 1501 returns false and sets the window end to
                // 2001.
                lastClickTime = time + 500
                false
            }
        }

    /**
     * On API 24 and above this is the app's internal files directory, and below that the external
     * storage root; either way the path ends with a slash so callers can append names.
     */
    fun getAppRootDir(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            APP.getInstance().filesDir
                .absolutePath + "/"
        } else {
            Environment.getExternalStorageDirectory().absolutePath + "/"
        }
    }

    /**
     * Both directory getters create their folder on every access if it is missing; the result of
     * mkdirs is ignored, so the returned path may not exist.
     */
    val downloadDir: String
        get() {
            val downloadDir = getAppRootDir() + "SDK/Photos/Download/"
            val dir = File(downloadDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return downloadDir
        }

    val targetDir: String
        get() {
            val downloadDir = getAppRootDir() + "SDK/Photos/Target/"
            val dir = File(downloadDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return downloadDir
        }

    val serverTimeSeconds: Long
        get() {
            formatDate(PreferenceMgr.getInstance().serverTimeStamp, "yyyy年MM月dd日 HH:mm")
            // Integer division truncates: a stored 12,345 ms gives 12 s.
            return PreferenceMgr.getInstance().serverTimeStamp / 1000
        }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * threads.
     */
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String {
        val date = Date(time)
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * 拼接 mime type 语句
     */
    fun appendMimeTypes(
        stringBuilder: StringBuilder,
        mMimeTypes: List<MimeType?>?, op: String, SEPARATOR: String
    ) {
        // A null or empty list appends nothing, so the query is left unfiltered. Two types with
        // "=" and "OR" give " AND (mime_type = 'a' OR mime_type = 'b')". A null element throws at
        // the !! below.
        if (mMimeTypes == null || mMimeTypes.isEmpty()) return
        stringBuilder.append(" AND (")
        for (i in mMimeTypes.indices) {
            val mimeType = mMimeTypes[i]
            stringBuilder.append("mime_type ")
            stringBuilder.append(op)
            stringBuilder.append(" '")
            stringBuilder.append(mimeType!!.mimeTypeName)
            stringBuilder.append("'")
            // The separator goes only between terms, never after the last one.
            if (i < mMimeTypes.size - 1) {
                stringBuilder.append(" ").append(SEPARATOR).append(" ")
            }
        }
        stringBuilder.append(")")
    }

    /**
     * Joining "!=" terms with AND excludes all listed types.
     */
    fun appendMimeTypeExclude(stringBuilder: StringBuilder, mMimeTypes: List<MimeType?>?) {
        appendMimeTypes(stringBuilder, mMimeTypes, "!=", "AND")
    }

    /**
     * Joining "=" terms with OR matches any listed type.
     */
    fun appendMimeTypeMatch(stringBuilder: StringBuilder, mMimeTypes: List<MimeType?>?) {
        appendMimeTypes(stringBuilder, mMimeTypes, "=", "OR")
    }

    /** The element [index] places from the end of [list]: 1 is the last. */
    @JvmStatic
    fun getFromEnd(list: List<Any>, index: Int): Any = list[list.size - index]

    /** (a - b) * c - d: one component of a cross product of two point differences. */
    @JvmStatic
    fun crossTerm(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c - d

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isVisible(view: View): Boolean {
        return view.visibility == View.VISIBLE
    }

    /**
     * The suffix is taken after the last dot in the whole absolute path, e.g. "/x/photo.png" gives
     * "png". The result is null when MimeTypeMap knows no type for that suffix.
     */
    fun getMimeType(file: File): String? {
        var suffix = ""
        val fName = file.absolutePath
        val dotIndex = fName.lastIndexOf(".")
        if (dotIndex >= 0) {
            suffix = fName.substring(dotIndex + 1)
        }
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(suffix.replace(".", ""))
    }

    /**
     * Writes the text as UTF-8 and returns false on any Exception. Other Throwables are rethrown
     * after the streams are closed.
     */
    fun saveTextToFile(text: String?, filePath: String?): Boolean {
        var fileOutputStream: FileOutputStream? = null
        var osw: OutputStreamWriter? = null
        var bw: BufferedWriter? = null
        try {
            fileOutputStream = FileOutputStream(filePath)
            osw = OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)
            bw = BufferedWriter(osw)
            bw.write(text)
            // Everything is flushed before any close, so the data has reached the file before the
            // outer stream is closed first below.
            bw.flush()
            osw.flush()
            fileOutputStream.flush()
        } catch (e: Exception) {
            Log.e("TAG", "saveText--------------error--->$e")
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close()
                }
                if (osw != null) {
                    osw.close()
                }
                if (bw != null) {
                    bw.close()
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return false
        } catch (t: Throwable) {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close()
                }
                if (osw != null) {
                    osw.close()
                }
                if (bw != null) {
                    bw.close()
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            throw t
        }
        // The success path closes all three streams; a failure while closing is only printed, and
        // the method still returns true.
        try {
            fileOutputStream.close()
            osw.close()
            bw.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return true
    }

    /**
     * A null context or a missing file shows no chooser; a missing file shows a toast instead.
     */
    fun shareFile(context: Context?, file: File, title: String?) {
        if (context == null) {
            return
        }
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_SEND)
            // On API 24 and above, a content Uri from the FileProvider authority
            // "<package>.FileProvider" is used, plus a read grant, so the receiving app can open
            // the file. That authority must match a provider declared by the app, or getUriForFile
            // throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        context,
                        context.packageName + ".FileProvider",
                        file
                    )
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = getMimeType(file)
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
                intent.type = getMimeType(file)
            }
            try {
                // NEW_TASK lets the chooser start from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(Intent.createChooser(intent, title))
            } catch (e: Exception) {
                Toast.makeText(
                    context, context.getString(R.string.toast_share_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context, context.getString(R.string.toast_share_file_not_exist),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    val trustAllSocketFactory: SSLSocketFactory
        get() {
            var sslContext: SSLContext? = null
            try {
                sslContext = SSLContext.getInstance("SSL")
                // Null key and trust managers make the context use the platform's default
                // managers.
                sslContext!!.init(null, null, SecureRandom())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
            return sslContext!!.socketFactory
        }

    @JvmStatic
    fun showCenterToast(text: String, duration: Int) {
        // The same text within 3000 ms is dropped: "A" at 1000 ms shows, "A" at 3500 ms is
        // skipped, and "A" at 4000 ms shows again. Different text always shows and resets the
        // timer.
        if (text == lastToastText && (SystemClock.uptimeMillis() - lastToastTime) < 3000) {
            return
        }
        lastToastText = text
        lastToastTime = SystemClock.uptimeMillis()
        val view =
            LayoutInflater.from(APP.getInstance()).inflate(R.layout.layout_toast_center, null)
        val tv: TextView = view.findViewById(R.id.content_tv)
        tv.text = text
        val toast = Toast(APP.getInstance())
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = view
        toast.show()
    }

    /**
     * Null hashes as the empty string; Kotlin's toByteArray encodes as UTF-8.
     */
    fun md5(string: String?): String {
        try {
            var inputString = string
            if (inputString == null) inputString = ""
            val digest = MessageDigest.getInstance("MD5")
            digest.update(inputString.toByteArray())

            val bytes = digest.digest()
            // BigInteger with signum 1 treats the digest as positive, and toString(16) drops
            // leading zeros, so padHex32 restores them.
            val sig = BigInteger(1, bytes).toString(16)
            return padHex32(sig)
        } catch (e: Exception) {
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }
    }

    /**
     * 确保输出为 32 位，方式：不足在左侧补“0”。
     */
    @JvmStatic
    fun padHex32(hex: String?): String {
        var hex = hex
        if (hex == null) hex = ""
        // Adds one "0" per recursive call until the length is 32: "abc" becomes 29 zeros plus
        // "abc". Input of 32 or more characters is returned unchanged.
        return if (hex.length < 32) padHex32("0$hex") else hex
    }

    /**
     * Prefers the id from DeviceIdUtil.read. Otherwise it hashes ANDROID_ID, taken from the
     * TransInit cache or from system settings and then cached there.
     */
    fun getDeviceId(context: Context): String? {
        var deviceId: String? = null
        if (TextUtils.isEmpty(DeviceIdUtil.read(context))) {
            var androidId = TransInit.getAndroidId()
            if (TextUtils.isEmpty(androidId)) {
                androidId = Settings.Secure.getString(
                    context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID
                )
                TransInit.setAndroidId(androidId)
            }
            deviceId = DeviceIdUtil.hash(if (androidId != null) androidId else "")
        } else {
            deviceId = DeviceIdUtil.read(context)
        }
        // The random-UUID fallback is not saved by this method, so every call that reaches it
        // returns a different id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceIdUtil.hash(UUID.randomUUID().toString())
        }
        return deviceId
    }

    /**
     * Produces an eight-digit day key such as "yyyyMMdd" in the default time zone.
     */
    fun formatDay(time: Long): String {
        val format = SimpleDateFormat("yyyyMMdd")
        val date = Date()
        date.time = time
        return format.format(date)
    }

    /**
     * The match is case-sensitive against the manufacturer string.
     */
    val isHuaweiDevice: Boolean
        get() = Build.MANUFACTURER.contains("HUAWEI")

    fun hideSoftInput(editText: EditText) {
        if (!editText.hasFocus()) {
            // 输入框无焦点时，隐藏当前焦点所在窗口的键盘
            val activity = editText.context as Activity
            // Requires the EditText's context to be an Activity, otherwise the cast throws. The
            // keyboard is hidden from whichever view currently has focus.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive && activity.currentFocus != null
                && activity.currentFocus!!.windowToken != null
            ) {
                imm.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            return
        }
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && editText.windowToken != null) {
            imm.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Forces a 375-unit-wide design across the screen by rewriting the density of both the
     * application's and the activity's DisplayMetrics.
     */
    fun adaptScreenWidth(activity: Activity, application: Application) {
        val metrics = application.resources.displayMetrics
        // Runs once: it saves the original values and registers DensityCallbacks only on the first
        // call.
        if (density == 0f) {
            density = metrics.density
            scaledDensity = metrics.scaledDensity
            application.registerComponentCallbacks(DensityCallbacks(application))
        }
        //默认以375宽度计算屏幕
        var newDensity = metrics.widthPixels.toFloat() / 375
        // Landscape uses the height, so the short side is always the one divided by 375.
        when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> newDensity =
                metrics.widthPixels.toFloat() / 375//竖屏
            Configuration.ORIENTATION_LANDSCAPE -> newDensity =
                metrics.heightPixels.toFloat() / 375 //横屏
        }
        // Example: 1080 px wide gives density 2.88 and densityDpi (160 × 2.88 = 460.8) truncated
        // to 460.
        val newDip = (160 * newDensity).toInt()
        metrics.density = newDensity
        // scaledDensity is set equal to density, so the user's font-scale setting no longer
        // changes text size. Views inflated before this call keep their old sizes.
        metrics.scaledDensity = newDensity
        metrics.densityDpi = newDip
        val metrics1 = activity.resources.displayMetrics
        metrics1.density = newDensity
        metrics1.scaledDensity = newDensity
        metrics1.densityDpi = newDip
    }

    /**
     * 按键排序拼接待签名字符串
     *
     * @param params 请求参数
     * @return 待签名字符串
     */
    @JvmStatic
    fun signParams(params: Map<String, Any>): String? {
        // Entries are sorted in the order EntryComparator gives, without changing the caller's
        // map.
        val list = ArrayList(params.entries)
        Collections.sort(list, EntryComparator())
        val sortedEntries = ArrayList(list)
        val builder = StringBuilder()
        for (entry in sortedEntries) {
            builder.append("&").append(entry.key).append("=").append(entry.value)
        }
        // Each entry adds "&key=value", with values through toString and no encoding. The fixed
        // suffix is appended after the last pair.
        val unSignStr = builder.append("SIGN_SALT_PLACEHOLDER").toString()
        //去掉开头的&符号
        return if (unSignStr.startsWith("&")) {
            // Only the first "&" is removed: "&a=1&b=2…" becomes "a=1&b=2…". An empty map yields
            // just the suffix.
            unSignStr.replaceFirst("&".toRegex(), "")
        } else unSignStr
    }

    fun yuvToBitmap(data: ByteBuffer, frameMetadata: FrameMetadata): Bitmap? {
        (data as Buffer).rewind()
        // The buffer is first rewound, so the copy covers position 0 up to its limit whatever was
        // read before.
        val buf1 = ByteArray(data.limit())
        data.get(buf1, 0, buf1.size)
        try {
            val image = YuvImage(
                buf1, ImageFormat.NV21,
                frameMetadata.width, frameMetadata.height, null
            )
            val bos = ByteArrayOutputStream()
            // Rect takes right and bottom, so width and height serve as the right and bottom edges
            // here.
            val cutRect = Rect(
                frameMetadata.left, frameMetadata.top,
                frameMetadata.width, frameMetadata.height
            )
            // The frame goes through JPEG at quality 80 because YuvImage can only be turned into a
            // Bitmap that way.
            image.compressToJpeg(cutRect, 80, bos)
            val bitmap = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size())
            bos.close()
            val rotationDegree = frameMetadata.rotation
            val cameraFacing = frameMetadata.cameraFacing
            val matrix = Matrix()
            // Rotation codes 1, 2 and 3 mean 90, 180 and 270 degrees; any other value means no
            // rotation.
            if (rotationDegree == 1) {
                matrix.postRotate(90f)
            } else if (rotationDegree == 2) {
                matrix.postRotate(180f)
            } else if (rotationDegree == 3) {
                matrix.postRotate(270f)
            }
            // Any camera other than the back one is mirrored horizontally after rotation.
            if (cameraFacing != Camera.CameraInfo.CAMERA_FACING_BACK) {
                matrix.postScale(-1f, 1f)
            }
            val bigBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // cutFrame is applied to the rotated, mirrored bitmap, so its coordinates refer to
            // that orientation.
            val cutFrame = frameMetadata.cutFrame
            return Bitmap.createBitmap(
                bigBitmap, cutFrame.left, cutFrame.top,
                cutFrame.width, cutFrame.height, null, false
            )
        } catch (e: Exception) {
            // Any failure, including a null decode or a crop outside the bitmap, ends in a log
            // entry and a null result.
            Log.e("BitmapUtils", "Error: " + e.message)
        }
        return null
    }

    /**
     * Uses 20-second timeouts and no test header. The url must not be null and, under Retrofit's
     * rules, must end with "/".
     */
    @JvmStatic
    fun createApiService(url: String?): Retrofit {
        val okHttpClient: OkHttpClient =
            buildHttpClient(null, 20L, 20L)
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        builder.baseUrl(url!!)
        // Scalars is added before Gson because Retrofit uses the first converter that accepts a
        // type and Gson accepts all types; the reverse order would route String bodies through
        // Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        return builder.build()
    }

    fun buildHttpClient(
        useValue: String?,
        connectTimeout: Long?,
        readTimeout: Long?
    ): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        val interceptor =
            HttpLoggingInterceptor()
        // Full bodies are logged only in debuggable builds.
        interceptor.setLevel(
            if ((APP.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        ) //打印请求信息
        httpClientBuilder.connectTimeout(
            connectTimeout!!, TimeUnit.SECONDS
        )
        httpClientBuilder.readTimeout(readTimeout!!, TimeUnit.SECONDS)
        // 添加拦截器
        httpClientBuilder.addInterceptor(interceptor)
        // Interceptors run in the order added. The logger, added first, therefore sees the request
        // before the test header is added by the next interceptor.
        httpClientBuilder.addInterceptor(PostInterceptor())
        httpClientBuilder.addInterceptor { chain ->
            executeRequest(useValue, chain)
        }
        // Passes the request on unchanged.
        httpClientBuilder.addInterceptor { originalRequest ->
            originalRequest.proceed(originalRequest.request())
        }
        return httpClientBuilder.build()
    }

    @Throws(IOException::class)
    fun executeRequest(
        useValue: String?,
        chain: Interceptor.Chain
    ): Response {
        val originalRequest = chain.request()
        // The original headers are copied into a new builder, so the incoming request itself is
        // not changed.
        val builder = originalRequest.headers.newBuilder()
        //添加AB实验
        if (!TextUtils.isEmpty(useValue)) {
            // add keeps any header of the same name already present rather than replacing it; a
            // null or empty value adds nothing.
            builder.add("ab_test_type_data", useValue!!)
        }
        val headers = builder.build()
        // The request goes on with the same URL, method, body and tags and the new headers.
        return chain.proceed(originalRequest.newBuilder().headers(headers).build())
    }
}
