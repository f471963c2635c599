package com.elretra.cameratranslator.ui.fragment

import common.router.AppLog
import app.router.core.util.RouteHelper
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class OCRResultPreViewFragmentWordsLambda(
    private val index: Int,
    private val fragmentList: ArrayList<*>,
    private val fragment:com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment,
    private val list: java.util.ArrayList<*>
): (RCOcrResultBean) -> Unit  {
    override fun invoke(bean: RCOcrResultBean) {
        // Opens the check text page for the tapped result only: idList holds just its id, while
        // indexInRealList carries its position in the full list.
        RouteHelper.putParams(
            fragment.ocrRecord,
            AppLog.build("/app/checkText"),
            "paramOne", "idList", arrayListOf(bean.getId()))
            .withInt("indexInRealList", index)
            .navigation(fragment.requireBetterActivity())
    }
}
