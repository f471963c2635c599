package app.translator.main.ui.page

import android.view.View
import app.common.frame.core.util.ext.view.setOnClick
import app.common.frame.core.util.ext.view.setVisible
import app.core.ui.base.BaseBindingFragment
import app.translator.base.title.tabs.Tab
import app.translator.base.title.tabs.TabBuilder
import app.prefs.UserSessionManager
import app.translator.main.databinding.AboutUsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.utils.CommponUtils
import com.elretra.cameratranslator.utils.SecurityUtils

/**
 * Description: 关于我们
 */
@Route(path = "/app/AboutUs")
class RCAboutUsFragment : BaseBindingFragment<Any, AboutUsBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun createTitleConfig(): Tab? {
        // The back icon comes from the trans module's resources, and the title has no right-hand
        // action.
        return TabBuilder(com.hd.trans.R.mipmap.black_back, null)
            .title(resources.getString(R.string.about_us))
            .build()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun getStatusBarColor(): Int {
        return getColor2(R.color.white)
    }

    override fun initView(dataBinding: AboutUsBinding) {
        dataBinding.click = this
        // The version is hard-coded in two places, so both strings must change together.
        dataBinding.txtInfoAboutus.text =
            resources.getString(R.string.versionname) + "1.8.4.1"
        dataBinding.tvVersionName.text = "V1.8.4.1"
        // The archival row is shown only when its text is non-empty; an empty value hides the row.
        UserSessionManager.let {
            if (it.archivalInformation.isNotEmpty()) {
                dataBinding.llArchivalInformation.setVisible(true)
                dataBinding.tvArchivalInformation.text = it.archivalInformation
            } else {
                dataBinding.llArchivalInformation.setVisible(false)
            }
        }
        // Only reachable while the row is visible, and it opens archivalUrl as read at click time.
        dataBinding.tvArchivalInformation.setOnClick {
            CommponUtils.toWebUrl("", UserSessionManager.archivalUrl)
        }
    }

    /**
     * Views are matched against the binding's views, and any other view is ignored.
     */
    override fun onViewClick(view: View) {
        when (view) {
            dataBinding.userProtocol -> {
                SecurityUtils.toUserProtocol(requireBetterActivity(), true)
            }
            dataBinding.privacyPolicy -> {
                SecurityUtils.toPrivacy(requireBetterActivity())
            }
            dataBinding.abstractPrivacy -> {
                SecurityUtils.toAbstractPrivacy(requireBetterActivity())
            }
            dataBinding.personInfo -> {
                SecurityUtils.toPersonInfo(requireBetterActivity())
            }
            dataBinding.thirdUrl -> {
                SecurityUtils.toThirdUrl(requireBetterActivity())
            }
        }
    }
}
