package com.elretra.cameratranslator.ui.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.camera.core.databinding.CameraScanBinding
import app.camera.core.ui.anim.ScanAnimListener
import app.camera.core.ui.fragment.BannerAdapter2
import app.camera.core.ui.fragment.HiltOcrWordsFragment
import app.camera.core.ui.fragment.OcrResultProvider
import app.common.base.lib.ui.view.utils.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.cylavio.wenldbanner.DefaultPageIndicator
import kotlinx.coroutines.delay

class RCOcrWordsFragment : HiltOcrWordsFragment<CameraScanBinding>() {

    val imageViewModel: ImageViewModel by viewModels()
    private var resultIndex = 0
    private var ocrResultProvider: OcrResultProvider? = null
    private var pendingRefresh = false

    override fun readArguments(args: Bundle) {
        // A missing "index" reads as 0.
        resultIndex = args.getInt("index")
    }


    /**
     * 按下标获取父Fragment提供的识别结果
     */
    private val resultBean: RCOcrResultBean?
        get () = ocrResultProvider?.getResultBean(resultIndex)

    override fun getLayoutId(): Int {
        return com.elretra.cameratranslator.R.layout.fragment_ocr_words
    }

    @SuppressLint("SetTextI18n")
    override fun initView(dataBinding: CameraScanBinding) {
        val bannerView = mDataBinding.banner
        // Looping stays off until image URLs arrive. It is switched on only for a non-empty list.
        bannerView.viewPager.apply {
            canLoop = false
            dXRmcNkL(false)
        }
        // resultBean is null when no provider was found, and then no result content is shown.
        resultBean?.let {
            if (it.isObjectRecognition) {
                ViewUtils.visible(dataBinding.txtResultItem, false)
                ViewUtils.visible(dataBinding.llObject, true)

                val content = it.recognitionResult
                if (content != null) {
                    dataBinding.tvTitle.apply {
                        text = content.name
                        if (!TextUtils.isEmpty(content.root)) {
                            // For example, a name of "Rose" with root "Rosa" shows as
                            // "Rose(Rosa)".
                            append("(" + "${content.root}" + ")")
                        }
                    }
                    dataBinding.tvContent.text = content.baike_info?.description
                    imageViewModel.queryImageList(content.name.orEmpty())
                }
            } else if (it.isNeedBaike) {
                ViewUtils.visible(dataBinding.txtResultItem, false)
                ViewUtils.visible(dataBinding.llObject, true)
                val content = it.getTextContent()
                val map = mutableMapOf<String, String>()
                // Each "\r\n"-separated line that holds an ASCII colon becomes one entry. Only the
                // text between the first and second colon is kept, so "a:b:c" maps "a" to "b".
                // When a key repeats, the first line wins.
                content.split("\r\n").forEach { pair ->
                    if (pair.contains(":")) {
                        val temp = pair.split(":")
                        if (temp.size >= 2 && !map.contains(temp[0])) {
                            map[temp[0]] = temp[1]
                        }
                    }
                }
                val title = when (it.ocrType) {
                    RCOcrType.NameCardOcr -> "名称"
                    RCOcrType.MenuOcr -> "菜名"
                    RCOcrType.CarOcr -> "车型名称"
                    RCOcrType.LogoOcr -> "商标名称"
                    else -> ""
                }
                val value = map["$title"]
                dataBinding.tvTitle.text = value.orEmpty()
                dataBinding.tvContent.text = it.getTextContent()
                imageViewModel.queryImageList(value.orEmpty())
            } else {
                var textContent = it.getTextContent()
                ViewUtils.visible(dataBinding.txtResultItem, true)
                ViewUtils.visible(dataBinding.llObject, false)
                // The full-width "：" check keeps a repeated initView (see refreshIfResumed) from
                // numbering the text twice, because the numbered text is written back into
                // textContent.
                if (it.ocrType == RCOcrType.NumberOcr && !textContent.contains("：")) {
                    var i = 1
                    val sb = StringBuilder()
                    val internalStrings = textContent.split("\r\n")
                    // Blank lines are dropped and use no number, so "12\r\n\r\n34" becomes
                    // "1：12\n2：34\n".
                    internalStrings.forEach { element ->
                        if (!TextUtils.isEmpty(element)) {
                            sb.append("${i++}" + "：" + "${element}" + "\n")
                        }
                    }
                    textContent = sb.toString()
                    it.setTextContent(textContent)
                }
                // The text is set before the watcher is added, so loading the text does not count
                // as a user edit.
                dataBinding.txtResultItem.setText(textContent)
                dataBinding.txtResultItem.addTextChangedListener(object : TextWatcher{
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
                        // Each edit is stored in tempText, and the parent is asked whether
                        // correction is now possible.
                        it.tempText =  s.toString()
                        if (ocrResultProvider == null) return
                        ocrResultProvider?.updateCorrection(it.canCorrection())
                    }
                })
            }
        }
        observeData(imageViewModel.imageUrls) {
            ViewUtils.visible(dataBinding.llBanner, it.isNotEmpty())
            if (it.isNotEmpty()) {
                val indicator = DefaultPageIndicator(
                    requireBetterActivity(),
                    null
                )
                indicator.setPaddingRelative(0, 0, 0, 30)

                indicator.`mY$kA9L` = intArrayOf(
                    R.drawable.dot_selected,
                    R.drawable.dot_unselected
                )
                indicator.yto4xR4cUoA()
                mDataBinding.banner.n7qSfU3p2CC(BannerAdapter2(), it)
                mDataBinding.banner.`sR$38Ll`(indicator)
                // 用新的指示器替换旧的指示器视图
                mDataBinding.banner.apply {
                    // The old indicator view is removed before the field is reassigned. Without
                    // this it would stay in the banner beside the new one.
                    removeView(`$G1UfW`)
                    `$G1UfW` = indicator
                    addView(indicator)
                }.yto4xR4cUoA(12, 14)
                // The arrows step one page from the pager's current item.
                ViewUtils.setOnClick(mDataBinding.btnLeft) {
                    mDataBinding.banner.setCurrentItem(mDataBinding.banner.viewPager.currentItem - 1)
                }
                ViewUtils.setOnClick(mDataBinding.btnRight) {
                    mDataBinding.banner.setCurrentItem(mDataBinding.banner.viewPager.currentItem + 1)
                }
                mDataBinding.banner.viewPager.canLoop = true
                mDataBinding.banner.viewPager.dXRmcNkL(true)
                // Touch scrolling is off, so only the arrows change pages.
                mDataBinding.banner.setTouchScroll(false)
            } else {
                mDataBinding.banner.viewPager.apply {
                    canLoop = false
                    dXRmcNkL(false)
                }
            }
        }

    }

    /**
     * Outside RESUMED, the rebuild is deferred to onResume through pendingRefresh.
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
        // The provider is taken only from a parent fragment that implements OcrResultProvider.
        if (parentFragment is OcrResultProvider) {
            ocrResultProvider = parentFragment as OcrResultProvider
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            // The flag is cleared before rebuilding, so a single request triggers one rebuild.
            pendingRefresh = false
            initView(mDataBinding)
        }
    }



    /**
     * 自动化滚动动画
     */
    private suspend fun startScanAnim() {
        val scanAnimation = mDataBinding.scanAnimation
        ViewUtils.visible(scanAnimation,true)
        // The short wait gives the views time to be measured before their heights are read below.
        delay(50)
        ViewUtils.visible(scanAnimation.mDataBinding.ivDown,true)
        // This is the travel from top to bottom edge, for example 800 − 40 = 760 px over 1000 ms.
        val scrollHeight = scanAnimation.viewHeight - scanAnimation.mDataBinding.ivDown.measuredHeight

        ObjectAnimator.ofFloat(scanAnimation.mDataBinding.ivDown, "translationY", 0f, scrollHeight.toFloat())
            .apply {
                addListener(ScanAnimListener(scanAnimation))
                duration = 1000
                start()
            }
    }

    override val shouldShowStatusBar: Boolean
        get() = false
}
