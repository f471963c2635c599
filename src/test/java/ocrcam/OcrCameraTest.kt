package ocrcam

import com.elretra.cameratranslator.ui.fragment.btnBack
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.prefs.AppSettings
import app.ui.binding2.ThreeTextBinding2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.PageHelper
import com.elretra.cameratranslator.ui.fragment.btnAlbum
import com.elretra.cameratranslator.ui.fragment.demoButton
import com.elretra.cameratranslator.ui.fragment.takePhotoButton
import app.ui.main.binding2.ClickableBinding
import com.elretra.cameratranslator.ui.fragment.btnCamera
import com.elretra.cameratranslator.ui.fragment.btnCameraBack
import com.elretra.cameratranslator.ui.fragment.btnDelay
import com.elretra.cameratranslator.ui.fragment.btnNext
import com.elretra.cameratranslator.ui.fragment.btnSwitch
import com.elretra.cameratranslator.ui.fragment.tvDelay
import com.elretra.cameratranslator.ui.fragment.tvNum
import com.elretra.cameratranslator.ui.fragment.viewTab
import com.elretra.cameratranslator.ui.fragment.binding
import com.elretra.cameratranslator.ui.fragment.flashButton
import com.elretra.cameratranslator.ui.fragment.btnGrid
import com.elretra.cameratranslator.ui.fragment.ivGrid
import com.elretra.cameratranslator.ui.fragment.ivLight
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The OCR camera /app/ocr, opened through RouterUtils as the home screen's OCR entry opens it. */
@RunWith(RobolectricTestRunner::class)
class OcrCameraTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var host: ActivityController<out Activity>? = null
    private val storedLight = AppSettings.lightMode

    @After fun close() {
        host?.pause()?.stop()?.destroy()
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
        AppSettings.isFirstRun = true
        AppSettings.lightMode = storedLight
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap after the app's fast-click gate (taps closer than its interval are dropped). */
    private fun tap(view: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    @Suppress("UNCHECKED_CAST")
    private fun openCamera(demoSheet: Boolean = false): MainFunctionFragment {
        if (!demoSheet) AppSettings.isFirstRun = false
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.startOcr(home)
        val intent = shadowOf(home).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        host = Robolectric.buildActivity(type, intent).setup()
        idle()
        return (host!!.get() as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as MainFunctionFragment
    }

    /** Waits (the stand-in camera saves on its own thread) for the screen the camera page opens next. */
    private fun nextScreen(from: Activity): Intent? {
        repeat(50) {
            idle()
            shadowOf(from).nextStartedActivity?.let { return it }
            SystemClock.sleep(100)
        }
        return null
    }

    private fun crop(intent: Intent?): Pair<String, RCOcrType> {
        val extras = intent!!.extras!!
        return extras.getStringArrayList("paramOne")!!.single() to extras.getSerializable("paramTwo") as RCOcrType
    }

    /** A shot in single mode goes straight on to the crop screen with the picture (text recognition by default). */
    @Test
    fun photoOpensCropWithThePicture() {
        val screen = openCamera()
        tap(screen.mDataBinding.btnCamera)
        val (path, type) = crop(nextScreen(screen.requireActivity()))
        assertTrue(BitmapFactory.decodeFile(path).width > 0)
        assertEquals(RCOcrType.CameraWords, type)
    }

    /** The demo-file sheet of the first opening, closed by its close button, stays closed when the camera opens again. */
    @Test
    fun theDemoSheetClosedOnceStaysClosed() {
        openCamera(demoSheet = true)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val guide = DataBindingUtil.getBinding<ClickableBinding>(sheet.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        common.assertLaidOut(guide.takePhotoButton, guide.demoButton) // the close had no picture and no size
        tap(guide.demoButton)
        assertFalse(sheet.isShowing)
        host!!.pause().stop().destroy()
        openCamera(demoSheet = true)
        assertSame(sheet, ShadowDialog.getLatestDialog())
    }

    /** At the photo limit of continuous shooting the shutter takes no photo and says so (its toast is injected when the page attaches). */
    @Test
    fun theShutterAtThePhotoLimitSaysSo() {
        val screen = openCamera()
        tap(screen.mDataBinding.btnSwitch) // continuous shooting
        val helper = screen.pageHelper!!
        repeat(helper.getMaxPhotos()) { helper.photoList.add("p$it.jpg") }
        tap(screen.mDataBinding.btnCamera)
        assertEquals(screen.getString(R.string.tip_photo_max, 30), common.Toasts.latestText())
        assertTrue(screen.mDataBinding.btnCamera.isEnabled)
    }

    /** The 3-second delay shows 3, 2, 1 and takes no photo until it has run out. */
    @Test
    fun delayCountsDownBeforeCapture() {
        // Frames follow the looper's clock (by default Robolectric runs an animation's frames at once).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val screen = openCamera()
        tap(screen.mDataBinding.btnDelay)
        DataBindingUtil.getBinding<ThreeTextBinding2>(shadowOf(home.application).latestPopupWindow.contentView)!!.textView2.performClick()
        assertEquals(3, screen.countdown)
        tap(screen.mDataBinding.btnCamera)
        val shown = mutableListOf(screen.mDataBinding.tvDelay.text.toString())
        repeat(28) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertNull(shadowOf(screen.requireActivity()).nextStartedActivity)
            shown += screen.mDataBinding.tvDelay.text.toString()
        }
        assertEquals(listOf("3", "2", "1"), shown.distinct())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        crop(nextScreen(screen.requireActivity()))
    }

    /** The function picker chooses what a photo is for; with the switch off, shots collect until Next. */
    @Test
    fun modeAndFunctionPickWhatAPhotoIsFor() {
        val screen = openCamera()
        tap(screen.mDataBinding.viewTab.getChildAt(1)) // 表格识别
        idle()
        assertTrue(screen.pageHelper is PageHelper.Image2ExcelHelper)
        tap(screen.mDataBinding.btnCamera)
        assertEquals(RCOcrType.Image2Excel, crop(nextScreen(screen.requireActivity())).second)

        tap(screen.mDataBinding.viewTab.getChildAt(0)) // 拍图识字
        idle()
        tap(screen.mDataBinding.btnSwitch) // continuous shooting
        repeat(2) {
            tap(screen.mDataBinding.btnCamera)
            repeat(20) { idle(); SystemClock.sleep(50) }
        }
        assertNull(shadowOf(screen.requireActivity()).nextStartedActivity)
        assertEquals("2", screen.mDataBinding.tvNum.text.toString())
        assertEquals(View.VISIBLE, screen.mDataBinding.btnNext.visibility)

        // The back-to-camera button shown with the shots asks, then drops them.
        tap(screen.mDataBinding.btnCameraBack)
        assertTrue(screen.commonDialog.isShowing)
        tap(screen.commonDialog.dataBinding.subtitleText)
        assertTrue(screen.pageHelper?.hasPhotos() == false)
        assertEquals(View.GONE, screen.mDataBinding.btnNext.visibility)
    }

    /** A pick on the function picker vibrates for 50 ms; a device lets only a package that declares VIBRATE do so. */
    @Test
    fun aPickVibratesAndThePackageDeclaresVibrate() {
        val screen = openCamera()
        tap(screen.mDataBinding.viewTab.getChildAt(1))
        assertEquals(50L, shadowOf(screen.mDataBinding.viewTab.vibrator).milliseconds)
        val app = screen.requireContext().applicationContext
        assertTrue(Manifest.permission.VIBRATE in app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    }

    /** Without the camera permission the explanation dialog comes first; cancelling it opens no camera. */
    @Test
    fun refusedPermissionOpensNoCamera() {
        RouterUtils.startOcr(home)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /** The system's permission dialog pauses the camera page without stopping it: back from refusing the album's storage, the camera is there once (it was added again on resume, which threw). */
    @Test
    fun refusingTheAlbumsStoragePermissionKeepsOneCamera() {
        val screen = openCamera()
        tap(screen.mDataBinding.btnAlbum)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(screen.requireActivity()).lastRequestedPermission
        host!!.pause()
        screen.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        host!!.resume()
        idle()
        assertEquals(1, screen.childFragmentManager.fragments.count { it is com.elretra.album.camerax.CameraFragment })
    }

    /** A finger on the shutter takes the photo, one on the back arrow closes the camera (the controls were piled at the top-left, under the tab strip). */
    @Test
    fun aTouchOnTheShutterTakesAPhotoAndOneOnBackCloses() {
        val screen = openCamera()
        common.touch(screen.mDataBinding.btnCamera)
        crop(nextScreen(screen.requireActivity()))
        common.touch(screen.mDataBinding.btnBack)
        assertTrue(screen.requireActivity().isFinishing)
    }

    /** Each light mode shows its own flash icon and is the one marked in the light popup; the grid button shows on and off apart (the placeholders were one grey). */
    @Test
    fun theLightModesAndTheGridLookApart() {
        val screen = openCamera()
        val pop = screen.lightPop.binding
        val modes = listOf(pop.btnLightClose to pop.ivLightCloseIcon, pop.btnLightAlways to pop.ivLightTorchIcon,
            pop.btnLightOpen to pop.ivLightOnIcon, pop.btnLightAuto to pop.ivLightAutoIcon)
        val flashIcons = modes.map { (button, icon) ->
            tap(screen.mDataBinding.flashButton)
            tap(button)
            modes.filter { it.second !== icon }.forEach { assertNotEquals(common.look(it.second.background), common.look(icon.background)) }
            common.look(screen.mDataBinding.ivLight.drawable)
        }
        assertEquals(4, flashIcons.toSet().size)
        val gridIcons = (1..2).map { tap(screen.mDataBinding.btnGrid); common.look(screen.mDataBinding.ivGrid.drawable) }
        assertNotEquals(gridIcons[0], gridIcons[1])
    }
}
