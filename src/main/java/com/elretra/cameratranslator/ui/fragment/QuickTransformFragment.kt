/*
 * Shows a waiting screen while one file conversion, document translation or OCR recognition runs,
 * then hands the finished record to a result or preview page and closes its activity.
 * readArguments first fixes the operation type and source path, from a passed OCR result list when
 * there is one, or else from the type and path arguments. initView then sets labels and icons by
 * the type's enum ordinal and subscribes to the activity-scoped view model and to two event-bus
 * channels. Last, it starts the work unless the application flag says a job is already running.
 * Records from either source go through startToResultIfNeeded, which navigates and finishes the
 * activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.QuickToast
import app.common.ktx.base.core.lib.ext.observeEvent
import app.common.ktx.base.core.lib.ext.visible
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.BaseLoadingDialogBinding
import common.router.AppRouter

/**
 * Opened through the router path above; every input comes from the fragment's arguments bundle, so
 * a new input needs a matching key from whoever builds the route.
 */
@Route(path = "/app/quickTransforme")
class QuickTransformFragment :
    BaseBindingFragment<BaseLoadingDialogBinding>() {
    /**
     * Assigned only in readArguments and read in initView and startToResultIfNeeded; a read before
     * that assignment throws UninitializedPropertyAccessException. Its ordinal drives the file
     * name, icons and destination, so those branches depend on the enum's declaration order.
     */
    private lateinit var ocrType: RCOcrType

    var quickToast: QuickToast? = null

    /**
     * Starts false and is set true in initView only for ordinals 38, 39, 35 and 104 to 108. It
     * must be settled before the hint and runner choices that read it, which is why the icon
     * switch runs first.
     */
    var needTranslate = false

    /**
     *
     * 用于记录原始文件的 filePath
     */
    private lateinit var filePath: String

    // The conversion runs in the background thread's view model (the map's QuickTransformViewModel).
    private val viewModel by activityViewModels<QuickTransformBackgroundThread.QuickTransformViewModel>()
    /**
     * A missing key gives null; a value of another type makes the cast throw ClassCastException
     * rather than give null.
     */
    private val preDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    private val postDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }
    /**
     * Null when the key or the bundle is missing; it is passed on unchanged to whichever runner
     * starts.
     */
    private val pageNumbers by lazy {
        arguments?.getIntegerArrayList("pageNumbers")
    }
    /**
     * With a bundle present, a missing key gives an empty string; with no bundle at all the result
     * is null.
     */
    private val password by lazy {
        arguments?.getString("password", "")
    }
    private val pdfOptions by lazy {
        arguments?.getParcelableArrayList<PdfOptions>("pdfOptions")
    }
    /**
     * Falls back to an empty list, so no bundle or no key selects the file-path branch in both
     * readArguments and initView.
     */
    private val ocrResultList by lazy {
        arguments?.getParcelableArrayList<RCOcrResultBean>("ocrResultList") ?: arrayListOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_transformer_new
    }

    @SuppressLint("SetTextI18n")
    override fun initView(dataBinding: BaseLoadingDialogBinding) {
        dataBinding.run {
            // Chooses the translating label for the listed translation types and the converting
            // label for every other type, OCR included.
            tvProcessing.text = if (ocrType in listOf(
                    RCOcrType.DocumentsTranslate,
                    RCOcrType.FILE_PDF_TRANS,
                    RCOcrType.FILE_WORD_TRANS,
                    RCOcrType.FILE_EXCEL_TRANS,
                    RCOcrType.FILE_PPT_TRANS,
                    RCOcrType.FILE_TXT_TRANS,
                    RCOcrType.ImportAudio2Translate,
                    RCOcrType.VideoVoiceTranslate
                )
            ) "翻译中" else "转换中"
            tvTitle.text = ocrType.des
            //按 RCOcrType 序号区分
            tvFileName.text =
                when (ocrType.ordinal) {
                    0 -> {
                        getString(R.string.transform_source_image_excel)
                    }

                    1 -> {
                        getString(R.string.transform_source_image_word)
                    }

                    else -> {
                        FileUtils.getFileNameFromPath(filePath)
                    }
                }
            // Each record from the screen's view model goes to the shared navigation entry, which
            // drops it once the activity is finishing.
            observeLiveData(viewModel.recordLiveData) {
                startToResultIfNeeded(this@QuickTransformFragment, it)
            }
            // Seeds the text from the app-wide progress so a reopened screen shows the current
            // value before the next update arrives.
            //进度
            observeLiveData(viewModel.progressLiveData, ProgressUpdater(dataBinding))
            // Any message value, whatever it holds, ends the screen by finishing the activity.
            observeLiveData(viewModel.messageLive) {
                requireBetterActivity().finish()
            }
            // Bus subscriptions use the activity as lifecycle owner. Each Int is shown with a
            // percent sign, so 42 becomes "42%"; nothing clamps the value.
            LiveEventBus.get<Int>("TRANSLATE_PROGRESS")
                .observeEvent(requireBetterActivity()) {
                    tvPercent.text = "$it%"
                }
            // Bus records take the same path as view-model records, so both sources share one
            // finishing check.
            LiveEventBus.get<RCOcrRecordBean>("TRANSLATE_RECORD_LIVEDATA")
                .observeEvent(requireBetterActivity()) {
                    startToResultIfNeeded(this@QuickTransformFragment, it)
                }

            // Cancel and the back arrow both go through onBackPressed, which finishes the activity
            // without calling anything on the running work or the application flag.
            tvCancel.setOnClickListener {
                onBackPressed()
            }
            ivBack.visible = true
            ivBack.setOnClickListener {
                onBackPressed()
            }
            // The hint is also a tap target: tapping hides it and closes the activity without
            // calling anything on the background thread.
            tvSuccessToasts.setOnClickListener {
                tvSuccessToasts.visible = false
                requireBetterActivity().finish()
            }
            //按 RCOcrType 序号设置图标
            when (ocrType.ordinal) {
                0 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0112)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0053)
                }

                1 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0112)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0052)
                }

                12 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0055)
                }

                13 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0052)
                }

                14 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0053)
                }

                23 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0112)
                }

                24 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0056)
                }

                25 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0104)
                }

                26 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0052)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0054)
                }

                27 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0055)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0054)
                }

                28 -> {
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0053)
                    ivAfter.setImageResource(R.mipmap.transform_icon_7f0e0054)
                }

                // From here on the single-icon types hide the arrow and the target icon, leaving
                // only the source image.
                36, 37 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    ivBefore.setImageResource(R.mipmap.tool_icon_7f0e00b4)
                }

                // Of the fixed-icon cases, only 38 and 39 mark the job as a translation.
                38 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    needTranslate = true
                    ivBefore.setImageResource(R.mipmap.tool_icon_7f0e00b2)
                }

                39 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    needTranslate = true
                    ivBefore.setImageResource(R.mipmap.tool_icon_7f0e018f)
                }

                63 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e019d)
                }

                64 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e019e)
                }

                65 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e019f)
                }

                66 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0141)
                }

                // The source icon follows the file's type, checked in the order isWordFile,
                // isExcelFile, isPptFile, isPdfFile, isTextFile. The first match wins, and a path
                // matching none leaves the layout's default image.
                35, 104, 105, 106, 107, 108 -> {
                    ivArrow.visible = false
                    ivAfter.visible = false
                    needTranslate = true
                    when {
                        FileUtils.isWordFile(filePath) -> ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0052)
                        FileUtils.isExcelFile(filePath) -> ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0053)
                        FileUtils.isPptFile(filePath) -> ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0055)
                        FileUtils.isPdfFile(filePath) -> ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0054)
                        FileUtils.isTextFile(filePath) -> ivBefore.setImageResource(R.mipmap.transform_icon_7f0e0056)
                    }
                }
            }
            // The hint is shown for translations but hidden again when the application flag
            // reports a running job, so with the flag set it stays hidden even for a translation.
            if (needTranslate) {
                tvSuccessToasts.visible = true
            }
            if (RecognizeApp.instance.isRunning) {
                tvSuccessToasts.visible = false
            }
            // When the flag is set, no new work is started. The screen only follows the work
            // already running through the observers above.
            // A list from OCR (CropOne, CropMore) is recognised in this screen's view model.
            if (ocrResultList.isEmpty()) {
                if (!RecognizeApp.instance.isRunning) {
                    // A translation runs in the app's background thread, which outlives this screen
                    // (progress and record come by the bus); a conversion in this screen's view model.
                    val runner = if (needTranslate) {
                        //启动快捷-发起转换
                        QuickTransformBackgroundThread(
                            viewModel.mLocalRepository, viewModel.mOcrRepository, filePath, password, ocrType,
                            preDocumentTranslateLanguage, postDocumentTranslateLanguage, pageNumbers, pdfOptions
                        ).also { RecognizeApp.instance.quickTransformThread = it; it.start() }.viewModel
                    } else viewModel
                    // Both runners receive the same arguments. For a translation the thread also
                    // gets them in its constructor, is stored on the application object and is
                    // started before quickTransForm is called on its viewModel property.
                    runner.quickTransForm(
                        ocrType = ocrType,
                        path = filePath,
                        preDocumentTranslateLanguage = preDocumentTranslateLanguage,
                        postDocumentTranslateLanguage = postDocumentTranslateLanguage,
                        passWord = password,
                        pageNumbers = pageNumbers,
                        pdfOptions = pdfOptions
                    )
                }
            } else {
                // OCR input skips the running-flag check and the background thread: the list
                // always goes to the screen's activity-scoped view model.
                viewModel.ocr(ocrResultList)
            }
        }
    }

    /**
     * The branch test reads ocrResultList from the fragment's arguments property, while the type
     * and path are read from args. A missing type falls back to Pdf2Word and a missing path to an
     * empty string.
     */
    override fun readArguments(args: Bundle) {
        //如果是ocr过来的 ocrResultList会被赋值
        if (ocrResultList.isEmpty()) {
            args.getSerializable("paramTwo")?.let {
                ocrType = it as RCOcrType
            } ?: let {
                ocrType = RCOcrType.Pdf2Word
            }
            filePath = args.getString("filePath") ?: ""
        } else {
            //从ocr过来的，先赋值
            ocrType = ocrResultList[0].ocrType
            filePath = ""
        }
    }

    override fun onBackPressed(): Boolean {
        // Always returns true, so the back press is consumed in every case. (The translation
        // types' cancel dialog, TranslattingCancelDialog, is another version's and not in the build.)
        requireBetterActivity().finish()
        return true
    }

    override fun getStatusBarColor() = getColor2(R.color.color_F4F5F7)

    /**
     * The fragment is passed in explicitly, and the companion can still read its private ocrType
     * because it shares the class's private scope.
     */
    companion object {
        /**
         * 跳转统一入口
         */
        @JvmStatic
        fun startToResultIfNeeded(fragment: QuickTransformFragment, lastOcrRecord: RCOcrRecordBean) {
            // The record comes from the view model and from the bus: the first one navigates.
            if (fragment.requireBetterActivity().isFinishing) return
            // Ordinals 36 and 37 open the office preview with the full record and false under
            // paramTwo. Every other type opens the quick-transform result with the record's
            // asLite() form.
            when (fragment.ocrType.ordinal) {
                36, 37 -> {
                    AppRouter.build("/app/officePreview").withParcelable("paramOne", lastOcrRecord)
                        .withBoolean("paramTwo", false).navigation(fragment.requireBetterActivity())
                }

                else -> {
                    // The document result page (38, 39) stands nowhere; they open the quick-transform result.
                    AppRouter.build("/app/quickTransformResult").withParcelable("paramOne", lastOcrRecord.asLite())
                        .navigation(fragment.requireBetterActivity())
                }
            }
            // Finishing here makes isFinishing true, so any record arriving later, from either
            // source, returns at the check above.
            fragment.requireBetterActivity().finish()
        }

    }

    override fun shouldShowStatusBar() = true
}
