/*
 * Takes a loaded OCR record, stores it on the fragment, hands its PDF config and OCR results to
 * setSignVm, and resets the page counter.
 */
package com.elretra.cameratranslator.ui.fragment

import com.app.main.databinding.SetSignBinding

internal class InitViewApplyLambda1(
    private val binding: SetSignBinding,
    private val owner: RCSetSignFragment,
) : (Any) -> Unit {
    override fun invoke(res: Any) {
        res as com.elretra.cameratranslator.model.bean.RCOcrRecordBean
        owner.record = res
        owner.setSignVm.pdfConfig = owner.record.pdfConfig
        val record = owner.record
        owner.setSignVm.setList(record.ocrResult)
        // The counter always restarts at page 1 and must follow setList so dataCount is current;
        // five results show "1/5".
        binding.tvPageIndex.text = "1/" + owner.setSignVm.dataCount()
    }
}
