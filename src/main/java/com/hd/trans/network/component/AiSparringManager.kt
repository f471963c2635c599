/*
 * Runs a spoken round trip: it listens through a speech recognizer, and when a sentence ends it
 * pauses recording and sends the text to an AI chat (or uses it as is). The reply then goes to a
 * server text-to-voice task, which is polled on the main-thread handler until done. Audio output
 * downloads the synthesized file; Video output first creates a lip-sync task from that audio,
 * polls it, then downloads the video. Progress, success (with the local file path) and failure
 * reach the listener on the main thread, and failure also resumes recording. isTaskRunning keeps
 * one round at a time, and isDestroy silences callbacks after destroy.
 */
package com.hd.trans.network.component

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.callback.SimpleObserver
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.network.RetrofitManager
import com.hd.trans.network.RxSchedulers
import com.hd.trans.network.bean.TaskResultRequest
import com.hd.trans.network.bean.TaskResultResponse
import com.hd.trans.network.bean.textToVoice.Text2VoiceRequest
import com.hd.trans.network.bean.textToVoice.Text2VoiceResponse
import com.hd.trans.network.bean.wavToLip.Wav2LipRequest
import com.hd.trans.network.bean.wavToLip.Wav2LipResponse
import com.hd.trans.share.DownloadArg
import com.hd.trans.share.UrlDownloadRequest
import com.hd.trans.ui.component.HdRecognitionComponent
import com.hd.trans.ui.component.RecognitionCallBack
import com.hd.trans.utils.MediaFileUtil

/**
 * @Description:    AI陪练管理器  输入音频意图 输出音频或视频
 */
class AiSparringManager : AiSparringComponent, LifecycleObserver {
    /**
     * Chooses the final output: Video adds the lip-sync step after text-to-voice, while Audio
     * downloads the text-to-voice result directly.
     */
    enum class MediaType {
        Video,
        Audio
    }

    /**
     * The value string is sent as template_id in the lip-sync request, so it only matters when the
     * media type is Video.
     */
    enum class AiAnchor(val value: String) {
        M1_512(value = "512-man-1"),
        M1_720(value = "v720-man-1"),
        W3_512(value = "512-woman-3"),
        W3_720(value = "v720-woman-3"),
        W5_512(value = "512-woman-5"),
        W5_720(value = "v720-woman-5"),
        W1_0(value = "1-woman-0"),
        W1_0_F18(value = "1-woman-0-f18"),
    }

    /**
     * Every listener call is posted to mHandler; while this is null, events are dropped.
     */
    private var mAiSparringListener: AiSparringListener? = null

    /**
     * Each task id is written from a create-task response and read by the matching polling
     * runnable; queryTaskResult returns without a request or callback when the id is null or
     * empty.
     */
    private var text2VoiceTaskId: String? = null
    private var wav2LipTaskId: String? = null

    /**
     * Set true when a finished sentence starts a round and cleared by onSuccess or onFail; while
     * true, further finished sentences are ignored.
     */
    var isTaskRunning: Boolean = false
    /**
     * Only destroy sets this and nothing resets it, so after destroy, callbacks, polling starts
     * and listener posts are all skipped.
     */
    private var isDestroy: Boolean = false
    /**
     * Shared progress percent for one round: 10 after recognition, 20 after the AI reply, 21 when
     * text-to-voice starts, then raised during polling to just above 30 and later just above 80.
     */
    private var progress = 0

    /**
     * Main-looper handler, so listener callbacks and polling runnables run on the UI thread;
     * onDestroy clears everything still queued on it.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    // ai陪练 mHistoryList.size % 2 == 0
    private var mHistoryList = ArrayList<String>()

    /**
     * Default setup: audio output, AI chat on, anchor W3_720, and the Ali key looked up from the
     * database for "zh" while the manager is being constructed.
     */
    private var mAiSparingConfig: AiSparingConfig =
        AiSparingConfig.Builder().setAiAnchor(AiAnchor.W3_720).setUserInfoBean(null)
            .setAiSetting("你来着中国，你只会用中文回答").setTtsCode("Lili-premium")
            .setAliKey(
                DataBaseMgr.getInstance().getLanguageByTransCode("zh").aliAppKey
            ).setAiSparing(true).setMediaType(MediaType.Audio)
            .setScreenWidth(960).setScreenHeight(1280).build()

    /**
     * Requests and the polling result read the current config when they run, so replacing it
     * mid-round changes that round's later steps.
     */
    var aiSparingConfig: AiSparingConfig
        get() = mAiSparingConfig
        set(value) {
            mAiSparingConfig = value
        }

