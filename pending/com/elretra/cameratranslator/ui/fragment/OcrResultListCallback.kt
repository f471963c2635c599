/*
 * Takes a list of OCR results and opens the recognize route with them, with fromAlbum set to true.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class OcrResultListCallback(
    private val owner: MultipleImageOcrFragment
) : (List<RCOcrResultBean>) -> Unit {
    override fun invoke(list: List<RCOcrResultBean>) {
        // pendingOcr is true only when checkNumChangeListener holds true; false or null both give
        // false.
        owner.pendingOcr = owner.recordViewModel.checkNumChangeListener.value == true
        owner.openRecognizeRoute(
            imageOrigins = list,
            fromAlbum = true
        )
    }
}
