/*
 * Supplies the six scan types offered on this screen in a fixed order, building a new list on each
 * call.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrType

internal object CropMoreOcrTypeList : Function0<List<RCOcrType>> {
    override fun invoke(): List<RCOcrType> = listOf(
        RCOcrType.CameraScan,
        RCOcrType.ContractScan,
        RCOcrType.BillScan,
        RCOcrType.TestPaperScan,
        RCOcrType.NoteScan,
        RCOcrType.PhotoScan
    )
}
