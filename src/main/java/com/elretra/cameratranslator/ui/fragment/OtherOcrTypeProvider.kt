/*
 * Turns a function entry into its OCR type by matching the entry's enum ordinal against fixed
 * positions 24 through 36.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCFuncBean
import com.elretra.cameratranslator.model.bean.RCOcrType

class OtherOcrTypeProvider(private val funcBean: RCFuncBean) : () -> RCOcrType {
    override fun invoke(): RCOcrType {
        // Maps the function's position in RCFuncBean to its OCR type
        return when (funcBean.ordinal) {
            // These numbers follow declaration order in RCFuncBean, so inserting or reordering
            // entries there shifts every mapping; for example, ordinal 30 gives OCR_DEFP.
            24 -> RCOcrType.OCR_CAI_PIN
            25 -> RCOcrType.OCR_DIBIAO
            26 -> RCOcrType.OCR_NET_IMAGE_TEXT
            27 -> RCOcrType.OCR_SHANG_BIAO
            28 -> RCOcrType.OCR_HCP
            29 -> RCOcrType.OCR_CZCP
            30 -> RCOcrType.OCR_DEFP
            31 -> RCOcrType.OCR_ZZS
            32 -> RCOcrType.OCR_CX
            33 -> RCOcrType.OCR_CP
            34 -> RCOcrType.OCR_DCP
            35 -> RCOcrType.OCR_VIN
            // Any other ordinal, such as 0 or 37, falls back to OCR_CAI_PIN, the same result as
            // ordinal 24.
            36 -> RCOcrType.OCR_CST_FP
            else -> RCOcrType.OCR_CAI_PIN
        }
    }

}
