/*
 * Tests the cloud-control, user and ID-photo repositories over Retrofit services built here. Each
 * service has PostInterceptor and a Gson converter, and calls a local server started before every
 * test. Setup aims AppUrl at the server and stores a fixed ANDROID_ID. The tests cover cloud
 * control, SMS login and its error code, the one-time package price, ID-photo specs, the server
 * clock offset and order creation. The clock offset is reset after each test.
 */
package data

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.api.CloudControlApi
import app.network.api.IDPhotoService
import app.network.api.TimeService
import app.network.api.UserAccountApi
import app.network.remote.impl.CloudControlRepository
import app.prefs.AppSettings
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.local.impl.LocalServiceImpl
import com.elretra.cameratranslator.model.repository.impl.IdPhotoRepoImpl
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer
import java.math.BigInteger
import java.security.MessageDigest

/** The repositories over the Retrofit services, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoriesTest {

    @Before
    fun startServer() {
        val server = StubServer.start()
        // The program's own start step points every base URL at the setting.
        runBlocking { AppUrl.init(this) }
        // AppUrl.init must leave BASE_URL equal to the address the server returned, since the
        // services below are built from AppUrl's URLs.
        assertEquals(server, AppUrl.BASE_URL)
        // Puts a fixed ANDROID_ID into Robolectric's Settings.Secure, so any read of the device id
        // gets the same value in every test.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Unit
    }

    @After
    fun resetClockOffset() {
        AppSettings.diffTime = 0L
    }

    /**
     * User account calls go to SECONDARY_BASE_URL, while the time service uses BASE_URL.
     */
    private fun userRepository() = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
        service(AppUrl.BASE_URL, TimeService::class.java))

    /**
     * Each service gets its own OkHttp client with PostInterceptor, plus a Gson converter for the
     * JSON bodies.
     */
    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    /**
     * Gives lower-case hex MD5; %032x pads to 32 digits, keeping the leading zeros that
     * BigInteger's value would drop.
     */
    private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    @Test
    fun cloudControlEchoesTheAppIdAndStaysClosed() = runBlocking {
        val resp = CloudControlRepository(service(AppUrl.BASE_URL, CloudControlApi::class.java)).getCloudControl("app-558")
        // The reply repeats the app id as its only channel, with the switch closed and no free
        // times.
        assertEquals(listOf("app-558"), resp.channels)
        assertFalse(resp.is_open)
        assertEquals(0, resp.free_times)
    }

    @Test
    fun smsLoginReturnsTheUserOfTheAccountWithoutVip() = runBlocking {
        val repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        val user = repository.phoneLogin("13800005678", "5678", null).userinfo
        assertEquals("13800005678", user.username)
        // The token returned for the account is expected to be the MD5 of the phone number.
        assertEquals(md5("13800005678"), user.usertoken)
        assertFalse(user.isVip())

        val pkg = repository.getForeverPkgInfo()
        // For package 1065 the expected amount is 20 + 1065 % 100 = 20 + 65 = 85.
        assertEquals(20f + 1065 % 100, pkg.amount)
    }

    @Test
    fun aWrongSmsCodeReachesTheErrorPath() = runBlocking {
        val repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        try {
            repository.phoneLogin("13800005678", "0000", null)
            fail("wrong code accepted")
        } catch (e: ApiException) {
            // A wrong code must surface as ApiException carrying the server's code 11002 and its
            // message.
            assertEquals(11002, e.errorCode)
            assertEquals("验证码错误", e.message)
        }
    }

    @Test
    fun idPhotoSpecsAreTheOnesOfTheTabAskedFor() = runBlocking {
        val repository = IdPhotoRepoImpl(service(AppUrl.certificateUrl, IDPhotoService::class.java), LocalServiceImpl(),
            service(AppUrl.BASE_URL, TimeService::class.java))
        // Tab 2 yields two specs with widths 295 and 413, and a null tab yields all three.
        val specs = repository.getSpec(2).data
        assertEquals(listOf("一寸照", "二寸照"), specs.map { it.name })
        assertEquals(listOf(295, 413), specs.map { it.width })
        assertEquals(3, repository.getSpec(null).data.size)
    }

    @Test
    fun theStartTakesTheServerClockOffset() = runBlocking {
        // Starting a day off shows that updateServeTime replaces the stored offset rather than
        // adding to it; the five-second bound allows for request time.
        AppSettings.diffTime = 86_400_000L // a day off, as after the device clock was changed
        userRepository().updateServeTime()
        assertTrue("offset ${AppSettings.diffTime}", Math.abs(AppSettings.diffTime) < 5_000)
    }

    @Test
    fun anOrderIsMadeForThePackageAndPayWaySent() = runBlocking {
        val repository = userRepository()
        // Makes two orders with different packages and pay ways; each pay way must map to its own
        // gateway name, and the two order numbers must differ.
        val ali = repository.startPay(148f, 1065, RCPayWay.ALI, "")
        val weChat = repository.startPay(20f, 1001, RCPayWay.WECHAT, "")
        assertEquals("alipay", ali.paygateway)
        assertEquals("weixinpay", weChat.paygateway)
        assertNotEquals(ali.orderno, weChat.orderno)
    }
}
