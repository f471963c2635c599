package com.elretra.cameratranslator.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.common.di.fragment.OCRResultPreViewFragmentBase
import app.translator.main.ui.fragment.OcrResultProvider
import app.ui.binding2.CameraPanelBinding
import app.ui.dialog2.ConfirmDialog2
import app.ui.util.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.CorrectingPop
import app.ui.dialog2.CorrectionPopup
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.cameratranslator.ui.view.OcrProgressPop
import app.ocr.viewmodel.OcrViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The OCR result screen (/app/ocrResult): one words page (RCOcrWordsFragment, editable) and one
 * picture a recognised page, the result/original toggle, copy and translate. The first commit holds
 * only its pieces (the record, tab, pager-lock, event, exit and home handlers beside it); this class
 * is written from them and from RouterUtils.openOcrResult's arguments.
 */
@Route(path = "/app/ocrResult")
class OCRResultPreViewFragment : OCRResultPreViewFragmentBase<CameraPanelBinding>(), OcrResultProvider {

    lateinit var toast: QuickToast
    lateinit var liveUser: RCLiveUser

    val viewModel: OCRResultViewModel by viewModels()

    /** The record shown; the route carries its lite copy, the results are read by its id. */
    lateinit var ocrRecord: RCOcrRecordBean
    var currentIndex = 0
    var listIds: ArrayList<String> = arrayListOf()
    var preview = false
    var boxMode = false
    var backToHome = false
    var showDialogByPdf = false

    /** Set while a re-read follows a translation or a check-text edit: only the words are refreshed. */
    var translating = false
    var userScrolled = false
    var skipNextPageEvent = false
    var correctionState = 0
    var currentWordsFragment: RCOcrWordsFragment? = null
    val wordsFragments = arrayListOf<Any>()

    /** The error correction's popups: correcting, corrected, and nothing to correct. */
    var correctingPop: CorrectingPop? = null
    var pageHelper: PopupWindow? = null
    var saveDialog: CorrectionPopup? = null

    /** The error correction's example (a title bar and a close mark), built on first use. */
    val errorCorrectionExampleDialog by lazy(ErrorCorrectionExampleDialogFactory)

    /** The recognising step's progress; its cancel stops the batch. */
    val ocrProgressPop = lazy { OcrProgressPop(requireBetterActivity()) { viewModel.cancelBatch() } }
    var recognizing = false

    override fun getLayoutId(): Int = R.layout.fragment_ocr_result

    override fun readArguments(args: Bundle) {
        ocrRecord = args.getParcelable("paramOne")!!
        currentIndex = args.getInt("index")
        listIds = args.getStringArrayList("listIds") ?: arrayListOf()
        preview = args.getBoolean("preview")
        boxMode = args.getBoolean("boxMode")
        backToHome = args.getBoolean("backToHome")
        showDialogByPdf = args.getBoolean("showDialogByPdf")
    }

