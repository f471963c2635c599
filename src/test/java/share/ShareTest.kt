/*
 * Drives the share popup end to end. Each test saves a one-page text record through the app's Hilt
 * repository, routes to the share screen with it, builds the resulting ShareActivity and waits for
 * the page to load. The tests then press or touch one button and check what leaves the app: a
 * chooser intent, a .txt file under filesDir, a route to the VIP screen, or an intent for one
 * package. After each test the activity is destroyed and the session logged out, so the next test
 * starts signed out.
 */
package share

import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.AppComponent
import app.prefs.UserSessionManager
import app.ui.binding2.SettingsLayoutBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.ShareActivity
import com.elretra.cameratranslator.ui.fragment.ShareFragment
import com.elretra.cameratranslator.ui.fragment.cancel
import com.elretra.cameratranslator.ui.fragment.norreRen
import com.elretra.cameratranslator.ui.fragment.pdfTxtShare
import com.elretra.cameratranslator.ui.fragment.qqShare
import com.elretra.cameratranslator.ui.fragment.systemShare
import com.elretra.cameratranslator.ui.fragment.txtShare
import com.elretra.cameratranslator.ui.fragment.txtTitleTxtSharePop
import com.elretra.cameratranslator.ui.fragment.wordShare
import com.elretra.cameratranslator.ui.fragment.wechatShare
import common.idleUntil
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The share popup (`/app/share`), opened as the image preview opens it for one page of a record. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The repository comes from the application's Hilt component, so the record goes into the same
     * store the screen reads.
     */
    private val repository get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()
    private var host: ActivityController<ShareActivity>? = null

    @After fun close() { host?.pause()?.stop()?.destroy(); UserSessionManager.logout() }

    /**
     * Advancing the main looper by a second lets posted and briefly delayed work run. tap() idles
     * before and after the click so both the view's setup and the click's follow-up have run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(view: View) { idle(); view.performClick(); idle() }

    private fun openShare(): Pair<ShareActivity, SettingsLayoutBinding> {
        common.FileProviderRoots.forget()
        val record = RCOcrRecordBean(recordName = "便签", ocrType = RCOcrType.CameraWords, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/p.jpg", cropFile = "/sdcard/p.jpg", txtContentSmart = "你好")
        // insertOrUpdateRecord is a suspend call; runBlocking waits until the record and its page
        // are saved before the route opens.
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
        // paramOne carries the record's lite form, paramTwo the value 2, and listIds the one
        // page's id.
        ARouter.getInstance().build("/app/share").withParcelable("paramOne", record.asLite())
            .withInt("paramTwo", 2).withStringArrayList("listIds", arrayListOf(page.id)).navigation(app)
        // Under Robolectric, navigation(app) only queues the started intent; the test takes it
        // back and builds the real ShareActivity from it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, intent.component!!.className)
        host = Robolectric.buildActivity(ShareActivity::class.java, intent).setup()
        val screen = host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as ShareFragment
        // The pages load asynchronously, so the test waits until the screen's bean holds at least
        // one result.
        idleUntil("the record's pages load") { screen.bean.ocrResult.isNotEmpty() }
        return host!!.get() to screen.binding as SettingsLayoutBinding
    }

    @Test
    fun aTextRecordIsSharedAsItsTextFileThroughTheSystemSheet() {
        val (activity, binding) = openShare()
        assertEquals(app.getString(R.string.share_title_pdf), binding.txtTitleTxtSharePop.text.toString())
        idle()
        common.assertLaidOut(binding.qqShare, binding.systemShare, binding.pdfTxtShare, binding.norreRen, binding.cancel)
        tap(binding.systemShare)
        var sheet: Intent? = null
        // nextStartedActivity consumes the queued intent, so the elvis keeps the first one found
        // instead of overwriting it with null on a later poll.
        idleUntil { sheet = sheet ?: shadowOf(app).nextStartedActivity; sheet != null }
        assertEquals(Intent.ACTION_CHOOSER, sheet!!.action)
        // The text file is named after the record and holds the page's smart text; single fails if
        // the walk finds no such file or more than one.
        assertEquals("你好", app.filesDir.walk().single { it.name == "便签.txt" }.readText())
        assertTrue(activity.isFinishing)
    }

    /** TXT hands out the shared page's text as a .txt file, not its picture. */
    @Test
    fun txtSharesThePagesTextAsATextFile() {
        val (_, binding) = openShare()
        tap(binding.txtShare)
        var sheet: Intent? = null
        idleUntil { sheet = sheet ?: shadowOf(app).nextStartedActivity; sheet != null }
        // The chooser wraps the actual send intent in EXTRA_INTENT; the last segment of its stream
        // URI is the file name.
        val sent = sheet!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("便签.txt", sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        assertEquals("你好", app.filesDir.walk().single { it.name == "便签.txt" }.readText())
    }

    @Test
    fun wordShareSendsAnUnpaidUserToTheCashier() {
        val (activity, binding) = openShare()
        tap(binding.wordShare)
        // The VIP route may be started from the activity or from the application, so both queues
        // are checked; the popup is expected to stay open.
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertTrue(next.toString(), next.getStringExtra("KEY_FRAGMENT_NAME") == "/app/vip")
        assertTrue(!activity.isFinishing)
    }

    /** The popup's window is as high as its content: a finger on the system share reaches it. */
    @Test
    fun aTouchOnTheSystemShareOpensTheSystemSheet() {
        val (_, binding) = openShare()
        // This test goes through common.touch instead of performClick, so the window's extent
        // matters as well as the click handler.
        common.touch(binding.systemShare)
        var sheet: Intent? = null
        idleUntil { sheet = sheet ?: shadowOf(app).nextStartedActivity; sheet != null }
        assertEquals(Intent.ACTION_CHOOSER, sheet?.action)
    }

    /** With WeChat on the phone its button hands the file to WeChat; from Android 11 the app sees WeChat and QQ only where its manifest's queries name them. */
    @Test
    fun aShareToWeChatGoesToTheWeChatOnThePhone() {
        val weChat = android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        // Registers an activity in that package that accepts ACTION_SEND with any type, so the
        // package manager can resolve the share to it.
        shadowOf(app.packageManager).addActivityIfNotPresent(weChat)
        shadowOf(app.packageManager).addIntentFilterForActivity(weChat, android.content.IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
        val (_, binding) = openShare()
        tap(binding.wechatShare)
        var sent: Intent? = null
        idleUntil { sent = sent ?: shadowOf(app).nextStartedActivity; sent != null }
        assertEquals("com.tencent.mm", sent?.`package`)
        // The build tools' test config names the merged manifest; its package elements, queries
        // included, must name both messaging packages.
        val config = java.util.Properties().apply { load(ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")) }
        val named = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(java.io.File(config.getProperty("android_merged_manifest"))).getElementsByTagName("package")
        val seen = (0 until named.length).map { (named.item(it) as org.w3c.dom.Element).getAttribute("android:name") }
        assertTrue(seen.toString(), seen.containsAll(listOf("com.tencent.mm", "com.tencent.mobileqq")))
    }
}
