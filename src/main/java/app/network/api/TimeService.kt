/*
 * Retrofit interface that reads the server's UTC time and downloads any given URL as a raw
 * ResponseBody.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url
import com.elretra.cameratranslator.model.bean.RCRCApiServerTime

interface TimeService {

    @GET("/api/v4/getUTCTime")
    suspend fun fetchServerTime(): RCRCApiServerTime




    @GET
    suspend fun download(@Url fileUrl: String): ResponseBody


}
