/*
 * Runs the single-page crop screen under Robolectric against `StubServer`, which `startServer`
 * starts once per class before `AppUrl` is initialised. `cropScreen` writes a JPEG and opens a
 * `FatherActivity` as the album. It hands the path over through `ExportImageForScanRoute`, or
 * through `RouterUtils.openCrop` when a type is given, then builds the started activity itself and
 * returns its `CropOneFragment`. The picture's page lives in the first child fragment,
 * `RCInnerCropOneFragment`, or `AreaMeasureFragment` for `AreaMeasure`. Tests click or touch its
 * views and follow each next started activity. They read saved records back through the Hilt
 * `AppComponent`'s `localRepository`, and `tearDown` destroys `host` and logs out.
 */
package crop

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.router.ExportImageForScanRoute
import com.elretra.cameratranslator.router.RouterUtils
import app.main.core.ui.fragment.measure.AreaMeasureFragment
import common.await
import org.robolectric.shadows.ShadowToast
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropOneFragment
import com.elretra.cameratranslator.ui.fragment.CropOneViewModel
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A picture handed back by the album opens the single-page crop (/app/cropOne); saving crops it, runs the OCR and opens its result. */
@RunWith(RobolectricTestRunner::class)
class CropOneTest {
    /**
     * Zeroes the click gates around each test so that taps and clicks are not refused by a gate
     * left from an earlier test.
     */
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The crop screen's controller; `table` destroys it and sets it to null between its two
     * rounds, so `tearDown` does not destroy it twice.
     */
    private var host: org.robolectric.android.controller.ActivityController<out Activity>? = null

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            // `runBlocking` holds the class setup until `AppUrl.init` has returned, before any
            // test runs.
            runBlocking { AppUrl.init(this) }
        }
    }

    @After
    fun tearDown() {
        host?.destroy()
        UserSessionManager.logout()
    }

    /** The album's hand-back of one picture (or the crop route for [type]), then the screen it routes to. */
    private fun cropScreen(type: RCOcrType? = null, width: Int = 400): CropOneFragment {
        // Every call writes the same file name, which the second-table test relies on to crop "the
        // same" album picture again.
        val picture = File(app.cacheDir, "picked.jpg")
        // `width` lets a second picture differ in content while keeping the name; the height is
        // always 300.
        ImageIO.write(BufferedImage(width, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val album = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().get()
        // Clears starts recorded on the application, so the fallback below can only read the
        // intent from this hand-off.
        shadowOf(app).clearNextStartedActivities()
        if (type == null) ExportImageForScanRoute(album).invoke(album, arrayListOf(picture.path))
        else RouterUtils.openCrop(album, arrayListOf(picture.path), type)
        // The intent may be recorded on the album activity or on the application, depending on the
        // context that started it, so both are checked.
        val next = shadowOf(album).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/cropOne", next.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        val activity = host!!.get() as androidx.fragment.app.FragmentActivity
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as CropOneFragment
        // Only the album path waits for four corner points; other types just run due messages,
        // since an area page has no crop points.
        if (type == null) await { (fragment.childFragmentManager.fragments.firstOrNull() as? RCInnerCropOneFragment)?.ocrResultBean?.points?.size == 4 }
        else shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun inner(fragment: CropOneFragment) = fragment.childFragmentManager.fragments.first() as RCInnerCropOneFragment

    @Test
    fun savingCropsThePictureAndRecognisesIt() {
        // A VIP user lets the save go on to recognition, where the no-VIP test below is sent to
        // the cashier instead.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        val fragment = cropScreen()
        val page = inner(fragment).ocrResultBean
        // The album hand-off marks the page as an imported image.
        assertEquals(RCOcrType.ImportImageOcr, page.ocrType)
        assertEquals(4, page.points.size)
        inner(fragment).mDataBinding.btnSave.performClick()
        // The `ViewModel` is scoped to the activity, so this is the same instance the fragment
        // fills in.
        val vm = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[CropOneViewModel::class.java]
        // `recordData` is set once the record has been saved.
        await { vm.recordData.value != null }
        // The Hilt application exposes its generated component, through which the repository is
        // reached.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(vm.recordData.value!!.id) }
        assertEquals(RCOcrType.ImportImageOcr, saved.ocrType)
        // The single saved result's text starts with 识别 , as the server answers recognition.
        assertTrue(saved.ocrResult.single().txtContentLine!!.startsWith("识别 "))
        // The flow goes on to the recognised text.
        shadowOf(Looper.getMainLooper()).idle()
        // Runs due messages first, so the navigation that follows saving has been recorded.
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/ocrResult", next.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun aTableShotGoesThroughQuickTransformToItsResult() {
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        // The `Image2Excel` path goes through `openCrop`, and `cropScreen` only idles, so the next
        // line waits for the corners itself.
        val fragment = cropScreen(RCOcrType.Image2Excel)
        await { inner(fragment).ocrResultBean.points.size == 4 }
        inner(fragment).mDataBinding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/quickTransforme", next.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        // `peekNextStartedActivity` leaves the intent queued, so the following line can still take
        // it.
        await { shadowOf(screen.get()).peekNextStartedActivity() != null }
        val result = shadowOf(screen.get()).nextStartedActivity
        screen.destroy()
        assertEquals("/app/quickTransformResult", result?.getStringExtra("KEY_FRAGMENT_NAME"))
        // The transform screen hands the saved record over as a parcel under `paramOne`.
        val record = result!!.getParcelableExtra<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("paramOne")!!
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(record.id) }
        assertEquals(RCOcrType.Image2Excel, saved.ocrType)
        // The table the server made from the recognised text is downloaded with the page.
        org.apache.poi.xssf.usermodel.XSSFWorkbook(File(saved.ocrResult.single().downloadFile!!)).use {
            assertTrue(it.getSheetAt(0).getRow(0).getCell(0).stringCellValue.startsWith("识别 "))
        }
        // Builds the result screen from that intent to check that its title shows the record's
        // name.
        val page = Robolectric.buildActivity(Class.forName(result.component!!.className) as Class<Activity>, result).setup()
        val title = page.get().findViewById<android.widget.TextView>(R.id.tv_title)
        await { title.text == record.recordName }
        assertEquals(record.recordName, title.text.toString())
        page.destroy()
    }

    /** A table made from a picture of the same name as an earlier one's (the same album picture cropped again) keeps the earlier table's file as it was. */
    @Test
    fun aSecondTableOfAPictureOfTheSameNameLeavesTheFirstTablesFile() {
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Runs one whole crop, save and transform round for a picture of `width`, and returns the
        // path of the downloaded table. It destroys both screens, so the next round starts from a
        // fresh album.
        fun table(width: Int): String {
            val fragment = cropScreen(RCOcrType.Image2Excel, width)
            await { inner(fragment).ocrResultBean.points.size == 4 }
            inner(fragment).mDataBinding.btnSave.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            await { shadowOf(screen.get()).peekNextStartedActivity() != null }
            val record = shadowOf(screen.get()).nextStartedActivity!!.getParcelableExtra<com.elretra.cameratranslator.model.bean.RCOcrRecordBean>("paramOne")!!
            screen.destroy()
            // Clearing `host` keeps `tearDown` from destroying the same controller again.
            host?.destroy().also { host = null }
            return runBlocking { graph.localRepository().getRecordById(record.id) }.ocrResult.single().downloadFile!!
        }
        // Reads the first sheet's top-left cell of the workbook at `path`.
        fun cell(path: String) = org.apache.poi.xssf.usermodel.XSSFWorkbook(File(path)).use { it.getSheetAt(0).getRow(0).getCell(0).stringCellValue }
        val first = table(400)
        val firstText = cell(first)
        // Moves the looper clock one second between rounds, so the second save passes the app's
        // click gates; the gates are only reset at the test's start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // A 200-wide picture under the same name has different content, so the server's table text
        // differs, as the next assert checks.
        val second = table(200)
        assertNotEquals(firstText, cell(second))
        // The first table's file must still hold its own text after the second round.
        assertEquals(firstText, cell(first))
    }

    @Test
    fun turningThePictureTurnsItsCropWithIt() {
        val fragment = cropScreen()
        val page = inner(fragment).ocrResultBean
        inner(fragment).mDataBinding.btnRotateRight.performClick()
        // A right turn of 90 swaps the sides: the 400×300 picture's drawable becomes 300 wide and
        // 400 high.
        await { page.rotate == 90 && inner(fragment).mDataBinding.cropView.drawable.intrinsicWidth == 300 }
        assertEquals(90, page.rotate)
        assertEquals(400, inner(fragment).mDataBinding.cropView.drawable.intrinsicHeight)
        // The turn keeps the page at four corners.
        assertEquals(4, page.points.size)
    }

    /** A finger sliding over the middle of the picture, far from every corner, moves none (the nearest one jumped to it). */
    @Test
    fun aSlideOverThePicturesMiddleLeavesTheCropCorners() {
        val page = inner(cropScreen())
        val before = page.ocrResultBean.points.toList()
        val view = page.mDataBinding.cropView
        // (200, 150) is the middle of the 400×300 picture, mapped through the view's image matrix
        // into view coordinates.
        val at = floatArrayOf(200f, 150f).also { view.imageMatrix.mapPoints(it) }
        val t = android.os.SystemClock.uptimeMillis()
        // Actions 0, 2 and 1 are `ACTION_DOWN`, `ACTION_MOVE` and `ACTION_UP`: down at the middle,
        // then a move and a lift 4 px to the right.
        listOf(0 to 0f, 2 to 4f, 1 to 4f).forEach { (action, dx) ->
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, action, at[0] + dx, at[1], 0))
        }
        // The corners are copied into a list before the slide, so this compares the values and not
        // the same list.
        assertEquals(before, page.ocrResultBean.points.toList())
    }

    @Test
    fun areaMeasureOpensThePolygonPageWhichAsksForThreePoints() {
        val fragment = cropScreen(RCOcrType.AreaMeasure)
        // An area measure gives the outer fragment a single child, and that child reports back to
        // the outer fragment.
        val page = fragment.childFragmentManager.fragments.single() as AreaMeasureFragment
        assertEquals(fragment, page.callback)
        // With no polygon drawn, a tap on calculate only shows the at-least-three-points toast.
        page.calculateButton.performClick()
        assertEquals(app.getString(R.string.toast_at_least_three_points), common.Toasts.latestText())
    }

    @Test
    fun withoutVipOrFreeUsesSavingOpensTheCashier() {
        // No user is saved here (`tearDown` logs out), so saving has no VIP to pass.
        val fragment = cropScreen()
        shadowOf(app).clearNextStartedActivities()
        inner(fragment).mDataBinding.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/vip", next.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** Fingers on the inner page's turn button and on the back arrow reach them (both were 0×0). */
    @Test
    fun aTouchTurnsThePageAndOneOnBackLeaves() {
        val fragment = cropScreen()
        // `touch` dispatches through the window's root, so the button is only reached if it is
        // laid out where the finger lands.
        common.touch(inner(fragment).mDataBinding.btnRotateRight)
        await { inner(fragment).ocrResultBean.rotate == 90 }
        assertEquals(90, inner(fragment).ocrResultBean.rotate)
        common.touch(fragment.mDataBinding.btnBack)
        // A tap on back finishes the host activity.
        assertTrue(fragment.requireActivity().isFinishing)
    }

    /** A finger on the language bar opens the picker, one on its cancel closes it (the bar was 0×0, the list pushed cancel off screen). */
    @Test
    fun aTouchOnTheLanguagePickersCancelClosesIt() {
        val fragment = cropScreen()
        common.touch(fragment.mDataBinding.llLang)
        // The picker is a dialog fragment: it counts as open while it is added, and as closed once
        // it is removed.
        assertTrue(fragment.selectLangDialog.isAdded)
        common.touch(fragment.selectLangDialog.dataBinding.textEmpty)
        assertTrue(!fragment.selectLangDialog.isAdded)
    }

    /** The OCR language picker marks the language chosen before (英语) as picked, and 中英混合 not, each in a row of its own. */
    @Test
    fun theLanguagePickerMarksTheChosenLanguage() {
        // The language is saved before the screen opens, so the picker is built with English as
        // the choice.
        UserSessionManager.saveLang(com.elretra.cameratranslator.model.bean.RCLangType.ENG_)
        val fragment = cropScreen()
        common.touch(fragment.mDataBinding.llLang)
        val list = fragment.selectLangDialog.dataBinding.recyclerList
        // Measuring and laying out the list at 1080×1600 makes the `RecyclerView` create its rows,
        // so they can be read.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        // Maps each row's label to the look of its `close_button` background in its current state,
        // the mark that tells a picked row.
        val marks = (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<android.widget.TextView>(R.id.message_view).text.toString() to
                common.look(it.findViewById<android.view.View>(R.id.close_button).background?.current)
        }
        assertTrue(marks.toString(), "英语" in marks && "中英混合" in marks)
        // The picked and the unpicked row must look different.
        assertNotEquals(marks.toString(), marks["英语"], marks["中英混合"])
    }

    /** A finger on the area page's clear button empties the polygon (the button was 0×0). */
    @Test
    fun aTouchOnTheAreaPagesClearEmptiesThePolygon() {
        val page = cropScreen(RCOcrType.AreaMeasure).childFragmentManager.fragments.single() as AreaMeasureFragment
        // Puts three points into the polygon directly, then tells the page's listener, as a drawn
        // polygon would.
        page.polygonView.points.addAll(listOf(android.graphics.PointF(1f, 1f), android.graphics.PointF(9f, 1f), android.graphics.PointF(9f, 9f)))
        page.polygonView.onBorderClickListener.onPointsChanged(0, 3)
        common.touch(page.clearButton)
        assertTrue(page.polygonView.points.isEmpty())
    }

    /** The crop-mode button's icon shows, and shows the two modes apart (the placeholders had no size and one look). */
    @Test
    fun theCropModeIconShowsEachMode() {
        val page = inner(cropScreen())
        val icon = page.mDataBinding.ivCropMode
        val before = common.look(icon.drawable)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        page.mDataBinding.btnCrop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Switching the crop mode must change the icon's look.
        assertNotEquals(before, common.look(icon.drawable))
        // The icon must have a real size, or it cannot be seen.
        assertTrue(icon.drawable.intrinsicWidth > 0 && icon.drawable.intrinsicHeight > 0)
    }
}
