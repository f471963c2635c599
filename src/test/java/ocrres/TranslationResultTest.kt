package ocrres

import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment
import com.elretra.cameratranslator.ui.fragment.etOrigin
import com.elretra.cameratranslator.ui.fragment.etResult
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.base.TransInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TransHandlers

/** The translation result screen (/app/translationResult), reached by the OCR result screen's Translate action. */
@RunWith(RobolectricTestRunner::class)
class TranslationResultTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private var screen: RCTranslationResultFragment? = null

    @After fun close() { screen?.requireActivity()?.finish() }

    private fun open(): Pair<RCTranslationResultFragment, String> {
        // The translation module as SdkInitializer starts it for a signed-in user: its context and languages.
        TransInit.setTransApplicationContext(OcrRun.app)
        DataBaseMgr.init(OcrRun.app)
        DataBaseMgr.getInstance().addLanguages(listOf(
            HuDunLanguage(1L, "自动检测", "auto", "", "", "", "", "", 1),
            HuDunLanguage(2L, "中文", "zh", "zh-CN", "ZH", "Z", "", "", 1),
            HuDunLanguage(3L, "英语", "en", "en-GB", "EN", "Y", "", "", 1)))
        val record = OcrRun.record(RCOcrType.CameraWords, "page1")
        val ocr = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record) }
        OcrRun.await("no words page") { ocr.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        val s = OcrRun.open<RCTranslationResultFragment> { ocr.binding.llTranslate.performClick(); OcrRun.await("not opened") { shadowOf(OcrRun.app).peekNextStartedActivity() != null } }
        screen = s
        return s to record.ocrResult[0].getTextContent()
    }

    @Test
    fun translateShowsThePageAndTheServersTranslation() {
        val (s, text) = open()
        OcrRun.await("no translation") { s.dataBinding.etResult.text?.isNotEmpty() == true }
        assertEquals(text, s.dataBinding.etOrigin.text.toString())
        val to = s.textModel!!.languageTo.value!!.translateCode
        assertEquals(TransHandlers.translation(text, to), s.dataBinding.etResult.text.toString())
    }

    @Test
    fun aRefusedTranslationShowsTheServersMessage() {
        val (s, _) = open()
        OcrRun.await("no translation") { s.dataBinding.etResult.text?.isNotEmpty() == true }
        s.textModel!!.setLanguageTo(DataBaseMgr.getInstance().getLanguageByTransCode("auto"))
        s.translateInput()
        OcrRun.await("no message") { common.Toasts.latestText() == "不支持的语种" }
    }
}
