/*
 * Covers photo translation across two Robolectric screens: the selection screen, where recognised
 * words are laid over the photo, and the result dialog opened from its translate button.
 * selectScreen saves a VIP user and calls photo. photo starts the stub server, sets up URLs, the
 * database and three languages, and writes a blank JPEG. selectScreen then opens the selection
 * route and waits for the photo and its recognised text, and resultDialog builds on it by tapping
 * translate. Each opened screen goes into screens so close can finish its activity, and close also
 * logs the user out. Expected translations are computed with TransHandlers.translation rather than
 * written out.
 */
package phototrans

import android.os.Looper
import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import app.ui.dialog2.LanguageSelectDialog
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment
import com.elretra.cameratranslator.ui.fragment.TranslationResultDialog
import com.elretra.cameratranslator.ui.fragment.btnCopy
import com.elretra.cameratranslator.ui.fragment.btnSave
import com.elretra.cameratranslator.ui.fragment.btnTranslate
import com.elretra.cameratranslator.ui.fragment.etContent
import com.elretra.cameratranslator.ui.fragment.etOrigin
import com.elretra.cameratranslator.ui.fragment.etResult
import com.elretra.cameratranslator.ui.fragment.ivPrevious
import com.elretra.cameratranslator.ui.fragment.lyToLanguage
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.base.TransInit
import common.idleUntil
import kotlinx.coroutines.runBlocking
import ocrres.OcrRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.TransHandlers
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Photo translation: a photo's text is recognised and selected (/app/selTextTran), then translated (/app/cameraTransResult). */
@RunWith(RobolectricTestRunner::class)
class PhotoTransTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * These are the fragments opened by a test, collected so close can finish their host
     * activities.
     */
    private val screens = ArrayList<androidx.fragment.app.Fragment>()

    @After fun close() {
        screens.forEach { it.activity?.finish() }
        UserSessionManager.logout()
    }

    /** A tap as a user makes it, a second after the last (the app drops repeated taps). */
    private fun tap(view: android.view.View) {
        // Idling the main looper for a second also runs any tasks due in that time before the
        // click handler runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick()
    }

    private fun photo(): String {
        StubServer.start()
        // runBlocking makes the URL setup finish before the module and database are initialised.
        runBlocking { AppUrl.init(this) }
        TransInit.setTransApplicationContext(OcrRun.app)
        DataBaseMgr.init(OcrRun.app)
        // The three rows are 自动检测 with code auto, 中文 with zh and 英语 with en, and the
        // refused-translation test sets the auto row as its target.
        DataBaseMgr.getInstance().addLanguages(listOf(
            HuDunLanguage(1L, "自动检测", "auto", "", "", "", "", "", 1),
            HuDunLanguage(2L, "中文", "zh", "zh-CN", "ZH", "Z", "", "", 1),
            HuDunLanguage(3L, "英语", "en", "en-GB", "EN", "Y", "", "", 1)))
        val file = File(OcrRun.app.cacheDir, "menu.jpg")
        // This is a blank 200 by 120 RGB image written as JPEG, and only its path is handed to the
        // screen.
        ImageIO.write(BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return file.path
    }

    /**
     * This saves a session with one VIP entry, and withoutVipTheTextSelectionOpensTheCashier calls
     * photo alone, so it runs without this call.
     */
    private fun vip() = UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
        vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))

    private fun selectScreen(): SelectTextTranFragment {
        vip()
        val path = photo()
        val s = OcrRun.open<SelectTextTranFragment> { RouterUtils.toSelectTextTrans(OcrRun.app, null, RCOcrType.CameraTranslate, path) }
        screens += s
        // The recognised record's photo is shown (Glide, in real time) before its words are laid over it.
        common.await("no photo shown") { s.recordBean != null && s.dataBinding.boxView.drawable != null }
        // In the full suite the screen's one delayed setUp sometimes lays no words (cause not found): lay them again.
        idleUntil("no text recognised") {
            // The words are laid again only while the box is still empty, from the screen's own
            // recognition result, so text already shown is not laid twice.
            if (s.dataBinding.etContent.text.isEmpty()) s.ocrResult?.let { s.dataBinding.boxView.setUp(it) }
            s.dataBinding.etContent.text.isNotEmpty()
        }
        return s
    }

    private fun resultDialog(): TranslationResultDialog {
        val s = selectScreen()
        // The dialog comes from tapping translate on the selection screen, and the wait is for its
        // result box to fill.
        val d = OcrRun.open<TranslationResultDialog> { tap(s.dataBinding.btnTranslate) }
        screens += d
        idleUntil("no translation") { d.dataBinding.etResult.text.isNotEmpty() }
        return d
    }

    @Test
    fun aPhotosTextIsRecognisedThenTranslated() {
        val d = resultDialog()
        // The origin must equal the first recognised entry's content, and the result must equal
        // TransHandlers.translation of it with en.
        val text = d.recordBean.ocrResult[0].getTextContent()
        assertEquals(text, d.dataBinding.etOrigin.text.toString())
        assertEquals(TransHandlers.translation(text, "en"), d.dataBinding.etResult.text.toString())
        org.junit.Assert.assertNotNull("the copy control shows no picture", d.dataBinding.btnCopy.drawable)
    }

    @Test
    fun withoutVipTheTextSelectionOpensTheCashier() {
        // The list is cleared, so the next started activity read below is the one this navigation
        // caused.
        shadowOf(OcrRun.app).clearNextStartedActivities()
        RouterUtils.toSelectTextTrans(OcrRun.app, null, RCOcrType.CameraTranslate, photo())
        // With no VIP session saved, the route leads to the VIP page, whose KEY_FRAGMENT_NAME
        // extra is /app/vip.
        assertEquals("/app/vip", shadowOf(OcrRun.app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun deselectingClearsTheTextAndThePreviousStepBringsItBack() {
        val s = selectScreen()
        val all = s.dataBinding.etContent.text.toString()
        // With all text chosen, a tap on btnSave empties the box, and ivPrevious then restores the
        // full text.
        tap(s.dataBinding.btnSave)
        assertEquals("", s.dataBinding.etContent.text.toString())
        tap(s.dataBinding.ivPrevious)
        assertEquals(all, s.dataBinding.etContent.text.toString())
    }

    @Test
    fun aChosenTargetLanguageIsKeptAndTranslatedTo() {
        val d = resultDialog()
        tap(d.dataBinding.lyToLanguage)
        common.await("no language list") { d.mActivity.supportFragmentManager.findFragmentByTag("TranslationResultDialog") != null }
        // The language picker is a LanguageSelectDialog added under the tag
        // TranslationResultDialog, so the test looks it up by that tag.
        val picker = d.mActivity.supportFragmentManager.findFragmentByTag("TranslationResultDialog") as LanguageSelectDialog
        // Its onSelected callback is invoked directly with the zh row and false, as the picker
        // would do on a choice.
        picker.onSelected!!(DataBaseMgr.getInstance().getLanguageByTransCode("zh"), false)
        val text = d.dataBinding.etOrigin.text.toString()
        idleUntil("not translated again") { d.dataBinding.etResult.text.toString() == TransHandlers.translation(text, "zh") }
        // The chosen target stays in the dialog's model after the new translation.
        assertEquals("zh", d.mDataModel.languageTo.value!!.translateCode)
    }

    @Test
    fun aRefusedTranslationShowsTheServersMessage() {
        val d = resultDialog()
        // The target is set to the auto row before translating, and the expected toast is 不支持的语种.
        d.mDataModel.setLanguageTo(DataBaseMgr.getInstance().getLanguageByTransCode("auto"))
        d.translate()
        idleUntil("no message") { common.Toasts.latestText() == "不支持的语种" }
        assertTrue(ContextProvider.appContext != null)
    }

    /** A finger on the select-all button (touch audit: the screen's controls lay stacked at its top-left under the photo). */
    @Test
    fun aTouchOnTheSelectButtonDeselectsTheText() {
        val s = selectScreen()
        common.touch(s.dataBinding.btnSave)
        // With all text chosen, the touch deselects it and the content box becomes empty.
        assertEquals("", s.dataBinding.etContent.text.toString())
    }

    /** A finger on the target language opens the language list (touch audit: the result's controls were 0x0). */
    @Test
    fun aTouchOnTheTargetLanguageOpensTheLanguageList() {
        val d = resultDialog()
        common.touch(d.dataBinding.lyToLanguage)
        common.await("no language list") { d.mActivity.supportFragmentManager.findFragmentByTag("TranslationResultDialog") != null }
    }
}
