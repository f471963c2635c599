/*
 * Runs file translation and text translation against the network translation API and reports
 * progress through optional callbacks. For a file, createTask gets a task id, uploadFile sends the
 * file as Base64, and a Handler-posted runnable polls queryTask with growing delays until progress
 * reaches 100; it then gathers the result URLs and downloadFile hands them to a thread pool. For
 * text, textTranslate sends one request, while textTranslateQuick splits the text into chunks,
 * signs each one, sends them all at once and joins the results back in order. taskId, radix and
 * queryTaskCount are shared by the polling steps and reset on each upload; cancelQueryTask and
 * destroy clear taskId so that polling stops. Callbacks must be set before a flow starts, since
 * any unset callback is skipped.
 */
package com.hd.trans.network.component

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.callback.SimpleObserver
import app.permission.FileBase64Encoder
import app.permission.LanguageConfig
import app.permission.NetworkClient
import app.util.CommonUtils
import com.hd.trans.R
import com.hd.trans.framework.tools.ThreadPoolWrapper
import com.hd.trans.network.MultNetDisposableObserver
import com.hd.trans.network.RxSchedulers
import com.hd.trans.network.bean.MultDataResponse2
import com.hd.trans.network.bean.trans.BaseResponse
import com.hd.trans.network.bean.trans.QueryTaskStatus
import com.hd.trans.network.bean.trans.TextTransNewReq
import com.hd.trans.network.bean.trans.TextTransNewRes
import com.hd.trans.network.bean.trans.UploadTaskStatus
import com.hd.trans.share.UrlDownloadRequest
import com.hd.trans.ui.base.TransInit
import com.hd.trans.utils.StringUtils
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap

/**
 * 文件翻译管理
 */
class FileTranslateManager : FileTranslateComponent, LifecycleObserver {
    /**
     * The runnable is always removed before it is posted here, so at most one poll is ever
     * pending.
     */
    private val mHandler = Handler()
    /**
     * Base delay unit; each poll waits delayMill * radix milliseconds.
     */
    private val delayMill = 1000L
    private var isDestroy = false
    private var fileTranslateCallback: FileTranslateCallback? = null
    private var textTranslateCallback: TextTranslateCallback? = null
    private var downloadCallback: UrlDownloadRequest.DownloadCallback? = null
    /**
     * Null means no task or a cancelled one; both the runnable and the query response check it.
     */
    private var taskId: String? = null
    /**
     * Counts polls since the last successful upload; it is reset to 0 when polling starts.
     */
    private var queryTaskCount = 0
    /**
     * Reset to 1 when polling starts and raised before each query, so the waits grow linearly:
     * 1000 ms before the first poll, then 2000, 3000 and so on.
     */
    private var radix = 1

    /**
     * Each run is one poll. The lambda given to queryTask only runs once progress reaches 100, and
     * then the task status chooses between download and failure.
     */
    private val queryTaskRunnable = Runnable {
        if (taskId == null) return@Runnable
        ++queryTaskCount
        ++radix
        queryTask { data ->
            if (data.taskStatus == "success") {
                //任务成功,下载地址
                fileTranslateCallback?.onTranslateCompleted(data.srcText, data.dstText, null, null, true)
                // The five URLs go in a fixed order, and downloadFile builds its save paths in
                // that same order.
                val urls = ArrayList<String>()
                urls.add(data.dstDownload)
                urls.add(data.untrans)
                urls.add(data.trans)
                urls.add(data.inpainted)
                urls.add(data.meta)
                // The file callback takes priority; when it is set, the download callback is not
                // used for the download.
                if (fileTranslateCallback != null) {
                    downloadFile(taskId, urls, fileTranslateCallback)
                } else {
                    downloadFile(taskId, urls, downloadCallback)
                }
            } else {
                fileTranslateCallback?.onTranslateFailed(0, "翻译失败")
            }
        }
    }

