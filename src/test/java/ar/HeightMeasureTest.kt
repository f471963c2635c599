package ar

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.ActivityBaseBinding
import com.bravotra.mesurecore.bean.MeasureMode
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureFragment
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureHeightViewModel
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureTipFragment
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/** The height tool: tools entry, the tip (user's height), then the camera-and-tilt page, the phone's tilt read from its sensors. */
@RunWith(RobolectricTestRunner::class)
class HeightMeasureTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val sensors = home.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    @After
    fun tearDown() {
        Config.getPrefs().edit().clear().commit()
    }

    private var page: org.robolectric.android.controller.ActivityController<FatherActivity>? = null

    /** Opens the tool as a tap on the tools page does (one free use left) and starts with the given height. */
    private fun open(type: RCOcrType, height: String): Pair<FatherActivity, AutoMeasureFragment> {
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("${type.name}_free_times", 1).commit()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(sensors).addSensor(accel)
        shadowOf(sensors).addSensor(magnet)
        RouterUtils.toFunction(home, UIDataProvider.getARTools().first { it.ocrType == type }, "工具页", "测量工具")
        val tipHost = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val tip = (tipHost.supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureTipFragment).binding
        tip.etHeight.setText(height)
        tip.btnStart.performClick()
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(tipHost).nextStartedActivity).also { page = it }.setup().get()
        idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Holds the phone with the camera [degrees] from straight down (past 90: above the horizon), then presses the shutter. */
    private fun aimAndPress(screen: AutoMeasureFragment, degrees: Double) {
        val a = degrees * PI / 180
        val sm = shadowOf(sensors)
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, floatArrayOf(30f, 0f, 0f)).build())
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accel, floatArrayOf(0f, (9.81 * sin(a)).toFloat(), (9.81 * cos(a)).toFloat())).build())
        SystemClock.sleep(600)
        (screen.binding as ActivityBaseBinding).btnCamera.performClick()
        idle()
    }

    /** A user 150 cm tall (the tip's unit), ground mode: the object's foot 45° from straight down, its top 45° above the horizon: 300 cm, kept as a record. */
    @Test
    fun heightFromTheTiltsIsSavedAsARecord() {
        val (activity, screen) = open(RCOcrType.HeightMeasure, "150")
        val page = screen.binding as ActivityBaseBinding
        assertEquals("150.0", page.tvHeight.text.toString())
        page.modeSwitch.performClick()
        assertEquals(MeasureMode.groundOn, screen.mFragment.mode)
        aimAndPress(screen, 0.0)
        assertEquals("步骤2：将靶心对准物体 底部 后按下", page.tvStep.text.toString())
        aimAndPress(screen, 45.0)
        assertEquals("步骤3：将靶心对准物体 顶部 后按下", page.tvStep.text.toString())
        aimAndPress(screen, 135.0)
        val vm = ViewModelProvider(activity)[AutoMeasureHeightViewModel::class.java]
        repeat(1000) { if (vm.recordLiveData.value == null) { idle(); Thread.sleep(10) } }
        assertEquals("物体高度：300.00cm", vm.recordLiveData.value!!.ocrResult[0].getTextContent())
    }

    /** Recreated (e.g. turned), the height page comes back with one camera page, bound: the camera page the restore brought back is replaced before the camera is ready. */
    @Test
    fun theHeightPageComesBackWithItsCameraWhenRecreated() {
        open(RCOcrType.HeightMeasure, "150")
        page!!.recreate()
        idle()
        val screen = page!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureFragment
        assertEquals(listOf(screen.mFragment), screen.childFragmentManager.fragments)
        assertTrue(screen.mFragment.imageCapture != null)
    }

    /** The camera's preview fills the page (it was 0 high); fingers reach the tip's close, the height button, its dialog's unit picker (each opens what it should) and the back arrow; they lay at one corner, 0x0 or covered. */
    @Test
    fun touchesOnTheHeightScreensControlsReachThem() {
        val (activity, screen) = open(RCOcrType.HeightMeasure, "150")
        val page = screen.binding as ActivityBaseBinding
        val camera = screen.mFragment.requireView() as android.view.ViewGroup
        common.assertLaidOut((0 until camera.childCount).map(camera::getChildAt).first { it is androidx.camera.view.PreviewView })
        common.touch(page.btnCloseTip)
        assertFalse(page.llTip.isShown)
        common.touch(page.btnHeight)
        val dialog = shadowOf(home.application).latestPopupWindow
        assertTrue(dialog.isShowing)
        common.touch(androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.DialogInputAreaBinding>(dialog.contentView)!!.inputLayout)
        assertTrue(shadowOf(home.application).latestPopupWindow !== dialog && shadowOf(home.application).latestPopupWindow.isShowing)
        common.touch(page.btnBack)
        assertTrue(activity.isFinishing)
    }

    /**
     * Off the ground (4 steps), with the height changed in its dialog to 200 cm: the ground under the object at 45°,
     * its foot and top 10° and 30° above the horizon give (tan 30° - tan 10°) x 200 cm.
     * A first reading above the horizon, or a top below a foot, is refused and the step stays.
     */
    @Test
    fun offTheGroundTheFootAndTopAboveTheHorizonGiveTheirDifference() {
        val (_, screen) = open(RCOcrType.AreaMeasureAuto, "150")
        val page = screen.binding as ActivityBaseBinding
        page.btnHeight.performClick()
        val dialog = shadowOf(home.application).latestPopupWindow
        val input = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.DialogInputAreaBinding>(dialog.contentView)!!
        input.inputField.setText("1000")
        input.confirmText.performClick()
        assertEquals(home.getString(R.string.height_range_below), common.Toasts.latestText())
        input.inputField.setText("200")
        SystemClock.sleep(600)
        input.confirmText.performClick()
        assertEquals("200.0", page.tvHeight.text.toString())
        aimAndPress(screen, 0.0)
        aimAndPress(screen, 120.0)
        assertEquals(1, screen.mFragment.step)
        aimAndPress(screen, 45.0)
        aimAndPress(screen, 100.0)
        aimAndPress(screen, 95.0)
        assertEquals(3, screen.mFragment.step)
        aimAndPress(screen, 120.0)
        val next = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals("/app/AUTO_MEASURE_AREA", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(((tan(PI / 6) - tan(PI / 18)) * 200).toFloat(), next.getFloatExtra("height", 0f), 0.05f)
    }
}
