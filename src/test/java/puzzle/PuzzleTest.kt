/*
 * openPuzzle drives the real route chain. It writes two blank JPEGs, creates a CameraScan record
 * through the repository of the application's Hilt graph, and opens that record's preview. It
 * waits for both pages, presses the puzzle button, builds whichever activity the resulting intent
 * names, and returns its single RCV550PuzzleFragment. The tests then tap, touch or click that
 * fragment and its watermark dialog, and read page fields by reflection. Every host is kept in
 * hosts for tearDown, which also restores the four watermark settings captured when the instance
 * was made and logs out.
 */
package puzzle

import com.elretra.cameratranslator.ui.dialog.tvText
import common.await
import org.junit.Assert.assertTrue
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment
import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity
import com.elretra.cameratranslator.ui.fragment.RCV550PuzzleFragment
import com.elretra.cameratranslator.ui.fragment.btnPuzzle
import com.elretra.cameratranslator.ui.fragment.btnSave
import com.elretra.cameratranslator.ui.fragment.btnWatermark
import com.elretra.cameratranslator.ui.fragment.tvWatermark
import com.elretra.cameratranslator.ui.fragment.ivAddBlank
import com.elretra.cameratranslator.ui.fragment.vAddBlank
import com.elretra.cameratranslator.ui.fragment.ivWatermark
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog
import com.elretra.cameratranslator.ui.dialog.sizeSeekBar
import app.prefs.AppSettings
import app.common.utils.ui.DimenUtils
import app.ui.dialog2.NameInputFragment
import app.ui.dialog2.editText
import app.ui.dialog2.tvSure
import app.ui.main.binding.WaterMarkSettingBinding
import com.elretra.cameratranslator.ui.fragment.pageViews
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** A two-page scan record's puzzle button (/app/MultipleImageOcr → /app/puzzle). */
@RunWith(RobolectricTestRunner::class)
class PuzzleTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every controller that openPuzzle builds, in build order. tearDown destroys them newest
     * first, so the puzzle host goes before the hosts that opened it.
     */
    private val hosts = ArrayList<ActivityController<out Activity>>()

    /**
     * JUnit makes one instance per test method, so this snapshot holds the watermark settings as
     * each test found them. The casts in tearDown rely on this order and on each setting's type.
     */
    private val storedMark = AppSettings.run { listOf(waterMarkText, waterMarkSize, waterMarkAlpha, waterMarkColor) }

    @After
    fun tearDown() {
        hosts.reversed().forEach { it.destroy() }
        AppSettings.waterMarkText = storedMark[0] as String
        AppSettings.waterMarkSize = storedMark[1] as Float
        AppSettings.waterMarkAlpha = storedMark[2] as Float
        AppSettings.waterMarkColor = storedMark[3] as Int
        UserSessionManager.logout()
    }

    /**
     * A start can land on the activity's shadow or, when launched through the application context,
     * on the application's shadow; the activity's is tried first. Each read removes the entry it
     * returns.
     */
    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    private fun openPuzzle(): RCV550PuzzleFragment {
        // Two black 300×400 RGB images, puzzle1.jpg and puzzle2.jpg, are written to the cache;
        // only their paths go into the record.
        val paths = (1..2).map { i ->
            File(app.cacheDir, "puzzle$i.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // runBlocking waits for the suspend createRecord, so the record exists before the preview
        // is opened for it.
        val record: RCOcrRecordBean = runBlocking { graph.localRepository().createRecord(ArrayList(paths), RCOcrType.CameraScan) }
        // A FatherActivity with an empty fragment name gives the preview a real activity to start
        // from.
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts.add(it) }.get()
        // Drops any start left over from building that host, so next(from) returns the preview's
        // intent.
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openRecordPreview(from, record)
        val mocrHost = Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, next(from)).setup().also { hosts.add(it) }
        val mocr = mocrHost.get().supportFragmentManager.findFragmentById(R.id.activity_container) as MultipleImageOcrFragment
        // The puzzle button is pressed only after both pages are in the preview's adapter.
        await { mocr.mDataBinding.recyclerView.adapter?.itemCount == 2 }
        // Cleared again, so the intent read next is the one the puzzle button started.
        shadowOf(app).clearNextStartedActivities()
        mocr.mDataBinding.btnPuzzle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = next(mocrHost.get())!!
        // The puzzle route travels as the KEY_FRAGMENT_NAME extra, and the activity class is taken
        // from the intent's component rather than fixed.
        assertEquals("/app/puzzle", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val host = Robolectric.buildActivity(cls, intent).setup().also { hosts.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one puzzle fragment is attached to the host.
        return host.get().supportFragmentManager.fragments.filterIsInstance<RCV550PuzzleFragment>().single()
    }

    @Test
    fun thePagesAreLaidOutAsOnePuzzlePage() {
        val puzzle = openPuzzle()
        // Two pictures in the first mode (two to a page): one page holding both.
        assertEquals(2, puzzle.mDataBinding.puzzleLayout.data.size)
        assertEquals(1, puzzle.mDataBinding.puzzleLayout.pageViews.size)
    }

    @Test
    fun savingWithoutVipGoesToTheCashier() {
        val puzzle = openPuzzle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        shadowOf(app).clearNextStartedActivities()
        puzzle.mDataBinding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No user is saved in this test, so save leads to the /app/vip route.
        assertEquals("/app/vip", next(puzzle.requireActivity())!!.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** A finger on save reaches it (save, layout and watermark filled the screen under the pages): an unpaid user goes to the cashier. */
    @Test
    fun aTouchOnSaveWithoutVipGoesToTheCashier() {
        val puzzle = openPuzzle()
        shadowOf(app).clearNextStartedActivities()
        common.touch(puzzle.mDataBinding.btnSave)
        assertEquals("/app/vip", next(puzzle.requireActivity())!!.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** Fingers on the watermark button and then on red in its settings (the colours lay under the sliders) preview the mark in red. */
    @Test
    fun touchesOnWatermarkAndRedPreviewTheMarkInRed() {
        val puzzle = openPuzzle()
        common.touch(puzzle.mDataBinding.btnWatermark)
        // The settings dialog lives in the puzzle fragment's parent manager; single() requires
        // exactly one.
        val binding = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single().dataBinding as WaterMarkSettingBinding
        common.touch(binding.imageView6)
        assertEquals(com.elretra.cameratranslator.model.bean.RCWaterMarkColor.RED, pageMark(puzzle, "textColor"))
    }

    @Test
    fun aTappedPictureIsDeletedFromItsCornerIconAfterTheQuestion() {
        val layout = openPuzzle().mDataBinding.puzzleLayout
        val page = layout.pageViews.first()
        // The first DragView among the first page's children is the picture under test.
        val item = (0 until page.childCount).map { page.getChildAt(it) }.first { it is com.elretra.cameratranslator.ui.view.DragView }
        idleTap(item)
        // The floating picture draws its delete icon in its top-left corner; a touch lifted there asks first.
        item.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(item.width, item.height, android.graphics.Bitmap.Config.ARGB_8888)))
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            // A press and a lift at (1, 1), just inside the item's top-left corner, both stamped
            // at time 0.
            item.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        val question = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding2.ClickableHeaderBinding>(
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.action_text_2))!!
        assertEquals("确定删除这张图片吗？", question.actionText.text.toString())
        // Confirming leaves one of the two pictures, as the next line checks.
        idleTap(question.subtitleText)
        assertEquals(1, layout.data.size)
    }

    /**
     * After clicking, this drains everything the click posted, so any dialog or fragment it opens
     * can be looked up right away.
     */
    private fun idleTap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * getDeclaredField looks only at the page's own class, not its superclasses, and throws
     * NoSuchFieldException for a wrong name.
     */
    private fun pageMark(puzzle: RCV550PuzzleFragment, field: String): Any? =
        puzzle.mDataBinding.puzzleLayout.pageViews.first().let { page ->
            page.javaClass.getDeclaredField(field).also { it.isAccessible = true }.get(page)
        }

    @Test
    fun theWatermarkSettingsTextAndSizeShowOnThePages() {
        val puzzle = openPuzzle()
        idleTap(puzzle.mDataBinding.btnWatermark)
        val settings = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single()
        val binding = settings.dataBinding as WaterMarkSettingBinding
        idleTap(binding.imageView4) // the edit icon
        // The edit icon opens a NameInputFragment tagged edit_content in the dialog's child
        // manager.
        val editor = settings.childFragmentManager.findFragmentByTag("edit_content") as NameInputFragment
        editor.dataBinding.editText.setText("Puzzle7")
        idleTap(editor.dataBinding.tvSure)
        // A drag of the size bar to 20: text size 26.
        binding.sizeSeekBar.progress = 20
        // Setting progress directly reports fromUser = false. The registered listener is therefore
        // called by hand with fromUser = true, as a drag reports it.
        shadowOf(binding.sizeSeekBar).onSeekBarChangeListener.onProgressChanged(binding.sizeSeekBar, 20, true)
        idleTap(binding.mboundView2) // confirm
        assertEquals("Puzzle7", pageMark(puzzle, "text"))
        // The page holds the size in pixels, hence DimenUtils.dp(26f), while AppSettings keeps the
        // unconverted 26f checked below.
        assertEquals(DimenUtils.dp(26f), pageMark(puzzle, "textSize"))
        assertEquals(true to "编辑水印", puzzle.mDataBinding.puzzleLayout.showWaterMark to puzzle.mDataBinding.tvWatermark.text.toString())
        assertEquals("Puzzle7" to 26f, AppSettings.waterMarkText to AppSettings.waterMarkSize)
    }

    @Test
    fun cancellingTheFirstWatermarkTakesItOffThePagesAndKeepsTheStoredColour() {
        val puzzle = openPuzzle()
        idleTap(puzzle.mDataBinding.btnWatermark)
        val page = puzzle.mDataBinding.puzzleLayout.pageViews.first()
        // Just opening the settings already turns the mark on for the page, before any confirm.
        assertEquals(true, page.showWaterMark)
        val binding = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single().dataBinding as WaterMarkSettingBinding
        idleTap(binding.imageView6) // red, previewed
        assertEquals(com.elretra.cameratranslator.model.bean.RCWaterMarkColor.RED, pageMark(puzzle, "textColor"))
        idleTap(binding.mboundView1) // cancel
        // Cancel turns the mark off and leaves the stored colour at its snapshot value, even
        // though red was previewed.
        assertEquals(false to storedMark[3], page.showWaterMark to AppSettings.waterMarkColor)
    }

    /** The first watermark, confirmed as the settings dialog offers it, shows that text on the pages. */
    @Test
    fun aFirstWatermarkConfirmedAsOfferedIsOnThePages() {
        AppSettings.waterMarkText = "" // no watermark stored yet
        val puzzle = openPuzzle()
        idleTap(puzzle.mDataBinding.btnWatermark)
        val settings = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single()
        // The offered text is read from the dialog itself, so the test does not depend on which
        // default it shows.
        val offered = settings.dataBinding.tvText.text.toString()
        idleTap((settings.dataBinding as WaterMarkSettingBinding).mboundView2) // confirm
        assertTrue(puzzle.mDataBinding.puzzleLayout.pageViews.first().showWaterMark)
        assertEquals(offered, pageMark(puzzle, "text"))
    }

    /** With no colour stored yet, the watermark settings mark the colour the pages draw, so confirming them as offered stores that colour. */
    @Test
    fun aFirstWatermarkConfirmedAsOfferedKeepsItsColour() {
        // commit() writes synchronously, so the key is gone before the puzzle reads its settings;
        // tearDown writes the snapshot colour back.
        AppSettings.prefs.edit().remove("water_mark_color").commit() // no colour stored yet
        val puzzle = openPuzzle()
        idleTap(puzzle.mDataBinding.btnWatermark)
        // The colour the page draws as soon as the settings open, read before confirming.
        val shown = pageMark(puzzle, "textColor")
        val settings = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single()
        idleTap((settings.dataBinding as WaterMarkSettingBinding).mboundView2) // confirm
        assertEquals(shown, AppSettings.waterMarkColor)
    }

    /** The puzzle's icons show their states apart: add-page on and off, watermark add and edit, the chosen watermark colour; its pictures' corner icons are picture files (a device decodes no XML shape into the bitmaps DragView draws). */
    @Test
    fun theSwappedIconsLookApart() {
        val puzzle = openPuzzle()
        // Each look is captured before the tap that should change it and compared afterwards.
        val addOn = common.look(puzzle.mDataBinding.ivAddBlank.drawable)
        idleTap(puzzle.mDataBinding.vAddBlank) // the second page: no more to add
        assertFalse(puzzle.mDataBinding.vAddBlank.isEnabled)
        assertNotEquals(addOn, common.look(puzzle.mDataBinding.ivAddBlank.drawable))
        val markAdd = common.look(puzzle.mDataBinding.ivWatermark.drawable)
        idleTap(puzzle.mDataBinding.btnWatermark)
        val binding = puzzle.parentFragmentManager.fragments.filterIsInstance<WaterMarkSettingDialog>().single().dataBinding as WaterMarkSettingBinding
        idleTap(binding.imageView2) // black, chosen
        val blackChosen = common.look(binding.imageView2.drawable)
        idleTap(binding.imageView6) // red
        // Once red is picked, the black swatch no longer looks chosen.
        assertNotEquals(blackChosen, common.look(binding.imageView2.drawable))
        idleTap(binding.mboundView2) // confirm
        assertNotEquals(markAdd, common.look(puzzle.mDataBinding.ivWatermark.drawable))
        for (id in listOf(R.drawable.ai_icon_close, R.drawable.ai_icon_zoom))
            // With resolveRefs true, getValue puts the resource's file path in TypedValue.string,
            // so the ending tells a PNG from an XML drawable.
            assertTrue(android.util.TypedValue().also { app.resources.getValue(id, it, true) }.string.endsWith(".png"))
    }
}
