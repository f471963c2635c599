package app.translator.main.ui.page

import android.view.View
import androidx.core.view.isVisible
import app.core.ui.base.BaseBindingFragment
import app.core.ui.view.setOnClick
import app.ui.scroll.tabs.Tab
import app.prefs.UserSessionManager
import app.ui.binding2.AboutUsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.AboutUsInitAction
import com.elretra.cameratranslator.utils.SecurityUtils

/**
 * Description: 关于我们
 */
@Route(path = "/app/AboutUs")
class RCAboutUsFragment : BaseBindingFragment<AboutUsBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun createTitleConfig(): Tab? {
        // The back icon comes from the trans module's resources, and the title has no right-hand
        // action.
        return Tab(com.hd.trans.R.mipmap.black_back, resources.getString(R.string.about_us), 0, null, null, null, 0, null, 0, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun getStatusBarColor(): Int {
        return getColor2(R.color.white)
    }

    /*
     * The binding keeps this screen's views under other names: the five agreement rows in layout
     * order are nameText, websiteText, versionText, emailText and copyrightText; itemsLayout is the
     * ICP filing row, policyText its text, contactText the version name and bottomText the version
     * line.
     */
    override fun initView(dataBinding: AboutUsBinding) {
        dataBinding.setClick(this)
        // The version is hard-coded in two places, so both strings must change together.
        dataBinding.bottomText.text =
            resources.getString(R.string.versionname) + "1.8.4.1"
        dataBinding.contactText.text = "V1.8.4.1"
        // The ICP filing row is shown only when the cloud control sent a filing text.
        UserSessionManager.let {
            if (it.archivalUrl.isNotEmpty()) {
                dataBinding.itemsLayout.isVisible = true
                dataBinding.policyText.text = it.archivalUrl
            } else {
                dataBinding.itemsLayout.isVisible = false
            }
        }
        // Only reachable while the row is visible: opens the filing lookup.
        dataBinding.policyText.setOnClick(AboutUsInitAction(this))
    }

    /**
     * Views are matched against the binding's views, and any other view is ignored.
     */
    override fun onViewClick(view: View) {
        when (view) {
            dataBinding.nameText -> {
                SecurityUtils.toUserProtocol(requireBetterActivity(), true)
            }
            dataBinding.websiteText -> {
                SecurityUtils.toPrivacy(requireBetterActivity())
            }
            dataBinding.versionText -> {
                SecurityUtils.toAbstractPrivacy(requireBetterActivity())
            }
            dataBinding.emailText -> {
                SecurityUtils.toPersonInfo(requireBetterActivity())
            }
            dataBinding.copyrightText -> {
                SecurityUtils.toThirdUrl(requireBetterActivity())
            }
        }
    }
}
