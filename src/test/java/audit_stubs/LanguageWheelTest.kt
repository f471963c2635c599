/*
 * Opens text translation through ARouter and taps the source-language label to show
 * TranslateLanguageWheel. It drags the wheel up by one item with hand-built touches, then
 * confirms. fromLang must then be the entry after the old one in the list UIDataProvider builds
 * for the current target language.
 */
package audit_stubs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.TranslateLanguageWheel
import com.elretra.cameratranslator.ui.fragment.TextTranslateFragment
import app.translator.main.databinding.SearchBarBinding2
import app.ui.binding2.LangPickerBase
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Text translation's source-language wheel: dragged up by one item, it picks the next language. */
@RunWith(RobolectricTestRunner::class)
class LanguageWheelTest {
    @get:Rule val clicks = ClickGateReset()
    private var host: ActivityController<FatherActivity>? = null

    @After fun tearDown() { host?.destroy() }

    @Test
    fun draggingTheWheelPicksTheNextLanguage() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/textTranslate").navigation(app)
        // visible() attaches the window, so the wheel has a size and touch events reach it.
        host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val page = host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as TextTranslateFragment
        // The old source language is read before the wheel opens, to locate its successor at the
        // end.
        val before = page.mVm.fromLang.value!!
        (page.mDataBinding as SearchBarBinding2).tvPreLang.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The idle above commits the dialog transaction; a wheel not shown under this tag fails
        // the cast.
        val dialog = host!!.get().supportFragmentManager.findFragmentByTag("TranslateLanguageWheel") as TranslateLanguageWheel
        val wheel = (dialog.dataBinding as LangPickerBase).wheel
        // Two 16 sp text heights; at the default scaledDensity of 1.0 this is 32 px. The drag then
        // goes down at 96, moves to 80 and lifts at 64, an upward move of exactly one item.
        val item = 2 * 16 * wheel.resources.displayMetrics.scaledDensity // two text heights, the stand-in wheel's item
        val t = SystemClock.uptimeMillis()
        // Every event carries the same time t and x = 10, so only y changes between them.
        fun touch(action: Int, y: Float) = MotionEvent.obtain(t, t, action, 10f, y, 0).also { wheel.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 3 * item)
        touch(MotionEvent.ACTION_MOVE, 2.5f * item)
        touch(MotionEvent.ACTION_UP, 2 * item)
        (dialog.dataBinding as LangPickerBase).tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = UIDataProvider.getTranLangTypeList(true, page.mVm.toLang.value!!)
        // indexOf(before) + 1 is out of range if the old language was last; if it is missing,
        // indexOf gives -1 and list[0] is expected.
        assertEquals(list[list.indexOf(before) + 1], page.mVm.fromLang.value)
    }
}
