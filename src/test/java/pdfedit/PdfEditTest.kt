package pdfedit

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
import org.apache.pdfbox.Loader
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
import org.robolectric.shadows.ShadowToast
import pdf.PdfFiles
import pdf.PdfPickTest
import java.io.File
import java.time.Duration

/** The PDF edit tools' entry: a PDF picked for an edit tool becomes a record of its drawn pages. */
@RunWith(RobolectricTestRunner::class)
class PdfEditTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    @After fun closeScreens() { hosts.forEach { it.pause().stop().destroy() }; UserSessionManager.logout() }

    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
    }

    /** A tap a second after the last one, so the app's click gates let it through. */
    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    private fun devicePdf(name: String, pages: Int, password: String? = null): String {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, name, pages, password)
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        return PdfPickTest.FakeMediaStore.path
    }

    private fun searchScreen(type: RCOcrType): Pair<FatherActivity, RecyclerView> {
        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", type).navigation(app)
        val activity = host(shadowOf(app).nextStartedActivity)
        val picker = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        idleUntil { list.childCount > 0 }
        return activity to list
    }

    private fun editedRecord(activity: FatherActivity, vmClass: Class<out androidx.lifecycle.ViewModel>): RCOcrRecordBean {
        val vm = ViewModelProvider(activity)[vmClass] as com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
        idleUntil { vm.recordResult.value != null }
        return vm.recordResult.value!!
    }

    @Test
    fun compressToolOnTheFileScreenMakesARecordOfThePagesWithTheirCompressedSizes() {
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

        val record = editedRecord(activity, ScanViewModel::class.java)
        assertEquals(RCOcrType.PdfCompress, record.ocrType)
        // The record keeps a copy of the PDF in the app's PDF folder, and its two pages as images.
        assertNotEquals(source, record.pdfConfig.pdfPath)
        assertEquals(2, Loader.loadPDF(File(record.pdfConfig.pdfPath)).use { it.numberOfPages })
        val sizes = record.pdfConfig.compressSize
        assertTrue("$sizes", sizes.level1Size > sizes.level2Size && sizes.level2Size > sizes.level3Size && sizes.level3Size > 0)
    }

    @Test
    fun lockedPdfAsksItsPasswordAndOnlyTheRightOneOpensIt() {
        devicePdf("locked.pdf", 1, password = "secret1")
        val (activity, list) = searchScreen(RCOcrType.PdfDirection)
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().firstOrNull()
        fun pwd(): InputDialogBinding = dialog()!!.dataBinding

        tap(list.getChildAt(0)); idleUntil { dialog()?.dataBinding != null }
        tap(pwd().messageView)                       // confirm with nothing typed
        assertEquals("密码不能为空", (pwd().confirmView as TextView).text.toString())

        pwd().inputEdit.setText("wrong"); tap(pwd().messageView); idleUntil { dialog() == null }
        assertEquals(app.getString(R.string.pdf_password_error), ShadowToast.getTextOfLatestToast())
        assertNull(ViewModelProvider(activity)[SearchPDFViewModel::class.java].recordResult.value)

        tap(list.getChildAt(0)); idleUntil { dialog()?.dataBinding != null }
        pwd().inputEdit.setText("secret1"); tap(pwd().messageView)
        val record = editedRecord(activity, SearchPDFViewModel::class.java)
        assertEquals(RCOcrType.PdfDirection, record.ocrType)
        assertEquals(1, Loader.loadPDF(File(record.pdfConfig.pdfPath), "secret1").use { it.numberOfPages })
    }
}
