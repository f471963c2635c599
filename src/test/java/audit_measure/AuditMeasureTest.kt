/*
 * Reaches the ID-photo spec page, the area-measuring crop and the ID-card camera through the same
 * RouterUtils entries the app's screens use. Each screen is built from the intent the previous
 * activity started. The tests assert what is shown or saved. Each controller is collected in hosts
 * and is paused, stopped and destroyed after the test. The user is then logged out, and isFirstRun
 * is put back to the value captured when the test instance was made.
 */
package audit_measure

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.main.core.ui.fragment.measure.AreaMeasureFragment
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.fragment.CropOneFragment
import com.elretra.cameratranslator.ui.fragment.CropOneViewModel
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.RCPagesFragment
import com.elretra.cameratranslator.ui.fragment.btnCamera
import com.elretra.cameratranslator.ui.fragment.btnStart
import com.elretra.cameratranslator.utils.FileUtils
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Slips found in the ID-photo, measuring and ticket jobs (audit round), each through the screen the program opens. */
@RunWith(RobolectricTestRunner::class)
class AuditMeasureTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val hosts = ArrayList<ActivityController<*>>()
    /**
     * JUnit creates a fresh instance for each test, so this captures the flag before any test
     * changes it.
     */
    private val firstRun = AppSettings.isFirstRun

    @After fun close() {
        // Each controller goes through pause and stop before destroy, following the activity
        // lifecycle order.
        hosts.forEach { it.pause().stop().destroy() }
        UserSessionManager.logout()
        AppSettings.isFirstRun = firstRun
    }

    /** The spec page a tools item opens (as the tools page taps it). */
    private fun specPageOf(menuId: Int): SpecInfoFragment {
        // A bare AppCompatActivity serves as the tools page's launch context.
        val tools = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts += it }.setup().get()
        // first throws if no identification-photo tool has the given id.
        RouterUtils.toFunction(tools, UIDataProvider.getIdentificationPhotoTools().first { it.id == menuId }, "工具页", "证件照")
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(tools).nextStartedActivity).also { hosts += it }.setup()
        // The cast fails the test if the container holds any other fragment.
        return host.get().supportFragmentManager.findFragmentById(R.id.activity_container) as SpecInfoFragment
    }

    @Test
    fun theTwoInchSpecIsPrintedAt300DpiLikeTheOneInch() {
        // 413x579 px is 35x49 mm at 300 dpi; the spec gave 0 dpi (page note, and the JPEG density the maker writes)
        val twoInch = specPageOf(2131296885).binding
        // At 300 dpi, 35 mm is 35 / 25.4 x 300 = 413.4, giving 413 px, and 49 mm is 578.7, giving
        // 579 px; all three texts are checked in one list.
        assertEquals(listOf("35×49mm", "413×579px", "备注:300dpi"), listOf(twoInch.tvPrintSize, twoInch.tvPxSize, twoInch.tvTip).map { it.text.toString() })
        // The other tools entry checked must show the same 300 dpi note.
        assertEquals("备注:300dpi", specPageOf(2131296983).binding.tvTip.text.toString())
    }

    @Test
    fun areaMeasuredOnALevelEdgeIsSavedWithItsPicture() {
        // A logged-in user with one VIP entry; close logs them out.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234", vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        val app = RuntimeEnvironment.getApplication()
        // A 400x300 black JPEG at quality 90, matching the size polygonView is laid out at below.
        val picture = File(app.cacheDir, "wall.jpg").apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val album = Robolectric.buildActivity(FatherActivity::class.java, Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).also { hosts += it }.setup().get()
        RouterUtils.openCrop(album, arrayListOf(picture.path), RCOcrType.AreaMeasure)
        val crop = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(album).nextStartedActivity).also { hosts += it }.setup().get()
        // Lets the crop attach its child page before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = crop.supportFragmentManager.findFragmentById(R.id.activity_container) as CropOneFragment
        val page = screen.childFragmentManager.fragments.single() as AreaMeasureFragment
        // Measured and laid out at the picture's 400x300 so that the points below fall inside the
        // view.
        page.polygonView.apply { measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)); layout(0, 0, 400, 300) }
        // a 200 x 100 rectangle drawn and closed; its top (level) edge tapped and given as 2 m
        page.polygonView.points.addAll(listOf(PointF(10f, 10f), PointF(210f, 10f), PointF(210f, 110f), PointF(10f, 110f), page.polygonView.invalidPoint))
        // Index 0 picks the edge from the first point to the second, which is the level top edge.
        page.polygonView.selectedIndex = 0
        page.editTextDialog.dataBinding.inputField.setText("2")
        page.editTextDialog.dataBinding.confirmText.performClick()
        page.calculateButton.performClick()
        val vm = androidx.lifecycle.ViewModelProvider(crop)[CropOneViewModel::class.java]
        // Polls up to 200 rounds, idling the looper and sleeping 10 ms each round; the !! below
        // fails if no record arrived.
        repeat(200) { if (vm.recordData.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val result = vm.recordData.value!!.ocrResult.single()
        assertEquals("合计面积：2.00 m²", result.getTextContent())
        // the drawn polygon with its lengths and area is the record's picture
        assertEquals(true, File(result.downloadFile!!).isFile)
    }

    @Test
    fun anIdCardShotIsCutToTheCardsMaskBeforeTheCrop() {
        // Cleared for this test only; close restores the captured value.
        AppSettings.isFirstRun = false
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts += it }.setup().get()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.startOcr(home, RCOcrType.PapersIdForeground)
        val intent = shadowOf(home).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val camera = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { hosts += it }.setup().get() as AppCompatActivity
        val screen = camera.supportFragmentManager.findFragmentById(R.id.activity_container) as MainFunctionFragment
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1)); screen.mDataBinding.btnStart.performClick()
        // the card picker over the camera at a phone's size (the mask is 90 % of the screen's width)
        val pages = screen.childFragmentManager.fragments.filterIsInstance<RCPagesFragment>().single().mDataBinding.root
        // Phone-like bounds for the card picker, since the mask width follows the screen's width.
        pages.layoutParams = pages.layoutParams.apply { width = 320; height = 480 }
        // Two shutter presses, each after a one-second advance and then 50 idle-and-sleep rounds
        // of 20 ms, so camera work off the main thread can finish.
        repeat(2) { looper.idleFor(Duration.ofSeconds(1)); screen.mDataBinding.btnCamera.performClick(); repeat(50) { looper.idle(); Thread.sleep(20) } }
        var next: Intent? = null
        // Polls up to 200 rounds of 20 ms for the activity the shots start.
        repeat(200) { if (next == null) { looper.idle(); next = shadowOf(camera).nextStartedActivity; Thread.sleep(20) } }
        val page = next!!.getStringArrayListExtra("paramOne")!!.last()
        // The newest file in the OCR camera directory is taken as the uncut shot.
        val shot = FileUtils.getOcrCameraDirectory().listFiles()!!.maxByOrNull { it.lastModified() }!!
        // inJustDecodeBounds reads only the width and height without decoding the pixels.
        val size = { path: String -> BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight } }
        // the ID card's back is the part of the shot under its mask, not the whole shot
        assertEquals(true, page != shot.path && size(page).first < size(shot.path).first)
    }
}
