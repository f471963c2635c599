/*
 * Shows one OCR result, taken by index from the parent's result provider, in one of three layouts:
 * object recognition, a key/value text result for isNeedBaike types, or editable plain text.
 * initView picks the layout from the bean's flags. refreshIfResumed re-runs initView at once when
 * the fragment is resumed; otherwise it sets a flag that onResume uses. Edits to the text box are
 * written to the bean's tempText, and the provider is told whether correction is possible.
 * startScanAnim slides a marker down the scan view once.
 */
package com.elretra.cameratranslator.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import app.ui.binding2.CameraScanBinding
import app.camera.core.ui.anim.ScanAnimListener
import app.di.fragment.HiltOcrWordsFragment
import app.translator.main.ui.fragment.OcrResultProvider
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import kotlinx.coroutines.delay

class RCOcrWordsFragment : HiltOcrWordsFragment<CameraScanBinding>() {

    /**
     * Read from the "index" argument. Bundle.getInt returns 0 when the key is missing.
     */
    var resultIndex = 0
    /**
     * onCreate fills this only when the parent fragment implements OcrResultProvider. While it is
     * null, resultBean is null and initView sets up nothing.
     */
    var ocrResultProvider: OcrResultProvider? = null
    private var pendingRefresh = false
    /**
     * Kept so that a later initView can detach this watcher before calling setText. Otherwise that
     * setText would fire the old watcher, and watchers would pile up on each refresh.
     */
    private var resultWatcher: TextWatcher? = null

    override fun readArguments(args: Bundle) {
        resultIndex = args.getInt("index")
    }


    /**
     * 按下标获取父Fragment提供的识别结果
     */
    private val resultBean: RCOcrResultBean?
        get () = ocrResultProvider?.getResultAt(resultIndex)

    override fun getLayoutId(): Int {
        return com.elretra.cameratranslator.R.layout.item_words_ocr_preview
    }

    @SuppressLint("SetTextI18n")
    override fun initView(dataBinding: CameraScanBinding) {
        val bannerView = mDataBinding.banner
        bannerView.viewPager.apply {
            canLoop = false
            setAutoScroll(false)
        }
        // With no bean, the views keep whatever state they already had.
        resultBean?.let {
            if (it.isObjectRecognition) {
                ViewUtils.setVisible(dataBinding.txtResultItem, false)
                ViewUtils.setVisible(dataBinding.llObject, true)

                val content = it.recognitionResult
                if (content != null) {
                    dataBinding.tvTitle.apply {
                        text = content.name
                        // The root is appended in parentheses, so name "X" with root "Y" shows
                        // "X(Y)".
                        if (!TextUtils.isEmpty(content.root)) {
                            append("(" + "${content.root}" + ")")
                        }
                    }
                    dataBinding.tvContent.text = content.baike_info?.description
                }
            } else if (it.isNeedBaike) {
                ViewUtils.setVisible(dataBinding.txtResultItem, false)
                ViewUtils.setVisible(dataBinding.llObject, true)
                val content = it.getTextContent()
                val map = mutableMapOf<String, String>()
                // Lines are split on CRLF and then on the ASCII colon. The first line for a key
                // wins, and only the part after the first colon is kept. For example, "a:b:c"
                // stores a→b.
                content.split("\r\n").forEach { pair ->
                    if (pair.contains(":")) {
                        val temp = pair.split(":")
                        if (temp.size >= 2 && !map.contains(temp[0])) {
                            map[temp[0]] = temp[1]
                        }
                    }
                }
                // Each type maps to the key whose value becomes the title. For other types the key
                // is "", which matches only a line that starts with a colon, so the title is
                // usually blank.
                val title = when (it.ocrType) {
                    RCOcrType.OCR_DIBIAO -> "名称"
                    RCOcrType.OCR_CAI_PIN -> "菜名"
                    RCOcrType.OCR_CX -> "车型名称"
                    RCOcrType.OCR_SHANG_BIAO -> "商标名称"
                    else -> ""
                }
                val value = map["$title"]
                dataBinding.tvTitle.text = value.orEmpty()
                dataBinding.tvContent.text = it.getTextContent()
            } else {
                var textContent = it.getTextContent()
                ViewUtils.setVisible(dataBinding.txtResultItem, true)
                ViewUtils.setVisible(dataBinding.llObject, false)
                // Plain number results get numbered lines using a full-width colon. A text that
                // already holds that colon is not renumbered on a refresh. Empty lines are skipped
                // and do not use up a number, so "a\r\n\r\nb" becomes "1：a\n2：b\n".
                if (it.ocrType == RCOcrType.NumberOcr && !textContent.contains("：")) {
                    var i = 1
                    val sb = StringBuilder()
                    val internalStrings = textContent.split("\r\n")
                    internalStrings.forEach { element ->
                        if (!TextUtils.isEmpty(element)) {
                            sb.append("${i++}" + "：" + "${element}" + "\n")
                        }
                    }
                    textContent = sb.toString()
                    it.setTextContent(textContent)
                    // The numbered text is what is shown, so it is no edit to save on leaving.
                    it.tempText = textContent
                }
                // The previous watcher is detached before setText, so filling the box is not
                // recorded as a user edit.
                resultWatcher?.let { old -> dataBinding.txtResultItem.removeTextChangedListener(old) }
                dataBinding.txtResultItem.setText(textContent)
                val watcher = object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every keystroke overwrites tempText with the full box text, then the
                        // provider's correction state is refreshed from canCorrection.
                        it.tempText =  s.toString()
                        if (ocrResultProvider == null) return
                        ocrResultProvider?.updateCorrection(it.canCorrection())
                    }
                }
                resultWatcher = watcher
                dataBinding.txtResultItem.addTextChangedListener(watcher)
            }
        }
    }

    /**
     * Rebuilding the views only while resumed puts off work for pages that are not showing;
     * onResume catches up on the deferred refresh.
     */
    fun refreshIfResumed() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            initView(mDataBinding)
        } else {
            pendingRefresh = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (parentFragment is OcrResultProvider) {
            ocrResultProvider = parentFragment as OcrResultProvider
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before initView, so each deferred refresh runs only once.
        if (pendingRefresh) {
            pendingRefresh = false
            initView(mDataBinding)
        }
    }



    /**
     * 自动化滚动动画
     */
    suspend fun startScanAnim() {
        val scanAnimation = mDataBinding.scanAnimation
        ViewUtils.setVisible(scanAnimation,true)
        // The heights below are read after this pause, which comes just after the scan view is
        // made visible.
        delay(50)
        ViewUtils.setVisible(scanAnimation.binding.ivDown,true)
        // The travel distance is the view height minus the marker height, so the marker stops
        // flush at the bottom; for example, 600 − 40 gives 560.
        val scrollHeight = scanAnimation.viewHeight - scanAnimation.binding.ivDown.measuredHeight

        ObjectAnimator.ofFloat(scanAnimation.binding.ivDown, "translationY", 0f, scrollHeight.toFloat())
            .apply {
                addListener(ScanAnimListener(scanAnimation))
                // The sweep lasts one second. ScanAnimListener receives the animation's start and
                // end events.
                duration = 1000
                start()
            }
    }

    override fun shouldShowStatusBar(): Boolean = false
}
