package measure

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bravotra.mesurecore.view.RulerView
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.area.CheckArFragment
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The measuring entries of the tools page, opened as a tap on them opens them (a free use left). */
@RunWith(RobolectricTestRunner::class)
class MeasureToolsTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        Config.getPrefs().edit().clear().commit()
    }

    private fun open(type: RCOcrType): FatherActivity {
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("${type.name}_free_times", 1).commit()
        RouterUtils.toFunction(home, UIDataProvider.getARTools().first { it.ocrType == type }, "工具页", "测量工具")
        return Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** The ruler reads the touch point's distance from its top-right corner, in cm, or mm once switched. */
    @Test
    fun rulerReadsTheTouchedPointInCentimetresOrMillimetres() {
        val activity = open(RCOcrType.RuleMeasure)
        val ruler = find(activity.window.decorView, RulerView::class.java)!!
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        ruler.layout(0, 0, 1000, 1600)
        val mm = activity.resources.displayMetrics.xdpi / 25.4f
        val t = SystemClock.uptimeMillis()
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000 - 30 * mm, 20 * activity.resources.displayMetrics.ydpi / 25.4f, 0))
        assertEquals(3f, ruler.measuredX, 1e-3f)
        assertEquals(2f, ruler.measuredY, 1e-3f)
        ruler.setUnitType(1)
        assertEquals(30f, ruler.measuredX, 1e-2f)
    }

    /** No AR runs here (the engines' stand-ins answer "device not capable"), so the check says so and OK leaves. */
    @Test
    fun arCheckOnADeviceWithoutArShowsItsNoSupportDialog() {
        val activity = open(RCOcrType.MeasureArArea)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as CheckArFragment
        repeat(300) { if (!screen.noSupportArDialog.isShowing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(screen.noSupportArDialog.isShowing)
        assertEquals(3, screen.viewModel.checkStep.value)
        screen.noSupportArDialog.mDataBinding.btnOk.performClick()
        assertTrue(activity.isFinishing)
    }
}