    /**
     * 创建任务id
     */
    private fun createTask(aBack: ((String) -> Unit)?, bBack: (() -> Unit)?) {
        // The call is enqueued asynchronously. aBack gets the task id, and bBack runs on transport
        // failure or when the body is null.
        NetworkClient.InstanceHolder.instance.transitionApi.createTask().enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                bBack?.invoke()
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Retrofit gives a null body for a non-2xx reply, and then the failure callback runs.
                val taskId: String? = response.body()
                if (taskId != null) aBack?.invoke(taskId) else bBack?.invoke()
            }

        })
    }

    /**
     * Uses the defaults: "auto" layout, scale 1 and font size 0.
     */
    override fun fileTranslate(fromLang: String, toLang: String, fileName: String) {
        fileTranslate(fromLang, toLang, fileName, "auto", 1, 0)
    }

    /**
     * Order of steps: startTranslate, create the task, store its id, upload, then poll. Polling
     * starts only after the upload succeeds. A failure to create the task is reported to both
     * callbacks.
     */
    fun fileTranslate(fromLang: String, toLang: String, fileName: String, imageTextLayout: String = "auto",
                      imageScale: Int = 1, imageFontSize: Int = 0) {
        fileTranslateCallback?.startTranslate()
        createTask({
            taskId = it
            fileTranslateCallback?.onTaskId(it)
            uploadFile(fromLang, toLang, it, fileName, imageTextLayout, imageScale, imageFontSize) {
                queryTaskCount = 0
                radix = 1
                // Removing first keeps a repeated fileTranslate from queuing the same runnable
                // twice and running two polling chains.
                mHandler.removeCallbacks(queryTaskRunnable)
                mHandler.postDelayed(queryTaskRunnable, delayMill * radix)
            }
        }, {
            downloadCallback?.onDownloadError(null)
            fileTranslateCallback?.onTranslateFailed(0, "创建任务失败")
        })
    }

    /**
     * Queries the current taskId field. Any stream error is turned into a made-up response with
     * status false and taskStatus "pending", so it reaches onResponse instead of onError.
     */
    private fun queryTask(back: ((QueryTaskStatus) -> Unit)?) {
        NetworkClient.InstanceHolder.instance.transitionApi.queryTaskEx(taskId)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext { throwable: Throwable ->
                    Log.e("FileTranslateManager1", "queryTask error = " + throwable.message)
                    val baseResponse = BaseResponse<QueryTaskStatus>()
                    baseResponse.data = QueryTaskStatus().apply {
                        taskStatus = "pending"
                    }
                    baseResponse.status = false
                    Observable.just(baseResponse)
                }
                .subscribe(SimpleObserver(object : SimpleObserver.SimpleCallback<BaseResponse<QueryTaskStatus>>() {
                    override fun onResponse(response: BaseResponse<QueryTaskStatus>) {
                        // A null taskId drops responses that arrive after a cancel. An "error"
                        // status ends polling, progress 100 hands the data to back, and any other
                        // progress schedules the next poll at the current radix.
                        if (null != response.data && taskId != null) {
                            if (response.data.taskStatus == "error") {
                                fileTranslateCallback?.onTranslateFailed(0, "翻译失败")
                                return
                            }
                            fileTranslateCallback?.onTaskStatus(response.data.taskStatus,
                                    response.data.estimatedTime, response.data.pendingCount,
                                    response.data.progress)
                            if (response.data.progress == 100) {
                                back?.invoke(response.data)
                            } else {
                                mHandler.removeCallbacks(queryTaskRunnable)
                                mHandler.postDelayed(queryTaskRunnable, delayMill * radix)
                            }
                        }
                    }

                    override fun onError(code: Int, msg: String) {
                        // Only code 110 schedules another poll; any other error code ends polling
                        // after it is logged.
                        if (code == 110) {
                            mHandler.removeCallbacks(queryTaskRunnable)
                            mHandler.postDelayed(queryTaskRunnable, delayMill * radix)
                        }
                        Log.e("FileTranslateManager", "code = $code,msg = $msg")
                    }

                    fun onTokenInvalid(msg: String) {
                        Log.e("FileTranslateManager", "msg = $msg")
                    }

                }))
    }

    /**
     * Each save path is downloadDir plus the text after the URL's last '/': "x/y/out.pdf" gives
     * "out.pdf". A URL with no '/' gives lastIndexOf -1, so the index is 0 and the whole string is
     * kept. URLs with the same tail map to the same path.
     */
    private fun downloadFile(taskId: String?, url: List<String>, downloadCallback: UrlDownloadRequest.DownloadCallback?) {
        val savePath = ArrayList<String>()
        for (item in url) {
            val lastIndex = item.lastIndexOf("/") + 1
            val filePath = item.substring(lastIndex)
            savePath.add(CommonUtils.downloadDir + filePath)
        }
        //开启网络请求下载线程
        val urlDownloadRequest = UrlDownloadRequest(taskId, url, savePath)
        // Reports the downloading status before the thread pool picks up the work.
        fileTranslateCallback?.onTaskStatus("downloading", 0, 0)
        ThreadPoolWrapper.getInstance().excuseThread(DownloadFileRunnable(urlDownloadRequest,
                downloadCallback))
    }

    private fun uploadFile(fromLang: String, toLang: String, taskId: String, filePath: String,
                           imageTextLayout: String, imageScale: Int, imageFontSize: Int,
                           uploadCallback: (() -> Unit)?) {
        // The file is read and Base64-encoded on the calling thread while the request arguments
        // are evaluated, before the observable is subscribed.
        NetworkClient.InstanceHolder.instance.transitionApi
                .uploadTaskNew(fromLang, toLang, taskId,
                        File(filePath).name,
                        FileBase64Encoder.encodeFile(filePath), imageTextLayout, imageScale,
                        imageFontSize, false)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SimpleObserver(object : SimpleObserver.SimpleCallback<BaseResponse<UploadTaskStatus>>() {
                    // Any response passed to onResponse starts polling; the upload data is not
                    // examined.
                    override fun onResponse(response: BaseResponse<UploadTaskStatus>) {
                        uploadCallback?.invoke()
                    }

                    // A failed upload does not start polling and reports the failure to the callbacks.
                    override fun onError(code: Int, msg: String) {
                        downloadCallback?.onDownloadError(null)
                        fileTranslateCallback?.onTranslateFailed(code, msg)
                    }

                    fun onTokenInvalid(msg: String) {

                    }
                }))
    }

    /**
     * Clearing taskId makes a runnable that is already running return early and causes query
     * responses still in flight to be ignored, while removeCallbacks drops the pending post.
     */
    fun cancelQueryTask() {
        taskId = null
        mHandler.removeCallbacks(queryTaskRunnable)
    }

    /**
     * Runs on ON_DESTROY once this object is added as a lifecycle observer. isDestroy also
     * silences the completion and token callbacks of textTranslateQuick.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        isDestroy = true
        cancelQueryTask()
    }

    fun setDownloadCallback(downloadCallback: UrlDownloadRequest.DownloadCallback) {
        this.downloadCallback = downloadCallback
    }

    fun setFileTranslateCallback(fileTranslateCallback: FileTranslateCallback) {
        this.fileTranslateCallback = fileTranslateCallback
    }

    fun setTextTranslateCallback(textTranslateCallback: TextTranslateCallback) {
        this.textTranslateCallback = textTranslateCallback
    }

    /**
     * 按键排序拼接参数并生成MD5签名
     */
    private fun sortByKey(req: TextTransNewReq): String {
        // The comparator matches natural String order, so the keys come out as fromLang,
        // fromProduct, fromText, timestamp, toLang, withDiff.
        val keyList = TreeMap<String, String>() { key, otherKey -> key.compareTo(otherKey) }

        keyList["fromLang"] = req.fromLang
        keyList["toLang"] = req.toLang
        keyList["fromText"] = req.fromText
        keyList["withDiff"] = req.withDiff.toString()
        keyList["timestamp"] = req.timestamp.toString()
        keyList["fromProduct"] = req.fromProduct

        var params = ""

        for (key in keyList.keys) {
            // Each key is joined straight to its value with no separator, for example "fromLangen"
            // followed by "fromProductsdk".
            params = params + key + keyList[key]
        }

        // A fixed suffix is added to the string before it is hashed.
        params += "YOUR_SIGN_SALT"

        var key = ""
        try {
            key = params.takeIf { it.isNotEmpty() }?.let {
                MessageDigest.getInstance("MD5")
                        .digest(params.toByteArray())
                        .joinToString(separator = "") {
                            // Each byte is masked to 0..255 and padded to two hex digits: -1 gives
                            // "ff" and 10 gives "0a", so the result is 32 lowercase hex
                            // characters. If MD5 is unavailable, the empty key is returned.
                            Integer.toHexString(it.toInt() and 0xFF).run { if (length == 1) "0$this" else this }
                        }
            } ?: ""
        } catch (e: NoSuchAlgorithmException) {
        }

        Log.e("splicing", "md5 = $key")

        return key
    }

    /**
     * 文本翻译
     */
    fun textTranslate(originalText: String, fromLang: String, toLang: String, withDiff: Boolean = false) {
        // Unlike textTranslateQuick, this request sets no timestamp or sign; the response fields
        // are passed on to the callback unchanged.
        val request = TextTransNewReq().apply {
            this.fromLang = fromLang
            this.toLang = toLang
            fromText = originalText
            fromProduct = "sdk"
            this.withDiff = withDiff
        }

        textTranslateCallback?.startTranslate()
        NetworkClient.InstanceHolder.instance.transitionApi
                .tansText(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(SimpleObserver(object : SimpleObserver.SimpleCallback<TextTransNewRes>() {
                    override fun onResponse(response: TextTransNewRes) {
                        textTranslateCallback?.onTranslateCompleted(response.toText, response.fromLang,
                                response.toLang, response.isStatus)
                    }

                    override fun onError(code: Int, msg: String) {
                        textTranslateCallback?.onTranslateFailed(code, msg)
                    }

                    fun onTokenInvalid(msg: String) {
                    }

                }))
    }

    /**
     * Splits the text into pieces using length 2000. A null or empty split returns with no
     * callback at all. The network check runs only when a context is given; type 1 shows a dialog
     * and fails with code 1000.
     */
    fun textTranslateQuick(context: Context? = null, originalText: String, fromLang: String, toLang: String,
                           withDiff: Boolean = false) {
        val contents = StringUtils.splitStringByLength(originalText, 2000) ?: return
        if (contents.isEmpty()) {
            return
        }

        context?.let {
            if (LanguageConfig.getNetworkType(TransInit.getTransApplicationContext()) == 1) {
                AlertDialog.Builder(context)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.no_network_prompt)
                        .setPositiveButton(R.string.str_ok) { dialog, _ -> dialog.dismiss() }
                        .setNegativeButton(R.string.str_cancel) { dialog, _ -> dialog.dismiss() }
                        .create().show()

                textTranslateCallback?.onTranslateFailed(1000, TransInit.getTransApplicationContext()!!.resources.getString(R.string.no_network_prompt))
                return
            }
        }

        // Each chunk's response is tagged with its index as a string, because merged responses can
        // arrive out of order.
        val observables = arrayOfNulls<Observable<*>>(contents.size)
        val stringMap = SparseArray<String>()
        var resFromLang: String? = null
        var resToLang: String? = null

        textTranslateCallback?.startTranslate()

        for (i in contents.indices) {
            val request = TextTransNewReq().apply {
                this.fromLang = fromLang
                this.toLang = toLang
                fromText = contents[i]
                timestamp = CommonUtils.serverTimeSeconds
                this.withDiff = withDiff
                // sortByKey reads the fields set above, so this assignment must stay last in the
                // block.
                sign = sortByKey(this)
            }

            observables[i] = NetworkClient.InstanceHolder.instance.transitionApi
                    .tansTextQuick(request)
                    .map { o ->
                        MultDataResponse2(Integer.toString(i), o)
                    }
        }

        // merge subscribes to every chunk request at once and completes only after all of them
        // finish.
        Observable.merge(observables.filterNotNull())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(MultNetDisposableObserver(object : MultNetDisposableObserver.NetCallBack {
                    override fun onError(code: Int, msg: String) {
                        textTranslateCallback?.onTranslateFailed(code, msg)
                    }

                    override fun onResponse(response: Any) {
                        if (response is MultDataResponse2) {
                            val tag = StringUtils.toInt(response.requestTag, -1)
                            val rsb = response.dataResponse as TextTransNewRes
                            // Failed chunks and tags that can't be parsed are dropped; the
                            // languages come from whichever successful chunk arrived last.
                            if (tag != -1 && rsb.isStatus) {
                                stringMap.put(tag, rsb.toText)
                                resFromLang = rsb.fromLang
                                resToLang = rsb.toLang
                            }
                        }
                    }

                    // Joins the chunks in index order, each followed by a space. A missing chunk
                    // adds an empty string, so three chunks with the middle one failed give "A  C
                    // ". Success needs at least one chunk; with none, code 500 is reported.
                    override fun onComplete() {
                        if (!isDestroy) {
                            var isWrong = true
                            val builder = StringBuilder()
                            if (stringMap.size() > 0) {
                                var i = 0
                                val j = contents.size
                                while (i < j) {
                                    //手动拼接对应索引的数据
                                    builder.append(stringMap.get(i) ?: "").append(" ")
                                    i++
                                }
                                isWrong = false
                            }

                            if (!isWrong) {
                                textTranslateCallback?.onTranslateCompleted(builder.toString(), resFromLang, resToLang, true)
                            } else {
                                textTranslateCallback?.onTranslateFailed(500, "翻译失败")
                            }
                        }
                    }

                    // Reported as code 10060 unless the manager has been destroyed.
                    override fun onTokenInvalid(msg: String) {
                        if (!isDestroy) {
                            textTranslateCallback?.onTranslateFailed(10060, msg)
                        }
                    }
                }))
    }
}
