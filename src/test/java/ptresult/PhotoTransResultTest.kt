/*
 * Tests reading a photo's chosen text on the result screen in Robolectric. selection saves a VIP
 * user, readies the stub server, URLs, the database and two languages, and writes a blank JPEG. It
 * then opens the selection route with the PhotosRead type and waits until the recognised words
 * fill the content box. result taps translate, builds the activity the tap started, takes
 * PhotoTransResultFragment from activity_container and waits for the translation. close finishes
 * the selection screens, destroys the result host and logs the user out.
 */
package ptresult

import android.os.Looper
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultFragment
import com.elretra.cameratranslator.ui.fragment.SelectTextTranFragment
import com.elretra.cameratranslator.ui.fragment.btnCopy
import com.elretra.cameratranslator.ui.fragment.btnTranslate
import com.elretra.cameratranslator.ui.fragment.ivTitleRight
import com.elretra.cameratranslator.ui.fragment.layoutTitle
import com.elretra.cameratranslator.ui.fragment.etContent
import com.elretra.cameratranslator.ui.fragment.iconExchange
import com.elretra.cameratranslator.ui.fragment.langLayout
import com.elretra.cameratranslator.ui.fragment.tvOrigin
import com.elretra.cameratranslator.ui.fragment.tvTrans
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.ui.base.TransInit
import common.idleUntil
import kotlinx.coroutines.runBlocking
import ocrres.OcrRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.R
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.TransHandlers
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Photo reading: the text chosen on a photo (/app/selTextTran) is translated on /app/photoTransResult. */
@RunWith(RobolectricTestRunner::class)
class PhotoTransResultTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val screens = ArrayList<androidx.fragment.app.Fragment>()

    /**
     * The result host is kept apart from screens because it is an ActivityController, which close
     * destroys rather than only finishing its activity.
     */
    private var resultHost: ActivityController<out AppCompatActivity>? = null

    @After fun close() {
        screens.forEach { it.activity?.finish() }
        resultHost?.destroy() // the result screen binds the TTS service and registers with EventBus
        UserSessionManager.logout()
    }

    /**
     * This advances the main looper's clock by the given milliseconds and runs the tasks that fall
     * due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A tap as a user makes it, a second after the last (the app drops repeated taps). */
    private fun tap(view: android.view.View) { idle(1000); view.performClick() }

    /** The text selection of a photo for reading (VIP user), its words recognised and all chosen. */
    private fun selection(): SelectTextTranFragment {
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        TransInit.setTransApplicationContext(OcrRun.app)
        DataBaseMgr.init(OcrRun.app)
        // Only the zh and en rows are added here, with no auto row.
        DataBaseMgr.getInstance().addLanguages(listOf(
            HuDunLanguage(2L, "中文", "zh", "zh-CN", "ZH", "Z", "", "", 1),
            HuDunLanguage(3L, "英语", "en", "en-GB", "EN", "Y", "", "", 1)))
        val file = File(OcrRun.app.cacheDir, "page.jpg")
        ImageIO.write(BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "jpg", file)
        // With PhotosRead, the translate tap starts a separate result activity, which result reads
        // from the started intents.
        val s = OcrRun.open<SelectTextTranFragment> { RouterUtils.toSelectTextTrans(OcrRun.app, null, RCOcrType.PhotosRead, file.path) }
        screens += s
        common.await("no photo shown") { s.recordBean != null && s.dataBinding.boxView.drawable != null }
        idleUntil("no text recognised") {
            // The words are laid again only while the box is still empty, from the screen's stored
            // recognition result.
            if (s.dataBinding.etContent.text.isEmpty()) s.ocrResult?.let { s.dataBinding.boxView.setUp(it) }
            s.dataBinding.etContent.text.isNotEmpty()
        }
        return s
    }

    private fun result(s: SelectTextTranFragment): PhotoTransResultFragment {
        // The list is cleared so the activity read after the tap is the one that translate
        // started.
        shadowOf(OcrRun.app).clearNextStartedActivities()
        tap(s.dataBinding.btnTranslate)
        val intent = shadowOf(OcrRun.app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        resultHost = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        // The fragment is found by container id, so the activity must place it in
        // activity_container.
        val r = resultHost!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as PhotoTransResultFragment
        idleUntil("no translation") { r.binding.tvTrans.text.isNotEmpty() }
        return r
    }

    @Test
    fun theChosenTextIsShownWithTheServersTranslation() {
        val s = selection()
        val chosen = s.dataBinding.etContent.text.toString()
        val r = result(s)
        // The origin shows exactly the chosen text, and the translation is
        // TransHandlers.translation of it with en.
        assertEquals(chosen, r.binding.tvOrigin.text.toString())
        assertEquals(TransHandlers.translation(chosen, "en"), r.binding.tvTrans.text.toString())
        // The copy control reads 复制; the swap, speech settings and rename controls show a picture.
        common.assertLaidOut(r.binding.btnCopy.textView)
        for (mark in listOf(r.binding.langLayout.iconExchange, r.binding.langLayout.ivTitleRight, r.binding.layoutTitle.ivRename)) org.junit.Assert.assertNotNull(mark.drawable)
    }

    @Test
    fun swappingADetectedSourceIsRefusedAndTheServersMessageShown() {
        // The photo's language is detected ("auto"), so after the swap the text is to be translated into "auto".
        val r = result(selection())
        val kept = r.binding.tvTrans.text.toString()
        tap(r.binding.langLayout.iconExchange)
        idleUntil("no message") { common.Toasts.latestText() == "不支持的语种" }
        // After the swap the target becomes AUTO and the toast shows 不支持的语种, while the earlier
        // translation stays in the box.
        assertEquals(RCTranLangType.AUTO, r.mTranslationViewModel.targetLang.value)
        assertEquals(kept, r.binding.tvTrans.text.toString())
    }
}
