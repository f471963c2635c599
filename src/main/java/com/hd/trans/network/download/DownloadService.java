/*
 * Retrofit declarations for two streamed downloads, each returned as an RxJava Observable of the
 * raw response body.
 */
package com.hd.trans.network.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.http.POST;
import retrofit2.http.Body;

import com.hd.trans.network.ParamJson;

public interface DownloadService {

    /**
     * Posts the voice parameter object as the request body to a path resolved against the Retrofit
     * base URL.
     */
    @Streaming
    @POST("api/v4/quicktts")
    Observable<ResponseBody> downloadVoice(@Body ParamJson.DownloadVoiceParam param);


    @GET
    @Streaming
    Observable<ResponseBody> downloadApk(@Url String url);

}
