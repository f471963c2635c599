/*
 * Shows a photo with its OCR result, lets the user pick recognized words into an editable text
 * box, copy that text, and go on to a translate or read screen. At start it either asks the shared
 * view model to reload an existing record or builds a new RCOcrResultBean from the passed image
 * path and starts recognition; the view model's record LiveData then fills recordBean and
 * ocrResult, sets up ocrView and expands the panel. Text selections are kept in a history list
 * with a cursor, currentIndex, so the previous and next buttons can replay earlier selections,
 * while veils cover whichever direction is unavailable. Vertical swipes and the expand and back
 * buttons switch the bottom panel between expanded and collapsed. initView relies on recordBean,
 * imagePath and ocrType already being set, which readArguments does from the argument Bundle.
 */
package com.elretra.cameratranslator.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.common.ktx.base.core.lib.ext.visible
import app.image.loader.ImageLoader
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCWordsPosition
import com.elretra.cameratranslator.ui.view.BoxToChoseImageView
import app.analytics.Analytics
import app.common.utils.ui.DimenUtils
import app.di.fragment.KeyboardLayoutListener
import app.di.fragment.EmptyResultWatcher
import app.di.fragment.SelectTextHiltFragment
import app.main.ui.fragment.callback.SelectTextChangeListener
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import app.ui.ui.binding.FragmentSelectTextTranBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path; callers pass the keys read in readArguments.
 */
