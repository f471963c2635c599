package com.elretra.cameratranslator.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import com.common.lib.core.ui.view.ext.isVisible
import com.common.lib.core.ui.view.ext.observeEvent
import com.common.lib.core.ui.view.ext.onClick
import com.common.lib.core.ui.view.ext.setVisible
import com.router.helper.ext.navigation.startToDocumentResult
import com.router.helper.ext.navigation.startToOfficeResult
import com.router.helper.ext.navigation.startToQuickTransformResult
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.translate.app.databinding.FragmentQuickTransformBinding
import com.translate.app.statistics.StatisticsHelper
import com.translate.app.ui.base.BaseFragment
import com.translate.app.ui.widget.dialog.TranslattingCancelDialog
import com.translate.app.ui.widget.toast.TipDialogHelp

@Route(path = "/app/quickTransforme")
class QuickTransformFragment :
    BaseFragment<FragmentQuickTransformBinding>() {
    /**
     * Assigned only in readArguments, which must run before initView or any result callback reads
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ocrType: RCOcrType

    var quickToast: QuickToast? = null

    /**
     * Stays false unless initView sets it for certain ordinals. It decides whether the success tip
     * is shown and whether quickTransForm hands the work to a background thread.
     */
    var needTranslate = false

    /**
     *
     * 用于记录原始文件的 filePath
     */
    private lateinit var filePath: String

    private val viewModel by activityViewModels<QuickTransformViewModel>()
    private val preDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    private val postDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }
    private val pageNumbers by lazy {
        arguments?.getIntegerArrayList("pageNumbers")
    }
    private val password by lazy {
        arguments?.getString("password", "")
    }
    private val pdfOptions by lazy {
        arguments?.getParcelableArrayList<PdfOptions>("pdfOptions")
    }
    private val ocrResultList by lazy {
        // A missing list becomes empty, which marks an entry that did not come from OCR.
        arguments?.getParcelableArrayList<RCOcrResultBean>("ocrResultList") ?: arrayListOf()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_quick_transform
    }

    @SuppressLint("SetTextI18n")
    override fun initView(dataBinding: FragmentQuickTransformBinding) {
        dataBinding.run {
            StatisticsHelper.sendStatePoint(event = "转换中-${ocrType.des}")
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
                        getString(2131821444)
                    }

                    1 -> {
                        getString(2131821445)
                    }

                    else -> {
                        FileUtils.getNameFromPath(filePath)
                    }
                }
            observe(viewModel.recordData) {
                startToResultIfNeeded(this@QuickTransformFragment, it)
            }
            // Seeds the text from the app-wide progress so a reopened screen shows the current
            // value before the next update arrives.
            tvPercent.text = "${RecognizeApp.getInstance().transformProgress}%"
            //进度
            observe(viewModel.progressData) {
                tvPercent.text = "$it%"
            }
            // Any error closes the host activity; the message itself is not shown here.
            observe(viewModel.errorLiveData) {
                requireBetterActivity().finish()
            }
            // These bus observers carry progress and the finished record when no conversion is
            // started in this ViewModel.
            LiveEventBus.get<Int>("TRANSLATE_PROGRESS")
                .observeEvent(requireBetterActivity()) {
                    tvPercent.text = "$it%"
                }
            LiveEventBus.get<RCOcrRecordBean>("TRANSLATE_RECORD_LIVEDATA")
                .observeEvent(requireBetterActivity()) {
                    startToResultIfNeeded(this@QuickTransformFragment, it)
                }

            tvCancel.onClick {
                onBackPressed()
            }
            ivBack.setVisible(true)
            ivBack.onClick {
                onBackPressed()
            }
            tvSuccessToasts.onClick {
                tvSuccessToasts.setVisible(false)
                requireBetterActivity().finish()
            }
            //按 RCOcrType 序号设置图标
            when (ocrType.ordinal) {
                0 -> {
                    ivBefore.setImageResource(2131624210)
                    ivAfter.setImageResource(2131624019)
                }

                1 -> {
                    ivBefore.setImageResource(2131624210)
                    ivAfter.setImageResource(2131624018)
                }

                12 -> {
                    ivBefore.setImageResource(2131624020)
                    ivAfter.setImageResource(2131624021)
                }

                13 -> {
                    ivBefore.setImageResource(2131624020)
                    ivAfter.setImageResource(2131624018)
                }

                14 -> {
                    ivBefore.setImageResource(2131624020)
                    ivAfter.setImageResource(2131624019)
                }

                23 -> {
                    ivBefore.setImageResource(2131624020)
                    ivAfter.setImageResource(2131624210)
                }

                24 -> {
                    ivBefore.setImageResource(2131624020)
                    ivAfter.setImageResource(2131624022)
                }

                25 -> {
                    ivBefore.setImageResource(2131624020)
                    ivAfter.setImageResource(2131624196)
                }

                26 -> {
                    ivBefore.setImageResource(2131624018)
                    ivAfter.setImageResource(2131624020)
                }

                27 -> {
                    ivBefore.setImageResource(2131624021)
                    ivAfter.setImageResource(2131624020)
                }

                28 -> {
                    ivBefore.setImageResource(2131624019)
                    ivAfter.setImageResource(2131624020)
                }

                36, 37 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    ivBefore.setImageResource(2131624116)
                }

                38 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    needTranslate = true
                    ivBefore.setImageResource(2131624114)
                }

                39 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    needTranslate = true
                    ivBefore.setImageResource(2131624335)
                }

                63 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    ivBefore.setImageResource(2131624349)
                }

                64 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    ivBefore.setImageResource(2131624350)
                }

                65 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    ivBefore.setImageResource(2131624351)
                }

                66 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    ivBefore.setImageResource(2131624257)
                }

                // For these ordinals the source icon follows the file extension, checked in this
                // order. A path matching none of the checks keeps the default icon.
                35, 104, 105, 106, 107, 108 -> {
                    ivArrow.setVisible(false)
                    ivAfter.setVisible(false)
                    needTranslate = true
                    when {
                        FileUtils.isWordType(filePath) -> ivBefore.setImageResource(2131624018)
                        FileUtils.isExcelType(filePath) -> ivBefore.setImageResource(2131624019)
                        FileUtils.isPPTType(filePath) -> ivBefore.setImageResource(2131624020)
                        FileUtils.isPDFType(filePath) -> ivBefore.setImageResource(2131624021)
                        FileUtils.isTXTType(filePath) -> ivBefore.setImageResource(2131624022)
                    }
                }
            }
            // Order matters: the tip is shown for translations first, then hidden again while the
            // app-wide quickTransforme flag is set. A hidden tip makes back press close the screen
            // without a dialog.
            if (needTranslate) {
                tvSuccessToasts.setVisible(true)
            }
            if (RecognizeApp.getInstance().quickTransforme) {
                tvSuccessToasts.setVisible(false)
            }
            // When the flag is set, no new work is started. The screen only follows the work
            // already running through the observers above.
            if (ocrResultList.isEmpty()) {
                if (!RecognizeApp.getInstance().quickTransforme) {
                    viewModel.quickTransForm(
                        path = filePath,
                        password = this@QuickTransformFragment.password,
                        ocrType = ocrType,
                        preDocumentLanguage = preDocumentTranslateLanguage,
                        postDocumentLanguage = postDocumentTranslateLanguage,
                        pageNumbers = pageNumbers,
                        pdfOptions = pdfOptions,
                        needTranslate = needTranslate
                    )
                }

            } else {
                viewModel.ocr(ocrResultList)
            }
        }
    }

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
        // Always returns true, so the back press is consumed in every case.
        if (!mDataBinding.tvSuccessToasts.isVisible()) {
            requireBetterActivity().finish()
            return true
        }
        TranslattingCancelDialog().apply {
            // Only closes the screen. The background work is left running, and the tip dialog
            // tells the user to keep the app open.
            onCalculate = {
                StatisticsHelper.sendClickPoint(page = "文档翻译", action = "完成后再提醒我")
                mDataBinding.tvSuccessToasts.setVisible(false)
                TipDialogHelp.showDialog("后台加速翻译中\n请勿息屏或退出APP")
                requireBetterActivity().finish()
            }
            // Stops the work through the ViewModel before closing the screen.
            onCancel = {
                viewModel.cancelTranslation()
                StatisticsHelper.sendClickPoint(page = "文档翻译", type = ocrType.des, action = "取消翻译")
                requireBetterActivity().finish()
            }
        }.show(
            requireBetterActivity().supportFragmentManager,
            "TranslattingCancelDialog"
        )
        return true
    }

    override fun getStatusBarColor() = com.hd.trans.R.color.color_F4F5F7.toColor()

    class QuickTransformViewModel(
        val mLocalRepository: LocalRepository,
        val mOcrRepository: OcrRepository
    ) : BaseViewModel() {
        var job: Job? = null

        private val recordLiveData = MutableLiveData<RCOcrRecordBean>()
        val recordData: LiveData<RCOcrRecordBean> = recordLiveData

        private val progressLiveData = MutableLiveData<Int>()
        val progressData: LiveData<Int> = progressLiveData

        fun ocr(ocrResultList: List<RCOcrResultBean>) {
            // Fixed 10 marks the start, and 100 is posted only after the record. Nothing is posted
            // in between.
            progressLiveData.postValue(10)

            // The repository works on a separate ArrayList, not on the caller's list.
            val newList = arrayListOf<RCOcrResultBean>().apply {
                addAll(ocrResultList)
            }
            val handler = CoroutineExceptionHandler { _, throwable ->
                errorLiveData.postValue(throwable.message)
            }
            // Type and language come from the first entry only; an empty list throws
            // IndexOutOfBoundsException here.
            val (ocrType, langType) = newList[0]

            //给一个临时记录ID
            val tempId = LocalHelper.createRecordId(ocrType.des)
            //用来区分图片转译和其他
            val isImageTrans = ocrType == RCOcrType.Image2Word && newList.size == 1
            // The same tempId is given to the repository and to the placeholder record, which
            // starts with isLoading = true.
            val offlineRecord = RCOcrRecordBean(tempId, ocrType, langType, isLoading = true)
            job = request(handler, viewModelScope) {
                val record = mOcrRepository.ocr(newList, isImageTrans, tempId, ocrType, offlineRecord)
                recordLiveData.postValue(record)
                progressLiveData.postValue(100)
            }
        }

        //*******快捷***************
        fun quickTransForm(
            path: String,
            password: String?,
            ocrType: RCOcrType,
            preDocumentLanguage: RCTranLangType?,
            postDocumentLanguage: RCTranLangType?,
            pageNumbers: List<Int>?,
            pdfOptions: List<PdfOptions>?,
            needTranslate: Boolean
        ) {
            // The thread is stored on the RecognizeApp singleton, so it outlives this ViewModel
            // and the fragment, and it replaces any earlier reference. job is not set and
            // recordLiveData is not posted on this branch.
            if (needTranslate) {
                //启动快捷-发起转换
                RecognizeApp.getInstance().quickBackgroundThread = QuickTransformBackgroundThread(
                    mLocalRepository,
                    mOcrRepository,
                    filePath = path,
                    password = password,
                    ocrType = ocrType,
                    preDocumentLanguage = preDocumentLanguage,
                    postDocumentLanguage = postDocumentLanguage,
                    pageNumbers = pageNumbers,
                    pdfOptions = pdfOptions
                )
                RecognizeApp.getInstance().quickBackgroundThread?.start()
                // The thread is started first, then its own ViewModel receives the conversion
                // request with the values copied into the thread.
                RecognizeApp.getInstance().quickBackgroundThread?.let { thread ->
                    thread.viewModel.quickTransForm(
                        path = thread.filePath,
                        password = thread.password,
                        ocrType = thread.ocrType,
                        preDocumentLanguage = thread.preDocumentLanguage,
                        postDocumentLanguage = thread.postDocumentLanguage,
                        pageNumbers = thread.pageNumbers,
                        pdfOptions = thread.pdfOptions
                    )
                }
            } else {
                //只需要转换
                job = launch(CoroutineExceptionHandler { _, throwable ->
                    errorLiveData.postValue(throwable.message)
                }) {
                    // Without translation the result is awaited here. A thrown error goes to
                    // errorLiveData, which closes the activity.
                    recordLiveData.postValue(
                        mOcrRepository.ocrWaitResult(
                            path = path,
                            password = password,
                            ocrType = ocrType,
                            preDocumentTranslateLanguage = preDocumentLanguage?.langType,
                            postDocumentTranslateLanguage = postDocumentLanguage?.langType,
                            pageNumbers = pageNumbers,
                            pdfOptions = pdfOptions
                        )
                    )
                }
            }
        }
        // Does nothing when no background thread is stored. setValue requires the main thread.
        // Clearing the flag lets a reopened screen start new work.
        fun cancelTranslation(){
            RecognizeApp.getInstance().quickBackgroundThread?.viewModel?.apply {
               translateTask?.cancel("取消转换")
                progressLiveData.setValue(100)
                RecognizeApp.getInstance().quickTransforme=false
                // Pushes 100 to the bus so observing screens show completion after the cancel.
                LiveEventBus.get<Int>("TRANSLATE_PROGRESS").post(100)
            }

        }
    }

    companion object {
        /**
         * 跳转统一入口
         */
        @JvmStatic
        fun startToResultIfNeeded(fragment: QuickTransformFragment, lastOcrRecord: RCOcrRecordBean) {
            // Ordinals 36 and 37 open the office result, 38 and 39 the document result with an
            // empty list, and every other type the quick-transform result.
            when (fragment.ocrType.ordinal) {
                36, 37 -> {
                    fragment.requireBetterActivity().startToOfficeResult(lastOcrRecord, false)
                }

                38, 39 -> {
                    fragment.requireBetterActivity()
                        .startToDocumentResult(lastOcrRecord, false, arrayListOf())
                }

                else -> {
                    fragment.requireBetterActivity().startToQuickTransformResult(lastOcrRecord)
                }
            }
            // The host activity is finished after every navigation, so this screen never stays
            // under a result.
            fragment.requireBetterActivity().finish()
        }

    }

    override fun shouldShowStatusBar() = true
}
