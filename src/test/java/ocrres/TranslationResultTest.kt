/*
 * Opens the translation result screen the way a user reaches it. The translation module is given
 * its context and three languages, a one-page CameraWords record is made through OcrRun, and the
 * OCR result screen's Translate action is tapped. The tests then check the original and translated
 * text, a refused translation's toast, saving to the album, sharing the original file, and copying
 * the original by touch. The open screen is kept in a field so that @After can finish its
 * activity.
 */
package ocrres

import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment
import android.content.Intent
import android.os.Looper
import com.elretra.cameratranslator.ui.fragment.btnSaveImage
import com.elretra.cameratranslator.ui.fragment.btnShareFile
import com.elretra.cameratranslator.ui.fragment.btnCopyOrigin
import com.elretra.cameratranslator.ui.fragment.btnCopyAll
import com.elretra.cameratranslator.ui.fragment.btnShareAll
import com.elretra.cameratranslator.ui.fragment.etOrigin
import com.elretra.cameratranslator.utils.FileUtils
import java.time.Duration
import com.elretra.cameratranslator.ui.fragment.etResult
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.base.TransInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * Set by open(), so close() can finish the activity even after a failing assertion; it stays
     * null if open() fails first.
     */
    private var screen: RCTranslationResultFragment? = null
    /**
     * The first page's displayImage path; its file name is used to find the copy that the save
     * button writes to the DCIM directory.
     */
    private var pageImage = ""

    @After fun close() {
        screen?.requireActivity()?.finish()
        // Clears the file-provider roots registered during the test, so the share in one test does
        // not carry into the next.
        common.FileProviderRoots.forget()
    }

    private fun open(): Pair<RCTranslationResultFragment, String> {
        // The translation module as SdkInitializer starts it for a signed-in user: its context and languages.
        TransInit.setTransApplicationContext(OcrRun.app)
        DataBaseMgr.init(OcrRun.app)
        // Languages with ids 1 to 3. The "auto" entry is the one the refusal test sets as its
        // target.
        DataBaseMgr.getInstance().addLanguages(listOf(
            HuDunLanguage(1L, "自动检测", "auto", "", "", "", "", "", 1),
            HuDunLanguage(2L, "中文", "zh", "zh-CN", "ZH", "Z", "", "", 1),
            HuDunLanguage(3L, "英语", "en", "en-GB", "EN", "Y", "", "", 1)))
        val record = OcrRun.record(RCOcrType.CameraWords, "page1")
        val ocr = OcrRun.open<OCRResultPreViewFragment> { RouterUtils.openOcrResult(OcrRun.app, record) }
        common.await("no words page") { ocr.currentWordsFragment?.binding?.txtResultItem?.text?.isNotEmpty() == true }
        // The tap and a wait until an activity is queued both run inside the navigate block, so
        // OcrRun.open reads the started intent only once it exists.
        val s = OcrRun.open<RCTranslationResultFragment> { ocr.binding.llTranslate.performClick(); common.await("not opened") { shadowOf(OcrRun.app).peekNextStartedActivity() != null } }
        screen = s
        pageImage = record.ocrResult[0].displayImage
        return s to record.ocrResult[0].getTextContent()
    }

    @Test
    fun translateShowsThePageAndTheServersTranslation() {
        val (s, text) = open()
        common.await("no translation") { s.dataBinding.etResult.text?.isNotEmpty() == true }
        assertEquals(text, s.dataBinding.etOrigin.text.toString())
        // The target code comes from the screen's view model, so the expected text is
        // TransHandlers' translation for that same code.
        val to = s.textModel!!.languageTo.value!!.translateCode
        assertEquals(TransHandlers.translation(text, to), s.dataBinding.etResult.text.toString())
        // The bottom bar's copy-all, share-all, share-file and save buttons each carry their word.
        for (b in listOf(s.dataBinding.btnCopyAll, s.dataBinding.btnShareAll, s.dataBinding.btnShareFile, s.dataBinding.btnSaveImage))
            // A button whose first child is not a TextView yields null here and fails the check.
            assertTrue(((b as android.view.ViewGroup).getChildAt(0) as? android.widget.TextView)?.text?.isNotEmpty() == true)
    }

    @Test
    fun aRefusedTranslationShowsTheServersMessage() {
        val (s, _) = open()
        common.await("no translation") { s.dataBinding.etResult.text?.isNotEmpty() == true }
        // Switching the target to "auto" makes the server refuse; translateInput then sends the
        // request again with that target.
        s.textModel!!.setLanguageTo(DataBaseMgr.getInstance().getLanguageByTransCode("auto"))
        s.translateInput()
        common.await("no message") { common.Toasts.latestText() == "不支持的语种" }
    }

    /** Its save-to-album and share-original-file buttons, which the binding gives the screen's click listener, act
     *  (binding audit). */
    @Test
    fun savesThePageAndSharesTheOriginal() {
        val (s, _) = open()
        shadowOf(OcrRun.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val saved = java.io.File(FileUtils.instance.getDcimDirectory(), java.io.File(pageImage).name)
        // Deleting the file first means saved.isFile can only pass because of this save.
        saved.delete()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click gate

        s.dataBinding.btnSaveImage.performClick()
        common.await("page not saved to the album") { saved.isFile }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click gate
        // Cleared so the peek below sees only the activity that the share tap starts.
        shadowOf(s.requireActivity()).clearNextStartedActivities()
        s.dataBinding.btnShareFile.performClick()
        // Sharing opens a system chooser, so the started intent's action is ACTION_CHOOSER.
        common.await("no share sheet") { shadowOf(s.requireActivity()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }

    /** A finger on the original's copy button copies the original (touch audit: the screen's controls lay stacked
     *  at its top-left under the shown video player). */
    @Test
    fun aTouchOnTheOriginalsCopyButtonCopiesIt() {
        val (s, text) = open()
        common.await("no translation") { s.dataBinding.etResult.text?.isNotEmpty() == true }
        // A touch goes through hit testing, so a control covered by another view would not receive
        // it, whereas performClick would bypass that.
        common.touch(s.dataBinding.btnCopyOrigin)
        val clip = (OcrRun.app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip
        // If there is no clip, the text becomes the string "null" and the comparison fails.
        assertEquals(text, clip?.getItemAt(0)?.text.toString())
    }
}
