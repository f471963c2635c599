package app.base.di

import android.content.Context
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
