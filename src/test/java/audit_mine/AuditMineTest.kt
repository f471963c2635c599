/*
 * Drives the profile and settings screens under Robolectric. Each test routes to a page through
 * ARouter or RouterUtils, builds the activity Robolectric recorded as started, and takes the
 * fragment out of the activity container to check its title bar or bound views. Every test shares
 * the Hilt component's live user, the RCUser the pages read. The after hook destroys each built
 * activity, resets that user and logs out, so the next test starts with no account. The profile
 * and nickname tests first start StubServer and run AppUrl.init, so repository calls have a base
 * URL to reach.
 */
package audit_mine

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeProfileFragment
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.frame.base.BetterBaseFragment
import com.elretra.frame.views.title.CstTopBar
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/**
 * Title bars of the settings and common-problems pages (their right-hand entries: account cancellation, feedback), and
 * the profile page's refresh of a device account through the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuditMineTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read asks the application's generated component again for
     * rcLiveUser(); the cast throws ClassCastException unless the test application is the
     * Hilt-generated one.
     */
    private val liveUser get() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).rcLiveUser()

    /**
     * These are the controllers of every activity a test builds, appended in build order, so
     * hosts.last() is the newest page and signOut can destroy them all.
     */
    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun signOut() {
        // Pages are destroyed before the user is reset, so no page left alive sees the empty
        // RCUser set on the next line.
        hosts.forEach { it.destroy() }
        liveUser.value = RCUser()
        UserSessionManager.logout()
    }

    /**
     * Navigates with the application context, which Robolectric records as a started
     * FatherActivity. It builds that activity from the recorded intent and takes the first child
     * of the container fragment's title root; a page that is not a BetterBaseFragment, or whose
     * first child is not a CstTopBar, fails with ClassCastException.
     */
    private fun titleBarOf(path: String): CstTopBar {
        ARouter.getInstance().build(path).navigation(app)
        // setup() runs create, start and resume, so the fragment's views exist before the title
        // bar is read.
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).also { hosts.add(it) }.setup().get()
        val page: Fragment? = host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container)
        return (page as BetterBaseFragment).mTitleRootView.getChildAt(0) as CstTopBar
    }

    /**
     * Consumes the next started intent from Robolectric's queue; if a tap started nothing, the
     * intent is null and the call fails with a NullPointerException.
     */
    private fun nextRoute() = shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME")

    @Test
    fun settingsKeepsItsTitleAndOffersAccountCancellationOnTheRight() {
        // The live user is set before titleBarOf builds the page, so the page is created with a
        // user that has a token.
        liveUser.value = RCUser(usertoken = "t0k", username = "13800001234")
        val bar = titleBarOf("/app/Setting")
        assertEquals(app.getString(R.string.my_setting), bar.titleView.text.toString())
        assertEquals(app.getString(R.string.logout_account), bar.rightView.text.toString())
        bar.rightView.performClick()
        assertEquals("/app/Suggestion", nextRoute())
    }

    @Test
    fun theSettingsBackArrowLeavesThePage() {
        titleBarOf("/app/Setting").leftView.performClick()
        // performClick runs synchronously, and hosts.last() is the settings page just built, so
        // isFinishing shows that the back arrow finished it.
        assertTrue(hosts.last().get().isFinishing)
    }

    @Test
    fun commonProblemsOffersTheFeedbackForm() {
        val bar = titleBarOf("/app/CommonProblems")
        // Visibility is asserted first, because a tap on a hidden view would also reach its
        // listener.
        assertEquals(View.VISIBLE, bar.rightView.visibility)
        bar.rightView.performClick()
        assertEquals("/app/Suggestion", nextRoute())
    }

    @Test
    fun aDeviceAccountStaysOneAfterTheProfilePageRefreshesIt() {
        StubServer.start()
        // Blocks until AppUrl is initialised, so the repository calls below go to the server just
        // started.
        runBlocking { AppUrl.init(this) }
        // Writes the same id that virtualRegister receives below into the secure ANDROID_ID
        // setting, so both the device setting and the registered account use one id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val device = runBlocking { graph.userRepository().virtualRegister("a1b2c3d4e5f60718").userinfo }
        liveUser.value = device
        RouterUtils.openProfile(app, true)
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).also { hosts.add(it) }.setup().get()
        val page = (host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeProfileFragment).mDataBinding
        // Polls at most 500 times, about 5 s of sleeps, until the live user is a different
        // instance (reference inequality, not equals). The sleep gives work on other threads time
        // to finish, and idle runs what they posted to the main looper.
        var tries = 0
        while (liveUser.value === device && tries++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no refresh", liveUser.value !== device)
        // The replacement must still be a device account rather than a real login, and the title
        // must show the sign-in prompt.
        assertFalse(liveUser.value.isRealLogin())
        assertEquals(app.getString(R.string.profile_login), page.titleView.text.toString())
    }

    /** The profile shows a phone user's number with its 4th to 7th digits hidden, also when they recur in it (every copy was hidden). */
    @Test
    fun theProfileHidesOnlyTheMiddleOfAPhoneNumber() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The number 13812341234 has 1234 both at digits 4 to 7 and at the end, so masking every
        // copy of the middle digits would also hide the tail; only 138****1234 passes.
        liveUser.value = runBlocking { graph.userRepository().phoneLogin("13812341234", "1234", null).userinfo }
        RouterUtils.openProfile(app, true)
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).also { hosts.add(it) }.setup().get()
        val page = (host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeProfileFragment).mDataBinding
        assertEquals("138****1234", page.titleView.text.toString())
    }

    /** A phone user's nickname change that the server fails shows the failure toast (the error stopped in the subscriber, so the page said nothing). */
    @Test
    fun aNicknameChangeThatFailsSaysSo() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        // The phone login type is set before the edit page is built, and the finally block
        // restores NONE even when the await fails, so later tests never inherit it.
        UserSessionManager.setLoginType(com.elretra.cameratranslator.model.bean.RCLoginType.PHONE)
        // Every nickname change request to this path gets a 500 reply.
        StubServer.route("/api/v4/changenick") { StubServer.Response.status(500) }
        try {
            val page = Robolectric.buildActivity(com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity::class.java).also { hosts.add(it) }.setup().get()
            // Tapping the name item opens the rename dialog, which getLatestDialog then returns.
            page.onViewClick(page.nameItem)
            val rename = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            rename.findViewById<android.widget.EditText>(R.id.et_rename).setText("小明")
            rename.findViewById<View>(R.id.tv_confirm).performClick()
            // common.await polls until the newest toast carries the failure text; the message
            // given is what it fails with.
            common.await("no failure toast") { common.Toasts.latestText() == "昵称设置失败" }
        } finally {
            UserSessionManager.setLoginType(com.elretra.cameratranslator.model.bean.RCLoginType.NONE)
        }
    }
}
