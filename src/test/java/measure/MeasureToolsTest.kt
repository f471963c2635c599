package measure

import android.graphics.Bitmap
import android.graphics.Canvas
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
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureAreaFragment
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureHeightViewModel
import kotlinx.coroutines.runBlocking
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureTipFragment
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureViewModel
import com.elretra.cameratranslator.ui.view.AreaUnit
import common.router.AppRouter
import org.robolectric.shadows.ShadowToast
import androidx.databinding.DataBindingUtil
import app.ui.binding2.FourTextBinding
import java.io.File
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

    /** The auto-measure tip asks for the user's height in range; its unit comes from the unit popup. */
    @Test
    fun autoMeasureTipChecksTheHeightAndTakesTheChosenUnit() {
        val activity = open(RCOcrType.AreaMeasureAuto)
        val tip = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureTipFragment).binding
        tip.btnStart.performClick()
        assertEquals("请先输入您的身高", common.Toasts.latestText())
        tip.etHeight.setText("1000")
        SystemClock.sleep(600)
        tip.btnStart.performClick()
        assertEquals(activity.getString(R.string.data_range_out), common.Toasts.latestText())
        tip.btnPop.performClick()
        val shown = shadowOf(activity.application).latestPopupWindow
        DataBindingUtil.getBinding<FourTextBinding>(shown.contentView)!!.btnM.performClick()
        assertEquals("米(m)", tip.tvUnit.text.toString())
    }

    /** The unit popup's picked unit shows apart from the others (its buttons had no state art). */
    @Test
    fun theUnitPopupShowsThePickedUnit() {
        val activity = open(RCOcrType.AreaMeasureAuto)
        (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureTipFragment).binding.btnPop.performClick()
        val units = DataBindingUtil.getBinding<FourTextBinding>(shadowOf(activity.application).latestPopupWindow.contentView)!!
        units.btnCm.performClick()
        assertTrue(units.btnCm.isSelected && !units.btnM.isSelected)
        org.junit.Assert.assertNotEquals(common.look(units.btnM.background?.current), common.look(units.btnCm.background?.current))
    }

    /** A square drawn on the photo, 2 m high: the area screen computes 4 m² and saves it as a record. */
    /** On the tip screen the picture, height field, unit (its word and mark) and start show; fingers reach the unit button (its popup opens) and the back arrow (the page closes); both were 0x0. */
    @Test
    fun touchesOnTheTipsUnitButtonAndBackArrowReachThem() {
        val activity = open(RCOcrType.AreaMeasureAuto)
        val tip = (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureTipFragment).binding
        common.assertLaidOut(tip.banner, tip.etHeight, tip.tvUnit, tip.ivUnit, tip.btnStart)
        common.touch(tip.btnPop)
        assertTrue(shadowOf(activity.application).latestPopupWindow!!.isShowing)
        shadowOf(activity.application).latestPopupWindow.dismiss()
        common.touch(tip.btnBack)
        assertTrue(activity.isFinishing)
    }

    private fun openArea(): Pair<FatherActivity, app.ui.binding2.MeasureBaseBinding> {
        val photo = File(home.cacheDir, "photo.jpg").apply { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, outputStream()) }
        AppRouter.build("/app/AUTO_MEASURE_AREA").withFloat("height", 2f).withSerializable("unit", AreaUnit.M)
            .withString("path", photo.path).navigation(home)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return activity to (activity.supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureAreaFragment).binding
    }

    /** A finger on Measure (0x0 below the window) reaches it: with nothing drawn it asks for a closed polygon. */
    @Test
    fun aTouchOnMeasureBeforeDrawingAsksForAClosedPolygon() {
        common.touch(openArea().second.btnMeasure)
        assertEquals("请用手指连接第一个点和最后一个点，让多边形闭合", common.Toasts.latestText())
    }

    @Test
    fun autoMeasureAreaComputesTheDrawnPolygonFromTheHeight() {
        val (activity, page) = openArea()
        val polygon = page.polygonView
        repeat(300) { if (polygon.drawable == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        polygon.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        polygon.layout(0, 0, 400, 400)
        polygon.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        for ((x, y) in listOf(100f to 100f, 300f to 100f, 300f to 300f, 100f to 300f, 104f to 102f)) {
            val t = SystemClock.uptimeMillis()
            polygon.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            polygon.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        page.btnMeasure.performClick()
        val vm = ViewModelProvider(activity)[AutoMeasureViewModel::class.java]
        repeat(300) { if (vm.recordLiveData.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val result = vm.recordLiveData.value!!.ocrResult[0]
        assertEquals("合计面积：4.00 m\u00B2", result.getTextContent())
        assertTrue(File(result.displayImage).isFile)
    }

    /** A measured height is kept as a record of the height tool, its photo and text read back from the database. */
    @Test
    fun measuredHeightIsSavedAsAHeightRecord() {
        val photo = File(home.cacheDir, "height.jpg").apply { writeBytes(byteArrayOf(1)) }
        val host = Robolectric.buildActivity(FatherActivity::class.java, android.content.Intent(home, FatherActivity::class.java)
            .putExtra("KEY_FRAGMENT_NAME", "/app/RULE_MEASURE")).setup().get()
        val vm = ViewModelProvider(host)[AutoMeasureHeightViewModel::class.java]
        vm.saveHeightRecord(photo.path, "物体高度：1.80m")
        repeat(300) { if (vm.recordLiveData.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val record = vm.recordLiveData.value!!
        val graph = (host.application as RecognizeApp).generatedComponent() as AppComponent
        var saved: List<com.elretra.cameratranslator.model.bean.RCOcrResultBean>? = null
        Thread { saved = runBlocking { graph.localRepository().getRecordResults(record.id) } }.apply { start(); join() }
        assertEquals(RCOcrType.HeightMeasure, record.ocrType)
        assertEquals(photo.path, record.cover)
        assertEquals("物体高度：1.80m", saved!!.single().getTextContent())
    }

    /** The automatic area's undo, redo, clear and measure show with their words; the AR check's no-support dialog says what it is for over its 知道了. */
    @Test
    fun theAreaButtonsAndTheNoSupportDialogShowTheirWords() {
        val area = openArea().second
        common.assertLaidOut(area.btnUndo, area.btnRedo, area.btnClear, area.btnMeasure)
        assertEquals(listOf("撤销", "重做", "清空", "测量"), listOf(area.btnUndo, area.btnRedo, area.btnClear, area.btnMeasure).map { ((it as ViewGroup).getChildAt(0) as android.widget.TextView).text.toString() })
        val check = open(RCOcrType.MeasureArHeight).supportFragmentManager.findFragmentById(R.id.activity_container) as com.elretra.cameratranslator.ui.fragment.area.CheckArFragment
        val dialog = check.noSupportArDialog.apply { show() }
        shadowOf(Looper.getMainLooper()).idle()
        val ok = (dialog.mDataBinding as app.ui.binding2.SingleLabelBinding).btnOk
        common.assertLaidOut(ok)
        val texts = (ok.parent as ViewGroup).let { box -> (0 until box.childCount).map { (box.getChildAt(it) as android.widget.TextView).text.toString() } }
        assertTrue(texts.size == 2 && texts[0].isNotEmpty())
    }
}
