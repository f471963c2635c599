package tools

import android.os.Looper
import android.provider.Settings
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.ui.activity.MotherActivity
import com.elretra.cameratranslator.ui.fragment.RCLoginActivity
import com.elretra.cameratranslator.ui.fragment.RCPhoneLoginFragment
import com.elretra.cameratranslator.ui.fragment.RCWeChatLoginFragment
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.frame.R
import common.await
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/**
 * The login route: one-key login is not possible (the SDK's environment check fails, as on a device
 * without a SIM), so it gives way to the phone-number page, which signs in against the backend.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /** Screens this test opened; closing them unregisters their WeChat receivers from the app-wide broadcast manager. */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun signOut() {
        opened.forEach { it.destroy() }
        UserSessionManager.logout()
    }

    /**
     * A tap as a user makes it: well after the last one, so the app-wide click gate lets it through.
     * The clock moves on an hour, so the gate's last click lies ahead of the next test's clock.
     */
    private fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        view.performClick()
    }

    @Test
    fun loginFallsBackToThePhonePageWhichSignsIn() {
        ARouter.getInstance().build("/app/login").navigation(app)
        var intent = shadowOf(app).nextStartedActivity
        assertEquals(RCLoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(RCLoginActivity::class.java, intent).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isFinishing)

        intent = shadowOf(app).nextStartedActivity
        assertEquals("/app/LoginPhone", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = Robolectric.buildActivity(MotherActivity::class.java, intent).setup().also { opened += it }.get()
        val phone = host.supportFragmentManager.findFragmentById(R.id.activity_container) as RCPhoneLoginFragment
        val page = phone.mDataBinding
        page.etNumberSaf.setText("13800002468")
        tap(page.btnSendSms)
        await { !page.btnSendSms.isEnabled }
        page.etSmsCodeSaf.setText("2468")
        page.cbPrivacy.isChecked = true
        tap(page.btnLogin)

        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        await { graph.rcLiveUser().value.isLogin() }
        assertFalse(graph.rcLiveUser().value.isVip())
    }

    @Test
    fun weChatLoginWaitsForTheAgreement() {
        ARouter.getInstance().build("/app/LoginWechat").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val host = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().also { opened += it }.get()
        val weChat = host.supportFragmentManager.findFragmentById(R.id.activity_container) as RCWeChatLoginFragment
        tap(weChat.mDataBinding.container)
        assertTrue(weChat.privacyPopupLazy.value.isShowing)
        assertFalse(weChat.mDataBinding.checkBox.isChecked)
    }

    /** WeChat's login screen cancelled from the WeChat page: the cancel is told and nobody is signed in (the empty code went out as a login, "登录失败"). */
    @Test
    fun aCancelledWeChatLoginSignsNobodyIn() {
        ARouter.getInstance().build("/app/LoginWechat").navigation(app)
        Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }
        Robolectric.buildActivity(com.elretra.cameratranslator.wxapi.WXEntryActivity::class.java).setup().also { opened += it }.get()
            .onResp(com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply { errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL })
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("用户取消登录", common.Toasts.latestText())
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        assertFalse(graph.rcLiveUser().value.isLogin())
    }

    /** A WeChat sign-in after the WeChat page is made again (a rotation) closes the page shown (the model finished the first, destroyed one). */
    @Test
    fun aWeChatSignInAfterARecreateClosesThePageShown() {
        ARouter.getInstance().build("/app/LoginWechat").navigation(app)
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }
        host.recreate()
        Robolectric.buildActivity(com.elretra.cameratranslator.wxapi.WXEntryActivity::class.java).setup().also { opened += it }.get()
            .onResp(com.tencent.mm.opensdk.modelmsg.SendAuth.Resp().apply { errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK; code = "c0de" })
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        await { graph.rcLiveUser().value.isLogin() }
        assertTrue(host.get().isFinishing)
    }

    /** The phone page as the login route opens it (the one-key page gives way to it). */
    private fun openPhonePage(): RCPhoneLoginFragment {
        ARouter.getInstance().build("/app/login").navigation(app)
        Robolectric.buildActivity(RCLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }
        shadowOf(Looper.getMainLooper()).idle()
        val host = Robolectric.buildActivity(MotherActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        return host.supportFragmentManager.findFragmentById(R.id.activity_container) as RCPhoneLoginFragment
    }

    /** A finger on the agreement row ("登录即同意", 0×0 before, its box elsewhere) ticks the box. */
    @Test
    fun aTouchOnThePhonePagesAgreementRowTicksTheBox() {
        val page = openPhonePage().mDataBinding
        common.touch(page.tvPrivacyAgreement)
        assertTrue(page.cbPrivacy.isChecked)
    }

    /** A finger on the phone page's WeChat button (0×0 before, no icon) first asks for the agreement. */
    @Test
    fun aTouchOnThePhonePagesWeChatButtonAsksForTheAgreement() {
        val phone = openPhonePage()
        common.touch(phone.mDataBinding.btnWeChatLogin)
        assertTrue(phone.privacyPopup.isShowing)
    }

    /** The phone page shows its number and code fields (with hints), the code and login buttons, the agreement row and the WeChat button, each inside the screen. */
    @Test
    fun thePhonePageShowsItsFieldsAndButtons() {
        val page = openPhonePage().mDataBinding
        common.assertLaidOut(page.ivBack, page.etNumberSaf, page.etSmsCodeSaf, page.btnSendSms, page.btnLogin,
            page.tvPrivacyAgreement, page.tvUserProtocol, page.tvPrivacyPolicy, page.btnWeChatLogin)
        assertTrue(page.etNumberSaf.hint.isNotEmpty() && page.etSmsCodeSaf.hint.isNotEmpty())
        assertTrue(page.etNumberSaf.width > page.root.width / 2)
    }

    /** Backspace just after the number's grouping space takes the digit before it (the space alone came back, so the number could not be shortened). */
    @Test
    fun backspaceAfterTheGroupingSpaceTakesTheDigitBeforeIt() {
        val number = openPhonePage().mDataBinding.etNumberSaf
        number.setText("1380000")
        number.requestFocus()
        number.setSelection(4)
        number.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
        assertEquals("130 000" to 2, number.text.toString() to number.selectionStart)
    }

    /** The WeChat page shows its back, WeChat button, agreement row with its box and two links, and the phone-login mark, each inside the screen. */
    @Test
    fun theWeChatPageShowsItsButtonsAndAgreementRow() {
        ARouter.getInstance().build("/app/LoginWechat").navigation(app)
        val host = Robolectric.buildActivity(FatherActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        val page = (host.supportFragmentManager.findFragmentById(R.id.activity_container) as RCWeChatLoginFragment).mDataBinding
        common.assertLaidOut(page.backButton, page.container, page.actionBar, page.checkBox, page.titleText, page.subtitleText, page.icon)
    }
}
