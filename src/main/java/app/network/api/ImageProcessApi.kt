/*
 * Declares Retrofit suspend calls for image processing and AI chat. Image bytes are sent in one of
 * two ways: as a raw octet-stream body with the file name in the query string, or as a multipart
 * chunk upload. The super-resolution and colour-repair submissions return an async response, and
 * getRepairTaskResult fetches a result by task id string. All chat calls are form posts. Every
 * path here lacks a leading slash, so each one resolves below the base URL's own path. A non-2xx
 * reply makes the suspend call throw instead of returning.
 */
package app.network.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

import com.elretra.cameratranslator.model.bean.ChatAiHistoryListBean
import com.elretra.cameratranslator.model.bean.ChatRestfulResponse
import com.elretra.cameratranslator.model.bean.ChatSaveRestfulResponse
import com.elretra.cameratranslator.model.bean.OldPhotoRepairAsyncResponse
import com.elretra.cameratranslator.model.bean.OldPhotoRepairResponse
import com.elretra.cameratranslator.model.bean.PhotoRepairTaskResponse
import com.elretra.cameratranslator.model.bean.RecognizeResponse
import com.elretra.cameratranslator.model.bean.UploadPhotoChuckResponse

/**
 * Description:图像接口
 */
interface ImageProcessApi {
    /**
     * Sits under the same ae-task path as getRepairTaskResult. Retrofit turns the Int scale into
     * its decimal string, so 2 is sent as "2".
     */
    @POST("api/v4/sub/ae-task/super-resolution")
    @FormUrlEncoded
    suspend fun superResolution(
        @Field("scale") scale: Int,
        @Field("image_url") image_url: String
    ): OldPhotoRepairAsyncResponse

    /**
     * 老照片修复异步任务提交
     */
    @POST("api/v4/sub/upload/image/photo-colour-repair/async")
    @Headers("Content-Type: application/octet-stream")
    suspend fun colourRepairAsync(
        @Query("image_name") imageName: String,
        @Body file: RequestBody
    ): OldPhotoRepairAsyncResponse

    /**
     * 老照片任务结果获取
     */
    @POST("api/v4/sub/ae-task/result")
    @FormUrlEncoded
    suspend fun getRepairTaskResult(
        @Field("task_id") task_id: String
    ): PhotoRepairTaskResponse

    /**
     * 老照片清晰修复
     */
    @POST("api/v4/sub/upload/image/photo-clear")
    @Headers("Content-Type: application/octet-stream")
    suspend fun clearPhoto(
        @Query("image_name") imageName: String,
        @Body file: RequestBody
    ): OldPhotoRepairResponse


    /**
     * 老照片上色
     */
    @POST("api/v4/sub/upload/image/photo-color")
    @Headers("Content-Type: application/octet-stream")
    suspend fun colorPhoto(
        @Query("image_name") imageName: String,
        @Body file: RequestBody
    ): OldPhotoRepairResponse


    /**
     * 图片识别，scene 为识别类型
     */
    @POST("api/v4/sub/upload/image/recognition")
    @Headers("Content-Type: application/octet-stream")
    suspend fun recognizeImage(
        @Query("scene") scene: String?,
        @Query("baike") baiKe: Int?,
        @Body file: RequestBody
    ): RecognizeResponse


    @POST("api/v4/sub/ai/com/chat")
    @FormUrlEncoded
    suspend fun chat(
        @Field("prompt") prompt: String,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?
    ): ChatRestfulResponse


    /**
     * page and size are sent as decimal strings for paging. The same null-omission rule applies to
     * the account and usertoken fields.
     */
    @POST("api/v4/sub/ai/histories/chat/list")
    @FormUrlEncoded
    suspend fun getChatList(
        @Field("page") page: Int,
        @Field("size") size: Int,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?
    ): ChatAiHistoryListBean


    /**
     * history and title must be non-null strings. uploadChunk below takes a MutableMap, which is
     * invariant in its value type, so it needs no wildcard suppression.
     */
    @POST("api/v4/sub/ai/history/chat/save")
    @FormUrlEncoded
    suspend fun saveChat(
        @Field("history") history: String,
        @Field("title") title: String,
        @Field("account") account: String?,
        @Field("usertoken") usertoken: String?
    ): ChatSaveRestfulResponse

    /**
     * 图片分割上传
     */
    @Multipart
    @POST("api/v4/sub/chunk-upload/ae-image")
    suspend fun uploadChunk(
        @PartMap requestBodyMap: MutableMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): UploadPhotoChuckResponse

}
