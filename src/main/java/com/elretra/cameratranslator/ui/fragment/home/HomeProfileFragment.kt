package com.elretra.cameratranslator.ui.fragment.home

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.ui.HomeFuncAdapter
import app.home.ui.HomeFuncItem
import app.home.ui.HiltHomeProfileFragment
import app.home.ui.ProfileActions
import app.home.ui.ProfileObserver
import app.ui.binding2.ContentBinding3
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.SecurityUtils
import com.hd.trans.ui.activity.VoicePlaySettingActivity
import com.hello7890.adapter.ModuleAdapter
import common.router.AppRouter
import javax.inject.Inject

/**
 * The home screen's Profile page (`/app/profile`): the user's name or a login entry, the VIP state or an
 * entry to the cashier, a close button, the grid of VIP privileges (each opens the cashier) and the other
 * entries (feedback, pronunciation, settings, agreements, help, about), each opening its screen.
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
        binding.imageList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.imageList.adapter = ModuleAdapter(HomeFuncAdapter().apply {
            setData(UIDataProvider.getMineVipAuthority())
            setOnItemClickListener { _, _, _ -> openVip() }
        })
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentList.adapter = ModuleAdapter(HomeFuncItem().apply {
            setData(UIDataProvider.getMineOther())
            setOnItemClickListener { item, _, _ -> openOther(item.text) }
        })
    }

    /** Opens the screen of the other entry titled [text]. */
    private fun openOther(text: Int) {
        val activity = requireActivity()
        when (text) {
            R.string.mine_feedback -> AppRouter.build("/app/Suggestion").withString("url", "https://jinshuju.net/f/FORM_ID")
                .withInt("paramTwo", R.string.suggestion_title).withString("title", "").navigation(activity)
            com.hd.trans.R.string.pronunciation_setting -> VoicePlaySettingActivity.open(activity, null, false)
            R.string.my_setting -> AppRouter.build("/app/Setting").navigation(activity)
            R.string.mine_user_agreement -> SecurityUtils.toUserProtocol(activity, true)
            R.string.common_problems -> AppRouter.build("/app/CommonProblems").navigation(activity)
            R.string.about_us -> AppRouter.build("/app/AboutUs").navigation(activity)
            R.string.mine_privacy_policy -> SecurityUtils.toPrivacy(activity)
        }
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
