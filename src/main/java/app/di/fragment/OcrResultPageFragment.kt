/*
 * Shows one page of an OCR result. The bean arrives in the arguments under paramOne, and Glide
 * loads its display image into the page as a bitmap. A notice appears when the page has neither
 * OCR text nor object recognition results. readArguments must run before initView, because
 * initView reads the lateinit bean.
 */
package app.di.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide as ImageManager
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.ImageTextBinding3 as OcrResultItemBinding
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class OcrResultPageFragment: BaseBindingFragment<ViewDataBinding>() {

    lateinit var ocrResultBean: RCOcrResultBean

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun readArguments(bundle: Bundle) {
        // A missing argument falls back to a new bean, so the lateinit field is always set before
        // initView reads it.
        ocrResultBean = bundle.getParcelable("paramOne") ?: RCOcrResultBean(recordId = "")
    }

    override fun getLayoutId(): Int {
        return R.layout.item_pic_ocr_preview
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as OcrResultItemBinding
        ImageManager.with(mActivity).asBitmap()
            .load(ocrResultBean.displayImage).into(binding.image)
        ViewUtils.setVisible(binding.txtObs, !ocrResultBean.isHaveOcr() && ocrResultBean.objectRecognitionResult.isEmpty())
    }
}

/** The page's image and its "no text found" line in item_pic_ocr_preview (ImageTextBinding3). */
val OcrResultItemBinding.image get() = imageView
val OcrResultItemBinding.txtObs get() = textView
