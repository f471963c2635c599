/*
 * Checks the upload screen that the Tools tab's PDF item opens through RouterUtils.toFunction,
 * hosted in FatherActivity. @Before sets up the translation module and polls until its language
 * table holds 英语, since the screen shows the pair by those names. The pair shown on screen must
 * match the pair the file-choice button passes to /app/scanFile, before and after the swap button;
 * a third test checks the all-files access page opened when that access is not allowed, and the
 * manifest entries it depends on.
 */
package upload

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment
import com.elretra.cameratranslator.ui.fragment.btnSelectFile
import com.elretra.cameratranslator.ui.fragment.ivSwitch
import com.elretra.cameratranslator.ui.fragment.tvTitle
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.ui.base.TransInit
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import server.StubServer
import java.time.Duration

/** The Tools tab's PDF translation item opens the upload screen (/app/uploadDoc2Translate); its file choice goes on to /app/scanFile. */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    /**
     * Fixed at construction; the same application serves setUp and every test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<*>>()

    /** The translation module as the start sets it up, with its language table loaded. */
    @Before fun setUp() {
        StubServer.start()
        // Builds the module with the domain switch off; the language table fills without blocking
        // this call, hence the wait below.
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build()
        // Polls for up to 15 seconds, running main-looper work and sleeping 20 ms between checks;
        // if the table never loads the loop ends and the tests fail on later assertions.
        val end = System.currentTimeMillis() + 15_000
        while (DataBaseMgr.getInstance().getLanguageByName("英语") == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Destroyed in reverse order of creation, the upload screen before the activity that started
     * it.
     */
    @After fun tearDown() = hosts.reversed().forEach { it.destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun openFromTools(): UploadDocumentFragment {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).also { hosts.add(it) }.setup().get()
        // The PDF item from the same list the Tools tab uses; first throws if there is none.
        val pdf = UIDataProvider.getHomeTransTools().first { it.ocrType == RCOcrType.FILE_PDF_TRANS }
        RouterUtils.toFunction(from, pdf, "工具页", "翻译工具")
        // The start the route made from the plain activity; its extra names the fragment to host.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("/app/uploadDoc2Translate", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = Robolectric.buildActivity(FatherActivity::class.java, intent).also { hosts.add(it) }.setup().visible().get()
        idle()
        // single fails unless exactly one UploadDocumentFragment was attached.
        return host.supportFragmentManager.fragments.filterIsInstance<UploadDocumentFragment>().single()
    }

    @Test
    fun toolsItemShowsItsTitleAndTheLanguagePair() {
        val screen = openFromTools().mDataBinding
        assertEquals("PDF翻译", screen.tvTitle.text.toString())
        // The source language is in statusText and the target in nameText, by default 英语 to
        // 中文（简体）.
        assertEquals("英语", screen.statusText!!.text.toString())
        assertEquals("中文（简体）", screen.nameText!!.text.toString())
    }

    @Test
    fun fileChoiceGoesToTheFileScreenWithThePairAndSwapReversesIt() {
        // The file screen asks for storage and all-files access (Environment asks about the first external storage).
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Registers an external storage directory under the cache folder, so Environment has a
        // first external storage to report on.
        ShadowEnvironment.addExternalDir(app.cacheDir.path + "/sdcard")
        val screen = openFromTools()
        // Each call taps the button, removes the started intent, checks its route and OCR type,
        // and returns the pre and post language extras as a pair.
        fun choose(): Pair<Any?, Any?> {
            screen.mDataBinding.btnSelectFile.performClick()
            val next = shadowOf(screen.requireActivity()).nextStartedActivity
            assertEquals("/app/scanFile", next.getStringExtra("KEY_FRAGMENT_NAME"))
            assertEquals(RCOcrType.FILE_PDF_TRANS, next.getSerializableExtra("paramTwo"))
            return next.getSerializableExtra("preDocumentTranslateLanguage") to next.getSerializableExtra("postDocumentTranslateLanguage")
        }
        assertEquals(RCTranLangType.EN to RCTranLangType.ZH, choose())

        // Swapping reverses the pair: statusText then shows 中文（简体）, and the next choice passes ZH
        // to EN.
        screen.mDataBinding.ivSwitch.performClick()
        idle()
        assertEquals("中文（简体）", screen.mDataBinding.statusText!!.text.toString())
        assertEquals(RCTranLangType.ZH to RCTranLangType.EN, choose())
    }

    /**
     * Without all-files access the file choice opens its system page for this package; a device lets the user allow it only
     * for a package that declares it (Android 11 on), and Android 10 shows other apps' files only to one asking for legacy storage.
     */
    @Test
    fun fileChoiceAsksForAllFilesAccessThePackageDeclares() {
        // Only storage write is granted, not all-files access.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir(app.cacheDir.path + "/sdcard")
        // As on a device before the user allows it: the app operation is left at its default.
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_DEFAULT)
        val screen = openFromTools()
        screen.mDataBinding.btnSelectFile.performClick()
        idle()
        val next = shadowOf(screen.requireActivity()).nextStartedActivity
        // Without that access the button opens the settings page for it, with this package's URI
        // as data.
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next.action)
        assertEquals("package:" + app.packageName, next.dataString)
        // The manifest must declare MANAGE_EXTERNAL_STORAGE and request legacy storage; !! fails
        // if the package declares no permissions at all.
        val declared = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!
        org.junit.Assert.assertTrue(Manifest.permission.MANAGE_EXTERNAL_STORAGE in declared)
        org.junit.Assert.assertTrue(app.applicationInfo.hasRequestedLegacyExternalStorage())
    }
}
