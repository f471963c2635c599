package app.hilt.measure.fragment

import app.ui.base.BaseBindingFragment
import app.ui.binding2.EmptyFrameBinding
import app.ui.title.TitleConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R

/**
 * Callers must navigate with exactly this route string.
 */
@Route(path = "/app/RULE_MEASURE")
class RuleMeasureFragment : BaseBindingFragment<EmptyFrameBinding>() {

    override fun getLayoutId() = R.layout.fragment_rule_measure

    /**
     * No view setup; everything shown comes from the layout.
     */
    override fun initView(dataBinding: EmptyFrameBinding) {
    }

    /**
     * Title bar with only a back icon and a fixed title.
     */
    override fun createTitleConfig(): TitleConfig = TitleConfig.build()
            .leftIcon(com.hd.trans.R.mipmap.black_back)
            .title("尺子工具")
            .create()
}
