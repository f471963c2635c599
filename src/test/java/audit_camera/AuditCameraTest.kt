/*
 * Drives the camera home screen, the multi-page crop and the camera-translate crop through router
 * navigation, then checks the activity each one starts and that activity's extras. A stub server
 * is started once for the class, and AppUrl is initialised against it before any test runs. Every
 * activity controller a test builds is added to hosts so that tearDown can destroy it. The
 * logged-in user and the saved target language persist between tests, so both are reset after each
 * one. The open helper uses a blank FatherActivity only as the context for navigation, then builds
 * whatever activity class the started intent names.
 */
package audit_camera

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import com.alibaba.android.arouter.facade.Postcard
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment
import com.elretra.cameratranslator.ui.fragment.RCCropTranFragment
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import com.elretra.cameratranslator.ui.fragment.btnDelete
import com.elretra.cameratranslator.ui.fragment.endLangText
import com.hd.trans.ui.base.TransInit
import common.await
import common.router.AppRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Slips found by the camera, crop and photo-translation audit, each through the screen's own entry. */
@RunWith(RobolectricTestRunner::class)
class AuditCameraTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * The pictures made by picture live here, and JUnit deletes them after each test.
     */
    @get:Rule val temp = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller built by a test, in build order, so tearDown can walk it backwards.
     */
    private val hosts = ArrayList<ActivityController<out Activity>>()

    companion object {
        // Runs once before any test in the class, so every test shares one stub server.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            // runBlocking supplies the scope passed to AppUrl.init and waits for its coroutines to
            // finish, so the URLs are set before the first test.
            runBlocking { AppUrl.init(this) }
        }
    }

    @After
    fun tearDown() {
        // Reversed so that screens started later are destroyed before the hosts that started them.
        hosts.reversed().forEach { it.destroy() }
        // Both the session and the target language outlast a test, so the VIP user and the JA
        // target would otherwise leak into later tests.
        UserSessionManager.logout()
        AppSettings.endLang = RCTranLangType.EN
    }

    /**
     * Writes an all-black JPEG of the given size and returns its path; 800x600 decoded at 4 bytes
     * a pixel is 1,920,000 bytes, which is above 1 MiB (1,048,576).
     */
    private fun picture(width: Int, height: Int): String =
        temp.newFile().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path

    /** Navigates [route] from a host screen as the OCR camera does, then starts the screen it opens. */
    private fun <T : Fragment> open(route: Postcard, type: Class<T>): T {
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts.add(it) }.get()
        // Cleared so an intent left from building the host is not taken for the route's.
        shadowOf(app).clearNextStartedActivities()
        route.navigation(from)
        // The router may start the screen from the activity or from the application context, so
        // both queues are checked.
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().also { hosts.add(it) }
        // Runs pending main-looper work, such as fragment transactions, before the fragments are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the host holds no fragment of the type or more than one.
        return host.get().supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    /** A photo of over 1 MiB of pixels (every camera shot) is compressed; its translation gets a file that still exists. */
    @Test
    fun largePhotoOnTheHomeScreenReachesItsTranslation() {
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build()
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().also { hosts.add(it) }
        // Delivers the picture path to the already running home screen under the
        // AlbumPreviewActivity extra.
        home.newIntent(Intent().putExtra("AlbumPreviewActivity", picture(800, 600)))
        var next: Intent? = null
        // Polls until an intent for the result screen appears; other started intents are consumed
        // and skipped.
        await {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PictureTransResultNewActivity::class.java.name }
                ?.also { next = it } != null
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(next!!.getStringExtra("filePath")!!).isFile)
    }

    /** The scan types' pager has an add page after the pictures; deleting the last picture still closes the crop. */
    @Test
    fun deletingTheLastScanPageClosesTheCrop() {
        val crop = open(AppRouter.build("/app/cropMore").withStringArrayList("paramOne", arrayListOf(picture(400, 300)))
            .withSerializable("paramTwo", RCOcrType.CameraScan).withBoolean("isAdd", false), CropMoreFragment::class.java)
        // With one picture and isAdd false, the pager holds that picture and its add page.
        crop.mDataBinding.btnDelete.performClick()
        val content = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // This click on the dialog header's subtitle is what deletes the page, as the assertions
        // below show.
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(content)!!.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(crop.requireActivity().isFinishing)
        // With no pictures left, the crop finishes and hands back an empty checkList rather than
        // no list.
        assertEquals(emptyList<String>(), shadowOf(crop.requireActivity()).resultIntent.getStringArrayListExtra("checkList"))
    }

    /** The camera-translate crop shows the kept target language and translates into it. */
    @Test
    fun cropTranTranslatesIntoTheTargetLanguageItShows() {
        // Set before the crop opens so that its language label reads the kept value.
        AppSettings.endLang = RCTranLangType.JA
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        val screen = open(AppRouter.build("/app/cropTran").withStringArrayList("paramOne", arrayListOf(picture(400, 300)))
            .withBoolean("fromCamera", true).withSerializable("paramTwo", RCOcrType.CameraTranslate), RCCropTranFragment::class.java)
        assertEquals(app.getString(RCTranLangType.JA.nameRes), screen.mDataBinding.endLangText.text.toString())

        // Cleared so that only intents started by the save are seen.
        shadowOf(app).clearNextStartedActivities()
        (screen.childFragmentManager.fragments.single() as RCInnerCropOneFragment).mDataBinding.btnSave.performClick()
        var intent: Intent? = null
        await { (shadowOf(screen.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { intent = it } != null }
        assertEquals("/app/translationResult", intent!!.getStringExtra("KEY_FRAGMENT_NAME"))
        // The record passed to the result page must carry the target language shown, not a
        // default.
        assertEquals(RCTranLangType.JA, intent!!.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.firstResult!!.translateLangType)
    }
}
