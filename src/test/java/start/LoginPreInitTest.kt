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

    @Test
    fun aGuestIsSignedInWithTheDeviceAccount() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        val user = RCLiveUser(RCUser())
        val vm = LoginViewModel(context, repository, user)

        vm.preInit()
        var waited = 0
        while (user.value.username.isEmpty() && waited++ < 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("v_" + DeviceIdHelper.getDeviceId(), user.value.username)
        assertTrue(user.value.usertoken.isNotEmpty())
    }
}
