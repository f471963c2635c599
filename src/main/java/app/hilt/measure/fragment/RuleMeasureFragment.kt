/*
 * Ruler tool screen reached through its route path. It inflates its own layout, does no view
 * setup, and shows a title bar with a back icon and a fixed title.
 */
package app.hilt.measure.fragment

import app.core.ui.base.BaseBindingFragment
import app.translator.main.databinding.EmptyFrameBinding
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R

@Route(path = "/app/RULE_MEASURE")
class RuleMeasureFragment : BaseBindingFragment<EmptyFrameBinding>() {

    override fun getLayoutId() = R.layout.fragment_rule_measure

    /**
     * No views need binding here.
     */
    override fun initView(dataBinding: EmptyFrameBinding) {
    }

    override fun createTitleConfig(): Tab = TabBuilder(com.hd.trans.R.mipmap.black_back, null)
            .withTitle("尺子工具")
            .build()
}
