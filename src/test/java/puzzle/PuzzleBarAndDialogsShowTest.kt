/*
 * Opens the puzzle route from the test application, builds the FatherActivity that the navigation
 * queued, and checks the views of the puzzle layout's binding. It then shows a
 * CommonTitleTipDialog over that same activity and checks its four text views the same way. The
 * main looper is drained after each step, so pending layout has run before assertLaidOut reads any
 * view.
 */
package puzzle

import android.os.Looper
import android.view.View
import app.ui.binding2.PuzzleBindingBase
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.CommonTitleTipDialog
import common.assertLaidOut
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The puzzle's bottom bar and a two-button dialog over it, on a 320×470 screen: each control is laid out where it can be seen and tapped. */
@RunWith(RobolectricTestRunner::class)
class PuzzleBarAndDialogsShowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePuzzlesButtonsAndTheDialogsButtonsShow() {
        ARouter.getInstance().build("/app/puzzle").navigation(app)
        // navigation(app) only records the start, so the intent is read back from the
        // application's shadow and the host is built by hand.
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The binding is found through the top_layout view; the !! fails the test if that view
        // carries no puzzle binding.
        val b = androidx.databinding.DataBindingUtil.findBinding<PuzzleBindingBase>(host.findViewById<View>(R.id.top_layout))!!
        assertLaidOut(b.logoImage, b.topDivider, b.titleText, b.menuDivider, b.bottomDivider, b.scrollView)

        val dialog = CommonTitleTipDialog(host, "提示", "内容已修改，是否保存？", "不保存", "保存")
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        with(dialog.mDataBinding) { assertLaidOut(actionText, valueText, titleText, subtitleText) }
    }
}
