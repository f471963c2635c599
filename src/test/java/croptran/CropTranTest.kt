/*
 * Opens /app/cropTran the way the camera-translate flow does: a 400×300 photo path, a fromCamera
 * flag and the CameraTranslate type are routed from a bare FatherActivity. The started intent is
 * then replayed to build the real host. Tests read the inner crop fragment's view, press its save
 * button and follow the route to /app/translationResult, and touch the back arrow. A local server
 * is started once for the class and AppUrl is aimed at it. Each test ends by destroying its
 * activities newest first and logging the user out.
 */
package croptran

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCCropTranFragment
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment
import com.elretra.cameratranslator.ui.fragment.etOrigin
import com.elretra.cameratranslator.ui.fragment.etResult
import com.elretra.cameratranslator.ui.fragment.backView
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.ui.base.TransInit
import common.await
import common.router.AppRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import server.TransHandlers
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/** The OCR camera's camera-translate page sends its photo to /app/cropTran; confirming recognises it and opens the translation. */
@RunWith(RobolectricTestRunner::class)
class CropTranTest {
    @get:Rule val clickGates = common.ClickGateReset()
    @get:Rule val temp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<out Activity>>()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // AppUrl.init runs after the server is up; in NetworkRepositoriesTest the same order
            // leaves AppUrl.BASE_URL equal to the server's address.
            StubServer.start()
            runBlocking { AppUrl.init(this) }
        }
    }

    @After
    fun tearDown() {
        hosts.reversed().forEach { it.destroy() }
        // The confirm tests save a signed-in user, so logging out keeps that session from reaching
        // the next test.
        UserSessionManager.logout()
    }

    /**
     * A started intent may be recorded on the activity's shadow or on the application's, so the
     * activity's is read first.
     */
    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** PageHelper.CameraTranslateHelper.startOcr's navigation with one photo taken by the camera. */
    private fun openCropTran(): RCCropTranFragment {
        val photo = temp.newFile("photo.jpg")
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val camera = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts.add(it) }.get()
        shadowOf(app).clearNextStartedActivities()
        AppRouter.build("/app/cropTran")
            .withStringArrayList("paramOne", arrayListOf(photo.path))
            .withBoolean("fromCamera", true)
            .withSerializable("paramTwo", RCOcrType.CameraTranslate)
            .navigation(camera)
        // The route resolves to an intent that carries the route itself as KEY_FRAGMENT_NAME; this
        // is checked before the host is built from the intent's component.
        val intent = next(camera)!!
        assertEquals("/app/cropTran", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().also { hosts.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return host.get().supportFragmentManager.fragments.filterIsInstance<RCCropTranFragment>().single()
    }

    /**
     * The crop page must hold exactly one child fragment, and single() fails if there are none or
     * more than one.
     */
    private fun inner(screen: RCCropTranFragment) = screen.childFragmentManager.fragments.single() as RCInnerCropOneFragment

    @Test
    fun thePhotoShowsInTheCropView() {
        val cropView = inner(openCropTran()).mDataBinding.cropView
        await { cropView.drawable != null }
        val drawable = cropView.drawable
        assertEquals(400, drawable.intrinsicWidth)
        assertEquals(300, drawable.intrinsicHeight)
    }

    @Test
    fun confirmingRecognisesThePhotoAndOpensItsTranslation() {
        // A user with a VIP entry is saved before the page opens, so confirming can proceed to the
        // translation page.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        val screen = openCropTran()
        // Drops intents started while opening the page, so the wait below sees only the one caused
        // by the save click.
        shadowOf(app).clearNextStartedActivities()
        inner(screen).mDataBinding.btnSave.performClick()
        var intent: Intent? = null
        // The work after the click is asynchronous; the lambda stores the first started intent it
        // finds and ends the wait.
        await { next(screen.requireActivity())?.also { intent = it } != null }
        assertEquals("/app/translationResult", intent!!.getStringExtra("KEY_FRAGMENT_NAME"))
        val record = intent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!
        assertEquals(RCOcrType.CameraTranslate, record.ocrType)
    }

    /** Bulgarian, which the page offers as a target, is what its translation result translates into. */
    @Test
    fun aBulgarianTargetIsTranslatedIntoBulgarian() {
        // Initialises the translation library with domain switching off. The test then waits until
        // the library's language database answers a lookup by name, so the table is filled before
        // the result page is built.
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build()
        await { DataBaseMgr.getInstance().getLanguageByName("日语") != null }
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        // The target language is chosen in settings; the result page's languageTo is expected to
        // carry the matching translate code bg.
        AppSettings.endLang = RCTranLangType.BG
        val screen = openCropTran()
        shadowOf(app).clearNextStartedActivities()
        inner(screen).mDataBinding.btnSave.performClick()
        var intent: Intent? = null
        await { next(screen.requireActivity())?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<FragmentActivity>, intent)
            .setup().also { hosts.add(it) }
        val result = host.get().supportFragmentManager.fragments.filterIsInstance<RCTranslationResultFragment>().single()
        // The translated text arrives asynchronously, so the wait ends once the result field is
        // non-empty.
        await { !result.dataBinding.etResult.text.isNullOrEmpty() }
        assertEquals("bg", result.textModel!!.languageTo.value!!.translateCode)
        // Compares the result with TransHandlers.translation of the displayed origin text into bg,
        // so both the source text and the target code must match.
        assertEquals(TransHandlers.translation(result.dataBinding.etOrigin.text.toString(), "bg"), result.dataBinding.etResult.text.toString())
    }

    /** A finger on the back arrow leaves the page (the arrow was 0×0). */
    @Test
    fun aTouchOnBackLeaves() {
        val screen = openCropTran()
        common.touch(screen.mDataBinding.backView)
        assertEquals(true, screen.requireActivity().isFinishing)
    }
}