    /**
     * Recognizer that drives startAiSparring; it is paused while a round runs and resumed by
     * onFail or resumeRecording.
     */
    private var mRecognitionComponent = HdRecognitionComponent(false, 1600)

    /**
     * Performs the streaming chat request used by chatWithAI.
     */
    private val mAiTranslateManager = AiTranslateManager()

    // 轮训TTS任务ID
    private val mQueryText2VoiceRunnable: Runnable = object : Runnable {
        // While the task is pending, progress rises by 1 up to 31 and the runnable reposts itself
        // after 1 s; removing first keeps a single copy queued. When done, the result URL is
        // either passed on as lip-sync audio (Video) or downloaded (Audio).
        override fun run() {
            queryTaskResult(text2VoiceTaskId, {
                if (progress <= 30) {
                    progress += 1
                }
                onProgress("任务正在处理中...", progress)
                mHandler.removeCallbacks(this)
                mHandler.postDelayed(this, 1000)
            }) { response ->
                Log.d("AiSparringManager", "text2Voice Url = ${response.video_url}")

                if (mAiSparingConfig.mediaType == MediaType.Video) {
                    createWav2LipTask(response.video_url)
                } else {
                    onProgress("下载音频中...", 30)
                    downloadFile(response.video_url)
                }
            }
        }
    }

    // 轮训对口型任务ID
    private val mQueryWav2LipRunnable: Runnable = object : Runnable {
        // Same polling pattern as the text-to-voice runnable, but every 2.5 s and in steps of 2,
        // stopping once progress passes 80.
        override fun run() {
            queryTaskResult(wav2LipTaskId, {
                if (progress <= 80) {
                    progress += 2
                }
                onProgress("任务正在处理中...", progress)
                mHandler.removeCallbacks(this)
                mHandler.postDelayed(this, 2500)
            }) { response ->
                Log.d("AiSparringManager", "wav2Lip Url = ${response.video_url}")

                onProgress("下载视频中...", 80)
                downloadFile(response.video_url)
            }
        }
    }

    /**
     * Should be set before startAiSparring, since earlier events find no listener.
     */
    fun setAiSparringListener(listener: AiSparringListener) {
        mAiSparringListener = listener
    }

    /**
     * 下载文件
     */
    private fun downloadFile(downUrl: String, savePath: String? = null) {
        // Without a save path, the file name is the text after the last '/', e.g. ".../out/a1.mp4"
        // gives "a1.mp4" appended to the media download directory.
        val mediaFilePath: String = if (savePath.isNullOrEmpty()) {
            val fileName = downUrl.substring(downUrl.lastIndexOf("/") + 1)
            MediaFileUtil.getMediaDownloadPath() + fileName
        } else {
            savePath
        }
        // The start and progress callbacks do nothing, so the listener only hears about an error
        // or completion.
        UrlDownloadRequest(null, downUrl, mediaFilePath).downloadAsync(object : UrlDownloadRequest.DownloadCallback {
            override fun onDownloadStart(downloadArg: DownloadArg?) {
            }

            override fun onDownloadProgress(
                downloadArg: DownloadArg?,
                progress: Int
            ) {
            }

            override fun onDownloadError(downloadArg: DownloadArg?) {
                onFail(-1, "下载失败")
            }

            override fun onDownloadComplete(downloadArg: DownloadArg?) {
                Log.d("AiSparringManager", "下载完成 Url = $mediaFilePath")
                // Success carries an empty text; the path is the local file just written.
                onSuccess("", mediaFilePath)
            }
        })
    }

    /**
     * Clears the running flag but does not resume recording, so a new round needs resumeRecording
     * or startAiSparring.
     */
    private fun onSuccess(text: String, path: String?) {
        if (isDestroy) {
            return
        }
        isTaskRunning = false
        mHandler.post(object : Runnable {
            override fun run() {
                mAiSparringListener?.onSuccess(text, path)
            }
        })
    }

    /**
     * Besides clearing the running flag, this resumes recording so the user can speak again after
     * any failed step.
     */
    private fun onFail(code: Int = -1, msg: String) {
        if (isDestroy) {
            return
        }
        isTaskRunning = false
        resumeRecording()
        mHandler.post(object : Runnable {
            override fun run() {
                mAiSparringListener?.onFail(code, msg)
            }
        })
    }

    /**
     *
     * @param text String
     * @param curProgress Int
     */
    private fun onProgress(text: String, curProgress: Int) {
        // Recording state changes are sent with progress -1, which sets them apart from the
        // round's percentages.
        if (isDestroy) {
            return
        }
        mHandler.post(object : Runnable {
            override fun run() {
                mAiSparringListener?.onProgress(text, curProgress)
            }
        })
    }

