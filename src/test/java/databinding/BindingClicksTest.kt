package databinding

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import android.Manifest
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment
import com.elretra.cameratranslator.ui.fragment.btnSaveImage
import com.elretra.cameratranslator.ui.fragment.btnShareFile
import com.elretra.cameratranslator.utils.FileUtils
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.base.TransInit
import ocrres.OcrRun
import java.io.File

/** Taps on views whose binding hands them the screen's click listener (binding audit). */
@RunWith(RobolectricTestRunner::class)
class BindingClicksTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app: RecognizeApp = ApplicationProvider.getApplicationContext()
    private var host: ActivityController<FatherActivity>? = null

    private var result: RCTranslationResultFragment? = null

    @After fun close() {
        host?.destroy()
        result?.requireActivity()?.finish()
        // FileProvider keeps the roots of the first test's files folder in a static cache.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun openSpecs(): SpecsFragment {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/idPhotoSpecs")
        host = Robolectric.buildActivity(FatherActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as SpecsFragment
    }

    /** The ID-photo specs page (/app/idPhotoSpecs): its title bar's back arrow closes it, its search icon opens the search. */
    @Test
    fun specsPageBackArrowAndSearchIconWork() {
        val screen = openSpecs()
        assertTrue(screen.binding.backButton!!.performClick())
        val search = shadowOf(host!!.get()).nextStartedActivity
        assertEquals("/app/searchSpec", search?.getStringExtra("KEY_FRAGMENT_NAME"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click gate
        screen.binding.toolbar!!.backButton.performClick()
        assertTrue(host!!.get().isFinishing)
    }

    /** The translation result (/app/translationResult, from the OCR result's Translate): its save-to-album and
     *  share-original-file buttons, which the binding gives the screen's click listener, act. */
    @Test
    fun translationResultSavesThePageAndSharesTheOriginal() {
        TransInit.setTransApplicationContext(OcrRun.app)
        DataBaseMgr.init(OcrRun.app)
        DataBaseMgr.getInstance().addLanguages(listOf(HuDunLanguage(2L, "中文", "zh", "zh-CN", "ZH", "Z", "", "", 1),
            HuDunLanguage(3L, "英语", "en", "en-GB", "EN", "Y", "", "", 1)))
        val record = OcrRun.record(RCOcrType.CameraWords, "page1")
        val ocr = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record) }
        OcrRun.await("no words page") { ocr.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        val s = OcrRun.open<RCTranslationResultFragment> { ocr.binding.llTranslate.performClick(); OcrRun.await("not opened") { shadowOf(OcrRun.app).peekNextStartedActivity() != null } }
        result = s
        shadowOf(OcrRun.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = File(record.ocrResult[0].displayImage)
        val saved = File(FileUtils.instance.getDcimDirectory(), page.name)
        saved.delete()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click gate

        s.dataBinding.btnSaveImage.performClick()
        OcrRun.await("page not saved to the album") { saved.isFile }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click gate
        shadowOf(s.requireActivity()).clearNextStartedActivities()
        s.dataBinding.btnShareFile.performClick()
        OcrRun.await("no share sheet") { shadowOf(s.requireActivity()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }
}
