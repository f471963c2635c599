/*
 * Retrofit interface for translation, task state, task download, parameter upload, task creation,
 * text repair and an image search. The paths begin with a slash, so Retrofit resolves them against
 * the host of the base URL and drops any path the base URL has. Calls either send form-encoded
 * fields or take a caller-built RequestBody. One GET instead takes its full address per call.
 */
package app.network.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import com.elretra.cameratranslator.model.bean.PixabayImageBean
import com.elretra.cameratranslator.model.bean.RCAddTransTaskResponse
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import com.elretra.cameratranslator.model.bean.RCTranslateBean
import com.elretra.cameratranslator.model.bean.RCUploadPointPar

interface OcrService {


    /**
     * Sent as form fields; Retrofit omits a null usertoken from the form body.
     */
    @FormUrlEncoded
    @POST("/api/v4/quickfanyi")
    suspend fun quickTranslate(
        @Field("fanyifrom") fanyifrom: String,
        @Field("fanyito") fanyito: String,
        @Field("fanyicon") fanyicon: String,
        @Field("usertoken") usertoken: String?,
    ): RCTranslateBean

    /**
     * Adds a Keep-Alive header on top of the form encoding; a null account or usertoken is left
     * out of the form.
     */
    @Headers("Keep-Alive:true")
    @FormUrlEncoded
    @POST("/api/v4/taskstate")
    suspend fun getTaskState(
        @Field("tasktag") tasktag: String,
        @Field("ifshowtxt") ifshowtxt: Int,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?,
    ): RCOcrConvert


    /**
     * Uses the same tasktag, account and usertoken fields as getTaskState but returns an
     * RCOcrFileDownload.
     */
    @FormUrlEncoded
    @POST("/api/v4/taskdown")
    suspend fun getTaskDownload(
        @Field("tasktag") tasktag: String,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?,
    ): RCOcrFileDownload


    /**
     * The body is passed through as built, so its content type and encoding come from the caller.
     */
    @POST("/api/v4/uploadpar")
    suspend fun uploadPar(@Body uploadparBean: RequestBody): RCUploadPointPar

    /**
     * An absolute url replaces the base URL entirely, and the remaining arguments are appended as
     * query parameters.
     */
    @GET
    suspend fun searchPixabay(
        @Url url: String,
        @Query("key") key: String,
        @Query("lang") lang: String,
        @Query("image_type") imageType: String,
        @Query("per_page") perPage: Int,
        @Query("q") q: String,
    ): PixabayImageBean
    
    /**
     * Like uploadPar, the caller supplies the whole body and its content type.
     */
    @POST("/api/v4/taskaddpar")
    suspend fun addTask(@Body requestBody: RequestBody): RCAddTransTaskResponse


    /**
     * Returns an RCCorrectionResponse parsed from the reply to the caller-built body.
     */
    @POST("/api/v4/quicktextrepair")
    suspend fun correctText(@Body requestBody: RequestBody): RCCorrectionResponse
    
}
