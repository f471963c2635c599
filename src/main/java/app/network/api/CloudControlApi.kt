/*
 * Fetches the control JSON for one app id as a CloudControlResp, using Retrofit from a coroutine.
 */
package app.network.api

import com.elretra.cameratranslator.model.bean.CloudControlResp
import retrofit2.http.GET
import retrofit2.http.Path

interface CloudControlApi {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, and
     * {appId} fills one path segment.
     */
    @GET("/android_cloud_json/{appId}/control.json")
    suspend fun getCloudControl(@Path("appId") appId: String): CloudControlResp
}
