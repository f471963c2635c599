package com.elretra.cameratranslator.ui.fragment.home

import androidx.fragment.app.viewModels
import app.home.ui.HiltHomeProfileFragment
import app.home.ui.ProfileActions
import app.home.ui.ProfileObserver
import app.ui.binding2.ContentBinding3
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.router.RouterUtils
import javax.inject.Inject

/**
 * The home screen's Profile page (`/app/profile`): the user's name or a login entry, the VIP state or an
 * entry to the cashier, and a close button.
 */
@Route(path = "/app/profile")
class HomeProfileFragment : HiltHomeProfileFragment<ContentBinding3>(), ProfileActions {
    @Inject
    lateinit var liveUser: RCLiveUser

    val viewModel by viewModels<MineViewModel>()

    override fun getLayoutId() = R.layout.fragment_profile

    override fun initView(binding: ContentBinding3) {
        binding.setActions(this)
        liveUser.observe(viewLifecycleOwner, ProfileObserver(this))
        if (liveUser.value.isLogin()) {
            viewModel.updateUserInfo()
        }
        viewModel.updateBasicInfo()
    }

    /** Name (or the login entry) and VIP end date (or the open-VIP entry) from the current user. */
    fun updateUserUi() {
        val user = liveUser.value
        binding.titleView.text = if (user.isRealLogin()) user.getNickNameByPolicy() else getString(R.string.profile_login)
        binding.shareCountView.text = if (user.isVip()) user.getVipDate() else getString(R.string.home_to_vip_lang)
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun login() {
        if (!liveUser.value.isRealLogin()) {
            RouterUtils.openLogin(requireActivity())
        }
    }

    override fun openVip() {
        RouterUtils.openVip(requireActivity())
    }
}
