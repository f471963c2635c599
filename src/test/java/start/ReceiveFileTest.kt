/*
 * Drives the app's file import end to end. A ContentProvider under the authority
 * org.example.sender plays the sending app, and deliver resolves an intent through the package
 * manager and launches the single matching activity. runUntil then steps the launcher's looper
 * while the copy runs elsewhere. After a successful copy the starter activity is launched, and
 * once consent is given the home screen announces the file. listed opens the PDF picker for one
 * file type and reads back the names it shows. setUp resets consent and registers the provider
 * before each test; close shuts the started activities and reinstalls the server data handlers.
 */
package start

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.AppState
import app.ui.binding2.FragmentSearchPdfBinding
import app.ui.dialog2.PrivacyPolicyFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.StarterActivity
import com.elretra.cameratranslator.ui.activity.receive.SaveReceiveActivity
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
import com.elretra.cameratranslator.utils.FileUtils
import common.Toasts
import pdf.PdfFiles
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.DataHandlers
import server.StubServer
import java.io.File
import java.time.Duration

/** A file shared (SEND) or opened (VIEW) into the app from another app: copied into the imports folder, then the app starts. */
@RunWith(RobolectricTestRunner::class)
class ReceiveFileTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * A getter, so each use reads the application of the test that is running instead of a value
     * captured when the field is initialised.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val launcher = Launcher()

    /** The other app: hands out its files by content uri, with their names, as a file manager or a chat app does. */
    class SendingApp : ContentProvider() {
        override fun onCreate() = true
        // Builds a one-row cursor in the requested column order. The display name is the uri's
        // last segment, and every other column, such as the size, gets the file's length. A null
        // projection yields the display name column only.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf(OpenableColumns.DISPLAY_NAME)).apply {
                addRow(columnNames.map { if (it == OpenableColumns.DISPLAY_NAME) uri.lastPathSegment else file(uri).length() })
            }
        // Opens the file read-only whatever mode is asked for; a file that does not exist makes
        // ParcelFileDescriptor.open throw FileNotFoundException.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        companion object {
            /**
             * A folder beside the app's own files folder, so the sent files lie outside the
             * receiving app's files directory; it is created on each access if absent.
             */
            val dir: File get() = File(RuntimeEnvironment.getApplication().filesDir.parentFile, "sender").apply { mkdirs() }
            /**
             * The file name is the uri's last path segment, which is the name share placed after
             * /files/.
             */
            fun file(uri: Uri) = File(dir, uri.lastPathSegment!!)
            /**
             * Writes the bytes under name and returns a content uri that query and openFile map
             * back to that same file.
             */
            fun share(name: String, bytes: ByteArray): Uri {
                File(dir, name).writeBytes(bytes)
                return Uri.parse("content://org.example.sender/files/$name")
            }
        }
    }

    @Before
    fun setUp() {
        StubServer.start()
        // Each test starts as a fresh install, so the starter shows the consent dialog.
        AppState.isAgreed = false
        // The authority must match the host of the uris that share builds, or the resolver finds
        // no provider for them.
        Robolectric.setupContentProvider(SendingApp::class.java, "org.example.sender")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After fun close() { launcher.closeAll(); DataHandlers.install() }

    /** The intent as the system hands it on: resolved through the manifest's filters, to the receiving screen. */
    private fun deliver(intent: Intent): Activity {
        val found = app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        // Exactly one activity may match. If the manifest's filters miss this intent or also match
        // another screen, the list differs and the test fails here.
        assertEquals(listOf(SaveReceiveActivity::class.java.name), found)
        // The explicit class name makes the launcher start the resolved screen, and the flag
        // grants it read access to the content uri.
        intent.setClassName(app, found.single()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        launcher.start(intent)
        return launcher.started.last().get()
    }

    /** Runs the app until [done] holds (the copy runs on a background thread), at most ~10 s. */
    private fun runUntil(done: () -> Boolean) {
        // 100 rounds of 100 ms of looper time give the 10 s limit. done is checked before each
        // round, so a condition that already holds returns at once.
        for (i in 0 until 100) { if (done()) return; launcher.settle(Duration.ofMillis(100)) }
        // done is checked once more after the last round, so a timeout fails with an assertion
        // instead of returning quietly.
        assertTrue(done())
    }

    /**
     * Counts the activities the launcher has started that are instances of type, subclasses
     * included.
     */
    private fun started(type: Class<*>) = launcher.started.count { type.isInstance(it.get()) }

    private fun listed(type: RCOcrType): List<String> {
        // Opens the picker by its route with the file type passed under paramTwo; the launcher
        // then starts it when idled.
        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", type).navigation(app)
        launcher.idle()
        val picker = (launcher.top() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        // The list fills asynchronously, so the test waits for rows before reading names. Only the
        // rows currently laid out as children are read.
        runUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.file_name).text.toString() }
    }

    @Test
    fun aSharedPdfAndAnOpenedTextAreCopiedInAnnouncedAndListed() {
        val pdf = File(PdfFiles.make(SendingApp.dir, "report.pdf", 1)).readBytes()
        val receiver = deliver(Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, SendingApp.share("report.pdf", pdf)))
        // The starter is launched only once the background copy is done, and by then the receiving
        // screen is already finishing.
        runUntil { started(StarterActivity::class.java) == 1 }
        assertTrue(receiver.isFinishing)
        assertArrayEquals(pdf, File(FileUtils.getImportsDirectory(), "report.pdf").readBytes())

        // A fresh install: consent first, then the start goes on to the home, which says the file came in.
        val starter = launcher.started.last().get() as FragmentActivity
        (starter.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") as PrivacyPolicyFragment)
            .dataBinding.agreeButton.performClick()
        launcher.settleAfterConsent(Duration.ofSeconds(5))
        assertEquals(1, started(CameraHomeNewActivity::class.java))
        assertEquals("文件已导入", Toasts.latestText())

        // The text mixes Chinese and Latin lines, so the copy is checked byte for byte in UTF-8.
        val text = "第一行\nsecond line\n".toByteArray()
        deliver(Intent(Intent.ACTION_VIEW).setDataAndType(SendingApp.share("notes.txt", text), "text/plain"))
        // Consent is already given, so the second import goes on to a second home screen with no
        // dialog to tap.
        runUntil { started(CameraHomeNewActivity::class.java) == 2 }
        assertEquals("文件已导入", Toasts.latestText())
        assertArrayEquals(text, File(FileUtils.getImportsDirectory(), "notes.txt").readBytes())

        assertTrue(listed(RCOcrType.FILE_PDF_TRANS).contains("report.pdf"))
        assertTrue(listed(RCOcrType.FILE_TXT_TRANS).contains("notes.txt"))
    }

    /** A type the app can't read, and a share that carries no file, are refused with their toasts; nothing is copied and the app does not start. */
    @Test
    fun anUnsupportedFileOrNoFileIsRefused() {
        // The .md file still resolves to the receiving screen through deliver's assertion, so the
        // refusal happens inside that screen, after it reads the file.
        val markdown = deliver(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, SendingApp.share("notes.md", "# notes".toByteArray())))
        runUntil { markdown.isFinishing }
        assertEquals("不支持导入此类型的文件", Toasts.latestText())
        assertFalse(File(FileUtils.getImportsDirectory(), "notes.md").exists())

        // Only EXTRA_TEXT and no EXTRA_STREAM: the refusal is immediate, since isFinishing already
        // holds without any waiting.
        val words = deliver(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello"))
        assertTrue(words.isFinishing)
        assertEquals("文件打开失败", Toasts.latestText())
        assertEquals(0, started(StarterActivity::class.java))
    }
}
