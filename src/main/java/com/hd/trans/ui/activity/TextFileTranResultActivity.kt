/*
 * Shows one saved file translation's original text and translated text, and lets the user
 * re-translate, pick or swap languages, edit either part in another screen, copy, share, and hear
 * the translation read aloud. `open` stores a shared usage-limit listener and passes the record's
 * creation time. `initActivity` reads that time, asks the view model for the matching record, and
 * observes the record and both languages. Gated actions call `checkUsageLimit` first, which saves
 * the code in `currentCode`; `recordUsage` later charges that same code. The speech component is
 * fetched in `onResume` and released in `onPause`.
 */
package com.hd.trans.ui.activity

import androidx.databinding.DataBindingUtil
import app.translator.common.module.tools.helper.permission.DoNextCallback
import app.tts.download.CancelCallback
import app.translator.common.module.tools.helper.permission.FragmentHelper
import app.text.concat.view.TextMeasure
import app.translate.listener.FileTranslateRecordObserver
import app.translate.listener.SourceLanguageObserver
import app.translate.listener.TargetLanguageObserver
import app.translate.listener.SwapLanguageAnimationListener
import app.translate.listener.AnimationCancelListener
import app.translate.listener.TextFileTranslateCallback

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.lifecycle.ViewModelProvider

import com.hd.trans.R
import com.hd.trans.common.interf.VoiceComposeListener
import app.ui.binding.binding2.ContentBinding as ActivityTextTranResultBinding
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.framework.dialog.LanguageDialog
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.framework.rom.IOUtils
import com.hd.trans.framework.tools.HuDunEvent
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.network.component.FileTranslateManager
import com.hd.trans.share.ShareTextFileManager
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.utils.PermissionCallback
import com.hd.trans.utils.StringUtils
import com.hd.trans.utils.ToastUtils
import com.hd.trans.utils.VoicePlayUtil
import com.hd.trans.widgets.VoicePlayView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文字翻译
 */
class TextFileTranResultActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the entry point and the usage-limit listener that every instance of this screen
     * shares.
     */
    companion object {

        /**
         * The listener goes into a static field, so each call replaces the one used by any open
         * instance. The creation time travels as the "createTime" extra, which `initActivity`
         * reads with -1 as the default.
         */
        @JvmStatic
        public fun open(context: Context, createTime: Long, limitListener: Limit4UseListenner?) {
            TextFileTranResultActivity.limitListener = limitListener
            val intent = Intent(context, TextFileTranResultActivity::class.java).apply {
                putExtra("createTime", createTime)
            }
            context.startActivity(intent)
        }

        /**
         * When this is null, `checkUsageLimit` always returns true, `recordUsage` does nothing,
         * and speech permissions go through `permissionHelper` instead.
         */
        @JvmStatic
        public var limitListener: Limit4UseListenner? = null

        /**
         * Ignores `text` and `languageMode`. `translate(null)` re-reads the original from
         * `etOrigin` and translates it with the current language pair.
         */
        @JvmStatic
        fun refreshAfterLanguageChange(
            ma: TextFileTranResultActivity,
            text: String?,
            languageMode: Int
        ) {
            ma.translate(null)
        }

    }

    /**
     * Holds the last code given to `checkUsageLimit`. `recordUsage` charges this code, so it must
     * run after the check for the same action.
     */
    private var currentCode = 0;
    /**
     * Returns true when there is no listener or when `rule(code)` passes. Otherwise it looks up
     * the stored limit for the code: a count above zero allows the action without charging it,
     * while a missing record or a count of zero calls `intercept` and returns false. For example,
     * with the rule failing, a count of 3 gives true and a count of 0 gives false.
     */
    fun checkUsageLimit(code: Int): Boolean {
        currentCode = code
        limitListener?.let {
            if (!it.rule(code)) {
                val limit2Code = DataBaseMgr.getInstance().getLimit2Code(code)
                // An empty branch means a remaining count lets the action through; the count is
                // only lowered later in `recordUsage`.
                if (limit2Code != null && limit2Code.count > 0) {
                } else {
                    it.intercept(code)
                    return false
                }
            }
            return true
        }
        return true
    }

    /**
     * Stays -1 until `initActivity` reads the extra. It is also passed to the edit screen.
     */
    private var createTime = -1L

    /** Hands the screen to the text translation's callback ([TextFileTranslateCallback]). */
    class TranslateManagerFactory(val activity: TextFileTranResultActivity)

    /** Re-translates the shown original after the languages were swapped. */
    fun refreshAfterLanguageChange() = refreshAfterLanguageChange(this, null, 1)

    /**
     * Shows [message] in the loading dialog while a translation runs; [cancelCallback] lets its
     * cancel word close it, and after two minutes it closes by itself and [onTimeout] runs.
     */
    fun showLoading(message: String, cancelCallback: CancelCallback?, onTimeout: Runnable?) =
        showLoading(message, cancelCallback, 120000L, onTimeout)

    /**
     * Assigned in `initActivity`; any use before that throws.
     */
    internal lateinit var dataBinding: ActivityTextTranResultBinding
    lateinit var fileTranslateRecord: FileTranslateRecord
    /**
     * Created on first share, using the translation module's application context.
     */
    private val shareManager: ShareTextFileManager by lazy {
        ShareTextFileManager(
            TransInit.getTransApplicationContext() as Application,
            this
        )
    }

    internal lateinit var dataModel: PictureTransModel
    /**
     * Fetched again in every `onResume`. `stopVoicePlayback` uses it, so it must be assigned
     * before `translate`, `onEvent` or `onPause` run.
     */
    private lateinit var voicePlayUtil: VoicePlayUtil

    /**
     * Created on the first translation, with the result callback already attached to this screen.
     */
    private val translateManager: FileTranslateManager by lazy {
        FileTranslateManager().apply {
            setTextTranslateCallback(TextFileTranslateCallback(TranslateManagerFactory(this@TextFileTranResultActivity)))
        }
    }

    /**
     * Translates `content`, or the shown original when `content` is null or empty, under usage
     * code 1046.
     */
    fun translate(content: String?) {
        if (!checkUsageLimit(1046)) return

        // Stops any speech before the shown text is replaced.
        stopVoicePlayback()
        var c = content
        if (TextUtils.isEmpty(c)) {
            c = dataBinding.etOrigin.text.toString()
        }
        // Blank text only shows a toast. Otherwise both languages' translate codes are
        // force-unwrapped, so a language that is not set throws.
        if (TextUtils.isEmpty(c?.trim())) {
            ToastUtils.showNormal(resources.getString(R.string.tips_empty_content))
        } else {
            translateManager.textTranslateQuick(
                this,
                c!!,
                dataModel.languageFrom.value?.translateCode!!,
                dataModel.languageTo.value?.translateCode!!,
                false
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_text_tran_result_new
    }

    /**
     * Both edit launches use request code 1, and the "edit_content_type" extra says which part
     * came back. An edited translation is shown and written to its file. An edited original is
     * written and then translated again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            val str = data.getStringExtra("edit_content_result")
            val isTransPart = data.getBooleanExtra("edit_content_type", false)
            if (isTransPart) {
                dataBinding.etResult.text = str
                // Opens the record's translation path for writing, which replaces that file's
                // contents with the edited text.
                IOUtils.write(str, FileOutputStream(fileTranslateRecord.translateText))
            } else {
                dataBinding.etOrigin.text = str
                IOUtils.write(str, FileOutputStream(fileTranslateRecord.originalText))
                translate(null)
            }
            ToastUtils.showNormal("已保存")
        }
    }

    /**
     * Reads the creation time before the record is requested. The observers are attached before
     * `getFileTranslateRecordByTime` runs.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        TransInit.getTrackerListener().view("拍照翻译翻译文字页面")


        createTime = intent.getLongExtra("createTime", -1);
        dataBinding = DataBindingUtil.setContentView<ActivityTextTranResultBinding>(
            this,
            R.layout.activity_text_tran_result_new
        )

        dataModel = ViewModelProvider(this).get(PictureTransModel::class.java)
        dataBinding.setClick(this)
        dataModel.operateRecord.observe(this, FileTranslateRecordObserver(this))
        dataModel.languageFrom.observe(this, SourceLanguageObserver(this))
        dataModel.languageTo.observe(this, TargetLanguageObserver(this))
        dataModel.getFileTranslateRecordByTime(createTime)
        // Used by the speech button only when `limitListener` is null.
        permissionHelper = FragmentHelper(supportFragmentManager)
    }

    /**
     * Event code 110 stops speech playback.
     */
    override fun onEvent(event: HuDunEvent<*>) {
        if (event.eventCode == 110) {
            stopVoicePlayback()
        }
    }


    override fun allowsStatusBarTint(): Boolean {
        return true
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A second tap inside `XClickUtil.INTERVAL_MILLIS` is dropped, but it is still reported to
        // the tracker.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        if (v === dataBinding.ivBack) {
            finish()
        } else if (v === dataBinding.lyFrom) {
            showLanguageDialog(true)
        } else if (v === dataBinding.lyTo) {
            showLanguageDialog(false)
        } else if (v == dataBinding.ivSwitch) {
            //切换语言
            if ("自动检测" == dataModel.languageFrom.value?.name) {
            } else {
                // Swapping is skipped while the source language is the entry named "自动检测".
                // Otherwise both language bars slide in opposite directions for 600 ms, and
                // `fillAfter` keeps them at their end positions. What happens at the end is left
                // to the listeners set below.
                val swapLanguageLeftDistance =
                    TextMeasure.switchDistance(dataBinding.ivSwitch, "mDataBinding.ivSwitch", dataBinding.lyFrom.width)
                val swapLanguagePrimaryAnimation = TranslateAnimation(
                    0F, swapLanguageLeftDistance, 0F, 0F
                )
                swapLanguagePrimaryAnimation.duration = 600
                swapLanguagePrimaryAnimation.fillAfter = true
                dataBinding.lyFrom.startAnimation(swapLanguagePrimaryAnimation)
                dataBinding.lyFrom.bringToFront()

                val swapLanguageSecondaryReturnDistance =
                    TextMeasure.switchReturnDistance(dataBinding.ivSwitch, "mDataBinding.ivSwitch", -dataBinding.lyTo.width)
                val swapLanguageSecondaryAnimation = TranslateAnimation(
                    0F, swapLanguageSecondaryReturnDistance, 0F, 0F
                )
                swapLanguageSecondaryAnimation.duration = 600
                swapLanguageSecondaryAnimation.fillAfter = true
                dataBinding.lyTo.startAnimation(swapLanguageSecondaryAnimation)

                dataBinding.lyTo.bringToFront()

                swapLanguagePrimaryAnimation.setAnimationListener(SwapLanguageAnimationListener(this))
                swapLanguageSecondaryAnimation.setAnimationListener(AnimationCancelListener())
            }
        } else if (v === dataBinding.ivShare) {
            TransInit.getTrackerListener().click("拍照翻译", "分享")
            shareText();
        } else if (v === dataBinding.etOrigin) {
            TransInit.getTrackerListener().click("拍照翻译", "原文编辑")
            // The edit screen loads the record by `createTime`. `isTransPart` = false marks the
            // original, and the result comes back to `onActivityResult`.
            val intent = Intent(this, EditTransResultActivity::class.java)
            intent.putExtra("createTime", createTime)
            intent.putExtra("isTransPart", false)
            startActivityForResult(intent, 1)

        } else if (v === dataBinding.etResult) {
            TransInit.getTrackerListener().click("拍照翻译", "译文编辑")

            val intent = Intent(this, EditTransResultActivity::class.java)
            intent.putExtra("createTime", createTime)
            intent.putExtra("isTransPart", true)
            startActivityForResult(intent, 1)
        } else if (v === dataBinding.ivCopy) {
            // Copies the shown translation under usage code 1020. Blank text only shows a toast,
            // and the code is charged only after the clipboard is set.
            val content = dataBinding.etResult.text.toString()
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtils.showNormal(
                    resources.getString(R.string.tips_empty_content)
                )
            } else {
                TransInit.getTrackerListener().click("拍照翻译", "复制翻译结果")
                if (checkUsageLimit(1020)) {
                    val cbm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    cbm.setPrimaryClip(ClipData.newPlainText("翻译结果", content))
                    ToastUtils.showNormal(
                        resources.getString(R.string.copy_success_tips)
                    )
                    recordUsage()
                }
            }
        } else if (v === dataBinding.ivSpeakResult) {
            TransInit.getTrackerListener().click("拍照翻译", "语音播放")

            // Storage permissions must be granted before speech playback starts under usage code
            // 1041.
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
           // When a listener exists, it runs the permission step, and `doNext` checks the limit
           // again before playing and charging.
           limitListener?.let {
               it.interceptPermission(this,1041, permissions, object : PermissionCallback {
                   override fun doNext() {
                       if(!checkUsageLimit(1041))return
                       startVoicePlayback()
                       recordUsage()
                   }
               })
           } ?: run {
               // Without a listener, the playback callback runs at once when the permissions are
               // already held; otherwise it runs after `FragmentHelper` finishes the request.
               val helper = permissionHelper
               val callback = object : PermissionCallback {
                   override fun doNext() {
                       if(!checkUsageLimit(1041))return
                       startVoicePlayback()
                       recordUsage()
                   }
               }
               if (helper.hasPermissions(this, permissions)) {
                   callback.doNext()
               } else {
                   helper.request(this, permissions, DoNextCallback { callback.doNext() })
               }
           }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Detaches every observer this screen owns from the record and both language values.
     */
    override fun onDestroy() {
        super.onDestroy()
        dataModel.operateRecord.removeObservers(this)
        dataModel.languageFrom.removeObservers(this)
        dataModel.languageTo.removeObservers(this)
    }


    public fun getBinding() = dataBinding
    public fun getDataModel() = dataModel
    /**
     * Refuses only when both texts are blank, so one empty side still gets shared. The file name
     * is the current local time, written as year, month and day, then an underscore, then hours,
     * minutes and seconds.
     */
    public fun shareText() {
        val originalText = dataBinding.etOrigin.text.toString()
        val translatedText = dataBinding.etResult.text.toString()
        if (TextUtils.isEmpty(originalText.trim()) && TextUtils.isEmpty(translatedText.trim())) {
            ToastUtils.showNormal(resources.getString(R.string.tips_empty_content))
            return
        }
        shareManager.shareTextFile(
            StringUtils.template(originalText, translatedText), SimpleDateFormat(
                "yyyyMMdd_HHmmss"
            ).format(Date(System.currentTimeMillis())),
            7
        )
    }

    /**
     * True from `onStop` until the next `onResume`. It is read when speech synthesis finishes.
     */
    private var activityPaused = false
    /**
     * The view that last started or stopped playback; null until the first playback.
     */
    private var voicePlayView: VoicePlayView? = null

    /**
     * Stops the playing view's animation, if any, and the shared player.
     */
    private fun stopVoicePlayback() {
        if (voicePlayView != null && voicePlayView!!.isPlaying) {
            voicePlayView!!.stopPlay()
        }
        voicePlayUtil.stopPlay()
    }

    /**
     * Applies the same rule as `checkUsageLimit` for `currentCode`. When the rule fails and the
     * count is above zero, it lowers the count, reads it again and reports it. For example, a
     * count of 3 is reported as 2. When the rule passes, nothing is charged.
     */
    fun recordUsage() {
        limitListener?.let {
            if (!it.rule(currentCode)) {
                val limit2Code = DataBaseMgr.getInstance().getLimit2Code(currentCode)
                if (limit2Code != null && limit2Code.count > 0) {
                    DataBaseMgr.getInstance().subLimitCount(limit2Code)
                    val code = currentCode
                    val count = DataBaseMgr.getInstance().getLimit2Code(currentCode).count
                    it.success(code, count,0)
                }
            } }}
    /**
     * Works as a toggle. If the player is playing, it stops, and when `ivSpeakResult` was the
     * source it returns there. A view still marked as playing is stopped instead of restarted.
     * Only otherwise is speech synthesized from the translation with the target language's speech
     * code.
     */
    private fun startVoicePlayback() {
        val sourceText = dataBinding.etResult.text.toString()
        if (TextUtils.isEmpty(sourceText.trim())) {
            ToastUtils.showNormal(resources.getString(R.string.tips_empty_content))
            return
        }
        if (voicePlayUtil.playerImp.isPlaying) {
            voicePlayUtil.playerImp.stopPlay()
            if (voicePlayView != null && voicePlayView!!.isPlaying) {
                voicePlayView!!.stopPlay()
            }
            if (dataBinding.ivSpeakResult == voicePlayView) {
                return
            }
        }
        if (dataBinding.ivSpeakResult.isPlaying) {
            voicePlayView = dataBinding.ivSpeakResult
            dataBinding.ivSpeakResult.stopPlay()
            return
        }
        if (voicePlayView != null && voicePlayView!!.isPlaying) {
            voicePlayView!!.stopPlay()
        }
        voicePlayView = dataBinding.ivSpeakResult
        voicePlayUtil.executeCompositeFile(
            dataModel.languageTo.value?.ttsCode,
            sourceText,
            object : VoiceComposeListener {
                // Shows the loading state while the audio is being prepared.
                override fun onStarting() {
                    getBinding().ivSpeakResult.loading()
                }

                // Audio that finishes after `onStop` is not played, and the view is reset instead.
                override fun onCompleted(file: String) {
                    if (activityPaused) {
                        getBinding().ivSpeakResult.stopPlay()
                    } else {
                        getBinding().ivSpeakResult.startPlay()
                        voicePlayUtil.playerImp.startPlay(file)
                    }
                }

                // Marks the failure and returns the view to idle.
                override fun onDownloadFailed() {
                    getBinding().ivSpeakResult.loadingFailed()
                    getBinding().ivSpeakResult.stopPlay()
                }
            })


    }

    /**
     * Stops speech and releases the speech component; `onResume` gets it back.
     */
    override fun onPause() {
        super.onPause()
        stopVoicePlayback()
        voicePlayUtil.unBindService(this)
        voicePlayUtil.releaseTtsComponent(this)
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false
        // Fetches the player keyed by this class, then sets up speech and binds its service.
        voicePlayUtil = VoicePlayUtil.getInstance(TextFileTranResultActivity::class.java)
        voicePlayUtil.initTtsComponent(this)
        voicePlayUtil.bindService(this)
    }

    /**
     * Marks the screen hidden so late-finishing synthesis does not start audio.
     */
    override fun onStop() {
        super.onStop()
        activityPaused = true
    }


    /**
     * Both current languages are force-unwrapped, so the dialog needs them set. On a change, it
     * saves both languages to the model and preferences, then translates the original again.
     */
    private fun showLanguageDialog(isSourceLanguage: Boolean) {
        val type = LanguageDialogType.TEXT
        val typeTo = LanguageDialogType.TO_TEXT
        val languageDialog = LanguageDialog(
            dataModel.languageFrom.value!!,
            dataModel.languageTo.value!!,
            isSourceLanguage,
            type,
            typeTo
        )

        languageDialog.show(supportFragmentManager, "LanguageDialog")
        languageDialog.setOnLanguageChangedListener { fromLanguage, toLanguage, _ ->
            dataModel.setLanguageFrom(fromLanguage)
            // Only the language name is stored in preferences.
            PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage(fromLanguage.name)
            dataModel.setLanguageTo(toLanguage)
            PreferenceMgr.getInstance().translatePreference.saveTansToLanguage(toLanguage.name)
            refreshAfterLanguageChange(this, null, 1)
        }
    }

}
