/*
 * Declares two Retrofit POST calls for the AI chat endpoints. Each sends a caller-built
 * RequestBody unchanged and returns an RxJava Observable that issues the request when subscribed.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.hd.trans.network.bean.aiTrans.AiTransResponse;
import com.hd.trans.network.bean.aiTrans.AiTransTaskResponse;

public interface AiTransService {
    @POST("api/v4/sub/ai/com/chat/task")
    Observable<AiTransTaskResponse> chatTask(@Body RequestBody request);

    @POST("api/v4/sub/ai/com/chat/query")
    Observable<AiTransResponse> queryTack(@Body RequestBody request);

}
