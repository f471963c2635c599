/*
 * Checks MineViewModel's two refreshes against StubServer: updateBasicInfo rewrites the basic info
 * that AppState keeps, and updateUserInfo replaces the RCLiveUser value only when the server
 * accepts its token. A phone login made straight through the repository first supplies a user
 * holding a server-issued token. setUp keeps the same order as the login tests: start the server,
 * resolve AppUrl, then build the clients from its URLs.
 */
package tools

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.api.TimeService
import app.network.api.UserAccountApi
import app.prefs.AppState
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.model.bean.BasicUserInfo
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import com.elretra.cameratranslator.ui.fragment.home.MineViewModel
import common.await
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer

/** The profile tab's refresh of the signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {
    private lateinit var repository: UserRepositoryImpl

    @Before
    fun setUp() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        repository = UserRepositoryImpl(service(AppUrl.SECONDARY_BASE_URL, UserAccountApi::class.java),
            service(AppUrl.BASE_URL, TimeService::class.java))
    }

    @org.junit.After
    fun signOut() {
        // UserSessionManager's session is static, so it is cleared here and the next test starts
        // signed out.
        app.prefs.UserSessionManager.logout()
    }

    private fun <T> service(baseUrl: String, type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    @Test
    fun aSignedInUserIsRefreshedAndAStaleTokenKeepsTheOldOne() {
        // Logs in through the repository, not the view model, just to obtain a user carrying a
        // token that StubServer issued.
        val user = runBlocking { repository.phoneLogin("13800004321", "4321", null).userinfo }
        val liveUser = RCLiveUser(user)
        val vm = MineViewModel(liveUser, repository)

        // Seeds gender 1, so the wait below can only end once updateBasicInfo has stored the
        // server's gender, 0.
        AppState.saveBasicUserInfo(BasicUserInfo(gender = 1))
        vm.updateBasicInfo()
        await { AppState.getGender() == 0 }

        // Identity rather than equality tells whether updateUserInfo put in a new object.
        val before = liveUser.value
        vm.updateUserInfo()
        await { liveUser.value !== before }
        assertEquals("13800004321", liveUser.value.username)
        assertFalse(liveUser.value.isVip())

        // Changes the current value in place; a refresh sending this token must fail, and the
        // checks below confirm that the very same object (===) and its token stay.
        liveUser.value.usertoken = "stale"
        val kept = liveUser.value
        vm.updateUserInfo()
        await { vm.messageLive.value != null }
        assertEquals("stale", liveUser.value.usertoken)
        assertTrue(kept === liveUser.value)
    }
}