@Route(path = "/app/selTextTran")
class SelectTextTranFragment : SelectTextHiltFragment<FragmentSelectTextTranBinding>(),
    View.OnTouchListener {

    /**
     * Image shown in ocrView, taken from the "paramTwo" argument and replaced by the result's
     * displayImage whenever a record arrives.
     */
    var imagePath: String? = null

    /**
     * Result being edited: its text is compared with etContent when translating, and its word
     * positions are cloned into every history entry.
     */
    var ocrResult: RCOcrResultBean? = null

    /**
     * Set from the "paramOne" argument or from the view model; the translate button dereferences
     * it with !!, so it must be present by then.
     */
    var recordBean: RCOcrRecordBean? = null

    var isActive = true

    /**
     * Scoped to the host activity, so loading state and records are shared with the activity and
     * any other fragment using the same view model.
     */
    private val viewModel: TextTranViewModel by activityViewModels()

    /**
     * Starts as CameraTranslate and is overwritten from the arguments; it picks the analytics
     * label, the translate button style and the result screen to open.
     */
    var ocrType: RCOcrType? = RCOcrType.CameraTranslate

    /**
     * 当前文本选择状态
     */
    var currentIndex = -1
    /**
     * Together with currentIndex this acts as an undo/redo stack of snapshots, each holding the
     * text and a copy of the word positions at that moment.
     */
    var history: MutableList<TextTranViewModel.OcrTextResult> =
        ArrayList()

    /**
     * Adding text equal to the entry at the cursor does nothing. Otherwise entries after the
     * cursor are dropped before appending. Example: 3 entries with currentIndex 1 after one step
     * back; pushing new text keeps entries 0 and 1, appends the new one as index 2 and moves the
     * cursor there. With currentIndex -1 nothing is dropped and the first entry becomes index 0.
     */
    fun pushHistory(content: String) {
        if (currentIndex >= 0) {
            if (history[currentIndex].txtContent == content) return
            history = history.subList(0, currentIndex + 1)
        }
        val list = ArrayList<RCWordsPosition>()
        // Stores clones instead of the live position objects, so later selection changes in
        // ocrResult do not alter the saved snapshot; a null ocrResult gives an empty position
        // list.
        ocrResult?.wordsPosition?.forEach { list.add(it.clone()) }
        history.add(TextTranViewModel.OcrTextResult(content, list))
        currentIndex = history.size - 1
        updateNavigationVeils()
    }

    var pendingText = ""

    /**
     * Created lazily, once, on its first use in initView.
     */
    private val selectChangedListener by lazy {
        SelectTextChangeListener(this)
    }


    /**
     * A null view is ignored; otherwise translationY is animated from its current value to the
     * given absolute value.
     */
    fun animateTranslationY(view: View?, value: Float, duration: Long) {
        if(view == null) return
        view.clearAnimation()
        ObjectAnimator.ofFloat(view, "translationY", value)
            .setDuration(duration).start()
    }

    override fun readArguments(args: Bundle) {
        recordBean = args.getParcelable("paramOne")
        imagePath = args.getString("paramTwo")
        // The cast is to a non-null type, so the Bundle must carry an RCOcrType under "ocrType".
        ocrType = args.getSerializable("ocrType") as RCOcrType
    }


    /**
     * Expanded: lyContent slides to a 30dp offset, etContent fades in and is enabled, and the
     * previous/next row fades in. Collapsed: lyContent slides to 360dp, etContent fades out and is
     * disabled, and the row fades out and then becomes GONE. btnExpand's selected state and text
     * record the current mode, and the back button checks that text.
     */
    fun setExpanded(extend: Boolean) {
        if (extend) {
            mDataBinding.etContent.animate().setDuration(300).alpha(1f).start()
            mDataBinding.etContent.isEnabled = true
            animateTranslationY(
                mDataBinding.lyContent,
                resources.getDimensionPixelOffset(com.hd.trans.R.dimen.dp_30dp).toFloat(),
                300
            )
            mDataBinding.btnExpand.isSelected = true
            mDataBinding.btnExpand.text = "收起"
            mDataBinding.rlNextPrevious.clearAnimation()
            // Clearing the listener matters because ViewPropertyAnimator keeps its listener
            // between animations; otherwise the collapse listener could still set the row GONE
            // after expanding.
            mDataBinding.rlNextPrevious.animate().alpha(1f).setDuration(400).setListener(null)
                .start()
            mDataBinding.rlNextPrevious.alpha = 0f
            mDataBinding.rlNextPrevious.visibility = View.VISIBLE
        } else {
            animateTranslationY(
                mDataBinding.lyContent,
                resources.getDimensionPixelOffset(com.hd.trans.R.dimen.dp_360dp).toFloat(),
                300
            )
            mDataBinding.etContent.animate().setDuration(300).alpha(0f).start()
            mDataBinding.etContent.isEnabled = false
            mDataBinding.btnExpand.isSelected = false
            mDataBinding.btnExpand.text = "展开"
            mDataBinding.rlNextPrevious.clearAnimation()
            mDataBinding.rlNextPrevious.animate().alpha(0f).setDuration(400)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Hides the row after the fade so it no longer takes layout space; the
                        // other callbacks do nothing.
                        mDataBinding.rlNextPrevious.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                }).start()
        }
    }

    override fun initView(dataBinding: FragmentSelectTextTranBinding) {
        mDataBinding.run {
            // The keyboard stays hidden on entry and pans the window rather than resizing it when
            // it opens.
            requireBetterActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
            val ocType = ocrType ?: RCOcrType.CameraTranslate
            Analytics.trackPageView(ocType.des + "翻译文字页面")

            DimenUtils.setStatusBarDark(requireBetterActivity(), true)
            observeViewModel(viewModel)

            // Each record update replaces the record and its first result, then expands the panel
            // and reloads the image. setUp runs after a 250 ms delay in lifecycleScope, so it
            // comes after the image load below has been requested.
            observeLiveData(viewModel.recordLiveData) {
                recordBean = it
                ocrResult = it.firstResult
                ocrResult?.let { result ->
                    imagePath = result.displayImage
                    lifecycleScope.launch {
                        delay(250)
                        dataBinding.ocrView.setUp(result)
                    }
                }
                setExpanded(true)
                ImageLoader.get(dataBinding.ocrView).load(imagePath)
                    .into(dataBinding.ocrView)
            }
            // While loading, the scan animation plays; afterwards it is cancelled and reset to
            // progress 0, so the next run starts from the beginning.
            observeLiveData(viewModel.loadingLiveData) {
                if (it) {
                    scanView.playAnimation()
                    scanView.visibility = View.VISIBLE
                } else {
                    scanView.cancelAnimation()
                    scanView.setProgress(0f)
                    scanView.visibility = View.GONE
                }
            }

            setClick(this@SelectTextTranFragment)

            // With a record, the view model reloads it by id; without one, imagePath must be
            // non-null because it is read with !! to build the new result.
            if (recordBean != null) {
                viewModel.getRecordById(recordBean!!.id, false, ArrayList())
            } else {
                val langType: RCLangType = UserSessionManager.getLangType()
                val tranLangType: RCTranLangType = UserSessionManager.getTranLangType()
                // 没有记录时，用当前图片新建识别结果并开始识别
                ocrResult = RCOcrResultBean(
                    ocrType ?: RCOcrType.CameraTranslate,
                    langType,
                    recordId = "",
                    originalFile = imagePath!!,
                    tranLangType = tranLangType
                )
                viewModel.ocr(ocrResult!!)
            }

            ocrView.setOnSelectChangeListener(selectChangedListener)
            if (!TextUtils.isEmpty(imagePath)) {
                ImageLoader.get(ocrView).load(imagePath)
                    .into(ocrView)
            }
            // Both touch listeners return false in onTouch, so swipe detection never consumes
            // events and normal clicks on btnExpand still arrive.
            etContent.addTextChangedListener(EmptyResultWatcher(this, this@SelectTextTranFragment))
            lyContent.setOnTouchListener(this@SelectTextTranFragment)
            btnExpand.setOnTouchListener(this@SelectTextTranFragment)
            lyContent.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardLayoutListener(this,this@SelectTextTranFragment)
            )

            updateButtonStyle(ocType)
        }
    }

    /**
     * Changes the top compound drawable, index 1: PhotosRead gets level 2 with white text, and
     * every other type gets level 1 with the primary colour. The same drawable is put back as the
     * top drawable.
     */
    private fun updateButtonStyle(ocType: RCOcrType) {
        val ico = mDataBinding.btnTranslate.compoundDrawables[1]
        if (ocType == RCOcrType.PhotosRead) {
            ico.level = 2
            mDataBinding.btnTranslate.setTextColor(resources.getColor(R.color.white, null))
            mDataBinding.btnTranslate.text = resources.getString(R.string.str_156)
        } else {
            ico.level = 1
            mDataBinding.btnTranslate.setTextColor(
                resources.getColor(
                    R.color.colorPrimary, null
                )
            )
            mDataBinding.btnTranslate.text = resources.getString(R.string.str_152)
        }

        mDataBinding.btnTranslate.setCompoundDrawables(null, ico, null, null)
    }

    fun updateNavigationVeils() {
        // 遮罩盖住不可用的上一步/下一步按钮
        mDataBinding.ivPreviousVeil.visible(currentIndex <= 0)
        mDataBinding.ivNextVeil.visible(history.size <= currentIndex + 1)
    }


    private var touchDownY = 0f
    /**
     * Compares the lift point with the press point using a 20 px threshold. Example: down at y=100
     * and up at 130 gives +30, so the panel collapses; up at 70 gives -30, so it expands; anything
     * within ±20 is ignored.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.y
            }

            MotionEvent.ACTION_UP -> {
                if (event.y - touchDownY > 20) {
                    setExpanded(false)
                } else if (event.y - touchDownY < -20) {
                    setExpanded(true)
                }
            }
        }

        return false
    }

    override fun onViewClick(view: View) {
        // All buttons are ignored while recognition or loading is in progress.
        if (viewModel.loadingLiveData.value == true) return
        mDataBinding.run {
            when (view) {
                btnBack -> {
                    // Back first collapses an expanded panel, detected from the button label; only
                    // a collapsed panel leaves the screen.
                    if (btnExpand.text.startsWith("收起")) {
                        setExpanded(false)
                    } else {
                        requireBetterActivity().onBackPressed()
                    }
                }

                btnExpand -> {
                    setExpanded(!btnExpand.isSelected)
                }

                btnCopy -> {
                    Analytics.trackEvent(
                        (
                            ocrType ?: RCOcrType.CameraTranslate
                        ).des, element = "复制文本"
                    )
                    var selectText = etContent.text.toString()
                    if (TextUtils.isEmpty(selectText)) {
                        ContextProvider.showToast(
                            resources.getString(R.string.str_94)
                        )
                        return
                    }
                    if (!TextUtils.isEmpty(selectText)) {
                        val myClipboard: ClipboardManager =
                            ContextProvider.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as
                                    ClipboardManager
                        var myClip: ClipData
                        myClip = ClipData.newPlainText("simple text", selectText)
                        myClipboard.setPrimaryClip(myClip)
                        ContextProvider.showToast(
                            ContextProvider.appContext.getString(R.string.str_68)
                        )
                    }
                }

                btnTranslate -> {
                    val buttonLabel: String = (
                        ocrType ?: RCOcrType.CameraTranslate
                    ).des
                    Analytics.trackEvent(
                        buttonLabel,
                        element = btnTranslate.text.toString()
                    )
                    val text = etContent.text.toString()
                    if (TextUtils.isEmpty(text)) {
                        ContextProvider.showToast(
                            resources.getString(R.string.str_94)
                        )
                        return
                    }
                    // Edited text is saved through the view model first. Only when etContent
                    // already matches the result does it open the result screen for the type; any
                    // type other than the two listed does nothing.
                    if (ocrResult?.getTextContent() != text) {  //内容有变化,保存一下
                        ocrResult?.setTextContent(text)
                        viewModel.saveResult(recordBean!!, requireBetterActivity())
                    } else {
                        val activity = requireBetterActivity()
                        val record = recordBean!!
                        when (ocrType!!) {
                            RCOcrType.CameraTranslate -> {
                                ARouter.getInstance().build("/app/cameraTransResult")
                                    .withParcelable("paramOne", record)
                                    .withBoolean("paramTwo", false)
                                    .withBoolean("dialog", true)
                                    .navigation(activity)
                            }

                            RCOcrType.PhotosRead -> {
                                ARouter.getInstance().build("/app/photoTransResult")
                                    .withParcelable("paramOne", record)
                                    .withBoolean("paramTwo", false)
                                    .navigation(activity)
                            }

                            else -> {}
                        }
                    }

                }

                btnSave -> {
                    // Toasts when the record's first result has no word positions. Otherwise it
                    // toggles: if every word is already selected it deselects all, and in any
                    // other case it selects all.
                    if (recordBean?.ocrResult?.get(0)?.wordsPosition.isNullOrEmpty()) {
                        ContextProvider.showToast(resources.getString(R.string.str_99))
                    } else if (ocrView.hasAnySelected() && ocrView.isAllSelected()) {
                        ocrView.deselectAll()
                    } else {
                        ocrView.selectAll()
                    }
                }

                ivPrevious -> {
                    // A visible veil blocks the step. The bounds check then keeps currentIndex
                    // inside the history before ocrView replays the stored positions and text.
                    if (ivPreviousVeil.visible) return
                    if (currentIndex > 0 && ocrResult != null) {
                        currentIndex -= 1
                        ocrView.applySelection(
                            history[currentIndex].wordsPosition!!,
                            history[currentIndex].txtContent!!
                        )
                    }
                }

                ivNext -> {
                    // Same as previous, but it moves forward and only while an entry exists after
                    // the cursor.
                    if (ivNextVeil.visible) return
                    if (history.size - 1 > currentIndex && ocrResult != null) {
                        currentIndex += 1
                        ocrView.applySelection(
                            history[currentIndex].wordsPosition!!,
                            history[currentIndex].txtContent!!
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_select_text_tran

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
