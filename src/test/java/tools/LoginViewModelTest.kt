/*
 * Drives LoginViewModel's SMS-code and phone-login calls against StubServer, over Retrofit clients
 * and a UserRepositoryImpl built by hand rather than taken from the app's graph. setUp starts the
 * server and resolves AppUrl before the repository is built, because the clients take AppUrl's
 * base URLs at that moment. The view model writes the signed-in user into the RCLiveUser this test
 * holds, so results are read from there. The calls finish off the test thread, so each test waits
 * with await on a callback or on messageLive.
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
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import common.await
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer

/** Phone-number login of the login screens, through LoginViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private lateinit var vm: LoginViewModel
    /**
     * The live user handed to the view model; a successful login replaces its value, which is what
     * the assertions read.
     */
    private lateinit var user: RCLiveUser

    /** The signed-in user lives in a static; leave no one signed in for the next test's application start. */
    @After
    fun signOut() {
        UserSessionManager.logout()
    }

    @Before
    fun setUp() {
        StubServer.start()
        // runBlocking makes AppUrl.init finish before AppUrl.SECONDARY_BASE_URL and BASE_URL are
        // read a few lines below.
        runBlocking { AppUrl.init(this) }
        // A fixed ANDROID_ID, so whatever the code reads from Settings.Secure is the same in every
        // run.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Account calls and time calls go to different base URLs, each through a client of its
        // own.
        val repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        user = RCLiveUser(RCUser())
        // The view model takes an activity; a plain AppCompatActivity, taken through setup(),
        // serves as one.
        vm = LoginViewModel(activity, repository, user)
    }

    /**
     * Builds one Retrofit service with PostInterceptor on a new OkHttp client and Gson for bodies.
     */
    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Test
    fun theSmsCodeIsSentAndTheRightCodeSignsTheUserIn() {
        var counting = false
        vm.sendSmsCode("13800002468", "") { counting = true }
        // The code request must complete before the login below, so the test polls until the
        // callback has flipped the flag.
        await { counting }

        var done = false
        vm.phoneLogin("13800002468", "2468", "") { done = true }
        await { done }
        assertEquals("13800002468", user.value.username)
        assertTrue(user.value.isLogin())
        assertFalse(user.value.isVip())
        // The login type is held by UserSessionManager, outside the live user, which is why
        // signOut clears the session after each test.
        assertEquals(RCLoginType.PHONE, UserSessionManager.loginType())
    }

    @Test
    fun aWrongCodeLeavesTheUserSignedOut() {
        var done = false
        vm.phoneLogin("13800002468", "0000", "") { done = true }
        // With a wrong code the success callback never runs, so the wait is on messageLive
        // instead, and done is then checked to be still false.
        await { vm.messageLive.value != null }
        assertFalse(done)
        assertFalse(user.value.isLogin())
    }
}
