/*
 * Runs the PDF picker end to end. A PDF written under external storage's Download folder is
 * reported by `FakeMediaStore`, registered as the "media" authority, and a VIP session is saved.
 * The picker route is then opened for `PdfSplit`, its list is polled until it fills, and clicking
 * the row must open the split screen with that file's path. Every hosted activity goes into
 * `hosts`, so `closeScreens` can take it down and log the user out after each test.
 */
package pdf

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore.Files.FileColumns
import app.prefs.UserSessionManager
import app.ui.binding2.FragmentSearchPdfBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
import com.elretra.cameratranslator.ui.fragment.pdf.PdfSplitFragment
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
import java.io.File

/** The PDF file picker (/app/searchPDF, opened from the tools' file screen) lists the device's PDFs; a pick opens the tool. */
@RunWith(RobolectricTestRunner::class)
class PdfPickTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    /** The device's media store: one row, the PDF at [path]. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        // Ignores the uri, selection, arguments and sort, and always returns exactly one row whose
        // values follow the requested projection order. A null projection throws at
        // `projection!!`. `DATE_MODIFIED` is in seconds, so a `lastModified` of 5500 ms gives 5.
        // Any column not matched here gets "application/pdf".
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                val file = File(path)
                addRow(projection!!.map { when (it) {
                    FileColumns._ID -> 1L; FileColumns.TITLE -> file.nameWithoutExtension; FileColumns.DATA -> path
                    FileColumns.SIZE -> file.length(); FileColumns.DATE_MODIFIED -> file.lastModified() / 1000
                    else -> "application/pdf" } })
            }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        // Shared by every instance, so it must be set before the provider is queried.
        companion object { var path = "" }
    }

    @After fun closeScreens() { hosts.forEach { it.pause().stop().destroy() }; UserSessionManager.logout() }

    /**
     * The controller is added to `hosts` before `setup`, so teardown still sees it if setup
     * throws.
     */
    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    @Test
    fun splitToolListsTheDevicePdfsAndOpensThePickedOne() {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        FakeMediaStore.path = PdfFiles.make(dir, "three.pdf", 3)
        // "media" is the MediaStore authority, so the picker's MediaStore queries reach
        // `FakeMediaStore`.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // The saved user is removed again by `logout` in `closeScreens`.
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))

        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", RCOcrType.PdfSplit).navigation(app)
        val picker = host(shadowOf(app).nextStartedActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        // Polls for at most 600 rounds of looper idling plus a 10 ms sleep, about six seconds.
        // Once the list has a child, the remaining rounds do nothing.
        repeat(600) { if (list.childCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("three.pdf", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.file_name).text.toString())

        list.getChildAt(0).performClick()
        val split = host(shadowOf(app).nextStartedActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as PdfSplitFragment
        // The split screen receives the picked row's `DATA` path as its `paramOne` argument.
        assertEquals(FakeMediaStore.path, split.requireArguments().getString("paramOne"))
    }
}
