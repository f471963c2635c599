/*
 * Tests the signature drawing screen opened from the sign screen, with each hosted FatherActivity
 * recorded for teardown. The first test takes the full path: pick a one-page PDF for the sign
 * tool, open the sign screen, touch its content area to reach the drawing screen, draw and save a
 * stroke, then confirm the sign list and the repository each gain exactly one entry once the
 * result is handed back. The other tests open the drawing screen alone and check save before any
 * stroke, undo, redo, delete, both popups and the controls' layout.
 */
package pdf

import common.idleUntil
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.camera.translator.ui.fragment.FileGroupFragment
import app.di.AppComponent
import app.prefs.UserSessionManager
import app.ui.binding2.RecyclerPageBinding
import app.ui.binding2.SetSignBinding
import app.ui.ui.binding2.GraffitiLayoutBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCCreateSignFragment
import com.elretra.cameratranslator.ui.fragment.RCSetSignFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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

/** The sign screen's "create": a signature drawn on the drawing screen is saved and shows in the sign screen's list. */
@RunWith(RobolectricTestRunner::class)
class CreateSignTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()
    private val repository get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    @After fun closeScreens() { hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }; UserSessionManager.logout() }

    /**
     * Each activity is added to hosts before setup, so close destroys it even if a later step
     * fails.
     */
    private fun host(intent: Intent) = Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    /**
     * Polls until an activity start is queued and returns it; a null from nextStartedActivity only
     * means none yet.
     */
    private fun nextScreen(): Intent { var next: Intent? = null; idleUntil { next = shadowOf(app).nextStartedActivity; next != null }; return next!! }

    @Test
    fun aDrawnSignatureIsSavedAndListedOnTheSignScreen() {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, "one.pdf", 1)
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        ARouter.getInstance().build("/app/scanFile").withSerializable("paramTwo", RCOcrType.PdfSign).navigation(app)
        val scan = host(shadowOf(app).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.activity_container)!!
        var list: RecyclerView? = null
        // The scan screen holds FileGroupFragment children, and the test takes the first whose
        // list has rows, since the file query completes after setup.
        idleUntil {
            list = scan.childFragmentManager.fragments.filterIsInstance<FileGroupFragment>()
                .map { (it.binding as RecyclerPageBinding).recyclerView }.firstOrNull { it.childCount > 0 }
            list != null
        }
        list!!.getChildAt(0).performClick()
        val signActivity = host(nextScreen())
        val signs = ((signActivity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment).binding as SetSignBinding).recyclerViewBottom
        idleUntil { signs.adapter != null }
        // The list's count and the number of stored signs are read before drawing, so the later
        // checks expect exactly one more of each.
        val before = signs.adapter!!.itemCount
        val saved = runBlocking { repository.getSigns() }.size

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After pending work has run, a touch on the content area opens the drawing screen; its
        // intent must carry the createSign route.
        common.touch(((signActivity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCSetSignFragment).binding as SetSignBinding).layoutContent)
        val createIntent = nextScreen()
        assertEquals("/app/createSign", createIntent.getStringExtra("KEY_FRAGMENT_NAME"))
        val create = host(createIntent)
        val binding = (create.supportFragmentManager.findFragmentById(R.id.activity_container) as RCCreateSignFragment).binding as GraffitiLayoutBinding
        val view = binding.graffitiView
        val t = SystemClock.uptimeMillis()
        // A down, two moves and an up at x 20, 80 and 140, with y at half of x, make one stroke;
        // all four events share a single timestamp.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0)) }
        assertEquals(1f, binding.textView1.alpha)                      // save is enabled once a stroke exists
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.textView1.performClick()                                  // save
        idleUntil { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        // Robolectric does not pass the finished activity's result to another separately built
        // activity, so the sign screen is given RESULT_OK by hand with the same intent.
        shadowOf(signActivity).receiveResult(createIntent, Activity.RESULT_OK, null)
        idleUntil { signs.adapter!!.itemCount > before }
        assertEquals(before + 1, signs.adapter!!.itemCount)
        val stored = runBlocking { repository.getSigns() }
        assertEquals(saved + 1, stored.size)
        // The newest stored sign's file must exist and be non-empty, which shows the drawing was
        // written to disk.
        assertTrue(File(stored.last().path).length() > 0)
    }

    private fun tap(v: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); v.performClick() }

    @Test
    fun saveKeepsTheScreenOpenBeforeTheFirstStroke() {
        ARouter.getInstance().build("/app/createSign").navigation(app)
        val create = host(shadowOf(app).nextStartedActivity)
        val b = (create.supportFragmentManager.findFragmentById(R.id.activity_container) as RCCreateSignFragment).binding as GraffitiLayoutBinding
        val saved = runBlocking { repository.getSigns() }.size
        tap(b.textView1)                                                  // save on the empty drawing
        // Save on an empty drawing could still post work, so the looper runs for about a second of
        // real time before the test checks that nothing finished or was stored.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(false, create.isFinishing)
        assertEquals(saved, runBlocking { repository.getSigns() }.size)
    }

    @Test
    fun undoRedoDeleteAndThePopupsChangeTheDrawing() {
        ARouter.getInstance().build("/app/createSign").navigation(app)
        val create = host(shadowOf(app).nextStartedActivity)
        val b = (create.supportFragmentManager.findFragmentById(R.id.activity_container) as RCCreateSignFragment).binding as GraffitiLayoutBinding
        val view = b.graffitiView
        val t = SystemClock.uptimeMillis()
        // Three events at x 20, 50 and 80 make one path, the state the undo and redo checks start
        // from.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
            .forEachIndexed { i, action -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20f + 30 * i, 20f, 0)) }
        tap(b.frameLayout5)                                               // undo
        // Save's alpha follows whether any path remains: 0.7 when none do, 1 when one does.
        assertEquals(0, view.paths.size); assertEquals(0.7f, b.textView1.alpha)
        tap(b.frameLayout3)                                               // redo
        assertEquals(1, view.paths.size); assertEquals(1f, b.textView1.alpha)
        tap(b.frameLayout4)                                               // stroke width popup: thickest
        // The content view of the most recent PopupWindow yields its existing binding; thirdImage
        // is expected to set the width to 30.
        tap(androidx.databinding.DataBindingUtil.getBinding<app.core.ui.binding2.ImageActionsBinding>(shadowOf(app).latestPopupWindow.contentView)!!.thirdImage)
        assertEquals(30, view.strokeWidth)
        tap(b.frameLayout1)                                               // colour popup: red
        tap(androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.PopSignColorBinding>(shadowOf(app).latestPopupWindow.contentView)!!.thirdButton)
        assertEquals(android.graphics.Color.parseColor("#F32C18"), view.currentPaint!!.color)
        tap(b.frameLayout2)                                               // delete: nothing to redo either
        // Delete empties both the drawn and the redo paths, so neither redo nor save has anything
        // left to act on.
        assertEquals(0, view.paths.size + view.redoPaths.size); assertEquals(0.7f, b.textView1.alpha)
    }

    /** The drawing screen's back, save, colour, stroke, undo, redo and delete controls show on a 320×470 screen (they were 0×0). */
    @Test
    fun theDrawingScreensControlsShow() {
        ARouter.getInstance().build("/app/createSign").navigation(app)
        val create = host(shadowOf(app).nextStartedActivity)
        val b = (create.supportFragmentManager.findFragmentById(R.id.activity_container) as RCCreateSignFragment).binding as GraffitiLayoutBinding
        shadowOf(Looper.getMainLooper()).idle()
        common.assertLaidOut(b.imageView, b.textView1, b.graffitiView, b.frameLayout1, b.frameLayout4, b.frameLayout5, b.frameLayout3, b.frameLayout2)
    }

    /** The colour popup shows which colour is chosen (the chosen and unchosen placeholders were one). */
    @Test
    fun theColourPopupShowsTheChosenColour() {
        ARouter.getInstance().build("/app/createSign").navigation(app)
        val create = host(shadowOf(app).nextStartedActivity)
        val b = (create.supportFragmentManager.findFragmentById(R.id.activity_container) as RCCreateSignFragment).binding as GraffitiLayoutBinding
        // pick opens the colour popup, taps the chosen button and returns the popup's binding,
        // whose first button's drawable is then compared.
        fun pick(which: (app.ui.binding2.PopSignColorBinding) -> android.view.View) =
            androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.PopSignColorBinding>(
                shadowOf(app).also { tap(b.frameLayout1) }.latestPopupWindow.contentView)!!.also { tap(which(it)) }
        val blackChosen = common.look(pick { it.firstButton }.firstButton.drawable)
        // Black's button must look different once another colour is chosen, so the chosen and
        // unchosen states need different drawables.
        assertNotEquals(blackChosen, common.look(pick { it.thirdButton }.firstButton.drawable))
    }
}
