/*
 * Runs the PDF edit tools end to end under Robolectric. A PDF is written to the Download folder
 * and registered under "media", a user is saved with or without VIP, and the test routes with a
 * tool type to /app/searchPDF or /app/scanFile. A pick then either yields a record through the
 * screen's RecordViewModel or opens the page preview, whose tool dialog the test fills in and
 * confirms. The remade file is loaded with PDFBox to check its pages, sizes, image bytes or
 * password. The helpers build on one another: devicePdf feeds searchScreen, which feeds preview,
 * while remadePdf and dialogOf wait on what those screens produce.
 */
package pdf

import common.idleUntil
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.camera.translator.ui.fragment.FileGroupFragment
import app.prefs.UserSessionManager
import app.ui.binding2.FragmentSearchPdfBinding
import app.ui.binding2.InputDialogBinding
import app.ui.binding2.RecyclerPageBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.InputPwdDialog
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
import com.elretra.cameratranslator.ui.fragment.ScanFragment
import com.elretra.cameratranslator.ui.fragment.ScanViewModel
import com.elretra.cameratranslator.ui.fragment.SearchPDFViewModel
import android.widget.RadioButton
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCPdfSize
import com.elretra.cameratranslator.ui.dialog.PdfAdjustDirectionDialog
import com.elretra.cameratranslator.ui.dialog.PdfAdjustSizeDialog
import com.elretra.cameratranslator.ui.dialog.SetPdfPwdDialog
import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertThrows
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The PDF edit tools' entry: a PDF picked for an edit tool becomes a record of its drawn pages. */
@RunWith(RobolectricTestRunner::class)
class PdfEditTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every built activity is kept here so that closeScreens can stop its animations and destroy
     * it.
     */
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    @After fun closeScreens() {
        // Lottie animations are cancelled across the whole decor view before the lifecycle is
        // wound down, and then the saved user is logged out.
        hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }; UserSessionManager.logout()
        Config.getPrefs().edit().clear().commit()          // the free use given to an unpaid user
    }

    /**
     * The controller is recorded before setup() runs, so teardown still reaches it if create,
     * start or resume throws.
     */
    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    /** A tap a second after the last one, so the app's click gates let it through. */
    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    /**
     * Writes a PDF with the given page count under Download, passing password on to PdfFiles.make,
     * and points FakeMediaStore at it. The saved user has one VIP entry when vip is true and an
     * empty VIP list otherwise. Returns the written file's path.
     */
    private fun devicePdf(name: String, pages: Int, password: String? = null, vip: Boolean = true): String {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, name, pages, password)
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = if (vip) mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000)) else mutableListOf()))
        return PdfPickTest.FakeMediaStore.path
    }

    /**
     * Opens the search screen for type and waits until its recycler has at least one laid-out row.
     * Callers can then tap getChildAt(0) directly.
     */
    private fun searchScreen(type: RCOcrType): Pair<FatherActivity, RecyclerView> {
        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", type).navigation(app)
        val activity = host(shadowOf(app).nextStartedActivity)
        val picker = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        idleUntil { list.childCount > 0 }
        return activity to list
    }

    /**
     * Whatever vmClass is given, the instance is cast to RecordViewModel, so only its subclasses
     * may be passed; ScanViewModel and SearchPDFViewModel are the ones used here. The provider is
     * scoped to the activity.
     */
    private fun editedRecord(activity: FatherActivity, vmClass: Class<out androidx.lifecycle.ViewModel>): RCOcrRecordBean {
        val vm = ViewModelProvider(activity)[vmClass] as com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
        idleUntil { vm.recordResult.value != null }
        return vm.recordResult.value!!
    }

    /** Picks a 2-page PDF for [type] on the search screen and follows the edit to the page preview. */
    private fun preview(type: RCOcrType, vip: Boolean = true): Pair<FatherActivity, RCPdfImagePreViewFragment> {
        devicePdf("two.pdf", 2, vip = vip)
        // An unpaid user's free use of the tool (cloud control open, one use left).
        if (!vip) Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("${type.name}_free_times", 1).commit()
        val (_, list) = searchScreen(type)
        // tap first waits a second, so this row click passes the click gates even though the list
        // has only just appeared.
        tap(list.getChildAt(0))
        var intent: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // one instead of reading it again afterwards.
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val activity = host(intent!!)
        return activity to activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCPdfImagePreViewFragment
    }

    /** The record's PDF once the preview has made it again after a dialog's confirm. */
    private fun remadePdf(activity: FatherActivity, before: String = ""): File {
        val vm = ViewModelProvider(activity)[RecordViewModel::class.java]
        // A path counts only when it is non-null, differs from before and contains "share" in any
        // case. With before left empty, the first such path ends the wait, and a path without
        // "share" keeps it going.
        idleUntil { vm.recordResult.value?.pdfConfig?.pdfPath.let { it != null && it != before && it.contains("share", true) } }
        return File(vm.recordResult.value!!.pdfConfig.pdfPath)
    }

    /**
     * Because T is reified, filterIsInstance can check the type at run time. The helper returns
     * the first fragment of that type once one has been added.
     */
    private inline fun <reified T> dialogOf(activity: FatherActivity): T {
        var found: T? = null
        idleUntil { found = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); found != null }
        return found!!
    }

    @Test
    fun directionToolTurnsThePagesLandscape() {
        val (activity, _) = preview(RCOcrType.PdfDirection)
        val dialog = dialogOf<PdfAdjustDirectionDialog>(activity).dataBinding
        // The radio button is clicked only once the dialog's view is attached to the window.
        idleUntil { dialog.radioButton2.isAttachedToWindow }
        dialog.radioButton2.performClick()                 // horizontal
        tap(dialog.textView2)                              // confirm
        Loader.loadPDF(remadePdf(activity)).use { pdf ->
            assertEquals(2, pdf.numberOfPages)
            // Each page counts as landscape when its media box is wider than it is tall.
            pdf.pages.forEach { assertTrue(it.mediaBox.width > it.mediaBox.height) }
        }
    }

    @Test
    fun sizeToolMakesThePagesTheChosenSize() {
        val (activity, _) = preview(RCOcrType.PdfSize)
        val dialog = dialogOf<PdfAdjustSizeDialog>(activity).dataBinding
        // The test expects six size rows and relies on row 3 being A5.
        idleUntil { dialog.mList.childCount == 6 }
        val a5 = androidx.databinding.DataBindingUtil.getBinding<app.ui.main.binding2.ThreeTextBinding>(dialog.mList.getChildAt(3))!!
        assertEquals("148*210mm", a5.textTwo.text.toString())   // the row names A5 in millimetres
        tap(dialog.mList.getChildAt(3))                    // A5
        tap(dialog.mSubtitle)                              // confirm
        // Every page's media box, measured in PDF points, must equal RCPdfSize.A5's width and
        // height as floats.
        Loader.loadPDF(remadePdf(activity)).use { pdf ->
            pdf.pages.forEach { assertEquals(RCPdfSize.A5.width.toFloat() to RCPdfSize.A5.height.toFloat(), it.mediaBox.width to it.mediaBox.height) }
        }
    }

    /** The size dialog's picked size shows apart from the others (its rows had no state art). */
    @Test
    fun theSizeDialogShowsThePickedSize() {
        val dialog = dialogOf<PdfAdjustSizeDialog>(preview(RCOcrType.PdfSize).first).dataBinding
        idleUntil { dialog.mList.childCount == 6 }
        tap(dialog.mList.getChildAt(3)) // A5
        shadowOf(Looper.getMainLooper()).idle()
        // findViewHolderForAdapterPosition returns the bound row for position i. The !! fails the
        // test if that row is not laid out.
        val row = { i: Int -> dialog.mList.findViewHolderForAdapterPosition(i)!!.itemView }
        assertTrue(row(3).isSelected && !row(0).isSelected)
        // The current state drawable of row 0's background, passed through common.look, must
        // differ from row 3's.
        assertNotEquals(common.look(row(0).background?.current), common.look(row(3).background?.current))
    }

    @Test
    fun compressToolWritesThePagesAtTheChosenQuality() {
        val (activity, fragment) = preview(RCOcrType.PdfCompress)
        // The compress choice is found through ShadowDialog's latest shown dialog rather than
        // through the fragment manager.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = ArrayList<RadioButton>()
        // Walks the view tree depth first and adds RadioButtons in child order, so buttons[2] is
        // the third radio button in layout order.
        fun collect(v: android.view.View) { if (v is RadioButton) buttons += v; if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        // The config reference is read before the tap, and the assertions after it expect
        // compressLevel and compressSize on this same object.
        val config = fragment.record.pdfConfig
        tap(buttons[2])                                    // deep compression
        val pdf = remadePdf(activity)
        assertEquals(2, config.compressLevel)
        // Each page is the page picture at JPEG quality 50: its bytes are the deep level's size.
        val imageBytes = Loader.loadPDF(pdf).use { doc -> doc.pages.sumOf { page ->
            page.resources.xObjectNames.sumOf { (page.resources.getXObject(it) as PDImageXObject).cosObject.length } } }
        // This sums the COS stream length of every XObject on every page. The cast to
        // PDImageXObject fails the test if a page holds any other kind.
        assertEquals(config.compressSize.level3Size, imageBytes)
    }

    @Test
    fun passwordToolEncryptsThePdfWithTheConfirmedPassword() {
        val (activity, _) = preview(RCOcrType.PdfEncrypt)
        val dialog = dialogOf<SetPdfPwdDialog>(activity).dataBinding
        // The two fields get different values, so confirming must show the message for unequal
        // entries in actionText.
        dialog.inputTextSecond.setText("abc12345"); dialog.inputText.setText("abc12399"); tap(dialog.subtitleText)
        assertEquals("两次输入的密码不一致", dialog.actionText.text.toString())
        // The entries now match but are only 3 characters long, so the message changes to the
        // minimum-length one.
        dialog.inputTextSecond.setText("abc"); dialog.inputText.setText("abc"); tap(dialog.subtitleText)
        assertEquals("密码至少6位", dialog.actionText.text.toString())
        // Matching 8-character entries pass both checks, so the preview remakes the PDF.
        dialog.inputTextSecond.setText("abc12345"); dialog.inputText.setText("abc12345"); tap(dialog.subtitleText)
        val pdf = remadePdf(activity)
        // PDFBox throws InvalidPasswordException when a needed password is not given. The second
        // load shows that the confirmed password opens both pages.
        assertThrows(InvalidPasswordException::class.java) { Loader.loadPDF(pdf).close() }
        assertEquals(2, Loader.loadPDF(pdf, "abc12345").use { it.numberOfPages })
    }

    @Test
    fun anUnpaidUsersPdfKeepsTheAdMarkOnEveryPage() {
        val (activity, _) = preview(RCOcrType.PdfDirection, vip = false)
        val dialog = dialogOf<PdfAdjustDirectionDialog>(activity).dataBinding
        // The test confirms without picking an orientation, since only the unpaid user's output is
        // being checked.
        tap(dialog.textView2)
        Loader.loadPDF(remadePdf(activity)).use { pdf ->
            pdf.pages.forEach { assertEquals(2, it.resources.xObjectNames.count()) }   // the page picture and the mark
        }
    }

    @Test
    fun compressToolOnTheFileScreenMakesARecordOfThePagesWithTheirCompressedSizes() {
        // The source path is kept so the test can show that the record points at a different file.
        val source = devicePdf("two.pdf", 2)
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfCompress).navigation(app)
        val activity = host(shadowOf(app).nextStartedActivity)
        val scan = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ScanFragment
        var list: RecyclerView? = null
        idleUntil {
            list = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>()
                .map { (it.binding as RecyclerPageBinding).recyclerView }.firstOrNull { it.childCount > 0 }
            list != null
        }
        list!!.getChildAt(0).performClick()

        // ScanViewModel is a RecordViewModel, and its recordResult holds the record made from the
        // pick.
        val record = editedRecord(activity, ScanViewModel::class.java)
        assertEquals(RCOcrType.PdfCompress, record.ocrType)
        // The record keeps a copy of the PDF in the app's PDF folder, and its two pages as images.
        assertNotEquals(source, record.pdfConfig.pdfPath)
        assertEquals(2, Loader.loadPDF(File(record.pdfConfig.pdfPath)).use { it.numberOfPages })
        val sizes = record.pdfConfig.compressSize
        // The sizes must fall strictly from level1 to level3, and level3 must be positive. If not,
        // the failure message prints the sizes.
        assertTrue("$sizes", sizes.level1Size > sizes.level2Size && sizes.level2Size > sizes.level3Size && sizes.level3Size > 0)
    }

    @Test
    fun lockedPdfAsksItsPasswordAndOnlyTheRightOneOpensIt() {
        devicePdf("locked.pdf", 1, password = "secret1")
        val (activity, list) = searchScreen(RCOcrType.PdfDirection)
        // Both helpers look the dialog up again on every call, because the dialog is closed and
        // shown again during the test.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().firstOrNull()
        fun pwd(): InputDialogBinding = dialog()!!.dataBinding

        tap(list.getChildAt(0)); idleUntil { dialog()?.dataBinding != null }
        tap(pwd().messageView)                       // confirm with nothing typed
        // The empty-password message appears in the dialog's confirmView, which is read as a
        // TextView.
        assertEquals("密码不能为空", (pwd().confirmView as TextView).text.toString())

        // A wrong password closes the dialog, and the wait ends when no InputPwdDialog is left.
        pwd().inputEdit.setText("wrong"); tap(pwd().messageView); idleUntil { dialog() == null }
        assertEquals(app.getString(R.string.pdf_password_error), common.Toasts.latestText())
        // A refused password must leave recordResult without a value.
        assertNull(ViewModelProvider(activity)[SearchPDFViewModel::class.java].recordResult.value)

        // The row is tapped again so that a new dialog appears for the right password.
        tap(list.getChildAt(0)); idleUntil { dialog()?.dataBinding != null }
        pwd().inputEdit.setText("secret1"); tap(pwd().messageView)
        val record = editedRecord(activity, SearchPDFViewModel::class.java)
        assertEquals(RCOcrType.PdfDirection, record.ocrType)
        // The record's file must open with the original password and hold its single page.
        assertEquals(1, Loader.loadPDF(File(record.pdfConfig.pdfPath), "secret1").use { it.numberOfPages })
    }

    /** A damaged PDF is taken for a locked one; with a password given it is refused with a message (the app crashed). */
    @Test
    fun aDamagedPdfIsRefusedWithAMessage() {
        // The file is overwritten while FakeMediaStore still points at its path, so the list shows
        // it even though its content is not a PDF.
        File(devicePdf("damaged.pdf", 1)).writeText("not a pdf")
        val (activity, list) = searchScreen(RCOcrType.PdfDirection)
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().firstOrNull()
        tap(list.getChildAt(0)); idleUntil { dialog()?.dataBinding != null }
        // Any password is typed here. The screen must close the dialog and show the open_failed
        // toast rather than the wrong-password one.
        dialog()!!.dataBinding.inputEdit.setText("any"); tap(dialog()!!.dataBinding.messageView); idleUntil { dialog() == null }
        assertEquals(app.getString(R.string.open_failed), common.Toasts.latestText())
    }

    /** The page preview's back arrow has a size: once the tool's dialog is closed, a finger on it closes the page. */
    @Test
    fun aTouchOnTheBackArrowClosesThePagePreview() {
        val (activity, fragment) = preview(RCOcrType.PdfDirection)
        // The tool's dialog is dismissed first so that the touch reaches the back arrow.
        dialogOf<PdfAdjustDirectionDialog>(activity).dismiss()
        common.touch((fragment.binding as app.ui.binding2.FragmentPdfImagePreViewBinding).backButton)
        assertTrue(activity.isFinishing)
    }

    /** The password dialog's clear icon shows once something is typed and has a size: a finger on it empties the field. */
    @Test
    fun aTouchOnThePasswordClearIconEmptiesTheField() {
        devicePdf("locked.pdf", 1, password = "secret1")
        val (activity, list) = searchScreen(RCOcrType.PdfDirection)
        tap(list.getChildAt(0))
        var dialog: InputPwdDialog? = null
        // Waits until the dialog is added and its binding is set, keeping the dialog it found.
        idleUntil { dialog = activity.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().firstOrNull(); dialog?.dataBinding != null }
        dialog!!.dataBinding.inputEdit.setText("wrong")
        common.touch(dialog!!.dataBinding.clearIcon)
        assertEquals("", dialog!!.dataBinding.inputEdit.text.toString())
    }

    /** The set-password dialog's clear icons show once something is typed: a finger on the first empties the password. */
    @Test
    fun aTouchOnTheSetPasswordClearIconEmptiesThePassword() {
        val (activity, _) = preview(RCOcrType.PdfEncrypt)
        val dialog = dialogOf<SetPdfPwdDialog>(activity).dataBinding
        dialog.inputTextSecond.setText("abc12345")
        common.touch(dialog.confirmButton)
        assertEquals("", dialog.inputTextSecond.text.toString())
    }

    /** The page preview shows its back, title, share and the pages in the room left; the set-password dialog's two fields take the dialog's width with their hints, over its 取消 and 确定. */
    @Test
    fun thePagePreviewAndThePasswordDialogShowWhatTheyBind() {
        val (activity, preview) = preview(RCOcrType.PdfEncrypt)
        val dialog = dialogOf<SetPdfPwdDialog>(activity).dataBinding
        val page = preview.mDataBinding
        common.assertLaidOut(page.backButton, page.pageCountText, page.shareButton, page.pageList)
        // The page list must take more than half of the decor view's height.
        assertTrue(page.pageList.height > activity.window.decorView.height / 2)
        common.assertLaidOut(dialog.inputTextSecond, dialog.inputText, dialog.titleText, dialog.subtitleText)
        // Both fields need a non-empty hint and must be wider than half of the dialog root's
        // width.
        assertTrue(listOf(dialog.inputTextSecond, dialog.inputText).all { it.hint.isNotEmpty() && it.width > dialog.root.width / 2 })
    }
}
