package audit_tools

import app.ui.binding2.BaseLoadingDialogBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment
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

/** Slips found in the tools' jobs (audit round), each through the screen the program opens. */
@RunWith(RobolectricTestRunner::class)
class AuditToolsTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()

    @After fun close() { hosts.forEach { it.pause().stop().destroy() }; RecognizeApp.instance.isRunning = false }

    /** The conversion screen's source icon for [type] on [path], while a run already goes on (so none starts). */
    private fun sourceIcon(type: RCOcrType, path: String): Int {
        RecognizeApp.instance.isRunning = true
        ARouter.getInstance().build("/app/quickTransforme").withSerializable("paramTwo", type).withString("filePath", path).navigation(app)
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).also { hosts += it }.setup()
        val screen = host.get().supportFragmentManager.findFragmentById(R.id.activity_container) as QuickTransformFragment
        return shadowOf((screen.binding as BaseLoadingDialogBinding).ivBefore.drawable).createdFromResId
    }

    @Test
    fun aTouchOnTheConversionScreensBackArrowLeavesIt() {
        sourceIcon(RCOcrType.PdfSplit, "/sdcard/a.pdf")
        common.touch((hosts.last().get().supportFragmentManager.findFragmentById(R.id.activity_container) as QuickTransformFragment).binding.let { (it as BaseLoadingDialogBinding).ivBack })
        assertEquals(true, hosts.last().get().isFinishing)
    }

    @Test
    fun aTranslatedDocumentShowsTheIconOfItsKind() {
        // the icons the screen shows for a PDF (PDF to Word) and a PPT (PPT to PDF) source
        assertEquals(sourceIcon(RCOcrType.Pdf2Word, "/sdcard/a.pdf"), sourceIcon(RCOcrType.FILE_PDF_TRANS, "/sdcard/a.pdf"))
        assertEquals(sourceIcon(RCOcrType.Ppt2Pdf, "/sdcard/a.pptx"), sourceIcon(RCOcrType.FILE_PPT_TRANS, "/sdcard/a.pptx"))
    }
}
