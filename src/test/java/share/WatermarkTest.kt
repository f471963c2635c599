/*
 * Exercises the PDF watermark settings dialog that opens over the page preview. watermarkDialog()
 * creates a two-page PDF, serves it through the fake media store, saves a user, opens the PDF
 * picker for the watermark tool, taps the first file, hosts the preview, and returns the preview
 * fragment with the dialog's binding. The tests set colour, size and text, then check the mask on
 * the fragment's record, the view model's rebuilt PDF and the stored settings. After each test
 * every hosted activity is destroyed, the session logged out and the three stored settings
 * restored.
 */
package pdf

import common.idleUntil
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.core.ui.binding2.PdfDialogWaterMarkSettingBinding
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import app.ui.binding2.FragmentSearchPdfBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.model.bean.RCWaterMarkColor
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.blueButton
import com.elretra.cameratranslator.ui.dialog.redButton
import com.elretra.cameratranslator.ui.dialog.sizeSeekBar
import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import androidx.databinding.DataBindingUtil
import app.ui.dialog2.NameInputFragment
import app.ui.dialog2.editText
import app.ui.dialog2.tvSure
import com.elretra.cameratranslator.ui.dialog.tvText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The PDF watermark tool (package pdf, with the other edit tools): its settings dialog on the page preview. */
@RunWith(RobolectricTestRunner::class)
class WatermarkTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    /**
     * Read when the test instance is created, before any test changes them, so close() can restore
     * them; otherwise a confirmed red mark at size 20 would carry into other tests.
     */
    private val stored = Triple(AppSettings.PdfWaterMarkColor, AppSettings.PdfWaterMarkSize, AppSettings.PdfWaterMarkAlpha)

    @After fun close() {
        // Animations are stopped on every activity this test hosted, picker and preview alike,
        // before each is torn down.
        hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }
        UserSessionManager.logout()
        AppSettings.PdfWaterMarkColor = stored.first; AppSettings.PdfWaterMarkSize = stored.second; AppSettings.PdfWaterMarkAlpha = stored.third
    }

    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    /** A 2-page PDF picked for the watermark tool; the page preview and the settings dialog it opens. */
    private fun watermarkDialog(): Triple<FatherActivity, RCPdfImagePreViewFragment, PdfDialogWaterMarkSettingBinding> {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, "two.pdf", 2)
        // The fake provider is registered under the media authority and returns the new file's
        // path, so the picker's list shows that file.
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", RCOcrType.PdfWatermark).navigation(app)
        // The first queued start is the picker; its list fills only after the media query returns,
        // hence the wait below.
        val picker = host(shadowOf(app).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        idleUntil { list.childCount > 0 }
        tap(list.getChildAt(0))
        var intent: android.content.Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val activity = host(intent!!)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCPdfImagePreViewFragment
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog opens by itself once the preview shows. The first child of its content view
        // is the inflated layout root, and DataBindingUtil returns that root's existing binding.
        val root = ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }
        return Triple(activity, fragment, DataBindingUtil.getBinding(root)!!)
    }

    @Test
    fun aConfirmedMarkIsKeptInThePdfSettingsAndThePdfMadeAgain() {
        val (activity, fragment, dialog) = watermarkDialog()
        tap(dialog.redButton)
        // Setting progress directly bypasses touch; the test expects progress 14 to be stored as
        // text size 20.
        dialog.sizeSeekBar.progress = 14
        tap(dialog.confirmButton)
        val mask = fragment.record.pdfConfig.mask!!
        assertEquals(RCWaterMarkColor.RED to 20f, mask.textColor to mask.textSize)
        val vm = ViewModelProvider(activity)[RecordViewModel::class.java]
        // Confirming rebuilds the PDF; the view model's record is expected to get a path
        // containing "share", matched without regard to case.
        idleUntil { vm.recordResult.value?.pdfConfig?.pdfPath?.contains("share", true) == true }
        assertEquals(RCWaterMarkColor.RED, vm.recordResult.value!!.pdfConfig.mask!!.textColor)
    }

    @Test
    fun cancelPutsBackThePdfWithoutAMark() {
        val (_, fragment, dialog) = watermarkDialog()
        // Blue is chosen first so skip has a change to discard; afterwards the mask must be null,
        // not blue.
        tap(dialog.blueButton)
        tap(dialog.skipButton)
        assertNull(fragment.record.pdfConfig.mask)
    }

    /** The settings dialog's "edit text" tapped: the text editor (NameInputFragment) over the page preview. */
    private fun editor(activity: FatherActivity, dialog: PdfDialogWaterMarkSettingBinding): NameInputFragment {
        tap(dialog.tvText)
        // The editor is added under the tag edit_content; waiting until it is resumed ensures its
        // binding exists before it is read.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("edit_content")?.isResumed == true }
        return activity.supportFragmentManager.findFragmentByTag("edit_content") as NameInputFragment
    }

    @Test
    fun editedTextBecomesTheMarksTextAndIsKeptOnConfirm() {
        val (activity, fragment, settings) = watermarkDialog()
        val editor = editor(activity, settings)
        val mark = fragment.record.pdfConfig.mask!!
        assertEquals(mark.text, editor.dataBinding.editText.text.toString())
        // Leading and trailing spaces are typed to show the text is trimmed before it becomes the
        // mark's.
        editor.dataBinding.editText.setText("  内部资料 ")
        tap(editor.dataBinding.tvSure)
        // mark is the object read before editing, so its changed text shows the editor writes
        // straight into the record's mask.
        idleUntil { !editor.isAdded }
        assertEquals("内部资料", mark.text)
        assertEquals("内部资料", settings.tvText.text.toString())
        tap(settings.confirmButton)
        assertEquals("内部资料", fragment.record.pdfConfig.mask!!.text)
    }

    @Test
    fun blankOrSpecialCharactersAreRefused() {
        val (activity, fragment, settings) = watermarkDialog()
        val editor = editor(activity, settings)
        val before = fragment.record.pdfConfig.mask!!.text
        // Whitespace-only text disables the sure button. Text with a symbol enables it, but the
        // tap is refused with a toast, the editor stays added and the mark keeps its text.
        editor.dataBinding.editText.setText("   ")
        assertFalse(editor.dataBinding.tvSure.isEnabled)
        editor.dataBinding.editText.setText("机密#1")
        assertTrue(editor.dataBinding.tvSure.isEnabled)
        tap(editor.dataBinding.tvSure)
        assertEquals("不能包含特殊字符", common.Toasts.latestText())
        assertTrue(editor.isAdded)
        assertEquals(before, fragment.record.pdfConfig.mask!!.text)
    }

    /** The tool's stored settings are where its next mark starts (the mark's defaults were constants). */
    @Test
    fun theNextPdfMarkStartsWithTheConfirmedColourAndSize() {
        val (_, _, first) = watermarkDialog()
        tap(first.redButton)
        first.sizeSeekBar.progress = 14
        tap(first.confirmButton)
        // The second dialog is built on new activities in the same test, so only the stored
        // settings can carry red and size 20 into the new mark.
        val (_, next, _) = watermarkDialog()
        val mask = next.record.pdfConfig.mask!!
        assertEquals(RCWaterMarkColor.RED to 20f, mask.textColor to mask.textSize)
    }

    /** The dialog's colours and buttons lie apart: a finger on red, then on confirm, reaches each. */
    @Test
    fun aTouchOnAColourAndOnConfirmSetsTheMark() {
        val (_, fragment, dialog) = watermarkDialog()
        common.touch(dialog.redButton)
        common.touch(dialog.confirmButton)
        assertEquals(RCWaterMarkColor.RED, fragment.record.pdfConfig.mask?.textColor)
    }
}
