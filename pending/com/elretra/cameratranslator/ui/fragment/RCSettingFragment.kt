package com.elretra.cameratranslator.ui.fragment

import common.router.AppLog
import android.content.Context
import android.view.View
import app.core.base.analytics.Analytics
import app.core.base.databinding.BaseCheckItemBinding
import app.prefs.AppSettings
import app.core.base.ui.dialog.ConfirmDialog2
import app.core.base.ui.fragment.BaseRCSettingFragment
import app.core.base.ui.fragment.SwitchCheckListener
import app.core.widget.title.bar.TitledTabBuilder
import app.lib.ui.kit.core.base.ext.setOnClick
import app.lib.ui.kit.core.base.ext.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.trans.R as TransR
import com.mobile.auth.R as AuthR
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.utils.SecurityUtils

@Route(path = "/app/Setting")
class RCSettingFragment : BaseRCSettingFragment<BaseCheckItemBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must be assigned before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser

    /**
     * Created on the first logout click, when the activity is attached.
     */
    private val mCommonDialog by lazy {
            ConfirmDialog2(requireBetterActivity(), R.string.exit_user_confirm)
    }

    /**
     * Built once, so createTitleConfig and the logged-in changes in initView act on the same
     * object.
     */
    private val mTitleConfig by lazy {
        val titleStr = resources.getString(R.string.my_setting)
        TitledTabBuilder(TransR.mipmap.black_back, null, 0, titleStr).build()
    }

    override fun createTitleConfig() = mTitleConfig

    override fun rightClick() {
        SecurityUtils.toThirdUrl(requireBetterActivity()){
            AppLog.build("/app/Suggestion").withString("url",
                AppUrl.h5Url + "user/account_login_out.html").withInt("paramTwo",
                R.string.logout_account).withString("title", "").navigation(requireBetterActivity())
        }
    }

    override fun initView(dataBinding: BaseCheckItemBinding) {
        dataBinding.click = this


        dataBinding.switchView.isChecked = AppSettings.switchEnabled
        // The listener is attached after the initial state is set, so restoring the saved value
        // fires no change.
        dataBinding.switchView.setOnCheckedChangeListener(SwitchCheckListener)

        // Visibility is decided once here, from the login state when the view is created.
        dataBinding.loginOutViewSet.setVisible(liveUser.value.isRealLogin())
        dataBinding.loginOutViewSet.setOnClick {
            // Reassigned on every click; only the latest handler runs. Prefs are cleared with a
            // blocking commit, so they are written before the activity finishes.
            mCommonDialog.onConfirm = {
                Analytics.trackEvent("我的", eventName = "退出登录")
                liveUser.value = RCUser()
                // Wipe the locally stored profile before leaving
                requireBetterActivity().getSharedPreferences("LibProfile", Context.MODE_PRIVATE).edit().clear().commit()
                requireBetterActivity().finish()
            }
            mCommonDialog.show()
        }

        dataBinding.btnPermission.setOnClick {
            AppLog.build("/app/permissionSetting").navigation(requireBetterActivity())
        }

        if(liveUser.value.isRealLogin()) {
            mTitleConfig.attributes?.setTextColor(getColor2(AuthR.color.colorPrimary))
            mTitleConfig.attributes?.title = "注销账号"
            mTitleConfig.title = "注销账号"
        }
    }


    /**
     * Views not listed here get no action.
     */
    override fun onViewClick(view: View) {
        when (view) {
            binding.userProtocolItem -> {
                SecurityUtils.toUserProtocol(requireBetterActivity(), true)
            }
            binding.privacyItem -> {
                SecurityUtils.toPrivacy(requireBetterActivity())
            }
            binding.abstractPrivacyItem -> {
                SecurityUtils.toAbstractPrivacy(requireBetterActivity())
            }
            binding.personInfoItem -> {
                SecurityUtils.toPersonInfo(requireBetterActivity())
            }
            binding.thirdPartyItem -> {
                SecurityUtils.toThirdUrl(requireBetterActivity())
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_rc_setting2

    override fun getStatusBarColor(): Int = getColor2(R.color.app_main2)
}
