package com.elretra.cameratranslator.ui.fragment

import common.router.AppLog
import android.app.Application
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.list.PdfImageAdapter
import app.core.ui.base.BaseBindingFragment
import app.core.frame.widget.title.TabBuilder
import app.core.frame.widget.title.TitleConfig
import app.core.main.analytics.Analytics
import app.core.main.databinding.BaseListBinding
import app.service.error.ContextProvider
import app.core.main.ui.fragment.CustomerServiceClickListener
import app.core.main.ui.fragment.PageHost
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFaqBean

@Route(path = "/app/CommonProblems")
class CommonProblemsFragment : BaseBindingFragment() {
    private val faqVM by lazy { PageHost() }

    override fun createTitleConfig(): TitleConfig? {
        val titled = TabBuilder(R.mipmap.black_back, null)
            .withTitle(resources.getString(R.string.common_problems))
        // Only icon, title and subtitle come from the builder. The rest are positional arguments,
        // so their order must match the TitleConfig constructor.
        return TitleConfig(
            titled.iconRes,
            titled.title,
            0,
            titled.subtitle,
            null,
            null,
            2131623971,
            null,
            0,
            null,
            null
        )
    }

    /**
     * Records the feedback event first, then routes to /app/Suggestion with the form url, paramTwo
     * and an empty title.
     */
    override fun onNetworkError() {
        //用户反馈埋点
        Analytics.track("我的", source1 = "投诉建议", source2 = "常见问题")

        // Navigation goes through the application context, not this fragment's activity.
        val application: Application = ContextProvider.getContext()
        AppLog.build("/app/Suggestion")
            .withString(
                "url", "https://jinshuju.net/f/FORM_ID"
            )
            .withInt(
                "paramTwo", 2131821082
            )
            .withString(
                "title", ""
            )
            .navigation(application)
    }

    override fun getStatusBarColor(): Int {
        return getColor2(R.color.white)
    }

    override fun getLayoutId() = R.layout.fragment_faq

    override fun bindViewData(binding: ViewDataBinding) {
        // The binding from getLayoutId must be a BaseListBinding, otherwise this cast throws
        // ClassCastException.
        binding as BaseListBinding

        // 设置ViewModel数据
        val list = listOf(
            RCFaqBean(
                typeTitle = resources.getString(R.string.use_help),
                questionTitle = resources.getString(R.string.faq_title1) + resources.getString(R.string.app_name),
                questionContent = resources.getString(R.string.app_name) + resources.getString(R.string.faq_info1)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title2),
                questionContent = resources.getString(R.string.faq_info2)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title3),
                questionContent = resources.getString(R.string.faq_info3)
            ),
            RCFaqBean(
                typeTitle = resources.getString(R.string.functional_problems),
                questionTitle = resources.getString(R.string.faq_title11),
                questionContent = resources.getString(R.string.faq_info11)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title12),
                questionContent = resources.getString(R.string.faq_info12)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title13),
                questionContent = resources.getString(R.string.faq_info13)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title14),
                questionContent = resources.getString(R.string.faq_info14)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title15),
                questionContent = resources.getString(R.string.faq_info15)

            ),
            RCFaqBean(
                typeTitle = resources.getString(R.string.account_member),
                questionTitle = resources.getString(R.string.faq_title21),
                questionContent = resources.getString(R.string.faq_info21)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title22),
                questionContent = resources.getString(R.string.faq_info22)
            ),
            RCFaqBean(
                questionTitle = resources.getString(R.string.faq_title23),
                questionContent = resources.getString(R.string.faq_info23)

            )
        )
        // Eleven entries in three groups. typeTitle is set only on the first entry of each group
        // and left at its default on the rest, so reordering entries moves the group boundaries.
        faqVM.setItems(list)// 设置整个RecyclerView的ViewModel(数据源)

        // RecyclerView相关设置
        binding.rcy.layoutManager = LinearLayoutManager(requireBetterActivity())
        // The adapter reads from faqVM, which already holds the list set above.
        binding.rcy.adapter = PdfImageAdapter(faqVM)

        // 设置按钮
        binding.button.setOnClickListener(CustomerServiceClickListener(this))
    }
}
