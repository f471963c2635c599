/*
 * Declares Retrofit suspend calls for ID-photo work: two multipart uploads that send one image
 * part plus a map of named text parts, and a form post that fetches specifications for a tab. The
 * return types are nullable, so an empty response body comes back as null instead of throwing.
 */
package app.network.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

import com.elretra.cameratranslator.model.bean.IdPhotoResponse
import com.elretra.cameratranslator.model.bean.SpecResp

/**
 * Description:证件照、功能接口
 */
interface IDPhotoService {

    @Multipart
    @POST("/api/v4/idphoto/custom-photo/upload")
    suspend fun getCustomMask(
        @PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IdPhotoResponse?

    @Multipart
    @POST("/api/v4/idphoto/quick-photo/upload")
    suspend fun getMask(
        @PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): IdPhotoResponse?

    @POST("/api/v4/idphoto/photo-uniform-specs")
    @FormUrlEncoded
    suspend fun getSpec(
        @Field("tab") tab: Int?,
        @Field("none") none: String
    ): SpecResp?

}
