package pdf

import common.idleUntil
import android.os.Environment
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.core.ui.binding2.PdfDialogWaterMarkSettingBinding
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import app.ui.binding2.FragmentSearchPdfBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.model.bean.RCWaterMarkColor
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.redButton
import com.elretra.cameratranslator.ui.dialog.sizeSeekBar
import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Audit (share and watermark): the PDF watermark tool's stored settings are where its next mark starts (package pdf, run with the edit tools). */
@RunWith(RobolectricTestRunner::class)
class PdfMarkDefaultsTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<FatherActivity>>()
    private val stored = Triple(AppSettings.PdfWaterMarkColor, AppSettings.PdfWaterMarkSize, AppSettings.PdfWaterMarkAlpha)

    @After fun close() {
        hosts.forEach { Screens.stopAnimations(it.get().window.decorView); it.pause().stop().destroy() }
        UserSessionManager.logout()
        AppSettings.PdfWaterMarkColor = stored.first; AppSettings.PdfWaterMarkSize = stored.second; AppSettings.PdfWaterMarkAlpha = stored.third
    }

    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    private fun host(intent: android.content.Intent) =
        Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts += it }.setup().get()

    /** A PDF picked for the watermark tool: its page preview and the settings dialog it opens. */
    private fun watermarkDialog(): Pair<RCPdfImagePreViewFragment, PdfDialogWaterMarkSettingBinding> {
        val dir = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        PdfPickTest.FakeMediaStore.path = PdfFiles.make(dir, "mark.pdf", 1)
        Robolectric.setupContentProvider(PdfPickTest.FakeMediaStore::class.java, "media")
        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", RCOcrType.PdfWatermark).navigation(app)
        val picker = host(shadowOf(app).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        idleUntil { list.childCount > 0 }
        tap(list.getChildAt(0))
        var intent: android.content.Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        val fragment = host(intent!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RCPdfImagePreViewFragment
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val root = ShadowDialog.getLatestDialog().findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }
        return fragment to DataBindingUtil.getBinding(root)!!
    }

    @Test
    fun theNextPdfMarkStartsWithTheConfirmedColourAndSize() {
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        val (_, first) = watermarkDialog()
        tap(first.redButton)
        first.sizeSeekBar.progress = 14
        tap(first.confirmButton)
        val (next, _) = watermarkDialog()
        val mask = next.record.pdfConfig.mask!!
        assertEquals(RCWaterMarkColor.RED to 20f, mask.textColor to mask.textSize)
    }
}
