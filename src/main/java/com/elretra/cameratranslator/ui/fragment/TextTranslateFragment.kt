/*
 * Runs a text-translation screen: the user types source text, picks source and target languages,
 * starts a translation, then copies or shares the result. Language choices and results live in an
 * activity-scoped view model, and the fragment observes its fromLang, toLang and result LiveData
 * to update the bound layout. Layout actions reach the fragment through TextTranslateHandler.
 * Before calling translate, non-VIP users are checked for cloud quota or free uses.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Context
import android.graphics.Color
import android.text.ClipboardManager
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.TranslateLanguageWheel
import com.elretra.cameratranslator.utils.QuickToast
import app.analytics.Analytics
import app.translator.main.databinding.SearchBarBinding2 as SearchBarBinding
import app.di.fragment.BaseTextTranslateFragment
import app.ui.main.page.fragment.EnableButtonWatcher
import app.core.common.ui.fragment.TextTranslateHandler
import app.service.error.ContextProvider as KeyboardUtils
import app.prefs.UserSessionManager
import app.ui.util.ViewUtils

@Route(path = "/app/textTranslate")
class TextTranslateFragment : BaseTextTranslateFragment<ViewDataBinding>(), TextTranslateHandler {

    /**
     * Scoped to the host activity, so the language choices and the result are shared with any
     * other fragment of that activity.
     */
    val mVm by activityViewModels<TextTranslateViewModel>()
    lateinit var toast: QuickToast

    override fun getLayoutId(): Int = R.layout.fragment_text_translate
    override fun getStatusBarColor(): Int = Color.WHITE
    override fun shouldShowStatusBar(): Boolean = true

    override fun initView(dataBinding: ViewDataBinding) {
        // The cast smart-casts dataBinding for the rest of the method; any other binding type
        // throws ClassCastException here.
        dataBinding as SearchBarBinding
        // Lets the layout's bindings call the handler overrides below.
        dataBinding.handler = this

        observeViewModel(mVm)
        observeLiveData(mVm.fromLang) {
            (mDataBinding as SearchBarBinding).tvPreLang.text = resources.getString(it.nameRes)
        }
        observeLiveData(mVm.toLang) {
            (mDataBinding as SearchBarBinding).tvPostLang.text = resources.getString(it.nameRes)
        }
        // For non-VIP users, each delivered result calls consumeWzfyFreeTime and formats its
        // return value into the free-times message.
        observeLiveData(mVm.result) {
            Analytics.trackEvent("文字翻译结果")
            ViewUtils.setVisible(dataBinding.rrResult, true)
            dataBinding.etResult.setText(it)
            if (!UserSessionManager.getUserInfo().isVip()) {
                toast.showMessage(
                    String.format(getString(R.string.wzfy_free_times), Config.consumeWzfyFreeTime())
                )
            }
        }

        // The clear button starts disabled; EnableButtonWatcher gets the whole binding and reacts
        // to edits in etOrigin.
        dataBinding.btnEmpty.isEnabled = false
        dataBinding.etOrigin.addTextChangedListener(EnableButtonWatcher(dataBinding))
    }

    override fun swapLanguages() {
        // AUTO is allowed only as a source, so a swap that would make it the target is refused.
        if (mVm.fromLang.value == RCTranLangType.AUTO) {
            toast.showMessage(getString(R.string.auto_not_allowed_switch))
            return
        }
        // Both values are read before either update, so the second update still gets the original
        // source language.
        val fromLang = mVm.fromLang.value
        val toLang = mVm.toLang.value
        mVm.updatePreTranslateType(toLang!!)
        mVm.updatePostTranslateType(fromLang!!)
    }

    override fun showPreLanguageDialog() {
        // The current source language is passed first and the target second; true marks the source
        // side, and the picked value is written back to fromLang.
        TranslateLanguageWheel(mVm.fromLang.value!!, mVm.toLang.value!!, true)
        { mVm.updatePreTranslateType(it) }
            .show(requireBetterActivity().supportFragmentManager, "TranslateLanguageWheel")
    }

    override fun showPostLanguageDialog() {
        // The same wheel with the arguments reversed; false marks the target side.
        TranslateLanguageWheel(mVm.toLang.value!!, mVm.fromLang.value!!, false)
        { mVm.updatePostTranslateType(it) }
            .show(requireBetterActivity().supportFragmentManager, "TranslateLanguageWheel")
    }

    override fun clearInputText() {
        (mDataBinding as SearchBarBinding).etOrigin.setText(null)
    }

    override fun startTranslate() {
        val etOrigin = (mDataBinding as SearchBarBinding).etOrigin
        // Whitespace-only input counts as empty: "   " trims to "" and shows the prompt.
        if (TextUtils.isEmpty(etOrigin.text.toString().trim())) {
            toast.showMessage(getString(R.string.pls_input_text_to_be_translate))
            return
        }
        // The keyboard is hidden before the gate, so it is also hidden when the user is sent to
        // the cashier.
        KeyboardUtils.hideKeyboard(requireBetterActivity())
        // Non-VIP users without quota or free uses go to the purchase page
        if (!UserSessionManager.getUserInfo().isVip() &&
            !Config.hasCloudQuota(TRANSLATE_SCENE_TEXT) &&
            !Config.canUseWzfyFree()
        ) {
            RouterUtils.startCashier(requireBetterActivity(), TRANSLATE_SCENE_TEXT)
            return
        }
        // Cloud quota is consumed as soon as the request is made, not when the result arrives.
        mVm.translate((mDataBinding as SearchBarBinding).etOrigin.text.toString().trim())
        Config.consumeCloudQuota(TRANSLATE_SCENE_TEXT)
    }

    override fun copyResult() {
        val etResult = (mDataBinding as SearchBarBinding).etResult
        val result = etResult.text.toString()
        if (!TextUtils.isEmpty(result)) {
            // Setting text on android.text.ClipboardManager puts the string on the clipboard as
            // plain text.
            val manager = requireBetterActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.text = result
            toast.showMessage(getString(R.string.copy_to_clipboard))
        }
    }

    override fun shareResult() {
        val etResult = (mDataBinding as SearchBarBinding).etResult
        // Sharing trims but copying does not: " hi " is copied with its spaces and shared as "hi".
        val result = etResult.text.toString().trim()
        if (!TextUtils.isEmpty(result)) {
            // The file name comes from text_file_name plus a timestamped name, with a ".txt"
            // extension; the callback passes what the view model returns to shareFile.
            mVm.share(
                getString(R.string.text_file_name, LocalHelper.buildTimestampedName()),
                result, ".txt"
            ) { KeyboardUtils.shareFile(requireBetterActivity(), it) }
        }
    }

    override fun finishPage() {
        // Finishes the whole host activity, not just this fragment.
        requireBetterActivity().finish()
    }

    companion object {
        /**
         * The same key is used to check quota, consume quota and open the cashier.
         */
        private const val TRANSLATE_SCENE_TEXT = "文字翻译"
    }
}
