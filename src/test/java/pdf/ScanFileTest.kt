/*
 * Drives the tools' file screen through Robolectric. Each test routes to /app/scanFile with a PDF
 * tool type, hosts the started intent in FatherActivity and reads the ScanFragment in its
 * container. Each FileGroupFragment child of that fragment binds a RecyclerPageBinding, and the
 * tests poll or touch its recycler, loading bar and title. Before routing, the split test writes a
 * PDF under external storage's Download folder, registers the "media" provider and saves a user
 * with one VIP entry. Every hosted activity is kept so that teardown can close it and log the user
 * out.
 */
package pdf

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
import com.elretra.cameratranslator.ui.fragment.ScanFragment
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

/** The tools' file screen (/app/scanFile) lists the device's PDFs in its "all" tab; a pick opens the tool. */
@RunWith(RobolectricTestRunner::class)
class ScanFileTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by host is added here, including the tool screen opened after a pick,
     * so closeScreens can tear down each screen a test opened.
     */
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    /**
     * The teardown runs pause, stop and destroy in lifecycle order, then logs out the user the
     * test saved.
     */
    @After fun closeScreens() { hosts.forEach { it.pause().stop().destroy() }; UserSessionManager.logout() }

    /**
     * setup() takes the activity through create, start and resume before get() returns it, and the
     * controller is recorded before that.
     */
    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    @Test
    fun splitToolListsTheDevicePdfsAndOpensThePickedOne() {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // PdfFiles.make writes a 3-page file. Its path, kept on FakeMediaStore.path, is what the
        // final assertion expects the split tool to receive.
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, "three.pdf", 3)
        // The provider is registered under "media", the authority that MediaStore queries use.
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))

        // With the application as context, Robolectric does not start the activity. It queues the
        // intent on the shadow application, and nextStartedActivity takes it off that queue.
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfSplit).navigation(app)
        val scan = host(shadowOf(app).nextStartedActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as ScanFragment
        // This is a local function rather than a value, because child fragments may attach later
        // and each poll has to read them again.
        fun lists() = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>()
            .map { (it.binding as RecyclerPageBinding).recyclerView }
        var list: RecyclerView? = null
        // This runs up to 600 rounds. In each one, idleFor advances the main looper by 10 ms and
        // runs its due tasks, and Thread.sleep gives 10 ms of real time to other threads. The loop
        // stops looking once a list has a row. If no list ever gets one, list stays null and the
        // next line fails on list!!.
        repeat(600) { if (list == null) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10); list = lists().firstOrNull { it.childCount > 0 } } }
        // Only one PDF was written, so the list must hold exactly one item.
        assertEquals(1, list!!.adapter!!.itemCount)
        assertEquals("three.pdf", list!!.getChildAt(0).findViewById<android.widget.TextView>(R.id.file_name).text.toString())

        // Clicking the row starts the split tool as a new activity, which is taken off the
        // shadow's queue next.
        list!!.getChildAt(0).performClick()
        val split = host(shadowOf(app).nextStartedActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as PdfSplitFragment
        // The picked file's path must reach PdfSplitFragment as its "paramOne" argument.
        assertEquals(PdfPickTest.FakeMediaStore.path, split.requireArguments().getString("paramOne"))
    }

    /** The scanning animation goes with the loading bar once the files are listed (loading audit: it stood beside the bar the
     *  list hides, so it played on over the list). */
    @Test
    fun theScanningAnimationGoesWhenTheFilesAreListed() {
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfSplit).navigation(app)
        val scan = host(shadowOf(app).nextStartedActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as ScanFragment
        val all = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>().map { it.binding as RecyclerPageBinding }
        // Looper work happens only while some page's layoutTop is visible. After that, the
        // remaining rounds do nothing.
        repeat(600) { if (all.any { it.layoutTop.visibility == android.view.View.VISIBLE }) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10) } }
        assertEquals(true, all.any { it.root.isShown })
        // Three false values means the test expects exactly three FileGroupFragments, and none of
        // them may show its loading view.
        assertEquals(listOf(false, false, false), all.map { it.loadingView.isShown })
    }

    /** The list's tutorial button (btn_tutorial), touched in its corner, opens /app/tutorial. */
    @Test
    fun tutorialButtonOpensTheTutorial() {
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfSplit).navigation(app)
        val scan = host(shadowOf(app).nextStartedActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as ScanFragment
        // idle() runs the posted main-looper work, so the child fragments are added before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>().first { it.isAdded }
        common.touch((list.binding as RecyclerPageBinding).textTitle)
        // The tutorial opens as an intent whose KEY_FRAGMENT_NAME extra holds the route.
        assertEquals("/app/tutorial", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }
}