    /**
     * AI语聊(SSE)
     */
    fun chatWithAI(question: String) {
        // The live history list is passed in; the question and answer are appended only after a
        // successful reply, so they are added as a pair.
        mAiTranslateManager.chatSSE(
            question,
            mAiSparingConfig.aiSetting,
            mHistoryList,
            mAiSparingConfig.userInfoBean
        ) {
            // 10000 is the success code checked by every response handler here.
            if (it.code != 10000) {
                // 失败
                onFail(it.code, it.message)
                return@chatSSE
            }
            if (it.output.isEmpty()) {
                // 成功 但是内容为空
                onFail(it.code, "AI识别失败")
                return@chatSSE
            }

            // 当前进度回调
            progress = 20
            // The reply text itself is sent as the progress message, so it can be shown before the
            // speech is ready.
            onProgress(it.output, progress)
            // 创建文字转语音任务
            createText2VoiceTask(it.output)

            // 记录历史
            mHistoryList.add(question)
            // Appending question then answer keeps the even-size rule the recognition handler
            // relies on when trimming.
            mHistoryList.add(it.output)
        }
    }

    /**
     * 创建文字转语音任务
     */
    override fun createText2VoiceTask(text: String) {
        // Also called directly with the recognized sentence when AI chat is off.
        Log.d("AiSparringManager", "text2Voice text = $text")
        // --------- Text To Voice
        progress = 21
        onProgress("创建文字转语音任务", progress)
        RetrofitManager.getInstance().v4ApiService.textToVoice(
            Text2VoiceRequest(
                text = text, ttsTaskCode =  mAiSparingConfig.ttsCode
            ).makeRequestBody(mAiSparingConfig.userInfoBean)
        ).compose(RxSchedulers.applySchedulers()).subscribe(
            SimpleObserver(object : SimpleObserver.SimpleCallback<Text2VoiceResponse>() {
                override fun onError(code: Int, msg: String) {
                    onFail(code, msg)
                }

                fun onTokenInvalid(msg: String) {
                    onFail(-1, msg)
                }

                override fun onResponse(response: Text2VoiceResponse) {
                    if (response.code == 10000) {
                        // A success code with an empty task id is still treated as failure, since
                        // there would be nothing to poll.
                        if (response.task_id.isEmpty()) {
                            onFail(response.code, "文字转语音任务创建失败")
                            return
                        }
                        // Checked after the id check, so a destroy that arrives after the request
                        // was sent stops polling from ever starting.
                        if (isDestroy) {
                            return
                        }
                        text2VoiceTaskId = response.task_id
                        // Removing before posting keeps only one polling chain, even if an earlier
                        // round's runnable is still queued.
                        mHandler.removeCallbacks(mQueryText2VoiceRunnable)
                        mHandler.post(mQueryText2VoiceRunnable)
                    } else {
                        onFail(response.code, response.message)
                    }
                }
            })
        )
    }

    /**
     * 创建音频对口型输出视频任务
     */
    override fun createWav2LipTask(audio_url: String) {
        // --------- Wav To Lip
        onProgress("创建音频对口型输出视频任务", progress+1)
        // The shown progress is progress+1 but the field is not updated, so lip-sync polling
        // counts up from the text-to-voice value.
        RetrofitManager.getInstance().v4ApiService.wavToLip(
            Wav2LipRequest(
                audio_url = audio_url,
                template_id = mAiSparingConfig.aiAnchor.value,
                type = 1
            ).makeRequestBody(mAiSparingConfig.userInfoBean)
        ).compose(RxSchedulers.applySchedulers()).subscribe(
            SimpleObserver(object : SimpleObserver.SimpleCallback<Wav2LipResponse>() {
                override fun onError(code: Int, msg: String) {
                    onFail(code, msg)
                }

                fun onTokenInvalid(msg: String) {
                    onFail(-1, msg)
                }

                override fun onResponse(response: Wav2LipResponse) {
                    if (response.code == 10000) {
                        if (response.task_id.isEmpty()) {
                            onFail(response.code, "音频对口型输出视频任务创建失败")
                            return
                        }
                        if (isDestroy) {
                            return
                        }
                        wav2LipTaskId = response.task_id
                        mHandler.removeCallbacks(mQueryWav2LipRunnable)
                        mHandler.post(mQueryWav2LipRunnable)
                    } else {
                        onFail(response.code, response.message)
                    }
                }
            })
        )
    }

