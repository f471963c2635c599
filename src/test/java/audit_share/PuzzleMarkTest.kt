package audit_share

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.prefs.AppSettings
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog
import com.elretra.cameratranslator.ui.dialog.tvText
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment
import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity
import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment
import com.elretra.cameratranslator.ui.fragment.btnPuzzle
import com.elretra.cameratranslator.ui.fragment.btnWatermark
import com.elretra.cameratranslator.ui.fragment.pageViews
import app.ui.main.binding.WaterMarkSettingBinding
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Audit (share and watermark): the puzzle's first watermark, confirmed as the settings dialog offers it. */
@RunWith(RobolectricTestRunner::class)
class PuzzleMarkTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<out Activity>>()
    private val storedText = AppSettings.waterMarkText

    @After fun close() { hosts.reversed().forEach { it.destroy() }; AppSettings.waterMarkText = storedText }

    private fun idleTap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click gate
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** A two-page scan record, its multi-image screen, and the puzzle its puzzle button opens. */
    private fun openPuzzle(): RCV550PuzzleFragment {
        val paths = (1..2).map { i ->
            File(app.cacheDir, "mark$i.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val record = runBlocking { graph.localRepository().createRecord(ArrayList(paths), RCOcrType.CameraScan) }
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts.add(it) }.get()
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openRecordPreview(from, record)
        val mocrHost = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, next(from)).setup().also { hosts.add(it) }
        val mocr = mocrHost.get().supportFragmentManager.findFragmentById(R.id.activity_container) as MultipleImageOcrFragment
        for (i in 0 until 500) { if (mocr.mDataBinding.recyclerView.adapter?.itemCount == 2) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(app).clearNextStartedActivities()
        idleTap(mocr.mDataBinding.btnPuzzle)
        val intent = next(mocrHost.get())!!
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().also { hosts.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return host.get().supportFragmentManager.fragments.filterIsInstance<RCV550PuzzleFragment>().single()
    }

    @Test
    fun aFirstWatermarkConfirmedAsOfferedIsOnThePages() {
        AppSettings.waterMarkText = "" // no watermark stored yet
        val puzzle = openPuzzle()
        idleTap(puzzle.mDataBinding.btnWatermark)
        val settings = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single()
        val offered = settings.dataBinding.tvText.text.toString()
        idleTap((settings.dataBinding as WaterMarkSettingBinding).mboundView2) // confirm
        val page = puzzle.mDataBinding.puzzleLayout.pageViews.first()
        assertTrue(page.showWaterMark)
        assertEquals(offered, page.javaClass.getDeclaredField("text").also { it.isAccessible = true }.get(page))
    }
}
