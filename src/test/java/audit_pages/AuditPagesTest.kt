package audit_pages

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import androidx.fragment.app.FragmentActivity
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment
import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment
import com.elretra.cameratranslator.ui.fragment.btnDelete
import com.elretra.cameratranslator.ui.fragment.btnManage
import com.elretra.cameratranslator.ui.fragment.btnSave
import org.robolectric.shadows.ShadowDialog
import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import common.await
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
    private var crop: ActivityController<out android.app.Activity>? = null

    @After
    fun tearDown() {
        crop?.destroy()
        host?.destroy()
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
        await { list.adapter?.itemCount == pages && list.findViewHolderForAdapterPosition(0) != null }
        return fragment
    }

    private fun pictures(n: Int) = ArrayList((1..n).map { File(app.cacheDir, "apages-added$it.jpg").also { f -> ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", f) }.path })

    /** The multi-page crop of two pictures for a scan, as the route is built (RouterUtils.openCropMore). */
    private fun openCrop(from: android.app.Activity, isAdd: Boolean): CropMoreFragment {
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openCropMore(from, pictures(2), RCOcrType.CameraScan, isAdd)
        val toCrop = shadowOf(from).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        crop = Robolectric.buildActivity(Class.forName(toCrop.component!!.className) as Class<android.app.Activity>, toCrop).setup()
        val cropMore = (crop!!.get() as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as CropMoreFragment
        await { cropMore.childFragmentManager.fragments.filterIsInstance<RCCropImageInnerFragment>().any { it.ocrResult.points.size == 4 } }
        return cropMore
    }

    /** Taps the open question's confirm (its binding sets its listeners on the next frame). */
    private fun confirm() {
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
    }

    private fun nextStarted(from: android.app.Activity): Intent? {
        var next: Intent? = null
        await { (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
        return next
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
        val next = nextStarted(fragment.requireActivity())
        assertEquals("/app/MultipleImagePreview", next?.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(2, next!!.getIntExtra("index", -1))
    }

    /** MultipleImageVm.onMove moved the rows but bound none again, so a dragged page kept its old number. */
    @Test
    fun aPageDraggedOneRowDownShowsItsNewNumber() {
        val list = openRecord(3).also { it.imageVm.onMove(0, 2) }.mDataBinding.recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val third = androidx.databinding.DataBindingUtil.getBinding<app.translator.main.databinding.CardLayoutBinding>(list.findViewHolderForAdapterPosition(2)!!.itemView)!!
        assertEquals("03", third.tvNum.text.toString())
    }

    /** CropRecordListener sent add-mode pages as `finish` (the crop closed, the pages went to a record of their own), not as the multi-page hand-back; the crop's save made them a record even when told not to. */
    @Test
    fun pagesAddedFromTheCropJoinTheOpenRecord() {
        val fragment = openRecord(2)
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val records = runBlocking { graph.localRepository().countRecords(RCOcrType.CameraScan) }
        val cropMore = openCrop(fragment.requireActivity(), isAdd = true) // as RCAddImageFragment.goToCrop
        shadowOf(app).clearNextStartedActivities()
        cropMore.mDataBinding.btnSave.performClick()
        val back = nextStarted(crop!!.get())
        assertEquals(RCMultipleImageOcrActivity::class.java.name, back?.component?.className)
        host!!.newIntent(back)
        val id = fragment.record!!.id
        await { fragment.imageVm.allImages().size == 4 }
        assertEquals(4, fragment.imageVm.allImages().size)
        assertEquals(4, runBlocking { graph.localRepository().getRecordById(id) }.ocrResult.size)
        assertEquals(records, runBlocking { graph.localRepository().countRecords(RCOcrType.CameraScan) }) // no record of their own
    }

    /** The crop's save ended its loading at once while the one page's record was only posted, so nothing was routed. */
    @Test
    fun aScanCutDownToOnePageIsSavedAndOpens() {
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().get()
        val cropMore = openCrop(from, isAdd = false)
        cropMore.mDataBinding.btnDelete.performClick()
        confirm()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        assertEquals(1, cropMore.adapter.dataList.size)
        shadowOf(app).clearNextStartedActivities()
        cropMore.mDataBinding.btnSave.performClick()
        assertEquals(RCMultipleImageOcrActivity::class.java.name, nextStarted(crop!!.get())?.component?.className)
    }

    /** Deleting every page deleted the record, but the grid kept the pages (a missing record is not read again) and the pause saved them back. */
    @Test
    fun deletingEveryPageClosesTheScreenAndTheRecordStaysDeleted() {
        val fragment = openRecord(2)
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val records = runBlocking { graph.localRepository().countRecords(RCOcrType.CameraScan) }
        fragment.mDataBinding.btnManage.performClick()
        val list = fragment.mDataBinding.recyclerView
        for (i in 0..1) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        fragment.mDataBinding.btnDelete.performClick()
        confirm()
        await { host!!.get().isFinishing }
        assertEquals(true, host!!.get().isFinishing)
        host!!.pause()
        val left = { runBlocking { graph.localRepository().countRecords(RCOcrType.CameraScan) } }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the pause's save
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(records - 1, left())
    }
}
