package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

@Route(path = "/app/crop")
class RCTicketCropActivity: Hilt_RCTicketCropActivity() {

    /**
     * Built once on first access from the launch intent's extras, so later intents reuse this same
     * instance instead of creating a new fragment.
     */
    private val cropFragment by lazy {
        val currentIntent = intent
        TicketCropFragment().apply {
            arguments = currentIntent.extras
        }
    }

    /**
     * Returns the lazily created fragment, which triggers its construction on the first call.
     */
    override fun createContentFragment(): Fragment {
        return cropFragment
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val record = intent.getParcelableExtra<RCOcrRecordBean>("record")
        // A missing list becomes an empty list, so the fragment never receives null.
        val resultList = intent.getParcelableArrayListExtra<RCOcrResultBean>("resultList")
            ?: arrayListOf()
        cropFragment.let {
            // Record and results are replaced in place, and the view pager is rebuilt last so it
            // reads the new values.
            it.fromCamera = false
            it.record = record
            it.dataList = resultList
            it.setupViewPager()
        }

    }

}
