package ar

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ConfigurationInfo
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.core.ui.binding2.BottomBarBaseBinding
import app.measure.ar.ArMeasureFragment
import app.measure.ar.MeasureFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.area.ArMeasureAreaFragment
import com.elretra.cameratranslator.ui.fragment.area.ArMeasureLengthFragment
import com.elretra.cameratranslator.ui.fragment.area.CheckArFragment
import common.ClickGateReset
import common.await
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
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/**
 * The AR measuring tools, from the tools page through the AR check to the AR page, on the AR
 * stand-ins: the phone looks straight down at a floor and sweeps a 0.5 m circle every 8 s, so taps
 * on the point button 2 s apart take the corners of a square with 1 m diagonals.
 */
@RunWith(RobolectricTestRunner::class)
class ArMeasureTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() {
        Config.getPrefs().edit().clear().commit()
    }

    /** Taps the tools entry (one free use left) on a device with a camera and OpenGL ES 3; returns the AR page the check opens. */
    private fun open(type: RCOcrType): FatherActivity {
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("${type.name}_free_times", 1).commit()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(home.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        RouterUtils.toFunction(home, UIDataProvider.getARTools().first { it.ocrType == type }, "工具页", "测量工具")
        val check = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertTrue(check.supportFragmentManager.findFragmentById(R.id.activity_container) is CheckArFragment)
        var next: android.content.Intent? = null
        await("the AR check opens the AR page") { shadowOf(check).nextStartedActivity.also { next = it } != null }
        val page = Robolectric.buildActivity(FatherActivity::class.java, next).setup().get()
        looper.idleFor(Duration.ofMillis(400))
        return page
    }

    /** Presses the point button [times], [apartMillis] of the sweep between presses. */
    private fun takePoints(bar: BottomBarBaseBinding, times: Int, apartMillis: Long) = repeat(times) {
        if (it > 0) looper.idleFor(Duration.ofMillis(apartMillis))
        bar.btnCamera.performClick()
    }

    @Test
    fun arAreaMeasuresTheClosedPolygonOfFourPoints() {
        val page = open(RCOcrType.MeasureArArea)
        val screen = page.supportFragmentManager.findFragmentById(R.id.activity_container) as ArMeasureAreaFragment
        val bar = screen.binding
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.container) is MeasureFragment)
        assertFalse(screen.tipsDialog.isShowing)
        assertFalse(bar.tvGuideTip.isShown)
        // four corners, then back at the first one, which closes the polygon
        takePoints(bar, 5, 2000)
        looper.idle()
        assertEquals("测量出的面积：0.50 m^2", bar.tvResult.text.toString())
        assertTrue(bar.tvResult.isShown)
        assertFalse(bar.viewStep.isShown)
    }

    @Test
    fun arWidthMeasuresTheDistanceBetweenTwoPoints() {
        val page = open(RCOcrType.MeasureArWidth)
        val screen = page.supportFragmentManager.findFragmentById(R.id.activity_container) as ArMeasureLengthFragment
        val bar = screen.binding
        bar.btnCamera.performClick()
        looper.idleFor(Duration.ofMillis(1000))
        // the live length from the first point to the cursor
        assertTrue(bar.tvResult.text.toString().matches(Regex("测量出的宽度：0\\.\\d\\d m")))
        // half the sweep later the phone is across the circle from the first point
        looper.idleFor(Duration.ofMillis(3000))
        bar.btnCamera.performClick()
        looper.idle()
        assertEquals("测量出的宽度：1.00 m", bar.tvResult.text.toString())
        assertEquals("", bar.tvStep.text.toString())
    }

    /** On a Huawei device the area screen runs the AR Engine page; its GL view's thread (not run here) is played by calling the renderer. */
    @Test
    fun arAreaOnAHuaweiDeviceMeasuresThroughTheArEngineRenderer() {
        ShadowBuild.setManufacturer("HUAWEI")
        val page = open(RCOcrType.MeasureArArea)
        val screen = page.supportFragmentManager.findFragmentById(R.id.activity_container) as ArMeasureAreaFragment
        val ar = screen.childFragmentManager.findFragmentById(R.id.container) as ArMeasureFragment
        val renderer = ar.renderer
        renderer.onSurfaceCreated(null, null)
        // the GL view's own size, as its thread hands it over (the tap is made at the view's centre)
        renderer.onSurfaceChanged(null, ar.surfaceView.width, ar.surfaceView.height)
        val frames = { millis: Long -> for (t in 0 until millis step 40) { renderer.onDrawFrame(null); looper.idleFor(Duration.ofMillis(40)) } }
        frames(40)
        repeat(5) { screen.binding.btnCamera.performClick(); frames(2000) }
        assertEquals("测量出的面积：0.50 m^2", screen.binding.tvResult.text.toString())
        assertFalse(screen.binding.tvGuideTip.isShown)
    }
}
