package misc

import android.content.Intent
import app.hilt.fragment.v2.IdPhotoSpecSetFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.FatherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The custom ID-photo size (/app/setIdPhotoSpec): sizes below the minimum are refused, a valid one becomes the spec. */
@RunWith(RobolectricTestRunner::class)
class IdPhotoSpecSetTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()

    @Test
    fun tooSmallIsRefusedAndPixelsAreKeptWithTheirMillimetres() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/setIdPhotoSpec").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as IdPhotoSpecSetFragment
        val b = screen.binding
        b.etW.setText("300")
        b.etH.setText("500")
        b.btnConfirm.performClick()
        assertEquals("宽度不能小于400px", ShadowToast.getTextOfLatestToast())

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        b.etW.setText("413")
        b.etH.setText("590")
        b.btnConfirm.performClick()
        val spec = screen.idPhotoConfig.specInfo!!
        assertEquals(listOf(413, 590, 35, 50, 300), listOf(spec.width, spec.height, spec.width_mm, spec.height_mm, spec.dpi))
    }
}
