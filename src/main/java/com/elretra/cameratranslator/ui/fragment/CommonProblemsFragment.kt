/*
 * Shows a fixed FAQ list in a RecyclerView under a title bar with a subtitle. initView builds
 * eleven RCFaqBean entries from string resources, stores them in a PageHost, and gives that same
 * host to a ModuleAdapter. The empty-text view gets a CustomerServiceClickListener. onNetworkError
 * logs a feedback analytics event and routes to /app/Suggestion with a form URL.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello7890.adapter.ModuleAdapter
import app.core.ui.base.BaseBindingFragment
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import app.analytics.Analytics
import app.ui.common.binding2.BaseListBinding
import app.service.error.ContextProvider
import app.di.fragment.CustomerServiceClickListener
import app.core.main.ui.fragment.PageHost
import app.core.main.ui.fragment.setItems
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFaqBean

@Route(path = "/app/CommonProblems")
class CommonProblemsFragment : BaseBindingFragment<BaseListBinding>() {
    /**
     * One instance is both filled by setItems and handed to ModuleAdapter, so the adapter shows
     * exactly what was set.
     */
    private val faqVM by lazy { PageHost() }

    override fun createTitleConfig(): Tab? {
        val titled = TabBuilder(R.mipmap.black_back, null)
            .withTitle(resources.getString(R.string.common_problems))
        // Set on the builder after withTitle and before build, so the built Tab carries it.
        titled.subtitle = resources.getString(R.string.suggestion_title)
        return titled.build()
    }

    /**
     * This override does no network retry; it only logs the feedback event and opens the
     * suggestion page.
     */
    override fun onNetworkError() {
        //用户反馈埋点
        Analytics.trackEvent("我的", from = "常见问题", element = "投诉建议")

        // Navigation uses the application context from ContextProvider, not the fragment's
        // activity.
        val application: Application = ContextProvider.application
        // Extras are the form URL, the suggestion title's string resource id as an Int under
        // paramTwo, and a title string left empty.
        AppRouter.build("/app/Suggestion")
            .withString(
                "url", "https://jinshuju.net/f/FORM_ID"
            )
            .withInt(
                "paramTwo", R.string.suggestion_title
            )
            .withString(
                "title", ""
            )
            .navigation(application)
    }

    override fun getStatusBarColor(): Int {
        return getColor2(R.color.white)
    }

    override fun getLayoutId() = R.layout.fragment_common_problems

    /**
     * Entries that set toolbar start a group: use help (three entries), functional problems
     * (five), account member (three), eleven in all. The first entry's title and info are joined
     * with app_name.
     */
    override fun initView(binding: BaseListBinding) {
        // 设置ViewModel数据
        val list = listOf(
            RCFaqBean(
                toolbar = resources.getString(R.string.use_help),
                title = resources.getString(R.string.faq_title1) + resources.getString(R.string.app_name),
                info = resources.getString(R.string.app_name) + resources.getString(R.string.faq_info1)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title2),
                info = resources.getString(R.string.faq_info2)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title3),
                info = resources.getString(R.string.faq_info3)
            ),
            RCFaqBean(
                toolbar = resources.getString(R.string.functional_problems),
                title = resources.getString(R.string.faq_title11),
                info = resources.getString(R.string.faq_info11)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title12),
                info = resources.getString(R.string.faq_info12)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title13),
                info = resources.getString(R.string.faq_info13)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title14),
                info = resources.getString(R.string.faq_info14)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title15),
                info = resources.getString(R.string.faq_info15)

            ),
            RCFaqBean(
                toolbar = resources.getString(R.string.account_member),
                title = resources.getString(R.string.faq_title21),
                info = resources.getString(R.string.faq_info21)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title22),
                info = resources.getString(R.string.faq_info22)
            ),
            RCFaqBean(
                title = resources.getString(R.string.faq_title23),
                info = resources.getString(R.string.faq_info23)

            )
        )
        // The items are set before the adapter exists, so the first layout already sees all eleven
        // rows.
        faqVM.setItems(list)// 设置整个RecyclerView的ViewModel(数据源)

        // RecyclerView相关设置
        binding.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        binding.recyclerView.adapter = ModuleAdapter(faqVM)

        // 设置按钮
        binding.emptyText.setOnClickListener(CustomerServiceClickListener(this))
    }
}
