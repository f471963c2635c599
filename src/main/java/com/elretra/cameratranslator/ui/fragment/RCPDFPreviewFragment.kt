/*
 * Shows a PDF file in a scrolling viewer with a page counter and offers conversion to Excel, PPT
 * or Word, sharing and watermark removal, each gated on the user's VIP status. readArguments must
 * run before initView, which wires the view-model observers, loads the PDF and then requests the
 * record by id. A fetched record replaces the passed-in bean, so later conversions read its latest
 * OCR images. The watermark button arms a flag that onResume consumes: if the user came back as
 * VIP, the PDF is regenerated from the record and reloaded.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.ui.binding2.PdfPageBinding
import app.prefs.AppSettings
import app.service.error.ContextProvider
import app.ui.dialog2.PasswordSetDialog
import app.di.fragment.PdfPreviewHiltFragment
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabBuilder
import app.common.ktx.base.core.lib.ext.visible
import com.alibaba.android.arouter.facade.annotation.Route
import com.hudun.pdfkits.pdfviewer.listener.OnPageChangeListener
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCToPDFFileType
import com.elretra.cameratranslator.router.RouterUtils
import java.io.File

@Route(path = "/app/pdfPreview")
class RCPDFPreviewFragment : PdfPreviewHiltFragment<PdfPageBinding>(), OnPageChangeListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var path: String
    private lateinit var bean: RCOcrRecordBean
    private lateinit var listIds: ArrayList<String>
    /**
     * Scoped to the host activity, so this view model is shared with that activity's other
     * fragments and outlives this fragment's view.
     */
    private val pdfPreviewViewModel by activityViewModels<PDFPreviewViewModel>()
    /**
     * Set only by the watermark button and cleared in onResume, so each trip to the cashier
     * triggers at most one regeneration.
     */
    private var needVipRefresh = false

    override fun getLayoutId(): Int = R.layout.fragment_pdf_preview

    override fun readArguments(args: Bundle) {
        // A missing path becomes an empty string rather than null.
        path = args.getString("paramOne").orEmpty()
        // The record is required: a missing or null parcelable throws here.
        bean = args.getParcelable<RCOcrRecordBean>("paramTwo")!!
        // A missing id list becomes an empty one.
        listIds = args.getStringArrayList("listIds") ?: ArrayList()
    }

    override fun createTitleConfig(): Tab? {
        val builder = TabBuilder(com.hd.trans.R.mipmap.black_back, null)

        return builder
                .withTitle(File(path).name)
                .build()
    }

    override fun initView(dataBinding: PdfPageBinding) {
        dataBinding.setClick(this)

        observeViewModel(pdfPreviewViewModel)

        // Each converted-file result from the view model opens the office preview screen with that
        // result and a false second flag.
        observeLiveData(pdfPreviewViewModel.openOfficeLive) { openOfficeAction ->
            AppRouter.build("/app/officePreview")
                    .withParcelable("paramOne", openOfficeAction)
                    .withBoolean("paramTwo", false)
                    .navigation(requireBetterActivity())
        }

        // Replacing the bean here means conversions and picToPDF use the fetched record, not the
        // one from the arguments.
        observeLiveData(pdfPreviewViewModel.recordResult) {
            bean = it
        }

        loadPdf()
        // The record is requested after the viewer starts loading; its result arrives later
        // through recordResult.
        pdfPreviewViewModel.getRecordById(bean.id, listIds = listIds)
    }

    /**
     * Keeps the order of the bean's OCR results and returns an empty list when there are none.
     */
    private fun collectDisplayImages(): ArrayList<String> {
        val displayImages = ArrayList<String>()
        bean.ocrResult.forEach {
            displayImages.add(it.displayImage)
        }
        return displayImages
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        // The viewer counts pages from 0; the label counts them from 1 ("1/3" on the first page).
        mDataBinding.txtPagePdfPreview.text = "${page + 1}/$pageCount"
    }

    private fun loadPdf() {
        // Called at start and again after regeneration; each call loads the file at the current
        // path into the viewer.
        mDataBinding.pdfView.fromFile(File(path))
                //设置pdf文件地址
                .enableSwipe(true) //设置可以切换
                .swipeHorizontal(false)
                .enableDoubletap(false) //设置是否可以双击放大
                .onPageChange(this)
                //设置pdf文档改变的监听
                .enableAnnotationRendering(true) //设置是否渲染注释
                .password(null) //设置加载PDF文档的密码
                .scrollHandle(null) //设置滚动的手柄
                .enableAntialiasing(true) //设置抗锯齿
                .spacing(10) //设置各个页面的间隔大小
                .load()
    }

    override fun onResume() {
        super.onResume()

        // Runs only after the watermark flow, and only if the user is now VIP.
        if (needVipRefresh && AppSettings.getUserSessionManager().isVip()) {
            needVipRefresh = false
            pdfPreviewViewModel.picToPDF(bean) {
                // The path is updated before reloading, so later share and convert actions use the
                // regenerated file.
                path = it
                loadPdf()
            }
        }

        // Runs on every resume, so the VIP badges and watermark bar track status changes made on
        // the cashier page.
        mDataBinding.run {
            clMarkPdfPreview.visible = !AppSettings.getUserSessionManager().isVip()
            imgMarkVipPdfPreview.visible = !AppSettings.getUserSessionManager().isVip()
            imgVipExcelPdfPreview.visible = !AppSettings.getUserSessionManager().isVip()
            imgVipPptPdfPreview.visible = !AppSettings.getUserSessionManager().isVip()
            imgVipWordPdfPreview.visible = !AppSettings.getUserSessionManager().isVip()
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_excel_pdf_preview -> {
                Analytics.trackEvent("PDF预览", event = "转excel")
                if (ensureVip("转excel")) {
                    pdfPreviewViewModel.pdfToOffice(path, RCToPDFFileType.EXCEL, collectDisplayImages())
                }
            }

            R.id.tv_ppt_pdf_preview -> {
                Analytics.trackEvent("PDF预览", event = "转ppt")
                if (ensureVip("转ppt")) {
                    pdfPreviewViewModel.pdfToOffice(path, RCToPDFFileType.PPT, collectDisplayImages())
                }
            }

            R.id.tv_word_pdf_preview -> {
                Analytics.trackEvent("PDF预览", event = "转word")
                if (ensureVip("转word")) {
                    pdfPreviewViewModel.pdfToOffice(path, RCToPDFFileType.WORD, collectDisplayImages())
                }
            }

            R.id.tv_share_sheet_pdf_preview -> {
                Analytics.trackEvent("PDF预览", event = "分享")
                // VIP users share the file directly; everyone else gets the password dialog for
                // the same path.
                if (AppSettings.getUserSessionManager().isVip()) {
                    ContextProvider.shareFile(requireBetterActivity(), path)
                } else {
                    PasswordSetDialog(requireBetterActivity(), path).show()
                }
            }

            R.id.tv_watermark_pdf_preview -> {
                Analytics.trackEvent("PDF预览", event = "去水印")
                // Armed before leaving for the cashier so the next onResume checks whether the
                // purchase went through.
                needVipRefresh = true
                RouterUtils.startCashier(requireBetterActivity())
            }
        }
    }

    // Non-VIP users are sent to the cashier page instead of running the conversion.
    private fun ensureVip(eventName: String): Boolean {
        // For a non-VIP user the click event is logged a second time here under the same name,
        // then the cashier page opens and false stops the conversion.
        if (!AppSettings.getUserSessionManager().isVip()) {
            Analytics.trackEvent("PDF预览", event = eventName)
            RouterUtils.startCashier(requireBetterActivity())
            return false
        }
        return true
    }

    override fun getStatusBarColor(): Int = getColor2(R.color.white)
}
