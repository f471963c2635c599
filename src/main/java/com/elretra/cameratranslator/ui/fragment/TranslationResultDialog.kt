/*
 * Shows an OCR or document translation result with its source text, translated text, language
 * pickers and copy, share, edit and read-aloud actions. initView registers its observers first and
 * only then calls getRecordById, so the record that comes back reaches the recordLiveData
 * observer. That observer sets both languages, fills the source text, posts FillResultRunnable and
 * rebuilds translateRecord, while the translateResult observer fills the result text and may start
 * speech on its own. Choosing a language in the picker calls translate() again, and an edit event
 * fetches the record again. Playback state is held in currentPlayView, voicePlayUtil and isPaused,
 * and what initView sets up is released in onDestroyView.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.framework.tools.HuDunEvent
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.bean.PictureTransModel
import com.hd.trans.utils.VoicePlayUtil
import com.hd.trans.widgets.VoicePlayView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.PermissionHelper
import app.analytics.Analytics
import app.core.main.util.OcrTypeChecks
import app.di.fragment.HiltTranslationResultDialog
import app.main.ui.fragment.callback.KeyboardLayoutListener
import app.di.fragment.FillResultRunnable
import app.main.ui.fragment.callback.TranslationDialogAnimListener
import app.main.ui.fragment.callback.NoopAnimationListener
import app.main.ui.fragment.callback.SpeechComposeListener2
import app.service.error.ContextProvider
import app.ui.binding2.ChatMessageBase
import app.ui.dialog2.LanguageSelectDialog
import app.common.ktx.base.core.lib.ext.observeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/cameraTransResult")
class TranslationResultDialog : HiltTranslationResultDialog<ChatMessageBase>() {

    /**
     * Both view models are scoped to the host activity, so other screens in the same activity
     * share these instances.
     */
    private val transResultViewModel : TransResultViewModel by activityViewModels()
    private val recordViewModel : RecordViewModel by activityViewModels()
    /**
     * Set first from the arguments, then replaced by every record that recordLiveData delivers.
     */
    lateinit var recordBean: RCOcrRecordBean
    /**
     * Created in initView and scoped to this fragment, unlike the two activity-scoped view models
     * above.
     */
    lateinit var mDataModel: PictureTransModel
    var isFirstShow: Boolean = false
    //是否重识别过
    var reTrans: Boolean = false
    var hasPendingEdit: Boolean = false
    /**
     * Holds the exact text most recently sent for translation by translate().
     */
    var lastContent = ""

    override fun readArguments(args: Bundle) {
        // The !! throws if "paramOne" is missing, so a caller must always pass the record.
        recordBean = args.getParcelable("paramOne")!!
        args.getBoolean("paramTwo")
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_tran_result
    }

    private lateinit var translateRecord: TranslateRecord

    override fun initView(dataBinding: ChatMessageBase) {
        Analytics.trackPageView(
            event_type = "${recordBean.ocrType}结果页面"
        )
        // This must be created before the observers below, because they read and write its
        // language LiveData.
        mDataModel = ViewModelProvider(this)[PictureTransModel::class.java]
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mActivity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // 设置点击监听器
        dataBinding.setClick(this)
        // 观察VM
        observeViewModel(transResultViewModel)

        // 观察识别记录
        observeLiveData(transResultViewModel.recordLiveData) { value ->
            recordBean = value
            // The source code falls back in order: a non-empty fromLanguage, then tranLangType's
            // value, then "auto". For example, an empty fromLanguage with a null tranLangType
            // gives "auto".
            mDataModel.setLanguageFrom(
                DataBaseMgr.getInstance().getLanguageByTransCode(
                    if (!recordBean.firstResult?.fromLanguage.isNullOrEmpty()) {
                        recordBean.firstResult?.fromLanguage
                    } else {
                        recordBean.firstResult?.tranLangType?.value ?: "auto"
                    }
                )
            )
            // Same fallback for the target: a non-empty toLanguage, then translateLangType's
            // value, then "en".
            mDataModel.setLanguageTo(
                DataBaseMgr.getInstance().getLanguageByTransCode(
                    if (!recordBean.firstResult?.toLanguage.isNullOrEmpty()) {
                        recordBean.firstResult?.toLanguage
                    } else {
                        recordBean.firstResult?.translateLangType?.value ?: "en"
                    }
                )
            )

            // For document records the source text is read from the downloaded file. Both
            // firstResult and downloadFile are force-unwrapped, so either being null throws.
            if (OcrTypeChecks.isDocumentType(recordBean.ocrType)) {
                //文件类型 需要把文件内容作为原文
                transResultViewModel.getTextFromFile(recordBean.firstResult!!.downloadFile!!) {
                    mDataBinding.etOrigin.setText(it)
                    // 使用 mDataBinding 布局中的根视图
                    mDataBinding.root.post(
                        FillResultRunnable(this)
                    )
                }
            } else {
                // 创建一个 StringBuilder 对象
                val stringBuilder = StringBuilder()
                // 遍历 List<OCRResult> 中的每个元素
                for (ocrResult in recordBean.ocrResult) {
                    // 将 textContent 添加到 StringBuilder 中
                    stringBuilder.append(ocrResult.getTextContent())
                }
                mDataBinding.etOrigin.setText(stringBuilder.toString())
                // 使用 mDataBinding 布局中的根视图
                mDataBinding.root.post(
                    FillResultRunnable(this)
                )
            }
            // Rebuilt after the languages are set so that the record's languageTo matches the
            // current target language.
            initTranslateRecord()
        }
        // 观察翻译结果
        observeLiveData(transResultViewModel.translateResult) { result ->
            dataBinding.etResult.setText(result)
            // Rebuilt again here so that a translation made after a language change speaks with
            // the new target's ttsCode.
            initTranslateRecord()
            //如果开启设置 自动播放译文
            val translatePreference = PreferenceMgr.getInstance().translatePreference
            // Auto-play needs all three: the preference is on, storage permission is already
            // granted and the screen is not paused. This way no permission prompt appears on its
            // own and nothing plays in the background.
            if (translatePreference.voiceAuto) {
                if (PermissionHelper.hasStoragePermission(mActivity)) {
                    if (!isPaused) {
                        speechWords()
                    }
                }
            }
        }
        // 观察语言变化
        observeLiveData(mDataModel.languageFrom) { hdLanguageFrom ->
            if (hdLanguageFrom != null) {
                mDataBinding.tvFromLanguage.text = hdLanguageFrom.name
            }
        }
        observeLiveData(mDataModel.languageTo) { hdLanguageTo ->
            if (hdLanguageTo != null) {
                mDataBinding.tvToLanguage.text = hdLanguageTo.name
            }
        }

        // Runs in lifecycleScope after a 100 ms delay, so the coroutine is cancelled if the
        // lifecycle ends before it fires. The same listener instance is removed in onDestroyView.
        lifecycleScope.launch {
            delay(100)
            val decorView: View = mActivity.window.decorView
            decorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        }


        // 关闭横向滚动
        dataBinding.etOrigin.setHorizontallyScrolling(false)
        // With horizontal scrolling off, long lines wrap inside both text fields.
        dataBinding.etResult.setHorizontallyScrolling(false)

        // TTS is set up and the service is bound before any speechWords or stopAllPlayback call
        // can use voicePlayUtil. Both are undone in onDestroyView.
        voicePlayUtil = VoicePlayUtil.getInstance(PhotoTransResultFragment::class.java)
        voicePlayUtil.initTtsComponent(mActivity)
        voicePlayUtil.bindService(mActivity)
        // An edit result clears hasPendingEdit and fetches the record again, which runs the
        // recordLiveData observer and refreshes the source text.
        LiveEventBus.get("KEY_EDIT_RESULT", RCEvent.EditResult::class.java)
            .observeEvent(this) { editResult ->
                reTrans = editResult.reTrans
                hasPendingEdit = false
                transResultViewModel.getRecordById(recordBean.id)
            }

        // This first fetch starts the whole fill chain, so it must come after the observers are
        // registered.
        transResultViewModel.getRecordById(recordBean.id)
    }


    /**
     * Holds the view tied to the current playback. In this class only voicePlayView is ever
     * assigned to it.
     */
    private var currentPlayView : VoicePlayView? = null
    lateinit var voicePlayUtil : VoicePlayUtil

    /**
     * Lazy so that add and remove both get the same object. removeOnGlobalLayoutListener only
     * matches that same instance.
     */
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        KeyboardLayoutListener(this)
    }


    /**
     * speechWords reads languageTo.ttsCode from this record, so this method must have run before
     * speechWords, or the lateinit read throws.
     */
    private fun initTranslateRecord() {
        translateRecord = TranslateRecord().apply {
            this.triggerTime = recordBean.updateTime

            // Reads the current values of the language LiveData. A null value passes a null code
            // to getLanguageByTransCode.
            val fromLang = mDataModel.getLanguageFrom().value?.translateCode
            val toLang = mDataModel.getLanguageTo().value?.translateCode
            languageFrom =
                DataBaseMgr.getInstance().getLanguageByTransCode(fromLang)
            languageTo = DataBaseMgr.getInstance().getLanguageByTransCode(toLang)


        }
    }


    /**
     * Sends the source text as it is now, with the selected languages in mDataModel. The result
     * comes back through the translateResult observer, not as a return value.
     */
    fun translate() {

        val text = mDataBinding.etOrigin.text.toString()
        transResultViewModel.translate(mDataModel, text, recordBean)

        lastContent = text
    }


    /**
     * Releases what initView set up: the EventBus registration, the TTS service and component, and
     * the global layout listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        voicePlayUtil.unBindService(mActivity)
        voicePlayUtil.releaseTtsComponent(mActivity)
        val decorView: View = mActivity.window.decorView
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: HuDunEvent<*>?) {
        if (null == event) return
        // Ignores events sent by this class itself, so it does not react to its own broadcasts.
        if (event.fromCls != null && event.fromCls == TranslationResultDialog::class.java) return
        // Only event code 110 is handled here, and it stops the play view that is currently
        // active.
        if (event.eventCode == 110) {
            currentPlayView?.stopPlay()
        }
    }

    /**
     * 页面是否已暂停
     */
    var isPaused = false
    /**
     * Sets the flag that blocks auto-play in the translateResult observer, and stops any speech
     * that is running.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        //如果正在语音播放 需要停止播放
        stopAllPlayback()
    }


    override fun onResume() {
        super.onResume()
        isPaused = false
    }


    /**
     * 点击事件实现
     */
    override fun onViewClick(view: View) {
        //如果点击的不是译文朗读按钮 则停止正在进行的朗读
        if (view != mDataBinding.voicePlayView) {
            stopAllPlayback()
        }

        if (view == mDataBinding.btnCopy) {
            Analytics.trackEvent(
                "拍照翻译", element = "复制翻译结果"
            )
            val content = mDataBinding.etResult.text.toString()
            // An empty result copies nothing and shows no toast, but the analytics event above is
            // still recorded.
            if (TextUtils.isEmpty(content)) return
            if (!TextUtils.isEmpty(content)) {
                val cm =
                    ContextProvider.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("simple text", content)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)
                ContextProvider.showToast(
                    ContextProvider.getAppContext().getString(R.string.lib_hd_c_toast_copy_success)
                )
            }
        } else if (view == mDataBinding.lyFromLanguage) {
            Analytics.trackEvent(
                "翻译结果页", element = "原文语种"
            )
            //选择源语言
            showSelectLanguageDialog(true)
        } else if (view == mDataBinding.lyToLanguage) {
            Analytics.trackEvent("翻译结果页", element = "译文语种")
            //选择目标语言
            showSelectLanguageDialog(false)
        } else if (view == mDataBinding.btnClose) {
            Analytics.trackEvent("翻译结果页", element = "关闭")
            mActivity.onBackPressed()
        } else if (view == mDataBinding.ivSwitch) {
            //切换语言
            if ("自动检测" == mDataModel.getLanguageFrom().value?.name) {
                //如果选择的是自动检测 则不执行切换
                return
            }
            // When the source language is auto-detect, the return above skips the swap. Otherwise
            // each label slides toward the other's position. With widthLeft 300, widthRight 300
            // and ivSize 40, the source label moves 260 px right and the target label moves 260 px
            // left.
            val widthLeft = mDataBinding.lyFromLanguage.width
            val ivSize = mDataBinding.ivSwitch.width
            val widthRight = mDataBinding.lyToLanguage.width
            // 创建一个TranslateAnimation动画
            val translateAnimation = TranslateAnimation(
                0f, (widthLeft - ivSize) * 1.0f,
                0f, 0f
            )
            val translateAnimation1 = TranslateAnimation(
                0f, (-widthRight + ivSize) * 1.0f,
                0f, 0f
            )
            // 设置动画时长
            translateAnimation.setDuration(600)
            // fillAfter keeps both labels at their end positions once the 600 ms animation
            // finishes.
            translateAnimation.setFillAfter(true)
            // 开始动画
            mDataBinding.lyFromLanguage.startAnimation(translateAnimation)
            mDataBinding.lyFromLanguage.bringToFront()
            translateAnimation1.setDuration(600)
            translateAnimation1.setFillAfter(true)
            mDataBinding.lyToLanguage.startAnimation(translateAnimation1)
            mDataBinding.lyToLanguage.bringToFront()
            // Only the source label's animation has a working listener. The target label's
            // animation gets a no-op listener.
            translateAnimation.setAnimationListener(TranslationDialogAnimListener(this@TranslationResultDialog))
            translateAnimation1.setAnimationListener(NoopAnimationListener())
        } else if (view == mDataBinding.voicePlayView) {
            Analytics.trackEvent("拍照翻译", element = "朗读")
            //朗读译文
            speechWords()
        } else if (view == mDataBinding.btnShare) {
            Analytics.trackEvent("拍照翻译", element = "分享")
            // The shareFile callback gets a path, which is handed to the platform share through
            // shareFileByPath.
            recordViewModel.shareFile(recordBean,  {
                ContextProvider.shareFileByPath(mActivity, it)
            })
        } else if (view == mDataBinding.etOrigin) {
            Analytics.trackEvent("拍照翻译", element = "原文编辑")
            // Both text fields open the same edit route. paramTwo is false for the source text and
            // true for the translation.
            AppRouter.build("/app/cameraTransResultEdit")
                .withParcelable("paramOne", recordBean).withBoolean("paramTwo", false)
                    .navigation(mActivity)
        } else if (view == mDataBinding.etResult) {
            Analytics.trackEvent("拍照翻译", element = "翻译编辑")
            AppRouter.build("/app/cameraTransResultEdit")
                .withParcelable("paramOne", recordBean).withBoolean("paramTwo", true)
                    .navigation(mActivity)
        }
    }




    /**
     * 朗读译文
     */
    private fun speechWords() {
        // All the work runs inside the permission callback, so nothing plays until storage
        // permission has been handled.
        PermissionHelper.requestStoragePermission(mActivity, {
            val content = mDataBinding.etResult.text.toString().trim()
            // The text is trimmed first, so text made only of whitespace shows the "unable to
            // play" toast.
            if (TextUtils.isEmpty(content)) {
                ContextProvider.showToast(
                    resources
                        .getString(R.string.lib_hd_t_tip_unable_play)
                )
            } else {
                val currentSpeechView = mDataBinding.voicePlayView
                //如果正在播放中
                if (voicePlayUtil.playerImp.isPlaying()) {
                    // If the player is running, it is stopped. If that playback belonged to this
                    // same button, the method returns here, so a second tap acts as a stop.
                    voicePlayUtil.playerImp.stopPlay()
                    if (currentPlayView != null && currentPlayView!!.isPlaying) {
                        currentPlayView?.stopPlay()
                    }
                    if (currentSpeechView == currentPlayView) {
                        return@requestStoragePermission
                    }
                }
                //正在播放中
                if (currentSpeechView.isPlaying) {
                    // If the button still shows playing, it becomes the current view and is
                    // stopped.
                    currentPlayView = currentSpeechView
                    currentSpeechView.stopPlay()
                } else {
                    if (currentPlayView != null && currentPlayView!!.isPlaying) {
                        currentPlayView?.stopPlay()
                    }
                    currentPlayView = currentSpeechView
                    // The trimmed text on screen is stored in the record first, so the text that
                    // is synthesized matches what the user sees, edits included.
                    translateRecord.contentTranslate = content
                    voicePlayUtil.executeCompositeFile(
                        translateRecord.languageTo.ttsCode,  //发音人
                        translateRecord.contentTranslate,  //合成内容
                        SpeechComposeListener2(this)
                    ) //合成回调
                }
            }
        })
    }

    /**
     * Returning false keeps the status bar hidden for this screen.
     */
    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    /**
     * 停止所有播放
     */
    private fun stopAllPlayback() {
        // The view's playing state is stopped first, then the player itself. Both are called even
        // when nothing is playing.
        if (currentPlayView != null) {
            if (currentPlayView!!.isPlaying) {
                currentPlayView?.stopPlay()
            }
        }
        voicePlayUtil.stopPlay()
    }

    /**
     * 选择语言
     * @param isFrom 是否选择的是源语言
     */
    private fun showSelectLanguageDialog(isFrom: Boolean) {

        // The filter list is empty, so the picker hides no languages.
        val filterList = ArrayList<String>()
        val dialog = LanguageSelectDialog.newInstance(
            mDataModel.getLanguageFrom().value,
            mDataModel.getLanguageTo().value, isFrom,
            LanguageDialogType.TEXT, //原文语种场景
            LanguageDialogType.TO_TEXT, //译文语种场景
            filterList //设置过滤列表
        )
        // The picked language is stored on the side that was chosen. The label observers then
        // update the text, and translate() translates the whole source text again.
        dialog.onSelected = { language, from ->
            if (from) {
                mDataModel.setLanguageFrom(language)
            } else {
                mDataModel.setLanguageTo(language)
            }
            //刷新数据
            translate()
        }
        // "TranslationResultDialog" is the tag the picker is shown under in the activity's
        // fragment manager.
        dialog.show(mActivity.supportFragmentManager, "TranslationResultDialog")
    }


    companion object {
        private const val ZERO_CODE = 0
    }



}
