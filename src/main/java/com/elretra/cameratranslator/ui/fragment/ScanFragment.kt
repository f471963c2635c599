/*
 * Lets the user pick a local file for the chosen RCOcrType from three tabbed lists, fed by the
 * activity-scoped ScanViewModel. initView builds the tabs and three FileGroupFragment pages,
 * subscribes to the view model's LiveData and then asks it to load files. Each list update sets
 * its tab's count label and hands the beans to the matching page. Picked files go back through
 * processFiles to viewModel.edit. Records from recordResult and results from screens opened with
 * request code 200 either open a follow-up route or finish the host activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.ui.binding2.ScanFragmentBinding
import app.ui.adapter.FragmentListPagerAdapter2 as FragmentListPagerAdapter
import app.camera.translator.ui.fragment.FileGroupFragment
import app.core.main.di.fragment.HiltScanFragmentBase
import app.ui.main.page.fragment.ScanTabSelectListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.view.WidthTabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/scanFile")
class ScanFragment : HiltScanFragmentBase<ScanFragmentBinding>(), FileGroupFragment.FileGroupHost {

    /**
     * Handler built with the no-argument constructor, so it uses the looper of the thread that
     * first touches it; posting defers page updates to a later message-loop pass.
     */
    private val handler by lazy {
        Handler()
    }

    /**
     * Shared with the host activity, so other fragments of the same activity see the same file
     * lists and records.
     */
    private val viewModel by activityViewModels<ScanViewModel>()

    /**
     * Falls back to Pdf2Word when the "paramTwo" argument is absent; a value of another type makes
     * the cast throw.
     */
    override val ocrType: RCOcrType by lazy {
        (arguments?.getSerializable("paramTwo") ?: RCOcrType.Pdf2Word) as RCOcrType
    }

    private val preTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }

    /**
     * Exposes the optional source language argument to the child pages through FileGroupHost; null
     * when the caller passed none.
     */
    override val tranLangType: RCTranLangType? get() = preTranslateLanguage

    private val postTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }

    override val destLangType: RCTranLangType? get() = postTranslateLanguage

    /**
     * Child pages call this through their host reference; the path, password and type are passed
     * to viewModel.edit unchanged.
     */
    override fun processFiles(filePath: String, password: String, rcOcrType: RCOcrType) {
        viewModel.edit(filePath, password, rcOcrType)
    }

    /**
     * Count labels for the three tabs; they stay null until initView inflates the tab views.
     */
    private var allTab: TextView? = null

    private var wechatTab: TextView? = null

    private var qqTab: TextView? = null


    /**
     * Kept so LiveData observers can push new lists straight into the right page.
     */
    private var allFragment: FileGroupFragment? = null
    private var wechatFragment: FileGroupFragment? = null
    private var qqFragment: FileGroupFragment? = null

    override fun getLayoutId(): Int = R.layout.fragment_scan_pdf

    override fun initView(dataBinding: ScanFragmentBinding) {
        Analytics.trackPage("选择文件-${ocrType.des}")


        dataBinding.setClick(this)
        // Indicator width and height are fixed values set before any tab is added.
        mDataBinding.tabLayout.setTabIndicatorWidth(70)
        mDataBinding.tabLayout.setSelectedTabIndicatorHeight(6)
        val tabIcons = arrayOf(
            R.drawable.tab_selector_all,
            R.drawable.tab_selector_wechat,
            R.drawable.tab_selector_qq
        )
        for (index in 0 until 3) {
            val v = View.inflate(requireBetterActivity(), R.layout.scan_tab_view, null)
            val tab = mDataBinding.tabLayout.newTab().apply {
                customView = v
            }
            when (index) {
                0 -> {
                    allTab = v.findViewById(R.id.tab_hint)
                    allTab?.text = "全部"
                }
                1 -> {
                    wechatTab = v.findViewById(R.id.tab_hint)
                    wechatTab?.text = "微信"
                }
                2 -> {
                    qqTab = v.findViewById(R.id.tab_hint)
                    qqTab?.text = "QQ"
                }
            }
            v.findViewById<ImageView>(R.id.iv_tab_bg).setImageResource(tabIcons[index])

            // The second argument is true only while the layout is empty, so only the first tab
            // added starts selected.
            mDataBinding.tabLayout.addTab(tab, mDataBinding.tabLayout.tabCount == 0)
        }

        mDataBinding.tabLayout.addOnTabSelectedListener(
            ScanTabSelectListener(this)
        )
        // Page order must match tab order (all, wechat, qq) because the page-change listener
        // selects tabs by position.
        val fragmentList = ArrayList<androidx.fragment.app.Fragment>(4)
        allFragment = FileGroupFragment().apply { host = this@ScanFragment }
        fragmentList.add(allFragment!!)
        wechatFragment = FileGroupFragment().apply { host = this@ScanFragment }
        fragmentList.add(wechatFragment!!)
        qqFragment = FileGroupFragment().apply { host = this@ScanFragment }
        fragmentList.add(qqFragment!!)
        val fragmentAdapter = FragmentListPagerAdapter(
            childFragmentManager, fragmentList
        )
        // A limit equal to the page count keeps every page alive while swiping, so updateFileList
        // always reaches an existing page.
        mDataBinding.viewPager.offscreenPageLimit = fragmentList.size
        mDataBinding.viewPager.adapter = fragmentAdapter
        mDataBinding.viewPager.addOnPageChangeListener(com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(mDataBinding.tabLayout))


        // Routes a finished record by its type ordinal: 29 and 31 to 34 open the preview route, 30
        // opens the sign route with request code 200, and any other ordinal does nothing.
        val obsF: (Any) -> Unit = { recordObj ->
            val bean = recordObj as RCOcrRecordBean
            // Record types are matched by their RCOcrType ordinal
            when (bean.ocrType.ordinal) {
                29, 31, 32, 33, 34 -> ARouter.getInstance()
                    .build("/app/pdfImagePreView")
                    .withParcelable("record", bean)
                    .withBoolean("backToHome", false)
                    .withStringArrayList("idList", arrayListOf<String>())
                    .withBoolean("isShowFunc", true)
                    .navigation(requireBetterActivity())
                // Request code 200 makes the signing result land in onActivityResult, which then
                // closes the host activity.
                30 -> ARouter.getInstance()
                    .build("/app/setSign")
                    .withParcelable("record", bean)
                    .withStringArrayList("idList", arrayListOf<String>())
                    .withBoolean("toPdfPreview", true)
                    .navigation(requireBetterActivity(), 200)
                else -> {
                }
            }
        }
        observeLiveData(viewModel.wxFilesLiveData) { obj ->
            val beans = obj
            // Counts over 99 are capped, so 120 files show as "(99+)" while 7 show as "(7)".
            wechatTab?.text = "微信(${formatCount(beans.size)})"
            handler.post { wechatFragment?.updateFileList(beans) }
        }
        observeLiveData(viewModel.qqFilesLiveData) { obj ->
            val beans = obj
            qqTab?.text = "QQ(${formatCount(beans.size)})"
            handler.post { qqFragment?.updateFileList(beans) }
        }
        observeLiveData(viewModel.mergedFilesLiveData) { obj ->
            val beans = obj
            allTab?.text = "全部(${formatCount(beans.size)})"
            handler.post { allFragment?.updateFileList(beans) }
        }
        // Only after every observer is registered does the load below start, so its first results
        // already have listeners.
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordResult, obsF)
        // Loading starts 60 ms after initView, on the fragment's lifecycle scope, so it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(60)
            viewModel.getLocalFiles(ocrType)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.imageView -> {
                requireBetterActivity().finish()
            }
            mDataBinding.flashButton -> {
                val activity = requireBetterActivity()
                ARouter.getInstance()
                    .build("/app/searchPDF")
                    .withSerializable("paramTwo", ocrType)
                    .apply {
                        // Each language is forwarded only when it is non-null, so the search
                        // screen gets exactly the extras this fragment received.
                        preTranslateLanguage?.also { withSerializable("preDocumentTranslateLanguage", it) }
                        postTranslateLanguage?.also { withSerializable("postDocumentTranslateLanguage", it) }
                    }
                    .navigation(activity, 200)
            }
        }
    }


    /**
     * Only a successful result for request code 200 with data is passed up; the host activity then
     * returns that same intent and closes. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            requireBetterActivity().setResult(Activity.RESULT_OK, data)
            requireBetterActivity().finish()
        }
    }
    companion object {
        private const val DEFAULT_POSITION = 0


        @JvmStatic
        fun formatCount(size: Int): String {
            return if (size>99){
                "99+"
            }else {
                "$size"
            }
        }
    }
}
