/*
 * Shows one saved recognition record with its source text and translation, and lets the user
 * retranslate after changing a language, copy or share either side or both, save the image, rename
 * the record, or return home. `readArguments` must run before `initView`, because it fills
 * `record` and `idList`, which `initView` uses to request the record and to pick the audio, video
 * or image panel. Text reaches the views through observers on LiveData in an activity-scoped
 * `TranslationViewModel`. Language changes flow through a fragment-scoped `HomeTextModel` that
 * `initView` creates last, so `translateInput` works only after `initView` has run.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.util.ViewUtils
import app.analytics.EventTracker
import app.ui.binding2.ResultBinding
import app.service.error.ContextProvider
import app.ui.dialog2.LanguageSelectDialog
import app.core.shared.di.fragment.HiltResultFragment
import app.di.fragment.TranslationResultLayoutListener
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.framework.dialog.LanguageDialogType
import com.hd.trans.ui.bean.HomeTextModel
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import kotlinx.coroutines.launch
import unnamed.TranslationLanguageObserver

@Route(path = "/app/translationResult")
class RCTranslationResultFragment : HiltResultFragment<ResultBinding>(){
    //最近一次提交翻译的原文
    var lastText: String = ""
    //执行翻译方法
    fun translateInput() {
        // 获取输入框内容
        val text = dataBinding.etOrigin.text.toString()
        // Despite its name, this local holds the shared `TranslationViewModel`, not a language.
        val languageFrom = getTranslationViewModel()
        //内容为空时不会发起翻译
        languageFrom.translate(textModel!!, text, record)
        // Set whatever the text was, so an empty string is stored as well.
        lastText = text
    }
            companion object {
            /**
             * Passed to the source-language observer; the target-language observer gets a literal
             * 1, so the two observers are told apart by 0 and 1.
             */
            const val defaultIndex = 0
        }
    fun copyToClipboard(content: String) {
        // Uses the legacy `android.text.ClipboardManager`, whose setText replaces the current clip
        // with plain text.
        val clipboard: ClipboardManager =
            requireBetterActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(content)
    }
    var isTargetText: Boolean = false
    lateinit var toast: QuickToast
    //保存record，idList，
    lateinit var record: RCOcrRecordBean
    lateinit var idList : ArrayList<String>
    var copyOriginalEnabled = false

    //从输入进来的参数
    override fun readArguments(bundle: Bundle) {
        // The record is required: a missing "paramOne" makes `!!` throw during argument reading.
        record = bundle.getParcelable<RCOcrRecordBean>("paramOne")!!
        // A missing list falls back to an empty one, so getRecordById always receives a non-null
        // list.
        idList = bundle.getStringArrayList("idList") ?: ArrayList()
        fromOcrResult = bundle.getBoolean("fromOcrResult", false)
        fromMainProcess = bundle.getBoolean("fromMainProcess")
    }

    //初始化视图
    override fun initView(dataBinding : ResultBinding){
        // Keeps the keyboard hidden on entry, and pans the window instead of resizing it when the
        // keyboard opens.
        requireBetterActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        dataBinding.setClick(this)

        // Observers are attached before getRecordById below, so the record it loads is delivered
        // to views that are already listening.
        observeViewModel(getTranslationViewModel())
        //观察translateState状态变化，并调用translatedOriginObserver
        observeLiveData(
            getTranslationViewModel().recordLiveData,
            ResultViewLambda(this, dataBinding)
        )
        observeLiveData(
            getTranslationViewModel().translatedText,
            TranslationTextObserver(this,dataBinding)
        )
        // Each emitted share bean opens the system share flow for the file at its path.
        observeLiveData(getTranslationViewModel().shareBean) {
            ContextProvider.shareFile(requireBetterActivity(), it.path)
        }
        // The layout listener is registered from a coroutine tied to the fragment lifecycle.
        lifecycleScope.launch {
            GlobalLayoutRegistrar(this@RCTranslationResultFragment, dataBinding).register()
        }

        // Turning off horizontal scrolling makes long lines wrap inside both text fields instead
        // of running off to the side.
        dataBinding.etOrigin.setHorizontallyScrolling(false)
        dataBinding.etResult.setHorizontallyScrolling(false)
        //是否显示主界面的首页
        ViewUtils.setVisible(dataBinding.ivHome, fromMainProcess)

        // The result is delivered asynchronously through recordLiveData, which the
        // ResultViewLambda observer above renders.
        getTranslationViewModel().getRecordById(record.id, listIds = idList)
        // 根据记录类型设置右侧标签并显示对应的原始内容
        if(
            record.ocrType == RCOcrType.ImportAudio2Translate ||
            record.ocrType == RCOcrType.ImportAudio2Text ||
            record.ocrType == RCOcrType.SimultaneousInterpretation
        ){
            dataBinding.toggleButton.setLeftText(getString(R.string.words))
            dataBinding.toggleButton.setRightText(getString(R.string.origin_audio))
            ViewUtils.setVisible(dataBinding.btnSaveImage, false)
            ViewUtils.setVisible(dataBinding.recyclerView, false)
            ViewUtils.setVisible(dataBinding.audioPlayer, true)
        }
        else if(record.ocrType == RCOcrType.VideoVoice2Text || record.ocrType == RCOcrType.VideoVoiceTranslate){
            dataBinding.toggleButton.setLeftText(getString(R.string.words))
            dataBinding.toggleButton.setRightText(getString(R.string.origin_video))

            ViewUtils.setVisible(dataBinding.btnSaveImage, false)
            ViewUtils.setVisible(dataBinding.recyclerView, false)
            ViewUtils.setVisible(dataBinding.videoPlayer, true)
        }
        else{
            // Only this image branch sets the toggle visible explicitly; the media branches leave
            // its visibility as the layout defines it.
            ViewUtils.setVisible(dataBinding.toggleButton, true)
            dataBinding.toggleButton.setLeftText(getString(R.string.words))
            dataBinding.toggleButton.setRightText(getString(R.string.origin_image))
            ViewUtils.setVisible(dataBinding.btnSaveImage, true)
            ViewUtils.setVisible(dataBinding.recyclerView, true)
        }
        //文本模型构建
        textModel = ViewModelProvider(this).get(HomeTextModel::class.java)
        textModel!!.languageFrom.observe(this, TranslationLanguageObserver(defaultIndex, this))
        textModel!!.languageTo.observe(this, TranslationLanguageObserver(1, this))
    }
    /**
     * The lazy delegate creates at most one listener per fragment; onDestroyView removes that same
     * instance from the decor view's tree observer.
     */
    val globalLayoutListenerLazy: Lazy<TranslationResultLayoutListener> = lazy { TranslationResultLayoutListener(this) }
    private var fromMainProcess = false

    var fromOcrResult = false

    override fun shouldShowStatusBar(): Boolean {
        return true
    }

    /**
     * Always returns true. If the video player consumes the back press, nothing else happens;
     * otherwise the host activity is finished.
     */
    override fun isFullScreen(): Boolean {
        if(Jzvd.backPress()){
            return true
        }
        requireBetterActivity().finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_translation_result

    fun getTranslationViewModel(): TranslationViewModel {
        return translationViewModelLazy.value
    }
    /**
     * `activityViewModels` gives this fragment the same instance as its host activity and sibling
     * fragments.
     */
    private val translationViewModelLazy: Lazy<TranslationViewModel> = activityViewModels()

    //原语种和译后语种
    var textModel: HomeTextModel? = null

    /**
     * Opens the language picker with the current source and target languages and an empty filter
     * list. The chosen language is written to the side the user picked, and the text is then
     * retranslated.
     */
    fun showLanguageDialog(){
        //最终得到的list
        val filterList = ArrayList<String>()
        //已经引入的lanFrom与lanTo
        val lanFrom = textModel?.languageFrom?.value
        val lanTo = textModel?.languageTo?.value

        // Copies the field that the btnOriginLang or btnTargetLang handler sets just before it
        // calls this method.
        val isFrom: Boolean = isFrom
        val type = LanguageDialogType.TEXT

        val languageDialog = LanguageSelectDialog.newInstance(
            lanFrom,
            lanTo,
            isFrom,
            type,
            LanguageDialogType.TO_TEXT,
            filterList
        ) { language, isFrom ->
                        if (isFrom){
                            textModel?.setLanguageFrom(language)

                        }
                        else{
                            textModel?.setLanguageTo(language)
                           
                        }
                    // Retranslates the current source text with the updated language pair.
                    translateInput()
                }
        languageDialog.show(childFragmentManager,"UploadDocumentFragment")
    }
    //当前选择的是否为原文语种
    private var isFrom = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading `.value` here creates the listener if it was never created, so the removal call
        // always has an instance to pass.
        requireBetterActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListenerLazy.value)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases any video playback when the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }
    //点击事件
    override fun onViewClick(view: View) {
        when(view){
            dataBinding.btnShareFile ->{
                //分享源文件
                getTranslationViewModel().shareOriginFile(record){ path->
                    ContextProvider.shareFile(requireBetterActivity(),path)
                }
            }
            dataBinding.btnSaveImage ->{
                //保存到相册
                PermissionHelper.requestStoragePermission(requireBetterActivity(),
                    call = {
                        getTranslationViewModel().saveCorpFile2Album(record)
                    }
                )

            }
            //回到首页
            dataBinding.ivHome ->{
                val activityContext = requireBetterActivity()
                // A fresh limit listener is placed in the static field before the home activity
                // starts, and this activity is then finished.
                CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
                activityContext.startActivity(
                    Intent(activityContext, CameraHomeNewActivity::class.java),
                    null
                )
                activityContext.overridePendingTransition(2130771980, 2130771984)
                requireBetterActivity().finish()

            }
            dataBinding.btnCopyOrigin ->{
                val copiedText = dataBinding.etOrigin.text.toString()
                //复制原文
                if (!TextUtils.isEmpty(copiedText)){
                    copyToClipboard(copiedText)
                    toast.showResId(R.string.com_copy_success_text)
                }
            }
            dataBinding.btnShareOrigin ->{
                val copiedText = dataBinding.etOrigin.text.toString()
                //分享原文
                if (!TextUtils.isEmpty(copiedText)){
                    // Shares the text as a .txt file named after the record; a record called
                    // "Menu" yields "Menu_原文" with ".txt".
                    getTranslationViewModel().shareToPath(
                        "${record.recordName}_原文",
                        RCShareType.SYSTEM,
                        copiedText,
                        ".txt"
                    )
                }
            }
            dataBinding.btnCopyResult ->{
                val copiedText = dataBinding.etResult.text.toString()
                //复制译文
                if (!TextUtils.isEmpty(copiedText)){
                    copyToClipboard(copiedText)
                    toast.showResId(R.string.com_copy_result_success_text)
                }
            }
            dataBinding.btnShareResult ->{
                val copiedText = dataBinding.etResult.text.toString()
                //分享译文
                if (!TextUtils.isEmpty(copiedText)){
                    // Same as sharing the source, but the file name ends in "_翻译结果".
                    getTranslationViewModel().shareToPath(
                        "${record.recordName}_翻译结果",
                        RCShareType.SYSTEM,
                        copiedText,
                        ".txt"
                    )
                }
            }
            dataBinding.btnCopyAll ->{
                // Joins labelled source and result sections, each preceded by its label and a
                // newline.
                val copiedText ="原文：\n" + dataBinding.etOrigin.text.toString() + "\n"+ "译文：\n" + dataBinding.etResult.text.toString()
                //复制全部
                if (!TextUtils.isEmpty(copiedText)){
                    copyToClipboard(copiedText)
                    toast.showResId(R.string.com_copy_all_success)
                }
            }
            dataBinding.btnShareAll ->{
                val copiedText ="原文：\n" + dataBinding.etOrigin.text.toString() + "\n"+ "译文：\n" + dataBinding.etResult.text.toString()
                //分享全部
                if (!TextUtils.isEmpty(copiedText)){
                    getTranslationViewModel().shareToPath(
                        "${record.recordName}_全部",
                        RCShareType.SYSTEM,
                        copiedText,
                        ".txt"
                    )
                }
            }
            dataBinding.btnOriginLang->{
                EventTracker.click("翻译结果页", "原文语种")
                // Marks the source side before opening the picker; showLanguageDialog reads this
                // flag when it builds the dialog.
                isFrom = true
                showLanguageDialog()
            }
            dataBinding.btnTargetLang->{
                EventTracker.click("翻译结果页", "译文语种")
                isFrom = false
                showLanguageDialog()
            }
            dataBinding.btnRename,dataBinding.txtTitle ->{
                // After the dialog's callback fires, the title is reread from record.recordName.
                RCUpdateNewFolderDialog(requireBetterActivity(), record,getTranslationViewModel(), block = {
                    dataBinding.txtTitle.text = record.recordName
                }).show()
            }
            dataBinding.btnBack ->{
                // Back first lets the video player handle it, for example to leave fullscreen, and
                // finishes the activity only if the player did not consume it.
                if (!Jzvd.backPress()){
                    requireBetterActivity().finish()
                }
            }
            else ->{

            }
        }
    }
}
