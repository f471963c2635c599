/*
 * Shows the result of one OCR record: the recognized original text, its machine translation, and
 * controls to change languages, copy, speak, save the spoken translation and rename the record.
 * The record arrives as a parcelable argument, and the activity-scoped view model is then asked to
 * load it by id and hand it back through recordData. That observer fills the original text and
 * posts a call to translateOrigin, whose output comes back through translatedText. Language picks
 * go to the view model, the type observers write each language's value into the view tags, and
 * createTranslateRecord rebuilds translateRecord from those tags for speech synthesis. Playback
 * state is shared by voicePlayUtil, voicePlayView and sourceSpeechPath, and playback is stopped on
 * pause, on most clicks and on an EventBus event.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.framework.tools.HuDunEvent
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.activity.VoicePlaySettingActivity
import com.hd.trans.utils.VoicePlayUtil
import com.hd.trans.widgets.VoicePlayView
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.dialog.TranslateLanguageWheel
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import app.ui.core.dialog.LoadingDialog
import app.analytics.EventTracker
import app.core.main.util.OcrTypeChecks
import app.ui.main.binding2.PhotoTransResultBinding
import app.service.error.ContextProvider as ToastUtils2
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as RenameDialog
import app.translator.main.ui.page.AnimationEndCancelListener
import app.core.main.feature.di.PhotoTransResultFragmentBase
import app.di.fragment.SaveSpeechComposeListener
import app.di.fragment.SpeechComposeListener
import app.di.fragment.SwitchAnimationListener
import app.ui.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/*
    图片翻译结果页
 */
@Route(path = "/app/photoTransResult")
class PhotoTransResultFragment : PhotoTransResultFragmentBase<PhotoTransResultBinding>() {

    var isEdit = false
    /**
     * Obtained in initView and keyed by this class; onPause, onDestroy and the click handlers all
     * use it, so they assume initView has already run.
     */
    lateinit var voicePlayUtil: VoicePlayUtil
    private lateinit var speechSettingView: ImageView
    /**
     * The play widget that currently owns playback; it stays null until speechWords first assigns
     * binding.voicePlay, so each access to it is null-safe.
     */
    private var voicePlayView: VoicePlayView? = null
    /**
     * Replaced by a fresh object in createTranslateRecord on each record load and each
     * translation; the speech and save paths fill contentTranslate just before synthesis.
     */
    lateinit var translateRecord: TranslateRecord
    /**
     * Its tag holds the source language's value string, which createTranslateRecord resolves back
     * to a language.
     */
    lateinit var fromLanguageView: TextView
    lateinit var toLanguageView: TextView
    lateinit var titleView: TextView
    lateinit var backButton: ImageView
    private lateinit var rightLanguageButton: View
    private lateinit var leftLanguageButton: View
    private lateinit var switchIcon: ImageView
    private lateinit var renameButton: ImageView

    /**
     * Starts as the argument parcel and is replaced by each recordData emission; language picks
     * and renames change this same object.
     */
    lateinit var recordBean: RCOcrRecordBean

    companion object {
        const val DUMMY_INDEX = 0
    }

    /**
     * Scoped to the activity, so the chosen languages and loaded record are shared with other
     * fragments of that activity.
     */
    val mTranslationViewModel by activityViewModels<PhotoTransResultViewModel>()

    val mLoadingDialog by lazy { LoadingDialog(requireBetterActivity()) }

    /**
     * Stops the widget only when it reports playing, then always stops the player utility.
     */
    private fun stopVoicePlay() {
        voicePlayView?.apply {
            if (isPlaying()) voicePlayView?.stopPlay()
        }
        voicePlayUtil.stopPlay()
    }

