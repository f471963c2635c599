package audit_pages

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment
import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Pages, previews and counters: each case fails without the mend it names. */
@RunWith(RobolectricTestRunner::class)
class AuditPagesTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    private var host: ActivityController<RCMultipleImageOcrActivity>? = null

    @After
    fun tearDown() {
        host?.destroy()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openRecord(pages: Int): MultipleImageOcrFragment {
        val paths = (1..pages).map { i ->
            File(app.cacheDir, "apages$i.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val record = runBlocking { graph.localRepository().createRecord(ArrayList(paths), RCOcrType.CameraScan) }
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().get()
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openRecordPreview(from, record)
        host = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val fragment = host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as MultipleImageOcrFragment
        val list = fragment.mDataBinding.recyclerView
        waitFor { list.adapter?.itemCount == pages && list.findViewHolderForAdapterPosition(pages - 1) != null }
        return fragment
    }

    /** MultipleImageVm.onMove swapped the ends of a move (the grid's drag one row down is 0 -> 2), and a moved row's tap kept its old place. */
    @Test
    fun aPageDraggedOneRowDownKeepsTheShownOrderAndOpensItself() {
        val fragment = openRecord(3)
        val (a, b, c) = fragment.imageVm.allImages()
        fragment.imageVm.onMove(0, 2) // the drag callback's call: adapter positions
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(b.id, c.id, a.id), fragment.imageVm.allImages().map { it.id })
        shadowOf(app).clearNextStartedActivities()
        fragment.mDataBinding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        var next: Intent? = null
        waitFor { (shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
        assertEquals("/app/MultipleImagePreview", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(2, next!!.getIntExtra("index", -1))
    }
}
