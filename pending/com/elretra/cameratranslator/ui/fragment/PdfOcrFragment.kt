package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.activityViewModels
import app.base.ui.databinding.LoadingLayoutBinding
import app.base.ui.view.dialog.ConfirmDialog2
import app.base.ui.view.fragment.BasePdfOcrFragment
import app.common.ext.android.view.click.util.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import kotlinx.coroutines.cancel
import java.io.File

@Route(path = "/app/PDF_OCR")
class PdfOcrFragment : BasePdfOcrFragment<LoadingLayoutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.loading_layout
    }

    private val pdfPath: String by lazy {
        arguments?.getString("path") ?: ""
    }
    private val ocrType: RCOcrType by lazy {
        // Falls back to PdfOcr when no type was passed.
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PdfOcr
    }
    private val password: String? by lazy {
        arguments?.getString("password")
    }

    /**
     * Scoped to the host activity, so it outlives this fragment's view.
     */
    val viewModel by activityViewModels<PdfOcrViewModel>()

    // Asks for confirmation before leaving while the OCR is running.
    override fun isFullScreen(): Boolean {
        showCancelDialog()
        return true
    }

    fun showCancelDialog() {
        val dialog = ConfirmDialog2(
                requireBetterActivity(), R.string.tips,
                R.string.ocr_after_time_tips, R.string.ok_not
        )
        dialog.onPositiveClick = {
            dialog.dismiss()
            viewModel.ocrJob?.cancel("")
            requireBetterActivity().finish()
        }
        dialog.onNegativeClick = {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun initView(dataBinding: LoadingLayoutBinding) {
        with(mDataBinding) {
            tvTitle.setText(ocrType.des)
            tvName.setText(File(pdfPath).name)
            setOnClick(tvCancel) {
                showCancelDialog()
            }
        }
        observeViewModel(viewModel)
        observeLiveData(viewModel.progressLiveData){
            // A negative progress value means recognition failed. The bar and percentage keep
            // their last values and only the status text changes.
            if(it < 0){
                mDataBinding.tvProcessing.setText("识别失败")
            }else{
                mDataBinding.progressBar.progress = it
                mDataBinding.tvPercent.setText(it.toString() + "%")
            }
        }
        observeLiveData(viewModel.recordLiveData2) {
            RouterUtils.openOcrResult(requireBetterActivity(), record = it, fromPdf = true)
            // Finish after opening the result so that going back does not return to this loading
            // screen.
            requireBetterActivity().finish()
        }
        // Starts only after the observers above are registered.
        viewModel.splitAndOcr(pdfPath, ocrType, password)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
