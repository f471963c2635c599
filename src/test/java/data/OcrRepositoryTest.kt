/*
 * Tests OcrRepositoryImpl with every Retrofit service aimed at AppUrl.BASE_URL on a local server,
 * a fixed ANDROID_ID and a Room database opened per test. One test uploads a small text file
 * through quickocr and checks the recognised text. Two tests call chatAiRestful with and without a
 * saved user. Teardown logs out and closes the database so no session or connection carries over.
 */
package data

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.network.api.TimeService
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.local.AppDataBase
import com.elretra.cameratranslator.model.local.impl.LocalServiceImpl
import com.elretra.cameratranslator.model.repository.impl.OcrRepositoryImpl
import com.elretra.cameratranslator.model.repository.impl.quickocr
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StubServer
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

/** OcrRepositoryImpl over the Retrofit services, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class OcrRepositoryTest {
    private lateinit var db: AppDataBase
    private lateinit var repository: OcrRepositoryImpl

    @Before
    fun setUp() {
        StubServer.start()
        // AppUrl.init runs after start, so the BASE_URL that service reads below is set for the
        // server.
        runBlocking { AppUrl.init(this) }
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The DAO handed to the repository comes from a database built here and closed in
        // tearDown.
        db = AppDataBase.build(ApplicationProvider.getApplicationContext())
        repository = OcrRepositoryImpl(service(OcrApi::class.java), service(OcrService::class.java), LocalServiceImpl(),
            db.ocrRecordDao(), service(ImageProcessApi::class.java), service(TimeService::class.java))
    }

    @After
    fun tearDown() {
        UserSessionManager.logout()
        db.close()
    }

    /**
     * All the services share BASE_URL, and each gets its own client with PostInterceptor.
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor(PostInterceptor()).build())
        .baseUrl(AppUrl.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(type)

    private fun md5(s: String) = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    @Test
    fun quickOcrReturnsTheTextRecognisedFromTheUploadedBytes() = runBlocking {
        val file = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "page.jpg")
        // The file holds 14 bytes of ASCII text rather than an image. The expected answer names
        // that byte count and the first 8 hex digits of the content's MD5.
        file.writeText("scanned page 7")
        val result = repository.quickocr(RCOcrType.CameraWords, false, RCLangType.CHN_ENG, file, 0,
            file.asRequestBody(null))
        assertEquals("识别 14 字节 " + md5("scanned page 7").substring(0, 8), result.txtcontent)
    }

    @Test
    fun chatAnswersTheSignedInUsersPrompt() = runBlocking {
        // The saved token is the MD5 of the phone number, the same form the login test receives.
        UserSessionManager.saveUser(RCUser(usertoken = md5("13800001234"), username = "13800001234"))
        // The prompt has 5 characters, and the reply must give that count and echo the prompt.
        assertEquals("收到5字：拍照翻译吗", repository.chatAiRestful("拍照翻译吗")!!.output)
    }

    @Test
    fun chatWithoutSignInReachesTheErrorPath() = runBlocking {
        try {
            repository.chatAiRestful("你好")
            fail("chat answered without sign-in")
        } catch (e: ApiException) {
            // With no user saved, the call must throw ApiException with code 11005 and the
            // server's message.
            assertEquals(11005, e.errorCode)
            assertEquals("请先登录", e.message)
        }
    }
}
