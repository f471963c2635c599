/*
 * Shows the saved result of a file translation and lets the user re-translate, edit, copy, share
 * or listen to it. onCreate reads a creation time from the intent, asks PictureTransModel for the
 * matching record and observes the record and both languages. The companion functions take the
 * activity as a parameter and use its binding, model, voice player and translation manager.
 * Usage-limited actions call checkLimit first and consumeLimitCount afterwards; both use the
 * shared field currentCode and the static limitListener. voicePlayUtil is only assigned in
 * onResume, so the playback code depends on the activity having resumed.
 */
package com.elretra.cameratranslator.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.lifecycle.ViewModelProvider
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.db.bean.Limit4UseBean
import com.hd.trans.framework.click.XClickUtil
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.framework.tools.HuDunEvent
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.network.component.FileTranslateManager
import com.hd.trans.share.ShareTextFileManager
import com.hd.trans.ui.base.TransInit
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.utils.PermissionCallback
import com.hd.trans.utils.ToastUtils
import com.hd.trans.utils.VoicePlayUtil
import com.hd.trans.widgets.VoicePlayView
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.frame.base.BaseActivity
import androidx.databinding.DataBindingUtil
import app.analytics.StreamTextReader
import app.media.album.VoiceComposeCallback
import app.media.album.AnimationEndCancelListener2
import app.media.album.ui.callback.LanguageSwapAnimationListener3
import app.media.album.ui.callback.FileRecordObserver
import app.media.album.TranslateResultCallback
import app.ui.binding.binding2.ContentBinding
import app.translate.core.ui.common.dialog.LoadingDialog
import app.ui.dialog2.LanguageSelectDialog
import app.common.utils.ui.DimenUtils
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TranslateLanguageObserver

/**
 * 用于文件翻译之后返回的结果界面。
 */
class TextFileTranResultNewActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onResume, not onCreate, so stopAllPlayback, playResultText and onDestroy all
     * need onResume to have run once; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var voicePlayUtil: VoicePlayUtil
    /**
     * Cleared in onResume and set in onStop, so it is true while the activity is not visible.
     */
    var isStopped = false
    var loadingDialog: LoadingDialog? = null
    lateinit var mDataModel: PictureTransModel // 对应的数据 model
    lateinit var mDataBinding: ContentBinding
    /**
     * The play button that was last started or stopped; it stays null until the first playback
     * attempt, which is why every use goes through a safe call.
     */
    private var playView: VoicePlayView? = null
    lateinit var fileTranslateRecord: FileTranslateRecord
    /**
     * Key of the record being shown: it is passed to the model query and to the edit screen, and
     * it is -1 when the launching intent carries no "createTime" extra.
     */
    private var createTime: Long = -1L
    /**
     * Built lazily on the first share tap, when the activity and its context already exist.
     */
    private val shareManager by lazy { ShareTextFileManager(TransInit.getTransApplicationContext() as Application, this) }
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for an
     * activity field is the main thread.
     */
    val handler3 = Handler()

    /**
     * Holds the limit code of the most recent checkLimit call, and consumeLimitCount charges
     * whatever is stored here. A charge must therefore follow its own successful check: copy sets
     * 1020 and then charges 1020.
     */
    private var currentCode = 0


    /**
     * Charges nothing when there is no listener, when the listener's rule lets the code through,
     * or when no stored bean with a positive count exists. Otherwise it calls subLimitCount, reads
     * the bean again and reports its new count to success.
     */
    fun consumeLimitCount() {
        val bean: Limit4UseBean?
        if (limitListener != null && !limitListener!!.rule(currentCode)) {
            val dataBaseMgr = DataBaseMgr.getInstance()
            bean = dataBaseMgr.getLimit2Code(currentCode)
            if (bean != null && bean.count > 0) {
                DataBaseMgr.getInstance().subLimitCount(bean)
                val newBean = DataBaseMgr.getInstance().getLimit2Code(currentCode)
                limitListener!!.success(currentCode, newBean.count, 0)
            }
        }
    }


    /**
     * isFrom picks which side the picker edits. After either pick the callback re-runs
     * translateText on the whole original text, so every language change starts a new translation,
     * still subject to limit 1046.
     */
    private fun showLanguageDialog(isFrom: Boolean) {
        LanguageSelectDialog.newInstance(
            mDataModel.languageFrom.value,
            mDataModel.languageTo.value,
            isFrom,
            LanguageDialogType.TEXT,
            LanguageDialogType.TO_TEXT,
            ArrayList<String>()
        ) { language: HuDunLanguage?, isFrom: Boolean ->
            if (isFrom) {
                getDataModel().setLanguageFrom(language)
            } else {
                getDataModel().setLanguageTo(language)
            }
            translateText(this@TextFileTranResultNewActivity)
        }.show(supportFragmentManager, "TextHomeActivity")
    }

    companion object {
        /**
         * Static, so one value is shared by every instance and outlives any single activity. When
         * it is null, checkLimit always returns true and consumeLimitCount does nothing.
         */
        var limitListener: Limit4UseListenner? = null
        /**
         * Checks limit 1046, stops playback, picks the source text and sends it with both
         * translate codes to textTranslateQuick. The result arrives through the
         * TranslateResultCallback set on fileTranslateManager. Both languages must be set, because
         * the !! on their translate codes throws otherwise.
         */
        fun translateText(
            activity: TextFileTranResultNewActivity,
            originText: String? = null
        ) {
            if (!activity.checkLimit(1046)) {
                return
            }
            activity.stopAllPlayback()
            var oriText = originText
            // TextUtils.isEmpty treats null and "" alike, so passing an empty string also falls
            // back to the text shown in etOrigin.
            if (TextUtils.isEmpty(oriText)) {
                oriText = activity.mDataBinding.etOrigin.text.toString()
            }
            // Checked after the fallback, so whitespace-only text from either source is rejected
            // with a toast.
            if (TextUtils.isEmpty(oriText?.trim())) {
                ToastUtils.showNormal(activity.resources.getString(R.string.toast_no_content))
                return
            }
            activity.fileTranslateManager.textTranslateQuick(
                activity,
                oriText!!,
                activity.mDataModel.languageFrom.value?.translateCode!!,
                activity.mDataModel.languageTo.value?.translateCode!!,
                false
            )
        }

        /**
         * Works as a toggle for the result text. If the player is running it stops the player and
         * the current button. If that button was ivSpeakResult the tap ends there, so a second tap
         * stops playback.
         */
        fun playResultText(activity: TextFileTranResultNewActivity) {
            val strResult = activity.mDataBinding.etResult.text.toString()
            if (TextUtils.isEmpty(strResult.trim())) {
                ToastUtils.showNormal(activity.resources.getString(R.string.toast_no_content))
                return
            }

            if (activity.voicePlayUtil.playerImp.isPlaying) {
                activity.voicePlayUtil.playerImp.stopPlay()
                if (activity.playView?.isPlaying == true) {
                    activity.playView?.stopPlay()
                }
                if (activity.mDataBinding.ivSpeakResult == activity.playView) {
                    return
                }
            }
            // Covers the case where the player reports it is not playing but the result button
            // still shows a playing state: this tap only resets the button and does not
            // synthesize.
            if (activity.mDataBinding.ivSpeakResult.isPlaying) {
                activity.playView = activity.mDataBinding.ivSpeakResult
                activity.playView?.stopPlay()
            } else {
                if (activity.playView?.isPlaying == true) {
                    activity.playView?.stopPlay()
                }
                activity.playView = activity.mDataBinding.ivSpeakResult
                // Any other active button is stopped first, so only one button shows a playing
                // state. Speech is synthesized with the target language's ttsCode, which is passed
                // as-is even when null.
                activity.voicePlayUtil.executeCompositeFile(
                    activity.mDataModel.languageTo.value?.ttsCode,
                    strResult,
                    VoiceComposeCallback(activity)
                )

            }
        }
    }

    /**
     * Created lazily, so the callback is bound to this activity on the first translation and each
     * activity instance gets its own manager.
     */
    val fileTranslateManager: FileTranslateManager by lazy {
        val manager = FileTranslateManager()
        manager.setTextTranslateCallback(TranslateResultCallback(this))
        return@lazy manager
    }

    /**
     * Resets both the on-screen play state and the player. It needs voicePlayUtil to be
     * initialized, but a null playView is fine.
     */
    fun stopAllPlayback() {
        if (playView?.isPlaying == true) {
            playView?.stopPlay()
        }
        voicePlayUtil.stopPlay()
    }

    fun getDataBinding() = mDataBinding

    fun getDataModel() = mDataModel


    /**
     * Always stores code in currentCode, even when it returns false. It returns true when there is
     * no listener, when the rule allows the code, or when the stored count is above zero.
     * Otherwise it calls intercept: for example 1041 with a count of 0 calls intercept(1041) and
     * no playback starts.
     */
    fun checkLimit(code: Int): Boolean {
        this.currentCode = code
        if (limitListener == null || limitListener!!.rule(code)) return true
        val dataBaseMgr = DataBaseMgr.getInstance()
        val bean = dataBaseMgr.getLimit2Code(code)
        if (bean != null && bean.count > 0) return true
        limitListener!!.intercept(code)
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from the edit screen started with request code 0x01.
        // "edit_content_type" tells which side was edited.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x01 && null != data) {
            val newContent = data.getStringExtra("edit_content_result")
            val isResult = data.getBooleanExtra("edit_content_type", false)
            if (isResult) {
                mDataBinding.etResult.text = newContent
                // FileOutputStream with a path replaces the file's contents, so the file at
                // translateText then holds only the new text. fileTranslateRecord must already be
                // assigned, or the lateinit access throws.
                StreamTextReader.write(newContent, FileOutputStream(fileTranslateRecord.translateText))
            } else {
                mDataBinding.etOrigin.text = newContent
                // An edited original is written to its file and then translated again, using the
                // new etOrigin text.
                StreamTextReader.write(newContent, FileOutputStream(fileTranslateRecord.originalText))
                translateText(this)
            }
            // Shown on both branches, before any new translation result comes back.
            ToastUtils.showNormal("已保存")
        }
    }

    /**
     * kind 1 cancels the loading dialog without checking it, kind 0 cancels it only while it is
     * showing, and any other kind does nothing.
     */
    class DialogCancelRunnable(private val kind: Int, private val activity: TextFileTranResultNewActivity) : Runnable {
        override fun run() {
            when (kind) {
                1 -> {
                    activity.loadingDialog?.cancel()
                }
                0 -> if (activity.loadingDialog?.isShowing == true) {
                    activity.loadingDialog?.cancel()
                }
            }
        }
    }

    val cancelDialogTask = DialogCancelRunnable(1, this)
    val dismissDialogTask = DialogCancelRunnable(0, this)


    override fun onClick(v: View) {
        // Returns early when XClickUtil reports a fast double click on the same view, so rapid
        // taps cannot, for example, open two dialogs.
        if (XClickUtil.isFastDoubleClick(v, XClickUtil.INTERVAL_MILLIS)) return
        when (v) {
            mDataBinding.ivBack -> {
                finish()
            }

            mDataBinding.lyFrom -> {
                showLanguageDialog(true)
            }

            mDataBinding.lyTo -> {
                showLanguageDialog(false)
            }

            mDataBinding.ivSwitch -> {
                // 源语言为自动检测时不交换
                if ("自动检测" != mDataModel.languageFrom.value?.name) {
                    // lyFrom slides right by its own width plus the switch width: with lyFrom at
                    // 300px and ivSwitch at 60px it moves 360px. lyTo slides left by the matching
                    // amount, and fillAfter keeps both at their end positions.
                    val offsetX = (mDataBinding.lyFrom.width + mDataBinding.ivSwitch.width).toFloat()
                    val animation = TranslateAnimation(
                        0f, offsetX, 0f, 0f
                    )
                    animation.duration = 600L
                    animation.fillAfter = true
                    mDataBinding.lyFrom.startAnimation(animation)
                    mDataBinding.lyFrom.bringToFront()

                    val offsetX2 = (-mDataBinding.lyTo.width - mDataBinding.ivSwitch.width).toFloat()
                    val animation2 = TranslateAnimation(
                        0f, offsetX2, 0f, 0f
                    )
                    animation2.duration = 600L
                    animation2.fillAfter = true
                    mDataBinding.lyTo.startAnimation(animation2)
                    mDataBinding.lyTo.bringToFront()

                    // Only the first animation's listener receives the activity, so anything that
                    // follows the swap depends on that animation ending.
                    animation.setAnimationListener(LanguageSwapAnimationListener3(this))
                    animation2.setAnimationListener(AnimationEndCancelListener2())
                }
            }

            mDataBinding.ivShare -> {
                val origin = mDataBinding.etOrigin.text.toString()
                val result = mDataBinding.etResult.text.toString()
                // Sharing is refused only when both sides are blank; one non-empty side is enough.
                if (TextUtils.isEmpty(origin.trim()) && TextUtils.isEmpty(result.trim())) {
                    ToastUtils.showNormal(getResources().getString(R.string.toast_no_content))
                    return
                }
                // The file name comes from the current time, formatted with second resolution.
                shareManager.shareTextFile(StreamTextReader.joinForShare(origin, result), SimpleDateFormat("yyyyMMdd_HHmmss").format(Date().time), 7)
            }

            // Tapping either text field opens the editor for that side, and the edited text comes
            // back through onActivityResult with request code 0x01.
            mDataBinding.etOrigin -> {
                startEditTransResultNewActivity(createTime, false)

            }

            mDataBinding.etResult -> {
                startEditTransResultNewActivity(createTime, true)

            }

            mDataBinding.ivCopy -> {
                // The text is read before the limit check and is copied even when empty, and the
                // count is charged only after the clip is set.
                val content = mDataBinding.etResult.text.toString()
                if (checkLimit(1020)) {
                    val clipboard: ClipboardManager =
                        getSystemService("clipboard") as ClipboardManager
                    val clip = ClipData.newPlainText("翻译结果", content)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils.showNormal(getResources().getString(R.string.toast_copy_success))
                    consumeLimitCount()
                }
            }

            // Speaking needs storage permissions. With a listener, it handles permission for code
            // 1041 and calls doNext; without one, PermissionHelper asks directly. Both paths then
            // check 1041, play and charge, and the charge happens even when playResultText only
            // stops playback or rejects blank text.
            mDataBinding.ivSpeakResult -> {
                val permissions =
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                if (limitListener != null) {
                    limitListener!!.interceptPermission(
                        this,
                        1041, permissions, object : PermissionCallback {
                            override fun doNext() {
                                if (checkLimit(1041)) {
                                    playResultText(this@TextFileTranResultNewActivity)
                                    consumeLimitCount()
                                }

                            }
                        })
                } else {
                    PermissionHelper.requestStoragePermission(this, {
                        if (checkLimit(1041)) {
                            playResultText(this)
                            consumeLimitCount()
                        }
                    })
                }
            }
        }
    }

    /**
     * 启动跳转编辑的Activity
     */
    private fun startEditTransResultNewActivity(createTime: Long, isResult: Boolean) {
        val intent = Intent(this, EditTransResultNewActivity::class.java)
        // The editor receives the record key and which side to edit; the side comes back as
        // "edit_content_type".
        intent.putExtra("createTime", createTime)
        intent.putExtra("isTransPart", isResult)
        startActivityForResult(intent, 0x01)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DimenUtils.setStatusBar(this)
        DimenUtils.setStatusBarDark(this, true)
        setContentView(R.layout.activity_text_tran_result_new)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Read before the model query below, which looks up the record by this value.
        createTime = intent.getLongExtra("createTime", -1L)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_tran_result_new)
        mDataModel = ViewModelProvider(this).get(PictureTransModel::class.java)
        // The guard prevents the exception EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDataBinding.click = this
        mDataModel.operateRecord.observe(this, FileRecordObserver<FileTranslateRecord?>(this))
        // The same observer class handles both languages; the first argument is 0 for the source
        // and 1 for the target.
        mDataModel.languageFrom.observe(this, TranslateLanguageObserver<HuDunLanguage>(0, this))
        mDataModel.languageTo.observe(this, TranslateLanguageObserver<HuDunLanguage>(1, this))
        // Runs after the observers are attached, so the loaded record reaches FileRecordObserver.
        mDataModel.getFileTranslateRecordByTime(createTime)
        loadingDialog = LoadingDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the voice service and TTS from onResume, removes the three observers from
        // onCreate and unregisters EventBus.
        voicePlayUtil.unBindService(this)
        voicePlayUtil.releaseTtsComponent(this)
        mDataModel.operateRecord.removeObservers(this)
        mDataModel.languageFrom.removeObservers(this)
        mDataModel.languageTo.removeObservers(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 处理EventBus事件，事件码为110时停止播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(huDunEvent: HuDunEvent<*>?) {
        huDunEvent ?: return
        // Ignores events that this activity's own class posted.
        if (huDunEvent.fromCls != null && huDunEvent.fromCls == this::class.java) {
            return
        }

        when (huDunEvent.getEventCode()) {
            // Event code 110 resets only the current button's play state; it does not call
            // voicePlayUtil.
            110 -> {
                playView?.stopPlay()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any exception from stopping playback is printed and swallowed, so onPause still
        // completes.
        try {
            stopAllPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
        // The player is fetched by class key, and its TTS is set up and bound again on every
        // resume. onPause only stops playback; the unbinding happens in onDestroy.
        voicePlayUtil = VoicePlayUtil.getInstance(this::class.java)
        voicePlayUtil.initTtsComponent(this)
        voicePlayUtil.bindService(this)
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }
}
