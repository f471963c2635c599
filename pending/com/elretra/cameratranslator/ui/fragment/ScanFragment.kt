package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.main.core.analytics.Analytics
import app.main.core.databinding.ScanFragmentBinding
import app.main.core.ui.adapter.FragmentListPagerAdapter
import app.main.core.ui.fragment.FileGroupFragment
import app.main.core.ui.fragment.HiltScanFragmentBase
import app.main.core.ui.fragment.NotifyListRunnable
import app.main.core.ui.fragment.ScanListDispatchRunnable
import app.main.core.ui.fragment.ScanTabSelectListener
import app.main.core.ui.fragment.SecondScanListDispatchRunnable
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
     * Handler() binds to the looper of the thread that first uses it, which here is the LiveData
     * observers on the main thread.
     */
    private val handler by lazy {
        Handler()
    }

    private val viewModel by activityViewModels<ScanViewModel>()

    /**
     * Falls back to Pdf2Word when no type is passed, and the same key is forwarded to the search
     * screen.
     */
    val ocrType: RCOcrType by lazy {
        (arguments?.getSerializable("paramTwo") ?: RCOcrType.Pdf2Word) as RCOcrType
    }

    override fun getHostOcrType(): RCOcrType = ocrType

    private val preTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }

    override fun getPreDocumentTranslateLanguage(): RCTranLangType? = preTranslateLanguage

    private val postTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }

    override fun getPostDocumentTranslateLanguage(): RCTranLangType? = postTranslateLanguage

    override fun onEditPdf(path: String, pwd: String, type: RCOcrType) {
        viewModel.editPdf(path, pwd, type)
    }

    private var allTab: TextView? = null

    private var wechatTab: TextView? = null

    private var qqTab: TextView? = null


    private var allFragment: FileGroupFragment? = null
    private var wechatFragment: FileGroupFragment? = null
    private var qqFragment: FileGroupFragment? = null

    override fun getLayoutId(): Int = R.layout.scan_fragment

    override fun initView(dataBinding: ScanFragmentBinding) {
        Analytics.logEvent(label = "选择文件-${ocrType.des}")


        dataBinding.click = this
        mDataBinding.tabScanPdf.setTabIndicatorWidth(70)
        mDataBinding.tabScanPdf.setSelectedIndicatorHeight(6)
        val tabIcons = arrayOf(
            R.drawable.tab_selector_all,
            R.drawable.tab_selector_wechat,
            R.drawable.tab_selector_qq
        )
        // Tab index 0, 1 and 2 maps to all, WeChat and QQ, in the same order as tabIcons and the
        // fragment list below. The pager and tabs are kept in step by position.
        for (index in 0 until 3) {
            val v = View.inflate(requireBetterActivity(), R.layout.scan_tab_view, null)
            val tab = mDataBinding.tabScanPdf.newTab().apply {
                customView = v
                updateView()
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

            // The tab list is empty only on the first pass, so only the "all" tab starts selected.
            mDataBinding.tabScanPdf.addTab(tab, mDataBinding.tabScanPdf.tabs.isEmpty())
        }

        mDataBinding.tabScanPdf.addOnTabSelectedListener(
            ScanTabSelectListener(this)
        )
        val fragmentList = ArrayList<FileGroupFragment>(4)
        allFragment = FileGroupFragment().apply { host = this@ScanFragment }
        fragmentList.add(allFragment!!)
        wechatFragment = FileGroupFragment().apply { host = this@ScanFragment }
        fragmentList.add(wechatFragment!!)
        qqFragment = FileGroupFragment().apply { host = this@ScanFragment }
        fragmentList.add(qqFragment!!)
        val fragmentAdapter = FragmentListPagerAdapter(
            requireBetterActivity().supportFragmentManager, fragmentList
        )
        // With the limit equal to the page count, all three group pages stay created while their
        // tabs are hidden.
        mDataBinding.vpScanPdf.offscreenPageLimit = fragmentList.size
        mDataBinding.vpScanPdf.adapter = fragmentAdapter
        mDataBinding.vpScanPdf.addOnPageChangeListener(WidthTabLayout.TabPageChangeListener(mDataBinding.tabScanPdf))


        val obsF: (Any) -> Unit = { recordObj ->
            val bean = recordObj as RCOcrRecordBean
            // Record types are matched by their RCOcrType ordinal
            when (bean.ocrType.ordinal) {
                // Reordering or inserting RCOcrType constants shifts these ordinals and changes
                // which records open the image preview.
                29, 31, 32, 33, 34 -> ARouter.getInstance()
                    .build("/app/pdfImagePreView")
                    .withSerializable("record", bean)
                    .withBoolean("backToHome", false)
                    .withStringArrayList("idList", arrayListOf<String>())
                    .withBoolean("isShowFunc", true)
                    .navigation(requireBetterActivity())
                // Ordinal 30 opens the signing screen with request code 200, so its OK result is
                // handled by onActivityResult below.
                30 -> ARouter.getInstance()
                    .build("/app/setSign")
                    .withSerializable("record", bean)
                    .withStringArrayList("idList", arrayListOf<String>())
                    .withBoolean("toPdfPreview", true)
                    .navigation(requireBetterActivity(), 200)
                else -> {
                }
            }
        }
        observeLiveData(viewModel.wxFilesLiveData) { obj ->
            val beans = obj as ArrayList<RCOcrRecordBean>
            wechatTab?.text = "微信(${formatCount(beans.size)})"
            // Posting runs the list hand-off as a later main-thread message rather than inside
            // this observer callback.
            handler.post(ScanListDispatchRunnable(this@ScanFragment, beans))
        }
        observeLiveData(viewModel.qqFilesLiveData) { obj ->
            val beans = obj as ArrayList<RCOcrRecordBean>
            qqTab?.text = "QQ(${formatCount(beans.size)})"
            handler.post(SecondScanListDispatchRunnable(this@ScanFragment, beans))
        }
        observeLiveData(viewModel.mergedFilesLiveData) { obj ->
            val beans = obj as ArrayList<RCOcrRecordBean>
            allTab?.text = "全部(${formatCount(beans.size)})"
            handler.post(NotifyListRunnable(this@ScanFragment, beans))
        }
        observeViewModel(viewModel)
        observeLiveData(viewModel.selectedRecordLiveData, obsF)
        // Starts the load only after every observer above has been attached, so their first
        // emissions are caught.
        lifecycleScope.launch {
            delay(60)
            viewModel.getLocalFiles(ocrType)
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.backButton -> {
                requireBetterActivity().finish()
            }
            mDataBinding.actionButton -> {
                val activity = requireBetterActivity()
                ARouter.getInstance()
                    .build("/app/searchPDF")
                    .withSerializable("paramTwo", ocrType)
                    .apply {
                        // Languages are forwarded only when present, so the search screen sees
                        // missing keys rather than nulls.
                        preTranslateLanguage?.also { withSerializable("preDocumentTranslateLanguage", it) }
                        postTranslateLanguage?.also { withSerializable("postDocumentTranslateLanguage", it) }
                    }
                    .navigation(activity, 200)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 200 is used by both the search and the signing screens. An OK result with data is
        // passed up to the host activity, which then closes; any other result leaves this screen
        // open.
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
