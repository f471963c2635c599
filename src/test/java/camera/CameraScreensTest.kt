package camera

import android.Manifest
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.prefs.AppSettings
import app.ui.binding2.MenuBinding3
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCAddImageFragment
import com.elretra.cameratranslator.ui.fragment.RCReMakeCameraFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The camera screens, opened as the app opens them, with the camera permission held unless a test says otherwise. */
@RunWith(RobolectricTestRunner::class)
class CameraScreensTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private val sent = mutableListOf<String>()
    private val remakeBus = LiveEventBus.get(RCEvent.KEY_REMAKE_PHOTO, RCEvent.RemakeImage::class.java)
    private val remakeObserver = androidx.lifecycle.Observer<RCEvent.RemakeImage> { sent += it.image }

    /** The bus and the light mode are the process's: what a test set goes, so no later test sees it. */
    @After fun tearDown() {
        remakeBus.removeObserver(remakeObserver)
        AppSettings.lightMode = CameraLightMode.CLOSE
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openRemake(): FatherActivity {
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.toUpdateImage(home)
        return Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { idle() }
    }

    /** Retaking a page: the shutter's photo (a JPEG in the OCR camera folder) goes back to the crop screen and the camera closes. */
    @Test
    fun remakeCameraSendsTheTakenPhotoBack() {
        remakeBus.observeForever(remakeObserver)
        val activity = openRemake()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCReMakeCameraFragment
        screen.binding.backButton.performClick()
        idle()
        assertTrue(sent.single().endsWith(".jpg"))
        assertTrue(BitmapFactory.decodeFile(sent.single()).width > 0)
        assertTrue(activity.isFinishing)
    }

    /** The light button offers the four modes; the chosen one is kept for the next camera and shown as the title. */
    @Test
    fun remakeCameraLightModeIsShownAndKept() {
        val activity = openRemake()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCReMakeCameraFragment
        assertTrue(texts(screen.mTitleRootView).contains(activity.getString(R.string.app_camera_light_mode_off)))
        screen.onNetworkError()
        idle()
        val pop = shadowOf(activity.application).latestPopupWindow
        DataBindingUtil.getBinding<MenuBinding3>(pop.contentView)!!.firstLayout.performClick()
        assertEquals(CameraLightMode.ALWAYS, AppSettings.getLightMode())
        assertTrue(texts(screen.mTitleRootView).contains(activity.getString(R.string.app_camera_light_mode_always)))
        assertTrue(texts(openRemake().window.decorView).contains(activity.getString(R.string.app_camera_light_mode_always)))
    }

    /** Adding scanned pages: each shot counts on the cover, and Next hands the photos back to the asking screen. */
    @Test
    fun addImageCameraCountsShotsAndReturnsThem() {
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.toAddScanImage(home)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().also { idle() }
        val page = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as RCAddImageFragment).binding
        repeat(2) { page.formLayout.performClick(); idle(); SystemClock.sleep(1000) }
        assertEquals("2", page.titleText.text.toString())
        assertEquals(View.VISIBLE, page.closeButton.visibility)
        assertEquals(View.GONE, page.submitButton.visibility)
        page.closeButton.performClick()
        val photos = shadowOf(activity).resultIntent.getStringArrayListExtra("result")!!
        assertEquals(2, photos.toSet().size)
        assertTrue(photos.all { BitmapFactory.decodeFile(it) != null })
        assertTrue(activity.isFinishing)
    }

    /** Without the camera permission the explanation dialog comes first; cancelling it opens no camera. */
    @Test
    fun refusedCameraPermissionOpensNoCamera() {
        RouterUtils.toUpdateImage(home)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
