/*
 * A no-argument factory that builds a new ImageCountMaskFragment on each call, carrying the given
 * OCR type in its arguments.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountMaskFragment

class ImageCountMaskFragmentProvider(private val ocrType: RCOcrType) : () -> Fragment {
    override fun invoke(): Fragment {
        val fragment = ImageCountMaskFragment()
        fragment.arguments = Bundle().apply {
            // The fragment has to read the type back under this same "paramOne" key.
            putSerializable("paramOne", ocrType)
        }
        return fragment
    }

}