    override fun readArguments(args: Bundle) {
        // The parcel under paramOne is required; if it is missing, the !! throws before any view
        // is built.
        recordBean = args.getParcelable("paramOne")!!
        args.getBoolean("paramTwo")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo_trans_result
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    /**
     * Views are cached before listeners are attached, observers are registered before
     * getRecordByIdDefault requests the record, and the TTS component is set up last.
     */
    override fun initView(dataBinding: PhotoTransResultBinding) {

        EventTracker.view(name = "${recordBean.ocrType}结果页面")

        // The isRegistered check stops a repeated initView on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        backButton = dataBinding.layoutTitle.ivLeft
        titleView = dataBinding.layoutTitle.tvTitle
        renameButton = dataBinding.layoutTitle.ivRename
        speechSettingView = dataBinding.langLayout.ivTitleRight
        switchIcon = dataBinding.langLayout.iconExchange
        fromLanguageView = dataBinding.langLayout.tvFrom
        toLanguageView = dataBinding.langLayout.tvTo
        leftLanguageButton = dataBinding.langLayout.leftBt
        rightLanguageButton = dataBinding.langLayout.rightBt

        ViewUtils.setVisible(dataBinding.langLayout.back, false)
        ViewUtils.setVisible(speechSettingView, true)
        ViewUtils.setVisible(renameButton, true)

        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        requireBetterActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        dataBinding.setClick(this)

        // All six views share the one listener taken from the binding after setClick(this), so
        // onViewClick tells them apart by identity.
        backButton.setOnClickListener(dataBinding.clickListener)
        speechSettingView.setOnClickListener(dataBinding.clickListener)
        switchIcon.setOnClickListener(dataBinding.clickListener)
        leftLanguageButton.setOnClickListener(dataBinding.clickListener)
        rightLanguageButton.setOnClickListener(dataBinding.clickListener)
        renameButton.setOnClickListener(dataBinding.clickListener)

        observeViewModel(mTranslationViewModel)

        observeLiveData(mTranslationViewModel.recordData) {
            recordBean = it
            // Falls back to ZH as the source and EN as the target when the stored type's string
            // form is empty; the !! requires the record to have a firstResult.
            mTranslationViewModel.setSourceLang(
                if (TextUtils.isEmpty(recordBean.firstResult!!.tranLangType.toString())) {
                    RCTranLangType.ZH
                } else {
                    recordBean.firstResult!!.tranLangType
                }
            )
            mTranslationViewModel.setTargetLang(
                if (TextUtils.isEmpty(recordBean.firstResult!!.translateLangType.toString())) {
                    RCTranLangType.EN
                } else {
                    recordBean.firstResult!!.translateLangType
                }
            )
            // File-based records read the original text asynchronously from downloadFile. Other
            // records join the text of every OCR block with no separator, so blocks "Hello" and
            // "World" give "HelloWorld".
            if (OcrTypeChecks.isFileBased(recordBean.ocrType)) {
                // 原文保存在文件中，从文件读取
                mTranslationViewModel.getTextFromFile(recordBean.firstResult!!.downloadFile!!) { text ->
                    binding.tvOrigin.text = text
                    binding.root.post { translateOrigin() }
                }
            } else {
                val builder = StringBuilder()
                for (result in recordBean.ocrResult) {
                    builder.append(result.getTextContent())
                }
                binding.tvOrigin.text = builder.toString()
                // Posted so the translation runs after this observer callback returns, reading the
                // text just set on tvOrigin.
                binding.root.post { translateOrigin() }
            }
            titleView.text = recordBean.recordName
            // Reads the language tags, so it relies on the type observers having already written
            // them.
            createTranslateRecord()
        }

        observeLiveData(mTranslationViewModel.translatedText) {
            dataBinding.tvTrans.text = it
            createTranslateRecord()
            // Auto-speech needs both the voiceAuto preference and storage permission already
            // granted; speechWords then runs through the permission helper's callback.
            if (PreferenceMgr.getInstance().translatePreference.voiceAuto
                && PermissionHelper.hasStoragePermission(requireBetterActivity())) {
                // 如果授予权限，并且用户启用自动发音，则执行发音
                PermissionHelper.requestStoragePermission(requireBetterActivity(), { speechWords() })
            }
        }

        observeLiveData(mTranslationViewModel.preTranslateType) { type ->
            fromLanguageView.text = resources.getString(type.nameRes)
            // The tag carries the type's value, which createTranslateRecord casts back to String.
            fromLanguageView.tag = type.value
        }

        observeLiveData(mTranslationViewModel.postTranslateType) { type ->
            toLanguageView.text = resources.getString(type.nameRes)
            toLanguageView.tag = type.value
        }

        // Requests the record by id; a loaded record is handled by the recordData observer above.
        mTranslationViewModel.getRecordByIdDefault(recordBean.id)

        // The TTS component and the service bound here are released again in onDestroy.
        voicePlayUtil = VoicePlayUtil.getInstance(PhotoTransResultFragment::class.java)
        voicePlayUtil.initTtsComponent(requireBetterActivity())
        voicePlayUtil.bindService(requireBetterActivity())
    }

    /**
     * Resolves both tag transcodes through DataBaseMgr and copies the record's updateTime into
     * triggerTime; contentTranslate is left for the speech or save path to set right before
     * synthesis.
     */
    private fun createTranslateRecord() {
        translateRecord = TranslateRecord()
        translateRecord.apply {
            triggerTime = recordBean.updateTime
            val transCodeFrom = fromLanguageView.tag as String
            val transCodeTo = toLanguageView.tag as String
            languageFrom = DataBaseMgr.getInstance().getLanguageByTransCode(transCodeFrom)
            languageTo = DataBaseMgr.getInstance().getLanguageByTransCode(transCodeTo)
        }
    }

    /**
     * Undoes what initView set up: the EventBus registration, the bound service and the TTS
     * component; requireBetterActivity expects the fragment to still be attached here.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        voicePlayUtil.unBindService(requireBetterActivity())
        voicePlayUtil.releaseTtsComponent(requireBetterActivity())
    }

    /**
     * Events whose fromCls is this class are ignored, so the fragment does not react to its own
     * posts; code 110 stops the active play widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: HuDunEvent<*>?) {
        if (event != null) {
            if (event.fromCls != null
                && event.fromCls == PhotoTransResultFragment::class.java
            ) return
            when (event.eventCode) {
                110 -> {
                    voicePlayView?.stopPlay()
                }
            }
        }
    }

    /**
     * False from onPause until the next onResume; playback is also stopped on pause.
     */
    var isPageResumed = true
    override fun onPause() {
        super.onPause()
        stopVoicePlay()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
    }

    override fun onViewClick(view: View) {
        // Any tap except the speak button halts playback first, which leaves the speak button free
        // to act as a toggle.
        if (view != binding.btnSpeech) {
            stopVoicePlay()
        }

        when (view) {
            binding.btnCopy -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = "复制翻译结果"
                )

                val translationText = binding.tvTrans.text.toString()
                // When the translation is empty, nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(translationText)) {
                    val manager =
                        ToastUtils2.context.getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager
                    val data = ClipData.newPlainText("simple text", translationText)
                    manager.setPrimaryClip(data)
                    ToastUtils2.showMessage(ToastUtils2.context.getString(
                        R.string.biz_copy_clipboard))
                }
            }
            leftLanguageButton -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = "原文语种"
                )

                // The !! requires both language LiveData values to be set, which the recordData
                // observer does when a record loads.
                val currentLang = mTranslationViewModel.preTranslateType.value!!
                val anotherLang = mTranslationViewModel.postTranslateType.value!!
                TranslateLanguageWheel(
                    currentLang,
                    anotherLang,
                    false
                ) {
                    // A pick updates the view model, writes the type into the record's first
                    // result and re-translates the current original text.
                    mTranslationViewModel.setSourceLang(it)
                    recordBean.firstResult!!.tranLangType = it
                    translateOrigin()
                }.show(requireBetterActivity().supportFragmentManager, "TranslateLanguageWheel")
            }
            rightLanguageButton -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = "译文语种"
                )

                val currentLang = mTranslationViewModel.postTranslateType.value!!
                val anotherLang = mTranslationViewModel.preTranslateType.value!!
                TranslateLanguageWheel(
                    currentLang,
                    anotherLang,
                    false
                ) {
                    // Mirrors the source wheel, writing the chosen type to translateLangType
                    // before re-translating.
                    mTranslationViewModel.setTargetLang(it)
                    recordBean.firstResult!!.translateLangType = it
                    translateOrigin()
                }.show(requireBetterActivity().supportFragmentManager, "TranslateLanguageWheel")
            }
            backButton -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = "关闭"
                )

                requireBetterActivity().onBackPressed()
            }
            switchIcon -> {
                //添加翻译动画
                val leftToRightOffsetAnimation = TranslateAnimation(
                    0F,
                    (leftLanguageButton.width + switchIcon.width).toFloat(),
                    0f,
                    0f
                )
                leftToRightOffsetAnimation.duration = 600
                leftToRightOffsetAnimation.fillAfter = true
                leftLanguageButton.startAnimation(leftToRightOffsetAnimation)
                leftLanguageButton.bringToFront()
                val rightToLeftAnimation = TranslateAnimation(
                    0f,
                    (-rightLanguageButton.width - switchIcon.width).toFloat(),
                    0f,
                    0f
                )
                rightToLeftAnimation.duration = 600
                rightToLeftAnimation.fillAfter = true
                rightLanguageButton.startAnimation(rightToLeftAnimation)
                rightLanguageButton.bringToFront()

                leftToRightOffsetAnimation.setAnimationListener(SwitchAnimationListener(this))
                rightToLeftAnimation.setAnimationListener(AnimationEndCancelListener())
            }
            binding.btnSpeech -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = binding.btnSpeech.text.toString()
                )

                PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                    speechWords()
                })
            }
            binding.btnSave -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = binding.btnSave.text.toString()
                )

                PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                    // Without a synthesized file path, the translation is first composed to audio
                    // with SaveSpeechComposeListener; with one, the existing file is copied
                    // straight away.
                    if (TextUtils.isEmpty(sourceSpeechPath)) {
                        translateRecord.contentTranslate = binding.tvTrans.text.toString().trim()
                        voicePlayUtil.executeCompositeFile(
                            translateRecord.languageTo.ttsCode,
                            translateRecord.contentTranslate,
                            SaveSpeechComposeListener(this)
                        )
                    } else {
                        //保存发音文件本地
                        saveSpeechAndNavigate()
                    }
                })
            }
            speechSettingView -> {
                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = "发音设置"
                )

                // Opens the speech settings screen with no extra arguments.
                VoicePlaySettingActivity.open(requireBetterActivity(), null, false)
            }
            renameButton -> {
                // The dialog receives the record and the view model; its callback re-reads
                // recordName into the title.
                RenameDialog(requireBetterActivity(), recordBean, mTranslationViewModel) {
                    titleView.text = recordBean.recordName
                }.apply { show() }

                EventTracker.trackEvent(
                    title = "${recordBean.ocrType}结果页面",
                    action = "重命名"
                )

            }
        }
    }

    /**
     * Works as a play/stop toggle for binding.voicePlay. Empty text shows a toast; if this widget
     * is already playing, playback is stopped. Otherwise any other playing widget is stopped and
     * the visible translation is synthesized with SpeechComposeListener.
     */
    private fun speechWords() {
        val content = binding.tvTrans.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showMessage(resources.getString(R.string.biz_toast_speech_empty))
        } else {
            if (voicePlayUtil.playerImp.isPlaying) {
                voicePlayUtil.playerImp.stopPlay()
                voicePlayView?.apply {
                    if (isPlaying()) voicePlayView?.stopPlay()
                }
                // Returning here makes a second tap on the same widget stop playback instead of
                // restarting it.
                if (binding.voicePlay == voicePlayView) return
            }
            if (binding.voicePlay.isPlaying()) {
                voicePlayView = binding.voicePlay
                voicePlayView!!.stopPlay()
            } else {
                voicePlayView?.apply {
                    if (isPlaying()) voicePlayView?.stopPlay()
                }
                voicePlayView = binding.voicePlay
                // contentTranslate is refreshed from the visible text so that synthesis uses the
                // current translation.
                translateRecord.contentTranslate = content
                voicePlayUtil.executeCompositeFile(
                    translateRecord.languageTo.ttsCode,
                    translateRecord.contentTranslate,
                    SpeechComposeListener(this)
                )
            }
        }
    }

    // 已合成的发音文件路径
    var sourceSpeechPath: String? = null

    /**
     * Sends the visible original text, not the record's stored text, to the view model along with
     * the record; the translatedText observer shows the outcome.
     */
    fun translateOrigin() {
        val query = binding.tvOrigin.text.toString()
        mTranslationViewModel.translate(query, recordBean)
    }

    fun saveSpeechAndNavigate() {
        // The target is the first result's downloadFile (not for file-based records, whose original
        // text lives there), or else the download directory plus the record name, e.g. "Menu" gives
        // ".../Menu.wav".
        var localFile: String? = if (OcrTypeChecks.isFileBased(recordBean.ocrType)) null
            else recordBean.firstResult?.downloadFile
        if (TextUtils.isEmpty(localFile)) { // 本地暂存文件
            localFile = (FileUtils.getDownloadDirectory().absolutePath
                    + File.separator + recordBean.recordName + ".wav")
        }
        val sourceFile = sourceSpeechPath
        // Nothing happens unless a synthesized file path is present in sourceSpeechPath.
        if (sourceFile != null && localFile != null) {
            val file = File(localFile)
            // Any existing target is deleted before copying, and a missing parent directory is
            // created first.
            if (file.exists()) {
                file.delete()
            } else if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            var isSuccess = false
            try {
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream; use
                // closes both streams even when an IOException is thrown.
                FileOutputStream(localFile).use { fos ->
                FileInputStream(sourceFile).use { inputStream ->
                val buffer = ByteArray(1024)
                var readCount = inputStream.read(buffer)
                while (readCount > 0) {
                    fos.write(buffer, 0, readCount)
                    readCount = inputStream.read(buffer)
                }
                fos.flush()
                }
                }
                // Reached only when the whole copy succeeded; on an IOException the trace is
                // printed and the page stays open.
                isSuccess = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (isSuccess) {
                // Passes a lite copy of the record to the quick-transform result page under
                // paramOne, then finishes the whole activity, not just this fragment.
                AppRouter.build("/app/quickTransformResult")
                    .withParcelable("paramOne", recordBean.asLite())
                    .navigation(requireBetterActivity())
                requireBetterActivity().finish()
            }
        }
    }
}
