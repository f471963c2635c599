package start

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.analytics.DeviceIdHelper
import app.network.api.TimeService
import app.network.api.UserAccountApi
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.prefs.UserSessionManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer

/** The splash's login step: a guest is signed in with the device's account. */
@RunWith(RobolectricTestRunner::class)
class LoginPreInitTest {

    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    /** The signed-in user lives in a static; leave no one signed in for the next test's application start. */
    @After
    fun signOut() {
        UserSessionManager.logout()
    }

    /** The splash's login step for [start] (the stored user), run until a device account is signed in or 5 s have passed. */
    private fun preInitOf(start: RCUser): RCLiveUser {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        UserSessionManager.saveUser(start)
        val user = RCLiveUser(start)
        val vm = LoginViewModel(context, repository, user)

        vm.preInit()
        var waited = 0
        while (!user.value.username.startsWith("v_") && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return user
    }

    @Test
    fun aGuestIsSignedInWithTheDeviceAccount() {
        val user = preInitOf(RCUser())
        assertEquals("v_" + DeviceIdHelper.getDeviceId(), user.value.username)
        assertTrue(user.value.usertoken.isNotEmpty())
    }

    /** A signed-in user whose login no longer holds (the token check fails) is signed out and gets the device account. */
    @Test
    fun aUserWhoseLoginNoLongerHoldsGetsTheDeviceAccount() {
        val user = preInitOf(RCUser(usertoken = "stale", username = "13800001234"))
        assertEquals("v_" + DeviceIdHelper.getDeviceId(), user.value.username)
    }
}
