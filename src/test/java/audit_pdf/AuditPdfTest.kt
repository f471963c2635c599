/*
 * Checks that the tools' file screen at /app/scanFile passes a picked file on to the conversion
 * route. pick() points FakeMediaStore at one path and registers it for the media authority. It
 * then saves a VIP user, routes with the tool type, builds the FatherActivity, waits until a
 * FileGroupFragment list lays out a row, and taps the first one. assertConversion compares the
 * resulting intent's route, type, path and password. The Word test also builds the conversion page
 * against StubServer and reads the produced PDF back through the local repository.
 */
package audit_pdf

import common.idleUntil
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.camera.translator.ui.fragment.FileGroupFragment
import app.prefs.UserSessionManager
import app.ui.binding2.RecyclerPageBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.InputPwdDialog
import com.elretra.cameratranslator.ui.fragment.ScanFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pdf.PdfFiles
import pdf.PdfPickTest.FakeMediaStore
import pdf.Screens
import java.io.File
import java.time.Duration

/** The tools' file screen (/app/scanFile) hands a picked file on to its tool. */
@RunWith(RobolectricTestRunner::class)
class AuditPdfTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * A getter, so each use reads the current application from RuntimeEnvironment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    @After fun closeScreens() {
        // Animations are stopped on each window before the lifecycle is driven down in order
        // through pause, stop and destroy. Logging out then drops the VIP user that pick saved.
        hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }; UserSessionManager.logout()
    }

    /** A VIP opens the file screen of [type] with [path] on the device, and taps it in the list. */
    private fun pick(type: RCOcrType, path: String): FatherActivity {
        // The path is set before the provider is registered under the media authority, so queries
        // the file list makes there are answered with it.
        FakeMediaStore.path = path
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        // The tool type travels as the serializable paramTwo, the same key assertConversion reads
        // back.
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", type).navigation(app)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).also { hosts += it }.setup().get()
        val scan = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ScanFragment
        var list: RecyclerView? = null
        // Each round maps every FileGroupFragment to its binding's RecyclerView and keeps the
        // first one with a laid-out child. The loop ends once one exists, and a binding of another
        // type fails the cast.
        idleUntil {
            list = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>()
                .map { (it.binding as RecyclerPageBinding).recyclerView }.firstOrNull { it.childCount > 0 }
            list != null
        }
        // Taps the first laid-out row; the provider was given the single path.
        list!!.getChildAt(0).performClick()
        return activity
    }

    /**
     * mkdirs' result is ignored, so the Download folder is returned whether it was just made or
     * already there.
     */
    private fun download() = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }

    private fun assertConversion(type: RCOcrType, path: String, password: String, started: Intent) {
        assertEquals("/app/quickTransforme", started.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(type, started.getSerializableExtra("paramTwo"))
        assertEquals(path, started.getStringExtra("filePath"))
        assertEquals(password, started.getStringExtra("password"))
    }

    /** PDF decryption from the tools: a locked PDF asks its password, which goes on with it to the conversion. */
    @Test
    fun aLockedPdfPickedForDecryptionAsksItsPassword() {
        val path = PdfFiles.make(download(), "locked.pdf", 1, password = "secret1")
        val activity = pick(RCOcrType.PdfDecryption, path)
        // This is a local function, so every call searches the fragment manager again; the dialog
        // can be added after pick returns.
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<InputPwdDialog>().firstOrNull()
        // Waits until the dialog's binding exists, since inputEdit and messageView are reached
        // through it.
        idleUntil { dialog()?.dataBinding != null }
        dialog()!!.dataBinding.inputEdit.setText("secret1")
        // Advances the main looper one second before the tap, so the earlier tap's click gate has
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog()!!.dataBinding.messageView.performClick()
        assertConversion(RCOcrType.PdfDecryption, path, "secret1", shadowOf(app).nextStartedActivity)
    }

    /** Word to PDF from the tools: the picked Word file (no PDF to count pages of) goes on to the conversion, whose PDF
     *  reads the Word file's Chinese lines (the server's PDF font had no CJK glyphs: "??"). */
    @Test
    fun aWordFilePickedForWordToPdfBecomesAPdfThatReadsInChinese() {
        server.StubServer.start()
        // Blocks until AppUrl is initialised, so the conversion page's requests reach StubServer.
        kotlinx.coroutines.runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        val path = File(download(), "letter.docx").apply {
            // Apache POI writes a Word document with one run of text per paragraph; use closes
            // both the document and the stream after writing.
            org.apache.poi.xwpf.usermodel.XWPFDocument().use { doc ->
                listOf("第一行中文", "第二行中文").forEach { doc.createParagraph().createRun().setText(it) }
                outputStream().use(doc::write)
            }
        }.absolutePath
        pick(RCOcrType.Word2Pdf, path)
        // Consumes the started intent, so it is asserted and then used to build the conversion
        // page.
        val started = shadowOf(app).nextStartedActivity
        assertConversion(RCOcrType.Word2Pdf, path, "", started)
        val convert = Robolectric.buildActivity(FatherActivity::class.java, started).also { hosts += it }.setup().get()
        // The conversion page starting another activity is taken as the PDF being made; peek
        // leaves that intent queued for the next line.
        idleUntil("no PDF made") { shadowOf(convert).peekNextStartedActivity() != null }
        val record = shadowOf(convert).nextStartedActivity.getParcelableExtra<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("paramOne")!!
        val graph = (app as com.elretra.cameratranslator.RecognizeApp).generatedComponent() as app.di.AppComponent
        // single() fails unless the record holds exactly one result, and that result must have a
        // downloadFile.
        val pdf = kotlinx.coroutines.runBlocking { graph.localRepository().getRecordById(record.id) }.ocrResult.single().downloadFile!!
        // Blank lines and padding in the extracted text are dropped, so only the two written lines
        // are compared, in order.
        assertEquals(listOf("第一行中文", "第二行中文"), PdfFiles.text(pdf).lines().map(String::trim).filter(String::isNotEmpty))
    }
}
