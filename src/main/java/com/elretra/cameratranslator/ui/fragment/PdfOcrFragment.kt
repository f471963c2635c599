/*
 * Shows progress while a PDF is split and run through OCR by a view model shared with the host
 * activity. The file path, OCR type and password come lazily from the fragment arguments. initView
 * fills the labels, observes progress and the finished record, then starts the work. A finished
 * record opens the result screen and closes the activity. Confirming the cancel dialog stops the
 * job and also closes the activity.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.activityViewModels
import app.ui.binding2.LoadingLayoutBinding
import app.ui.dialog2.ConfirmDialog2
import app.di.fragment.BasePdfOcrFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import kotlinx.coroutines.cancel
import java.io.File

@Route(path = "/app/PDF_OCR")
class PdfOcrFragment : BasePdfOcrFragment<LoadingLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_ocr
    }

    /**
     * Falls back to an empty path when the argument is missing, which also gives an empty file
     * name in the header.
     */
    private val pdfPath: String by lazy {
        arguments?.getString("path") ?: ""
    }
    private val ocrType: RCOcrType by lazy {
        // A missing or null argument selects PdfOcr.
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PdfOcr
    }
    private val password: String? by lazy {
        arguments?.getString("password")
    }

    val viewModel by activityViewModels<PdfOcrViewModel>()

    // Asks for confirmation before leaving while the OCR is running.
    override fun isFullScreen(): Boolean {
        showCancelDialog()
        return true
    }

    fun showCancelDialog() {
        // This dialog has a title and two buttons (no separate message): the question is its title.
        val dialog = ConfirmDialog2(
                requireBetterActivity(), R.string.ocr_after_time_tips, cancel = R.string.ok_not
        )
        // Cancels the OCR job only if one exists, then closes the whole activity rather than just
        // this fragment.
        dialog.confirmCallback = {
            viewModel.ocrJob?.cancel("")
            requireBetterActivity().finish()
        }
        dialog.show()
    }

    override fun initView(dataBinding: LoadingLayoutBinding) {
        with(mDataBinding) {
            tvTitle!!.setText(ocrType.des)
            tvName!!.setText(File(pdfPath).name)
            tvCancel!!.setOnClickListener {
                showCancelDialog()
            }
        }
        observeViewModel(viewModel)
        observeLiveData(viewModel.progressLiveData){
            // A negative progress value means failure: the failure text is shown and the bar is
            // left as it was.
            if(it < 0){
                mDataBinding.tvProcessing!!.setText("识别失败")
            }else{
                // For example, 42 sets the bar to 42 and the label to "42%".
                mDataBinding.progressBar!!.progress = it
                mDataBinding.tvPercent!!.setText(it.toString() + "%")
            }
        }
        observeLiveData(viewModel.recordLiveData2) {
            RouterUtils.openOcrResult(requireBetterActivity(), it, isShowDialogByPdf = true)
            requireBetterActivity().finish()
        }
        // Observers are attached first and only then is the OCR started.
        viewModel.splitAndOcr(pdfPath, ocrType, password)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
