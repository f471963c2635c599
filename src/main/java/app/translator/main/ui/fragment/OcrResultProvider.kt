package app.translator.main.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

/**
 * OCR结果提供者
 */
interface OcrResultProvider {
    /**
     * Callers must handle null, since a position may have no result.
     */
    fun getResultAt(position: Int): RCOcrResultBean?
    fun setLoadingState(isLoading: Boolean)

    /** The shown page's text was edited; [canCorrection] says whether it may now be corrected. */
    fun updateCorrection(canCorrection: Boolean)
}
