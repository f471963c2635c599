/*
 * Checks that a right-to-left swipe across the auto-measure tip's banner moves its pager to the
 * second page, and that only the second dot shows the selected drawable. The tip page is reached
 * through RouterUtils.toFunction from a plain AppCompatActivity, after prefs are seeded. The swipe
 * is a series of hand-built MotionEvents sent to the pager. The after hook clears those prefs.
 */
package audit_stubs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.area.AutoMeasureTipFragment
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The auto-measure tip's banner (two tip pages, a dot each): a page swiped to is the page its dots show. */
@RunWith(RobolectricTestRunner::class)
class BannerSwipeTest {
    @get:Rule val clicks = ClickGateReset()
    private var host: ActivityController<FatherActivity>? = null

    @After fun tearDown() {
        host?.destroy()
        // commit() writes synchronously, so the seeded flag and free-use count are gone before the
        // next test reads Config.
        Config.getPrefs().edit().clear().commit()
    }

    @Test
    fun aSwipedPageIsTheOneTheDotsShow() {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Both values are committed before toFunction runs, so it reads them when it chooses where
        // to route.
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).putInt("${RCOcrType.AreaMeasureAuto.name}_free_times", 1).commit()
        // first() throws NoSuchElementException if getARTools has no AreaMeasureAuto entry.
        RouterUtils.toFunction(home, UIDataProvider.getARTools().first { it.ocrType == RCOcrType.AreaMeasureAuto }, "工具页", "测量工具")
        // visible() attaches the window, so the pager is measured and can receive the touches
        // dispatched below.
        host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
        val banner = (host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as AutoMeasureTipFragment).binding.banner
        val pages = banner.viewPager
        banner.layoutParams = banner.layoutParams.apply { width = 600; height = 300 } // the written layout leaves the tips unsized
        // Idling runs the layout pass that applies the 600 by 300 size set on the line above.
        shadowOf(Looper.getMainLooper()).idle()
        val y = pages.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start and the same y at mid-height, and each is
        // recycled once dispatched.
        fun touch(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also { pages.dispatchTouchEvent(it); it.recycle() }
        // The finger starts at 0.9 of the pager width and moves 0.08 of it left in each of ten
        // steps, 10 ms apart. After step 10 it is at 0.1, and it lifts there at 110 ms: 0.8 of the
        // width in 110 ms, enough to turn to page 1.
        touch(MotionEvent.ACTION_DOWN, pages.width * 0.9f, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, pages.width * (0.9f - 0.08f * i), 10L * i)
        touch(MotionEvent.ACTION_UP, pages.width * 0.1f, 110)
        // 800 ms of looper time lets the pager's settling scroll finish before currentItem is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(1, pages.currentItem)
        val dots = banner.pageIndicator
        // A dot counts as selected when its drawable was created from the highlighted resource;
        // the filter keeps the indices of those dots.
        val selected = (0 until dots.childCount).filter { shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.corner_bg_4C7EFF_r11 }
        assertEquals(listOf(1), selected)
    }
}
