/*
 * On the first run for a fragment, it either shows the stored translation of the first OCR result
 * or starts translateOrigin when that translation is empty. isResumedOnce is set before any of
 * this work, so later runs do nothing.
 */
package app.di.fragment

import android.text.TextUtils
import app.core.ui.databinding.FragmentPhotoTransResultBinding
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment

class OcrResultRunnable(val fragment: PhotoTransResultFragment) : Runnable {
    override fun run() {
        if (!fragment.isResumedOnce) {
            fragment.isResumedOnce = true

            // With no OCR results the flag is still set, so no later run tries again.
            if (fragment.recordBean.ocrResult.isNotEmpty()) {
                val item = fragment.recordBean.firstResult!!
                if (TextUtils.isEmpty(item.translateContent)) {
                    fragment.translateOrigin()
                }
                else {
                    (fragment.mDataBinding as FragmentPhotoTransResultBinding)
                        .tvTrans.text = fragment.recordBean.firstResult!!.translateContent
                }
            }
        }
    }
}
