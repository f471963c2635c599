/*
 * Reaches the tutorial through the home screen's 工具 tab and the second page of its banner, shown
 * here for a user of group C, then drives the fragment's export button through a faked system
 * picker. pick returns a file Uri as the picker's result, and the tests check the toast and
 * whether the file landed in the imports folder. Started activities are kept in hosts and
 * destroyed in tearDown, which also resets the user group and deletes the copied file.
 */
package tutorial

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.prefs.UserSessionManager
import app.translator.main.ui.fragment.TutorialFragment
import app.ui.binding2.VideoPlayerBinding
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer
import java.io.File
import java.time.Duration

/** The tutorial, as the Tools tab's banner opens it, and its file pick saved into the imports. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    /**
     * A getter, so each use fetches the application of the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Every controller a test creates, kept so tearDown can destroy them.
     */
    private val hosts = ArrayList<ActivityController<*>>()

    @After fun tearDown() {
        hosts.forEach { it.destroy() }
        // openTutorial sets the group to C; it is put back to A so later tests start from that
        // group.
        UserSessionManager.userGroup = "A"
        // Removes the copy the first test makes, so a later run's existence checks start without
        // it.
        File(FileUtils.getImportsDirectory(), "notes.txt").delete()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The copy runs on the IO dispatcher: the main looper turns until its toast is shown. */
    private fun toastAfterSave(): String? {
        // Waits at most 5 seconds: each 10 ms sleep gives the IO work time, then idle runs the
        // toast it posts; returns null if none came in time.
        val end = System.currentTimeMillis() + 5000
        while (common.Toasts.latestText() == null && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        return common.Toasts.latestText()
    }

    /**
     * The controller is added to hosts before setup, so it is destroyed even if setup throws.
     */
    private fun <A : Activity> host(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { hosts.add(it) }.setup().visible().get().also { idle() }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home → 工具 → the banner's second page (a user of group C without VIP sees the banner). */
    private fun openTutorial(): TutorialFragment {
        UserSessionManager.userGroup = "C"
        StubServer.start()
        com.hd.trans.db.DataBaseMgr.init(app) // the translation module's start, which the home screen's onDestroy needs
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).also { hosts.add(it) }.setup().get()
        idle()
        // Each nextStartedActivity call removes one queued start; the loop empties the queue so
        // the next read is the tab's start.
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        textViews(home.window.decorView).first { it.isShown && it.text.toString() == "工具" }.performClick()
        idle()
        val tools = host(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity)
            .supportFragmentManager.findFragmentById(R.id.activity_container) as HomeToolsFragment
        val pages = (tools.mDataBinding as app.ui.binding2.FragmentHomeToolsBinding).banner.viewPager
        // Scrolling to position 1 makes the banner bind its second page, so
        // findViewHolderForAdapterPosition(1) returns a holder; !! fails the test if it does not.
        pages.scrollToPosition(1)
        idle()
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        // The route name travels in the KEY_FRAGMENT_NAME extra.
        assertEquals("/app/tutorial", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        // The host class is read from the intent's component, so whichever activity the route
        // chose is built.
        val screen = host(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        return (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as TutorialFragment
    }

    /** The button opens the system picker; the picked file comes back as the fragment's result. */
    private fun pick(tutorial: TutorialFragment, file: File) {
        (tutorial.binding as VideoPlayerBinding).btnExport.performClick()
        // Removes the picker start from the queue; it must be an ACTION_OPEN_DOCUMENT request.
        val picker = shadowOf(tutorial.requireActivity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers RESULT_OK with the file's Uri to that same request, as the system picker would.
        shadowOf(tutorial.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /**
     * Writes 第一行 into a cache file; the extension decides below whether the import accepts it:
     * .txt is saved and .jpg refused.
     */
    private fun picked(name: String) = File(app.cacheDir, name).apply { writeText("第一行") }

    @Test
    fun bannerOpensTheTutorialAndAPickedFileIsSavedIntoTheImports() {
        val tutorial = openTutorial()
        val binding = tutorial.binding as VideoPlayerBinding
        assertEquals("教程", binding.layoutTitle.label.text.toString())
        assertTrue(binding.btnExport.isShown)

        // Storage write is granted before the pick.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(tutorial, picked("notes.txt"))
        assertEquals("已保存到导入文件", toastAfterSave())
        assertEquals("第一行", File(FileUtils.getImportsDirectory(), "notes.txt").readText())

        // Read straight after pick, which already idled the main looper, without the toast wait
        // loop.
        pick(tutorial, picked("photo.jpg"))
        assertEquals("不支持导入此类型的文件", common.Toasts.latestText())
        assertFalse(File(FileUtils.getImportsDirectory(), "photo.jpg").exists())
    }

    @Test
    fun refusingStorageSavesNothing() {
        val tutorial = openTutorial()
        // With the write permission refused the pick shows a dialog; its negative button ends with
        // the no-permission toast and no copy in the imports.
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pick(tutorial, picked("notes.txt"))
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("没有读写存储权限，无法保存", common.Toasts.latestText())
        assertFalse(File(FileUtils.getImportsDirectory(), "notes.txt").exists())
    }
}