    override fun initView(dataBinding: CameraPanelBinding) {
        dataBinding.setClick(this)
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordLiveData, OcrRecordLoadHandler(this, dataBinding))
        dataBinding.toggleButton.tabChange = TabChangeHandler(this, dataBinding)
        LiveEventBus.get("KEY_CHECK_TEXT", RCEvent.BoxMode::class.java)
            .observe(this) { OCRResultPreViewBoxModeReload(this).invoke(it) }
        LiveEventBus.get(RCEvent.KEY_RECORD_REFRESH, RCEvent.RecordFresh::class.java)
            .observe(this) { OCRResultPreViewRecordFreshReload(this).invoke(it) }
        liveUser.observe(this) { UserUpdateHandler(this).invoke(it) }
        dataBinding.vpWords.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) =
                WordsPageChangeListener(wordsFragments, this@OCRResultPreViewFragment, wordsFragments).invoke(position)
        })
        // A swipe on the original pictures takes the words (and the page acted on) along.
        dataBinding.vpPictures.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position != dataBinding.vpWords.currentItem) dataBinding.vpWords.setCurrentItem(position, false)
            }
        })
        observeLiveData(viewModel.correction, OCRResultPreViewCorrectionHandler(this))
        // Once the pages are recognised they are read again, with their text.
        observeLiveData(viewModel.ocrProgress) { OcrProgressHandler(this).invoke(it); if (it >= 100) viewModel.getRecordById(ocrRecord.id, listIds = listIds) }
        viewModel.getRecordById(ocrRecord.id, listIds = listIds)
    }

    /** The correction's popups show under the tabs, over the text they tell of. */
    fun showPopupAnchored(popup: PopupWindow) = popup.showAsDropDown(binding.toggleButton)

    override fun onViewClick(view: View) {
        val binding = binding
        when (view) {
            binding.ivBack -> onBackPressed()
            binding.llCopy -> copyToClipboard(ocrRecord.ocrResult.joinToString("") { it.realTimeText })
            binding.llTranslate -> getCurrentResult()?.let { openTranslation(it.realTimeText, currentIndex) }
            binding.ivCheckText -> getCurrentResult()?.let { OCRResultPreViewFragmentWordsLambda(currentIndex, wordsFragments, this, listIds).invoke(it) }
            binding.tvCorrection -> getCurrentResult()?.let { if (correctionState == 1) ErrorCorrectionLambda(it, this).invoke() }
        }
    }

    /** Leaving with unsaved edits asks whether to keep them (saved, or left as they were). */
    override fun onBackPressed(): Boolean {
        val leave = if (backToHome) ToHomeAction(this) else { { requireBetterActivity().finish() } }
        if (!::ocrRecord.isInitialized || ocrRecord.ocrResult.none { it.needSave() }) {
            leave()
            return true
        }
        val dialog = ConfirmDialog2(requireBetterActivity(), R.string.ocrres_save_changes)
        dialog.confirmCallback = ExitSaveLambda(dialog, this, leave)
        dialog.cancelCallback = ExitDismissLambda(dialog, this, leave)
        dialog.show()
        return true
    }

    fun copyToClipboard(text: String?) {
        val clipboard = requireBetterActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", text))
        toast.showResId(R.string.en_copied)
    }

    /** The shown record's text (1: every page, 0: the shown page) offered to the apps that take text. */
    fun showShareDialog(type: Int) {
        val text = ocrRecord.getShareContent(if (type == 1) -1 else currentIndex) ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.ocrres_share)))
    }

    /** Line mode ([isLine]) or smart layout for every page ([all]) or the shown page; the words are shown again. */
    fun setIsLine(all: Boolean, isLine: Boolean) = SetIsLineAction(this, all, isLine).invoke()

    /** Translation of the shown text: the edits are kept, then the record's translation result opens. */
    fun openTranslation(text: String, index: Int) {
        val ids = if (index in ocrRecord.ocrResult.indices) arrayListOf(ocrRecord.ocrResult[index].id) else listIds
        saveRecord {
            RouterUtils.openTranslationResult(requireBetterActivity(), ocrRecord, isFromOcrResult = true, idList = ids)
        }
    }

    /**
     * Keeps each edited page's text as its content and saves the record with the pages shown, keeping
     * its page count, cover and page order (the screen may show only some of its pages, `listIds`).
     */
    fun saveRecord(block: () -> Unit) {
        ocrRecord.ocrResult.forEach { if (it.needSave()) it.setTextContent(it.tempText) }
        viewModel.launch {
            viewModel.request { viewModel.repository.saveRecord(ocrRecord, true, false, *ocrRecord.ocrResult.toTypedArray()) }
            block()
        }
    }

    /** Pages opened without text (the page list's 识别) are recognised once, as the record's own pages, by the batch OCR. */
    fun recognizeMissing() {
        val ids = ocrRecord.ocrResult.filter { !it.isHaveOcr() && it.getTextContent().isEmpty() && it.objectRecognitionResult.isEmpty() }.map { it.id }
        if (ids.isEmpty() || recognizing) return
        recognizing = true
        viewModel.launch {
            viewModel.request { viewModel.repository.getRecordById(ocrRecord.id) }.onSuccess { record ->
                viewModel.recordLive.value = record
                OcrViewModel.batchOcr(viewModel, record.ocrResult.filter { it.id in ids }, record)
            }
        }
    }

    fun getCurrentResult(): RCOcrResultBean? = ocrRecord.ocrResult.getOrNull(currentIndex)

    override fun getResultAt(position: Int): RCOcrResultBean? = ocrRecord.ocrResult.getOrNull(position)

    override fun setLoadingState(isLoading: Boolean) {
        viewModel.loadingLive.value = isLoading
    }

    override fun updateCorrection(canCorrection: Boolean) = updateErrorCorrectionState()

    /** The edit text starts as each page's recognised text. */
    fun syncTempText() {
        ocrRecord.ocrResult.forEach { if (it.tempText.isEmpty()) it.tempText = it.getTextContent() }
    }

    /** Copy and translate are for text; the check-text button only for text records. */
    fun updateActionLayouts() {
        val isText = ocrRecord.ocrResult.none { it.isObjectRecognition }
        ViewUtils.setVisible(binding.llTranslate, isText)
        ViewUtils.setVisible(binding.ivCheckText, isText)
    }

    fun initWords() {
        wordsFragments.clear()
        ocrRecord.ocrResult.indices.forEach { index ->
            wordsFragments += RCOcrWordsFragment().apply { arguments = Bundle().apply { putInt("index", index) } }
        }
        binding.vpWords.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = wordsFragments.size
            override fun getItem(position: Int): Fragment = wordsFragments[position] as Fragment
        }
        currentWordsFragment = wordsFragments.getOrNull(currentIndex) as RCOcrWordsFragment?
    }

    fun initPictures() {
        val images = ocrRecord.ocrResult.map { it.displayImage }
        binding.vpPictures.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                ImageView(container.context).also {
                    container.addView(it)
                    Glide.with(it).load(images[position]).fitCenter().into(it)
                }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }

    /** [all] rebuilds every words page, else only the shown one. */
    fun refreshWords(all: Boolean) {
        syncTempText()
        if (all) wordsFragments.forEach { (it as RCOcrWordsFragment).refreshIfResumed() }
        else currentWordsFragment?.refreshIfResumed()
    }

    fun updatePageIndex(index: Int) {
        currentIndex = index.coerceIn(0, (ocrRecord.ocrResult.size - 1).coerceAtLeast(0))
        binding.vpWords.setCurrentItem(currentIndex, false)
        binding.vpPictures.setCurrentItem(currentIndex, false)
    }

    fun checkErrorCorrection() = updateErrorCorrectionState()

    /** 0: nothing to correct; 1: the shown text may be corrected; 5: it is corrected. */
    fun updateErrorCorrectionState() {
        val result = getCurrentResult() ?: return setErrorCorrectionState(0)
        setErrorCorrectionState(if (result.isCorrected()) 5 else if (result.canCorrection()) 1 else 0)
    }

    /** The correction button: hidden (0), to correct (1), correcting (4), corrected (5). */
    fun setErrorCorrectionState(state: Int) {
        correctionState = state
        ViewUtils.setVisible(binding.tvCorrection, state != 0)
        binding.tvCorrection.setText(when (state) { 4 -> R.string.checktext_correcting; 5 -> R.string.checktext_corrected; else -> R.string.checktext_correct })
    }

    fun refreshResultState() {
        binding.txtTitleCorResult.text = ocrRecord.recordName
    }

    fun closeNextPage() {}

    companion object {
        @JvmStatic
        fun refreshWords(fragment: OCRResultPreViewFragment, all: Boolean) = fragment.refreshWords(all)

        /** The pictures follow the words pager (the words page changed [position] of [size]). */
        @JvmStatic
        fun onPicturePageChanged(fragment: OCRResultPreViewFragment, position: Int, pager: ViewPager, size: Int) {
            if (position < size) {
                fragment.currentIndex = position
                pager.setCurrentItem(position, true)
            }
            fragment.updateErrorCorrectionState()
        }
    }
}
