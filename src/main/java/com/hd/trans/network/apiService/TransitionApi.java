/*
 * Declares Retrofit calls for file tasks under api/v4: uploading raw file bytes, posting
 * parameters, querying task state, getting a download address, and streaming a file from any URL.
 * The calls return RxJava Observables, and the JSON-bodied calls take prebuilt RequestBody
 * objects.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.http.POST;
import retrofit2.http.Body;

import com.hd.trans.network.bean.DataResponse;
import com.hd.trans.network.bean.DownloadData;
import com.hd.trans.network.bean.VerifyResponse;

import java.util.Map;

public interface TransitionApi {
    /**
     * The fixed octet-stream header marks the body as raw bytes, and each map entry becomes a
     * query parameter.
     */
    @POST("api/v4/uploadfile")
    @Headers({"Content-Type: application/octet-stream"})
    Observable<DataResponse> uploadFile(@QueryMap Map<String, String> path,@Body RequestBody body1);

    @POST("api/v4/UploadPar")
    Observable<VerifyResponse> verifyFile(@Body RequestBody body);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @POST("api/v4/taskdown")
    @Headers({"Content-Type: application/json","Accept: */*"})
    Observable<DownloadData> getDownLoadUrl(@Body RequestBody body1);

    @POST("api/v4/taskstate")
    @Headers({"Content-Type: application/json","Accept: */*"})
    Observable<DataResponse> getconverterProgress(@Body RequestBody body1);
}