    /**
     * Runs on ON_DESTROY only once this observer has been added to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        isDestroy = true
        onDestroy()
    }

    /**
     * Can be called on its own; it stops recognition and drops queued posts but leaves isDestroy
     * false, so later responses can still reach the listener.
     */
    fun onDestroy() {
        stopRecording()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 暂停录音
     */
    fun pauseRecording() {
        mRecognitionComponent.pauseRecording()
        onProgress("暂停录音", -1)
    }

    /**
     * 查询任务结果
     */
    override fun queryTaskResult(
        task_id: String?,
        queryAgain: (() -> Unit)?,
        resultBack: ((TaskResultResponse) -> Unit)?
    ) {
        if (task_id.isNullOrEmpty()) {
            return
        }
        RetrofitManager.getInstance().v4ApiService.queryTask(
            TaskResultRequest(task_id).makeRequestBody(null)
        ).compose(RxSchedulers.applySchedulers()).subscribe(
            SimpleObserver(object : SimpleObserver.SimpleCallback<TaskResultResponse>() {
                override fun onError(code: Int, msg: String) {
                    onFail(code, msg)
                }

                fun onTokenInvalid(msg: String) {
                    onFail(-1, msg)
                }

                override fun onResponse(response: TaskResultResponse) {
                    if (isDestroy) {
                        return
                    }
                    // 100602 means still pending and asks to poll again, 10000 delivers the
                    // result, 101221 is a content check rejection, and any other code fails with
                    // the server message.
                    when (response.code) {
                        100602 -> {
                            // 继续查询
                            queryAgain?.invoke()
                        }
                        10000 -> {
                            // 查询成功 进行回调
                            resultBack?.invoke(response)
                        }
                        101221 -> {
                            // 合法性验证不通过
                            onFail(response.code, "AI回答内容的合法性验证不通过")
                        }
                        else -> {
                            onFail(response.code, response.message)
                        }
                    }
                }
            })
        )
    }

    /**
     * 恢复/继续录音
     */
    fun resumeRecording() {
        mRecognitionComponent.resumeRecording()
        onProgress("开始录音", -1)
    }

    /**
     * 开始录音
     */
    fun startAiSparring() {
        // Recording resumes only when no round is running, so calling this mid-round keeps it
        // paused.
        if (!isTaskRunning) {
            resumeRecording()
        }
        // If the recognizer is not available, nothing starts and no callback is sent.
        if (mRecognitionComponent.isAvailable) {
            mRecognitionComponent.voiceRecognition(mAiSparingConfig.aliKey, object :
                RecognitionCallBack {
                override fun onRecognitionFailed(msg: String, code: Int) {
                    // The recognizer's own message and code are replaced by a fixed text and code
                    // -1.
                    onFail(msg = "语音识别启动失败")
                }

                override fun onRecognitionCompleted(msg: String, code: Int) {

                }

                override fun onRecognitionChanged(
                    msg: String,
                    code: Int,
                    sentenceOver: Boolean,
                    sentence: String
                ) {
                    // Partial sentences arrive here too; every non-blank one is reported as
                    // progress 10.
                    val sourceWord = sentence.trim()
                    if (TextUtils.isEmpty(sourceWord)) {
                        return
                    }

                    progress = 10
                    onProgress(sourceWord, progress)
                    // 已经在识别中 或者 录音暂停了
                    if (sentenceOver && !isTaskRunning && !mRecognitionComponent.isPauseRecording()) {
                        // A round starts only for a finished sentence while no round is running
                        // and recording is not paused, and the flag is set first so later
                        // callbacks are ignored.
                        isTaskRunning = true
                        // 暂停录音
                        pauseRecording()

                        onProgress(sourceWord, progress)

                        // 确保 Size 是偶数
                        if (mHistoryList.isNotEmpty() && mHistoryList.size > 0) {
                            // Trims history before the request: above 10 entries only the last 10
                            // stay (13 becomes 10, clearing the subList view removes them from the
                            // list); an odd size of 10 or fewer drops the oldest entry.
                            if (mHistoryList.size > 10) {
                                // 大于10 则只保留最后10条
                                val subList = mHistoryList.subList(0, mHistoryList.size - 10)
                                subList.clear()
                            } else if (mHistoryList.size % 2 != 0) {
                                // 长度为奇数 移除第一个
                                mHistoryList.removeAt(0)
                            }
                        }
                        // With AI chat off, the recognized sentence goes straight to
                        // text-to-voice, so the user hears their own words.
                        if (mAiSparingConfig.isAiSparing) {
                            chatWithAI(sourceWord)
                        } else {
                            progress = 20
                            onProgress(sourceWord, progress)
                            createText2VoiceTask(sourceWord)
                        }
                    }
                }

                override fun onVoiceChanged(
                    waveBytes: Int,
                    readBytes: Int
                ) {

                }
            })
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        // Called from onDestroy; unlike pauseRecording it sends no progress event.
        mRecognitionComponent.stopRecognition()
    }
}
