/*
 * When invoked with a result bean, navigates from the fragment's activity to the check-text route,
 * passing the fragment's record, a one-item id list holding the bean's id, and the stored index.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class OCRResultPreViewFragmentWordsLambda(
    private val index: Int,
    private val fragmentList: ArrayList<*>,
    private val fragment:com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment,
    private val list: java.util.ArrayList<*>
): (RCOcrResultBean) -> Unit  {
    override fun invoke(bean: RCOcrResultBean) {
        AppRouter.build("/app/checkText").withParcelable("paramOne", fragment.ocrRecord)
            .withStringArrayList("idList", arrayListOf(bean.id))
            .withInt("indexInRealList", index)
            .navigation(fragment.requireBetterActivity())
    }
}
