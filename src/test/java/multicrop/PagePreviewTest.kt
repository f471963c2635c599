/*
 * Robolectric tests that drive the multi-page preview screen as a user would. Each test first
 * calls preview(), which saves a record of blank JPEG pages through the app's local repository,
 * routes to the screen from a throwaway host, and waits for the view pager to fill. The tests then
 * click delete, identify or pages and read the counter, the pager and any started intent.
 * preview() sets host, which tearDown destroys; tearDown also logs the user out, so a VIP user
 * saved by one test does not carry into the next. confirm() accepts the latest dialog, and
 * nextStarted() collects whatever activity a click launched.
 */
package multicrop

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCMultipleImagePreviewFragment
import com.elretra.cameratranslator.ui.fragment.delete
import com.elretra.cameratranslator.ui.fragment.identify
import com.elretra.cameratranslator.ui.fragment.tvText
import com.elretra.cameratranslator.ui.fragment.viewpager
import common.await
import common.router.AppRouter
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A scanned record's pages in the page preview (/app/MultipleImagePreview): paging, deleting, recognising one page. */
@RunWith(RobolectricTestRunner::class)
class PagePreviewTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by preview(); null when a test never opened the screen, which the safe call in tearDown
     * allows.
     */
    private var host: org.robolectric.android.controller.ActivityController<out Activity>? = null

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            // runBlocking waits for AppUrl.init to finish, so it is done before any test in the
            // class runs.
            runBlocking { AppUrl.init(this) }
        }
    }

    @After
    fun tearDown() {
        host?.destroy()
        // Clears the user that the recognising test saves, so every test starts without VIP.
        UserSessionManager.logout()
    }

    /** A saved scan record of [count] pages, opened by its route as the record screens open it. */
    private fun preview(count: Int = 2, picturesGone: Boolean = false): RCMultipleImagePreviewFragment {
        // Writes count 400×300 JPEGs of an all-black image into the cache directory; for example,
        // count 2 gives page1.jpg and page2.jpg. Later tests overwrite the same names.
        val paths = (1..count).map { i ->
            File(app.cacheDir, "page$i.jpg").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val record: RCOcrRecordBean = runBlocking { graph.localRepository().createRecord(ArrayList(paths), RCOcrType.CameraScan) }
        // Deleting each saved page's displayImage after the record exists leaves a record whose
        // pictures are missing.
        if (picturesGone) record.ocrResult.forEach { File(it.displayImage).delete() }
        // A FatherActivity with an empty fragment name serves only as the context the router
        // navigates from.
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().get()
        // Clears earlier starts, so the intent read below can only come from this navigation.
        shadowOf(app).clearNextStartedActivities()
        AppRouter.build("/app/MultipleImagePreview").withParcelable("record", record).navigation(from)
        // Depending on the context the router uses, the start is recorded on the source activity
        // or on the application, so both are checked.
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/MultipleImagePreview", next.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        val fragment = (host!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as RCMultipleImagePreviewFragment
        // The adapter fills asynchronously; waiting until its count equals count keeps later
        // counter checks from racing it.
        await { fragment.mDataBinding.viewpager.adapter?.count == count }
        return fragment
    }

    private fun confirm() {
        // The dialog's root view carries a ClickableHeaderBinding; its subtitleText is the button
        // clicked to confirm.
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
    }

    private fun nextStarted(fragment: RCMultipleImagePreviewFragment): Intent? {
        // Runs pending main-thread work first, because the screen may start its next activity from
        // a posted task.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    }

    @Test
    fun theRecordsPagesShowAndPageOnward() {
        val fragment = preview()
        // The counter reads position/count starting at 1; moving to item 1 turns "1/2" into "2/2".
        assertEquals("1/2", fragment.mDataBinding.tvText.text.toString())
        fragment.mDataBinding.viewpager.currentItem = 1
        assertEquals("2/2", fragment.mDataBinding.tvText.text.toString())
    }

    @Test
    fun aPageWhosePictureIsGoneShowsThePlaceholder() {
        val fragment = preview(1, picturesGone = true)
        val page = fragment.mDataBinding.viewpager.getChildAt(0) as android.widget.ImageView
        // Image loading may complete off the main thread, so this idles and sleeps up to ten times
        // (about 500 ms) before checking that a drawable was set.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(true, page.drawable != null)
    }

    @Test
    fun deletingPagesDropsThemAndTheLastOneGoesToTheCamera() {
        val fragment = preview()
        // Each delete needs the dialog confirmed; removing one of two pages leaves a count of 1
        // and "1/1".
        fragment.mDataBinding.delete.performClick()
        confirm()
        await { fragment.mDataBinding.viewpager.adapter!!.count == 1 }
        assertEquals("1/1", fragment.mDataBinding.tvText.text.toString())
        shadowOf(app).clearNextStartedActivities()
        fragment.mDataBinding.delete.performClick()
        confirm()
        // Deleting the last page empties the pager and sends the user to CameraHomeNewActivity.
        await { fragment.mDataBinding.viewpager.adapter!!.count == 0 }
        assertEquals(CameraHomeNewActivity::class.java.name, nextStarted(fragment)!!.component!!.className)
    }

    @Test
    fun recognisingAPageOpensItsResultAndWithoutVipTheCashier() {
        val fragment = preview()
        shadowOf(app).clearNextStartedActivities()
        // With no user logged in, identify routes to /app/vip instead of recognising.
        fragment.mDataBinding.identify.performClick()
        assertEquals("/app/vip", nextStarted(fragment)!!.getStringExtra("KEY_FRAGMENT_NAME"))
        // With a saved user that has a VIP entry, the next tap goes on to recognition.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // past the fast-tap gate
        fragment.mDataBinding.identify.performClick()
        var next: Intent? = null
        // Recognition finishes asynchronously, so await repeats nextStarted until some intent
        // appears.
        await { next = nextStarted(fragment); next != null }
        assertEquals("/app/ocrResult", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
    }
}
