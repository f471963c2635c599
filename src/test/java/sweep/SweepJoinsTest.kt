/*
 * Checks four behaviours on real screens built with Robolectric and StubServer. The tool grid's
 * scrolling must move the group strip's selection, and the login screen must fetch its app id
 * before reporting the messaging app missing. The landscape language labels must follow a swap,
 * and an imported picture must open its result only for a VIP. idle advances the main looper by
 * one second, and textViews walks a view tree depth-first to find labels by their text. After each
 * test the user is logged out, so the VIP saved by the last test does not carry over.
 */
package sweep

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.RCWeChatLoginFragment
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import com.elretra.frame.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import app.analytics.TranslateRecordHost
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import java.time.Duration

/** Detached helpers joined to the screens that lacked them. */
@RunWith(RobolectricTestRunner::class)
class SweepJoinsTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun signOut() = UserSessionManager.logout()

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** ToolsScrollListener: scrolling the tool grid moves the group strip's highlight along. */
    @Test
    fun theGroupStripFollowsTheToolGridAsItScrolls() {
        StubServer.start()
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        // The empty loop drains every queued start intent, because reading nextStartedActivity
        // removes it. The start read after the tools tap is then the tap's own.
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        // The isShown filter skips labels that are in the tree but not visible on screen.
        textViews(home.window.decorView).first { it.isShown && it.text.toString() == "工具" }.performClick()
        idle()
        // The tap only records an intent, so the host activity is built from that intent here.
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        idle()
        val tools = host.supportFragmentManager.findFragmentById(R.id.activity_container) as HomeToolsFragment
        val grid = tools.binding.rvFun
        // The grid is measured and laid out at a fixed 1080 by 1600 px, so it has a real size to
        // scroll within.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        assertEquals(0, tools.mToolsMenuVm.selectedPosition)

        // Scrolling 4000 px down moves past the first group, so a later group's position is
        // expected in the strip.
        grid.scrollBy(0, 4000)
        val first = tools.mContentLayoutManager.findFirstVisibleItemPosition()
        // For example, with groups whose headerCount is 0, 6 and 12 and a first visible item of 8,
        // indexOfLast picks 1.
        val shown = tools.mMenuTitleVmList.indexOfLast { it.headerCount <= first }
        assertTrue(first.toString(), shown > 0)
        assertEquals(shown, tools.mToolsMenuVm.selectedPosition)
    }

    /** WeChatLoginAction: the WeChat login asks the backend for the app id, then finds no WeChat installed. */
    @Test
    fun weChatLoginFetchesTheAppIdAndReportsWeChatMissing() {
        StubServer.start()
        // AppUrl.init runs inside runBlocking, so it has completed before the screen opens.
        runBlocking { AppUrl.init(this) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // An empty stored id makes the login fetch one from the backend, which the last assertion
        // checks.
        AppSettings.wxAppId = ""
        ARouter.getInstance().build("/app/LoginWechat").navigation(app)
        val screen = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val weChat = screen.get().supportFragmentManager.findFragmentById(R.id.activity_container) as RCWeChatLoginFragment
        // The agreement box is ticked before the tap, and an hour of looper time runs any delayed
        // work first.
        weChat.mDataBinding.checkBox.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        weChat.mDataBinding.container.performClick()
        // Polls up to 500 rounds, each a 10 ms sleep plus one second of looper time, until a toast
        // shows; rounds after the toast do nothing.
        repeat(500) { if (common.Toasts.latestText() == null) { Thread.sleep(10); idle() } }

        assertEquals("没有安装微信", common.Toasts.latestText())
        // The stored id is passed as the failure message, so a failure shows what was saved.
        assertTrue(AppSettings.wxAppId, AppSettings.wxAppId.startsWith("wx"))
        // Closing the page unregisters its WeChat receiver from the app-wide broadcast manager.
        screen.destroy()
    }

    /** LanguageChangeObserver: the landscape bar shows the language pair too, and follows a swap. */
    @Test
    fun theLandscapeBarShowsTheLanguagePair() {
        StubServer.start()
        // The language table fills asynchronously, so the loop waits up to 300 rounds of 20 ms for
        // a known language to appear.
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build()
        repeat(300) { if (DataBaseMgr.getInstance().getLanguageByName("日语") == null) { Thread.sleep(20); idle() } }
        // The pair is saved before the home screen is built, so its labels start from this pair.
        PreferenceMgr.getInstance().translatePreference.saveFileFromLanguage("英语")
        PreferenceMgr.getInstance().translatePreference.saveFileToLanguage("中文（简体）")
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        assertEquals("英语", home.mDataBinding.tvFromHorizontal.text.toString())
        assertEquals("中文（简体）", home.mDataBinding.tvToHorizontal.text.toString())

        // Landscape mode is set, then an hour of looper time lets pending work finish before the
        // swap tap.
        home.horizontalMode = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        home.mDataBinding.ivSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("中文（简体）", home.mDataBinding.tvFromHorizontal.text.toString())
        assertEquals("英语", home.mDataBinding.tvToHorizontal.text.toString())
    }

    /**
     * PhotoCompressSubscriber + TranslatedPathObserver: a picture imported from the album (as the album's done button
     * hands it on) opens its translation for a VIP; without VIP the photo-translation rule (1046) sends to the cashier.
     */
    @Test
    fun anImportedPictureOpensItsTranslationOnlyForAVip() {
        StubServer.start()
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build()
        val picture = java.io.File.createTempFile("picked", ".png")
        // A 200 by 200 PNG, so the import has a real image to process.
        picture.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Returns the next started intent, idling and sleeping for up to 500 rounds of 10 ms; it
        // throws if none comes, which fails the test.
        fun started(): android.content.Intent {
            repeat(500) { shadowOf(app).nextStartedActivity?.let { return it }; Thread.sleep(10); idle() }
            throw AssertionError("nothing started")
        }

        TranslateRecordHost.openRecord(activity, picture.path, false, null, null, TranslateLimitListener.instance, "相册导入")
        // No user is signed in, so the import goes to the cashier instead of the result.
        assertEquals("/app/vip", started().getStringExtra("KEY_FRAGMENT_NAME"))

        // Saves a signed-in user with one VIP entry; the same import then opens the result.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234", vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        TranslateRecordHost.openRecord(activity, picture.path, false, null, null, TranslateLimitListener.instance, "相册导入")
        val result = started()
        assertEquals(PictureTransResultNewActivity::class.java.name, result.component!!.className)
        // The result screen receives a file path that must point to a non-empty file.
        assertTrue(java.io.File(result.getStringExtra("filePath")!!).length() > 0)
    }
}
