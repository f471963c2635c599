/*
 * Robolectric tests that feed WeChat SDK responses into the app's WeChat callback activities and
 * check what reaches the login and payment flows. Each test runs against the local stub server,
 * with a real repository whose Retrofit services point at the URLs set by AppUrl.init. The login
 * test registers the login view model's receiver before it delivers a successful auth response,
 * then waits for the shared user to sign in. The payment test first signs in by phone and starts a
 * payment, and only then delivers a failed pay response, so the cashier is already waiting for a
 * result.
 */
package tools

import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.network.api.TimeService
import app.network.api.UserAccountApi
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import com.elretra.cameratranslator.ui.fragment.cashier.CashierViewModel
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import com.elretra.cameratranslator.wxapi.WXEntryActivity
import com.elretra.cameratranslator.wxapi.WXPayEntryActivity
import com.hudun.sensors.SensorsTrackerFactory
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import common.await
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer

/** The WeChat SDK's callback activities hand their responses to the login flow and the cashier. */
@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {
    /**
     * Built fresh in setUp for each test from services aimed at the stub server; both view models
     * use it for their network calls.
     */
    private lateinit var repository: UserRepositoryImpl
    /**
     * A plain, fully set-up host activity that the view models take as their first argument.
     */
    private lateinit var activity: AppCompatActivity

    /**
     * Clears the saved session after each test, so one test's login type and user do not carry
     * over into the next.
     */
    @After
    fun signOut() {
        UserSessionManager.logout()
    }

    @Before
    fun setUp() {
        StubServer.start()
        // The stub server is already up at this point, and the repository below is built only
        // after init, from the base URLs AppUrl then holds.
        runBlocking { AppUrl.init(this) }
        // Gives the device a fixed ANDROID_ID, so whatever the app reads from Settings.Secure is
        // the same on every run.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Each call builds its own OkHttp client with PostInterceptor and Gson conversion, so every
     * service sends requests the same way the app does.
     */
    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Test
    fun anAuthCodeFromWeChatSignsTheUserIn() {
        val user = RCLiveUser(RCUser())
        val vm = LoginViewModel(activity, repository, user)
        // Registered before the entry activity gets its response, so the view model is listening
        // when that response is passed on.
        vm.registerWeChatReceiver()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // A successful auth response carrying the code "c0de"; the stub server is expected to turn
        // it into the username "wx_c0de".
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "c0de" })

        // Sign-in finishes asynchronously, so the test polls until the shared user reports it is
        // logged in.
        await { user.value.isLogin() }
        assertTrue(entry.isFinishing)
        assertEquals("wx_c0de", user.value.username)
        assertEquals(RCLoginType.WECHAT, UserSessionManager.loginType())
        assertFalse(user.value.isVip())
        // Unregistered at the end so the receiver does not outlive the test.
        vm.unregisterWeChatReceiver()
    }

    @Test
    fun aFailedWeChatPaymentGivesNoVip() {
        // The phone login runs first, so the cashier starts with a signed-in user.
        val user = RCLiveUser(runBlocking { repository.phoneLogin("13800001234", "1234", null).userinfo })
        val vm = CashierViewModel(activity, repository, user)
        vm.startPay(PackageForever, true, 0)
        // Waits until the cashier has started the payment and is waiting for its result; a
        // response delivered earlier would have nothing to act on it.
        await { vm.awaitingPayResult }

        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // ERR_COMM marks the payment as failed; extData carries the order reference back with the
        // response.
        pay.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; extData = "order-1" })
        // The failure shows up as an analytics event whose name starts with "payment:" and ends
        // with ":Fail".
        await { SensorsTrackerFactory.getSensorsTracker().events.any { it.startsWith("payment:") && it.endsWith(":Fail") } }
        assertTrue(pay.isFinishing)
        assertFalse(user.value.isVip())
    }
}
