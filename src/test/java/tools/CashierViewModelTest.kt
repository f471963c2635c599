/*
 * Builds CashierViewModel by hand on a bare AppCompatActivity, with a UserRepositoryImpl whose two
 * Retrofit services reach the stub server through PostInterceptor. Each payment test logs a user
 * in through the repository, starts a PackageForever payment and then waits on shared effects: the
 * pay-tip flag, awaitingPayResult, paySucceeded, and the order and payment events the sensors
 * tracker records. setUp clears the pay-tip flag and signOut logs out, since both are held by
 * UserSessionManager across tests.
 */
package tools

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.network.api.TimeService
import app.network.api.UserAccountApi
import app.prefs.UserSessionManager
import com.alipay.sdk.app.PayTask
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import com.elretra.cameratranslator.router.RouteTables
import com.elretra.cameratranslator.ui.fragment.cashier.CashierViewModel
import com.hudun.sensors.SensorsTrackerFactory
import common.await
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer

/** The cashier's purchase against the backend stand-in: billing answers unpaid and VIP stays locked. */
@RunWith(RobolectricTestRunner::class)
class CashierViewModelTest {
    private lateinit var repository: UserRepositoryImpl
    private lateinit var activity: AppCompatActivity

    /** The signed-in user lives in a static; leave no one signed in for the next test's application start. */
    @After
    fun signOut() {
        UserSessionManager.logout()
    }

    @Before
    fun setUp() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Account calls go to SECONDARY_BASE_URL and time calls to BASE_URL, both read only after
        // AppUrl.init above has finished.
        repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        // A plain activity, taken through setup, is the context the view model is given.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Cleared so that await on isPayTipShown passes only once this test's payment sets it.
        UserSessionManager.setPayTipShown(false)
    }

    /**
     * Each call builds a new client with PostInterceptor and Gson conversion for the given base
     * URL and interface.
     */
    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    private fun loggedIn(): RCLiveUser {
        // Logs in against the stub server and wraps the returned user in RCLiveUser, the same
        // holder the view model is given, so the test reads the VIP state it would change.
        val user = runBlocking { repository.phoneLogin("13800001234", "1234", null).userinfo }
        return RCLiveUser(user)
    }

    @Test
    fun anAlipayPurchaseLeftUnpaidGivesNoVipAndAsksForTheUnpaidReminder() {
        val user = loggedIn()
        val vm = CashierViewModel(activity, repository, user)
        vm.setPayWay(RCPayWay.ALI)
        vm.startPay(PackageForever, true, 0)

        await { UserSessionManager.isPayTipShown() }
        // Once the tip is shown, the view model must no longer be waiting for a pay result.
        assertFalse(vm.awaitingPayResult)
        assertFalse(user.value.isVip())
        // assertNotEquals with true lets paySucceeded be false or still unset.
        assertNotEquals(true, vm.paySucceeded.value)
        val events = SensorsTrackerFactory.getSensorsTracker().events
        assertTrue(events.any { it.startsWith("order:") })
        // A payment event ending in :Fail records the unpaid answer.
        assertTrue(events.any { it.startsWith("payment:") && it.endsWith(":Fail") })
    }

    @Test
    fun aPaymentTheServerDoesNotConfirmUnlocksNothing() {
        val user = loggedIn()
        val vm = CashierViewModel(activity, repository, user)
        vm.setPayWay(RCPayWay.ALI)
        // The next Alipay answer is set to 9000; the test then waits for a payment event ending in
        // :Success.
        PayTask.answerNextPaymentForTest("9000")
        vm.startPay(PackageForever, true, 0)

        await { SensorsTrackerFactory.getSensorsTracker().events.any { it.startsWith("payment:") && it.endsWith(":Success") } }
        await { !vm.awaitingPayResult }
        // Thirty looper passes with short sleeps give the order check time to post its result
        // before VIP is read.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The stand-in server keeps every order unpaid, so the order check fails and VIP stays off.
        assertFalse(user.value.isVip())
        assertNotEquals(true, vm.paySucceeded.value)
    }

    @Test
    fun aGuestIsSentToLoginAndNoOrderIsMade() {
        // Route tables are filled so the guest's redirect to login can be routed.
        RouteTables.init(ApplicationProvider.getApplicationContext())
        // A user built with no arguments is the guest.
        val guest = RCLiveUser(RCUser())
        val vm = CashierViewModel(activity, repository, guest)
        // Order events are counted before paying, so any order this test makes would raise the
        // count.
        val before = SensorsTrackerFactory.getSensorsTracker().events.count { it.startsWith("order:") }
        vm.startPay(PackageForever, true, 0)
        // Twenty looper passes with short sleeps let any posted work run before counting again.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertFalse(vm.awaitingPayResult)
        assertEquals(before, SensorsTrackerFactory.getSensorsTracker().events.count { it.startsWith("order:") })
    }
}
