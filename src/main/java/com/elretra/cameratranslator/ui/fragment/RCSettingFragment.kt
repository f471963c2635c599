/*
 * Settings screen fragment. initView binds a switch to AppSettings and shows a logout row only for
 * a real login. The logout row confirms through a dialog before resetting the user, wiping stored
 * profile data and closing the activity. For logged-in users the title bar also gets a colored
 * subtitle, and onNetworkError routes to an account page. onViewClick sends the remaining rows to
 * SecurityUtils pages.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.content.Context
import android.view.View
import app.analytics.Analytics
import app.ui.binding2.BaseCheckItemBinding
import app.prefs.AppSettings
import app.ui.dialog2.ConfirmDialog2
import app.di.fragment.BaseRCSettingFragment
import app.translator.main.ui.fragment.SwitchCheckListener
import app.ui.scroll.tabs.TitledTabBuilder
import app.core.ui.view.setOnClick
import app.common.ktx.base.core.lib.ext.visible
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R as TransR
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.utils.SecurityUtils

/**
 * Registers this fragment with ARouter under this path so it can be opened by route.
 */
@Route(path = "/app/Setting")
class RCSettingFragment : BaseRCSettingFragment<BaseCheckItemBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must be assigned before initView runs, because initView reads liveUser.value; an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * The dialog is built on first use, which needs the fragment attached to an activity. The same
     * instance is reused for every logout tap.
     */
    private val mCommonDialog by lazy {
            ConfirmDialog2(requireBetterActivity(), R.string.exit_user_confirm)
    }

    /**
     * One shared instance serves both createTitleConfig and the login-dependent styling in
     * initView.
     */
    private val mTitleConfig by lazy {
        val titleStr = resources.getString(R.string.my_setting)
        TitledTabBuilder(TransR.mipmap.black_back, titleStr, 0, null).build()
    }

    override fun createTitleConfig() = mTitleConfig

    // The title bar's right view (TabClickListener) calls onNetworkError.
    override fun onNetworkError() {
        // Builds the page URL from AppUrl.h5Url plus the logout path and passes an empty title.
        AppRouter.build("/app/Suggestion").withString("url",
            AppUrl.h5Url + "user/account_login_out.html").withInt("paramTwo",
            R.string.logout_account).withString("title", "").navigation(requireBetterActivity())
    }

    override fun initView(dataBinding: BaseCheckItemBinding) {
        dataBinding.setClick(this)


        // The initial checked state is set before the listener is attached, so loading the saved
        // value does not trigger SwitchCheckListener.
        dataBinding.checkBox.isChecked = AppSettings.switchEnabled
        dataBinding.checkBox.setOnCheckedChangeListener(SwitchCheckListener)

        dataBinding.textView7.visible(liveUser.value.isRealLogin())
        dataBinding.textView7.setOnClick {
            // The callback is reassigned on every tap, replacing the previous one on the shared
            // dialog. It resets the user, clears "LibProfile" synchronously with commit, and only
            // then finishes the activity.
            mCommonDialog.confirmCallback = {
                Analytics.trackEvent("我的", event = "退出登录")
                liveUser.value = RCUser()
                // Wipe the locally stored profile before leaving
                requireBetterActivity().getSharedPreferences("LibProfile", Context.MODE_PRIVATE).edit().clear().commit()
                requireBetterActivity().finish()
            }
            mCommonDialog.show()
        }

        dataBinding.textView3.setOnClick {
            AppRouter.build("/app/permissionSetting").navigation(requireBetterActivity())
        }

        // Only a real login gets the colored title text and the account-cancellation subtitle.
        if(liveUser.value.isRealLogin()) {
            mTitleConfig.attributes?.setTextColor(getColor2(R.color.colorPrimary))
            mTitleConfig.setSubtitle("注销账号")
        }
    }


    /**
     * Views are matched by identity against the binding's rows. A click from any view not listed
     * falls through and does nothing.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.textView2 -> {
                SecurityUtils.toUserProtocol(requireBetterActivity(), true)
            }
            binding.textView5 -> {
                SecurityUtils.toPrivacy(requireBetterActivity())
            }
            binding.textView -> {
                SecurityUtils.toAbstractPrivacy(requireBetterActivity())
            }
            binding.textView4 -> {
                SecurityUtils.toPersonInfo(requireBetterActivity())
            }
            binding.textView6 -> {
                SecurityUtils.toThirdUrl(requireBetterActivity())
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_setting

    override fun getStatusBarColor(): Int = getColor2(R.color.app_main2)
}
