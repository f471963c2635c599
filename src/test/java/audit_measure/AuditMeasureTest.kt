package audit_measure

import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.SpecInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Slips found in the ID-photo, measuring and ticket jobs (audit round), each through the screen the program opens. */
@RunWith(RobolectricTestRunner::class)
class AuditMeasureTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val hosts = ArrayList<ActivityController<*>>()

    @After fun close() = hosts.forEach { it.pause().stop().destroy() }

    /** The spec page a tools item opens (as the tools page taps it). */
    private fun specPageOf(menuId: Int): SpecInfoFragment {
        val tools = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts += it }.setup().get()
        RouterUtils.toFunction(tools, UIDataProvider.getIdentificationPhotoTools().first { it.id == menuId }, "工具页", "证件照")
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(tools).nextStartedActivity).also { hosts += it }.setup()
        return host.get().supportFragmentManager.findFragmentById(R.id.activity_container) as SpecInfoFragment
    }

    @Test
    fun theTwoInchSpecIsPrintedAt300DpiLikeTheOneInch() {
        // 413x579 px is 35x49 mm at 300 dpi; the spec gave 0 dpi (page note, and the JPEG density the maker writes)
        val twoInch = specPageOf(2131296885).binding
        assertEquals(listOf("35×49mm", "413×579px", "备注:300dpi"), listOf(twoInch.tvPrintSize, twoInch.tvPxSize, twoInch.tvTip).map { it.text.toString() })
        assertEquals("备注:300dpi", specPageOf(2131296983).binding.tvTip.text.toString())
    }
}
