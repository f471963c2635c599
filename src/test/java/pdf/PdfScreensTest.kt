package pdf

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.BaseLoadingDialogBinding
import app.ui.binding2.HeaderListBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment
import com.elretra.cameratranslator.ui.fragment.pdf.PdfSplitFragment
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The PDF tool screens, opened by their routes as the program opens them, on PDFs made with PDFBox. */
@RunWith(RobolectricTestRunner::class)
class PdfScreensTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    @After fun closeScreens() = hosts.forEach { it.pause().stop().destroy() }

    private fun route(route: String, build: (Postcard) -> Unit = {}): Intent {
        ARouter.getInstance().build(route).also(build).navigation(app)
        return shadowOf(app).nextStartedActivity
    }

    private fun host(intent: Intent) = Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    private inline fun <reified F : Fragment> FatherActivity.screen() = supportFragmentManager.findFragmentById(R.id.activity_container) as F

    private fun await(done: () -> Boolean) = repeat(600) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    /** Split: the pages show as a grid, all chosen at first; a tap leaves page 2 out, and the conversion writes pages 1 and 3. */
    @Test
    fun splitGivesTheChosenPages() {
        val path = PdfFiles.make(app.cacheDir, "three.pdf", 3)
        val split = host(route("/app/splitPdf") { it.withString("paramOne", path) }).screen<PdfSplitFragment>()
        val grid = (split.binding as HeaderListBinding).recyclerView
        await { grid.adapter?.itemCount == 3 }
        assertEquals("已选择3页", (split.binding as HeaderListBinding).tvMiddle.text.toString())
        grid.getChildAt(1).performClick()
        assertEquals("已选择2页", (split.binding as HeaderListBinding).tvMiddle.text.toString())
        (split.binding as HeaderListBinding).btnConfirm.performClick()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(arrayListOf(1, 3), next.extras!!.getIntegerArrayList("pageNumbers"))
        val activity = host(next)
        val vm = ViewModelProvider(activity)[QuickTransformBackgroundThread.QuickTransformViewModel::class.java]
        assertEquals("PDF拆分", (activity.screen<QuickTransformFragment>().binding as BaseLoadingDialogBinding).tvTitle.text.toString())
        await { vm.recordLiveData.value != null }
        val result = vm.recordLiveData.value!!.ocrResult.single()
        assertEquals(RCOcrType.PdfSplit, result.ocrType)
        assertEquals(listOf("page 1", "page 3"), PdfFiles.text(result.downloadFile!!).trim().lines())
    }

    /** Every page chosen is refused (a split leaves a page out), and so is none; the button turns select-all on and off. */
    @Test
    fun splitRefusesAllPagesAndNone() {
        val split = host(route("/app/splitPdf") { it.withString("paramOne", PdfFiles.make(app.cacheDir, "two.pdf", 2)) }).screen<PdfSplitFragment>()
        val binding = split.binding as HeaderListBinding
        await { binding.recyclerView.adapter?.itemCount == 2 }
        fun tap(view: android.view.View) { org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); view.performClick() }
        assertEquals("取消全选", binding.btnCheck.text.toString())
        tap(binding.btnConfirm)
        assertEquals("不能选择全部页面", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tap(binding.btnCheck)
        assertEquals("PDF拆分" to "全选", binding.tvMiddle.text.toString() to binding.btnCheck.text.toString())
        tap(binding.btnConfirm)
        assertEquals("请选择PDF页面", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
