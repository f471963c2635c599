/*
 * Hosts one MultipleImageOcrFragment and sends later intents to that same fragment instead of
 * building a new one. The fragment gets the launch intent's extras as its arguments. On a new
 * intent, a non-empty "resultList" is appended to the fragment. Otherwise a "record" extra
 * replaces the fragment's record, turns check mode off and reloads that record by id.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

@Route(path = "/app/MultipleImageOcr")
class RCMultipleImageOcrActivity : Hilt_RCMultipleImageOcrActivity() {

    /**
     * Lazy, so createContentFragment and onNewIntent both use the single instance made from the
     * first intent's extras.
     */
    private val fragmentLazy by lazy {
        MultipleImageOcrFragment().apply {
            arguments = intent.extras
        }
    }

    override fun createContentFragment(): Fragment = fragment

    val fragment: MultipleImageOcrFragment get() = fragmentLazy

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra becomes an empty list, so control falls through to the record branch.
        val resultList = intent?.getParcelableArrayListExtra<RCOcrResultBean>("resultList") ?: arrayListOf()
        if (resultList.isNotEmpty()) {
            fragment.addResultBeans(resultList)
        } else {
            val record = intent?.getParcelableExtra<RCOcrRecordBean?>("record")
            record?.let {
                fragment.record = it
                fragment.checkMode.value = false
                fragment.recordViewModel.getRecordById(fragment.record!!.id, true)
            }
        }
    }
}
