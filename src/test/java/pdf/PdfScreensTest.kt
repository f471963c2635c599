package pdf

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.BaseLoadingDialogBinding
import app.ui.binding2.HeaderListBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment
import com.elretra.cameratranslator.ui.fragment.pdf.PdfSplitFragment
import com.elretra.cameratranslator.ui.fragment.pdf.PdfMergeFragment
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import app.prefs.UserSessionManager
import app.ui.binding2.ListPageBinding
import app.ui.binding2.PdfPageBinding
import com.elretra.cameratranslator.ui.fragment.RCPDFPreviewFragment
import app.ui.binding2.FragmentNewTransformResultBinding
import com.elretra.cameratranslator.ui.fragment.QuickTransformResultFragment
import app.ui.binding2.LoadingLayoutBinding
import com.elretra.cameratranslator.ui.fragment.PdfOcrFragment
import com.elretra.cameratranslator.ui.fragment.PdfOcrViewModel
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import common.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The PDF tool screens, opened by their routes as the program opens them, on PDFs made with PDFBox. */
@RunWith(RobolectricTestRunner::class)
class PdfScreensTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    @After fun closeScreens() = hosts.forEach { it.pause().stop().destroy() }

    /** FileProvider keeps the folders of the first test's data directory in a static cache: forget them. */
    @org.junit.Before fun forgetSharedFolders() =
        common.FileProviderRoots.forget()

    private fun route(route: String, build: (Postcard) -> Unit = {}): Intent {
        ARouter.getInstance().build(route).also(build).navigation(app)
        return shadowOf(app).nextStartedActivity
    }

    private fun host(intent: Intent) = Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    private inline fun <reified F : Fragment> FatherActivity.screen() = supportFragmentManager.findFragmentById(R.id.activity_container) as F

    /** Split: the pages show as a grid, all chosen at first; a tap leaves page 2 out, the conversion writes pages 1 and 3 and its result page opens the file. */
    @Test
    fun splitGivesTheChosenPages() {
        val path = PdfFiles.make(app.cacheDir, "three.pdf", 3)
        val split = host(route("/app/splitPdf") { it.withString("paramOne", path) }).screen<PdfSplitFragment>()
        val grid = (split.binding as HeaderListBinding).recyclerView
        await { grid.adapter?.itemCount == 3 }
        assertEquals("已选择3页", (split.binding as HeaderListBinding).tvMiddle.text.toString())
        grid.getChildAt(1).performClick()
        assertEquals("已选择2页", (split.binding as HeaderListBinding).tvMiddle.text.toString())
        (split.binding as HeaderListBinding).btnConfirm.performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(arrayListOf(1, 3), next.extras!!.getIntegerArrayList("pageNumbers"))
        val activity = host(next)
        val vm = ViewModelProvider(activity)[QuickTransformBackgroundThread.QuickTransformViewModel::class.java]
        assertEquals("PDF拆分", (activity.screen<QuickTransformFragment>().binding as BaseLoadingDialogBinding).tvTitle.text.toString())
        with(activity.screen<QuickTransformFragment>().binding as BaseLoadingDialogBinding) {
            common.assertLaidOut(ivBack, tvTitle, ivBefore, tvFileName, progressBar, tvProcessing, tvPercent, tvCancel)
        }
        await { vm.recordLiveData.value != null }
        val result = vm.recordLiveData.value!!.ocrResult.single()
        assertEquals(RCOcrType.PdfSplit, result.ocrType)
        assertEquals(listOf("page 1", "page 3"), PdfFiles.text(result.downloadFile!!).trim().lines())

        // The conversion opens its result page, whose "open file" hands the PDF to a viewer.
        val page = host(shadowOf(app).nextStartedActivity).screen<QuickTransformResultFragment>().binding as FragmentNewTransformResultBinding
        await { page.tvOpenFile.hasOnClickListeners() && page.tvTitle.text.isNotEmpty() }
        assertEquals(vm.recordLiveData.value!!.recordName to "转换完成", page.tvTitle.text.toString() to page.tvTypeLabel.text.toString())
        page.tvOpenFile.performClick()
        val view = shadowOf(app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
    }

    /** Every page chosen is refused (a split leaves a page out), and so is none; the button turns select-all on and off. */
    @Test
    fun splitRefusesAllPagesAndNone() {
        val split = host(route("/app/splitPdf") { it.withString("paramOne", PdfFiles.make(app.cacheDir, "two.pdf", 2)) }).screen<PdfSplitFragment>()
        val binding = split.binding as HeaderListBinding
        await { binding.recyclerView.adapter?.itemCount == 2 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        common.assertLaidOut(binding.btnBack, binding.tvMiddle, binding.btnCheck, binding.recyclerView, binding.btnConfirm)
        assertTrue(binding.recyclerView.height > binding.root.height / 2)
        fun tap(view: android.view.View) { org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); view.performClick() }
        assertEquals("取消全选", binding.btnCheck.text.toString())
        tap(binding.btnConfirm)
        assertEquals("不能选择全部页面", common.Toasts.latestText())
        tap(binding.btnCheck)
        assertEquals("PDF拆分" to "全选", binding.tvMiddle.text.toString() to binding.btnCheck.text.toString())
        tap(binding.btnConfirm)
        assertEquals("请选择PDF页面", common.Toasts.latestText())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    private fun picked(merge: PdfMergeFragment, path: String) = merge.onActivityResult(200, android.app.Activity.RESULT_OK,
        Intent().putExtra("paramOne", PdfOptions(java.io.File(path).name, path, length = java.io.File(path).length())))

    private fun <T> asVip(block: () -> T): T {
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        try { return block() } finally { UserSessionManager.logout() }
    }

    /** Merge: the files picked join in the order added (the add entry stays last) into one PDF. */
    @Test
    fun mergeJoinsThePickedFiles() = asVip {
        val merge = host(route("/app/mergePdf")).screen<PdfMergeFragment>()
        picked(merge, PdfFiles.make(app.cacheDir, "a.pdf", 2))
        picked(merge, PdfFiles.make(app.cacheDir, "b.pdf", 1))
        val binding = merge.binding as ListPageBinding
        assertEquals(3, binding.recyclerView.adapter!!.itemCount - 1)
        binding.confirmButton.performClick()
        val activity = host(shadowOf(app).nextStartedActivity)
        val vm = ViewModelProvider(activity)[QuickTransformBackgroundThread.QuickTransformViewModel::class.java]
        await { vm.recordLiveData.value != null }
        assertEquals(listOf("page 1", "page 2", "page 1"), PdfFiles.text(vm.recordLiveData.value!!.ocrResult.single().downloadFile!!).trim().lines())
    }

    /** The add tile (no file chosen) shows no file name or size: they sit in the file's content, hidden on it. */
    @Test
    fun mergeAddTileShowsNoFileSize() {
        val grid = (host(route("/app/mergePdf")).screen<PdfMergeFragment>().binding as ListPageBinding).recyclerView
        await { grid.childCount > 0 }
        assertEquals(false, grid.getChildAt(0).findViewById<android.view.View>(R.id.tv_sub_title).isShown)
        common.assertLaidOut(grid.getChildAt(0).findViewById(R.id.left_layout))
    }

    /** A file added twice or a single file is refused; an unpaid user with no free merge goes to the cashier. */
    @Test
    fun mergeRefusesOneFileAndSendsUnpaidUsersToTheCashier() {
        val merge = host(route("/app/mergePdf")).screen<PdfMergeFragment>()
        val confirm = (merge.binding as ListPageBinding).confirmButton
        val a = PdfFiles.make(app.cacheDir, "one.pdf", 1)
        picked(merge, a)
        picked(merge, a)
        assertEquals("已添加过该文件", common.Toasts.latestText())
        confirm.performClick()
        assertEquals("请至少选择两个文件", common.Toasts.latestText())
        picked(merge, PdfFiles.make(app.cacheDir, "two.pdf", 1))
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1))
        confirm.performClick()
        assertEquals("/app/vip", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** PDF OCR: each page is drawn and recognised on the backend stand-in, and the record of both pages goes to the OCR result. */
    @Test
    fun pdfOcrRecognisesEveryPage() {
        server.StubServer.start()
        kotlinx.coroutines.runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        val path = PdfFiles.make(app.cacheDir, "scan.pdf", 2)
        val activity = host(route("/app/PDF_OCR") { it.withString("path", path).withSerializable("ocrType", RCOcrType.PdfOcr) })
        val binding = activity.screen<PdfOcrFragment>().binding as LoadingLayoutBinding
        assertEquals("PDF识字" to "scan.pdf", binding.tvTitle!!.text.toString() to binding.tvName!!.text.toString())
        val vm = ViewModelProvider(activity)[PdfOcrViewModel::class.java]
        await { vm.recordLiveData2.value != null }
        val record = vm.recordLiveData2.value!!
        assertEquals(2, record.ocrResult.count { !it.txtContentLine.isNullOrEmpty() })
        assertEquals("100%", binding.tvPercent!!.text.toString())
        // The record goes on to the OCR result screen, and the page closes.
        val next = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            ?: org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals("/app/ocrResult", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(activity.isFinishing)
    }

    /** A wrong password fails the OCR: the page says so. */
    @Test
    fun pdfOcrWithAWrongPasswordFails() {
        val path = PdfFiles.make(app.cacheDir, "locked.pdf", 1, "secret")
        val activity = host(route("/app/PDF_OCR") { it.withString("path", path).withString("password", "nope") })
        val binding = activity.screen<PdfOcrFragment>().binding as LoadingLayoutBinding
        await { binding.tvProcessing!!.text.toString() == "识别失败" }
        assertEquals("识别失败", binding.tvProcessing!!.text.toString())
    }

    /** PDF preview: the pages are drawn one under the other, the label counts them from 1; an unpaid user's share offers the password dialog. */
    @Test
    fun pdfPreviewShowsThePages() {
        val path = PdfFiles.make(app.cacheDir, "view.pdf", 3)
        val activity = host(route("/app/pdfPreview") { it.withString("paramOne", path).withParcelable("paramTwo", com.elretra.cameratranslator.model.bean.RCOcrRecordBean("v", RCOcrType.PicToPDF)) })
        val binding = activity.screen<RCPDFPreviewFragment>().binding as PdfPageBinding
        assertEquals("1/3", binding.txtPagePdfPreview.text.toString()) // the first page counted from 1 (it read "0/3")
        shadowOf(Looper.getMainLooper()).idle()
        // The five buttons carry their words, and an unpaid user sees the VIP marks on the conversions and the watermark.
        assertEquals("转PPT", activity.findViewById<android.widget.TextView>(R.id.tv_ppt_pdf_preview).text.toString())
        common.assertLaidOut(binding.imgVipPptPdfPreview, binding.imgVipWordPdfPreview, binding.imgVipExcelPdfPreview, binding.imgMarkVipPdfPreview)
        activity.findViewById<android.view.View>(R.id.tv_share_sheet_pdf_preview).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Its "set password", touched, goes to the cashier (setting a password is for VIP users).
        common.touch(dialog.findViewById(R.id.image))
        assertEquals("/app/vip", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** The preview's five buttons lie in a row under the pages: a finger on share reaches it, not the PDF view. */
    @Test
    fun aTouchOnThePreviewsShareOffersThePasswordDialog() {
        val path = PdfFiles.make(app.cacheDir, "view.pdf", 3)
        val activity = host(route("/app/pdfPreview") { it.withString("paramOne", path).withParcelable("paramTwo", com.elretra.cameratranslator.model.bean.RCOcrRecordBean("v", RCOcrType.PicToPDF)) })
        common.touch(activity.findViewById(R.id.tv_share_sheet_pdf_preview))
        assertEquals(true, org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing)
    }

    /** The title bar's back arrow (layout_title, which merge includes) has a size: a finger on it closes the page. */
    @Test
    fun aTouchOnMergesBackArrowClosesIt() {
        val activity = host(route("/app/mergePdf"))
        common.touch((activity.screen<PdfMergeFragment>().binding as ListPageBinding).titleBar.backButton)
        assertTrue(activity.isFinishing)
    }

    /** The merge tiles have a size and their delete icon a corner: a finger on a file's delete icon takes the file out. */
    @Test
    fun aTouchOnAMergeFilesDeleteIconRemovesIt() {
        val merge = host(route("/app/mergePdf")).screen<PdfMergeFragment>()
        picked(merge, PdfFiles.make(app.cacheDir, "a.pdf", 1))
        picked(merge, PdfFiles.make(app.cacheDir, "b.pdf", 1))
        val grid = (merge.binding as ListPageBinding).recyclerView
        await { grid.childCount > 1 }
        val before = grid.adapter!!.itemCount
        common.touch(grid.getChildAt(0).findViewById(R.id.back_image_3))
        assertEquals(before - 1, grid.adapter!!.itemCount)
    }
}
