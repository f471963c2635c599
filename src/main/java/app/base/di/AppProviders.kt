package app.base.di

import android.content.Context
import app.data.remote.LocalRepository
import app.data.remote.UserRepository2
import app.network.api.TimeService
import app.network.api.UserAccountApi
import com.elretra.cameratranslator.model.repository.impl.UserRepositoryImpl
import app.di.data.local.LocalFileSource
import app.prefs.CacheDao
import app.prefs.DataDao
import app.prefs.SpecInfoDao
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.prefs.OcrTableDao
import com.elretra.cameratranslator.model.local.impl.LocalServiceImpl
import com.elretra.cameratranslator.model.repository.impl.LocalRepositoryImpl
import com.elretra.cameratranslator.di.PostInterceptor
import com.elretra.cameratranslator.model.local.AppDataBase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The bodies of [app.di.module.AppModule]'s bindings, called by the singleton component
 * (app.di.AppComponent) the first time each binding is asked for.
 */
object AppProviders {
    /** The client of the OCR and translation API (AppUrl.OCR_BASE_URL). */
    @JvmStatic
    fun provideOcrOkHttpClient(): OkHttpClient = apiClient()

    /** The client of the secondary API host (AppUrl.SECONDARY_BASE_URL). */
    @JvmStatic
    fun provideSecondaryOkHttpClient(): OkHttpClient = apiClient()

    /** The client of the account and payment API. */
    @JvmStatic
    fun provideUserOkHttpClient(): OkHttpClient = apiClient()

    /** The app's Room database, opened once per process by the component. */
    @JvmStatic
    fun provideAppDataBase(context: Context): AppDataBase = AppDataBase.build(context)

    /** File and image work on the device (saving bitmaps, caches, spec parameters). */
    @JvmStatic
    fun provideLocalService(): LocalService = LocalServiceImpl()

    /** The records, results, signatures and specs kept on the device. */
    @JvmStatic
    fun provideLocalRepository(
        ocrRecordDao: OcrRecordDao,
        dataDao: DataDao,
        cacheDao: CacheDao,
        specInfoDao: SpecInfoDao,
        ocrTableDao: OcrTableDao,
        localFileSource: LocalFileSource,
        localService: LocalService
    ): LocalRepository = LocalRepositoryImpl(ocrRecordDao, dataDao, cacheDao, specInfoDao, ocrTableDao, localFileSource, localService)

    /** Sign-in, account and payment requests, with the server clock for signing. */
    @JvmStatic
    fun provideUserRepository(userApi: UserAccountApi, timeService: TimeService): UserRepository2 =
        UserRepositoryImpl(userApi, timeService)

    @JvmStatic
    fun provideGson(): Gson = GsonBuilder().disableHtmlEscaping().create()

    /** Form posts are signed and stamped by [PostInterceptor]; uploads get a long read timeout. */
    private fun apiClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(PostInterceptor())
        .build()
}
