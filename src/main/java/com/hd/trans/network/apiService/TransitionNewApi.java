/*
 * Declares Retrofit calls for a task service that takes files with source and target languages,
 * plus direct text translation. createTask returns a plain Call, so it runs only when executed or
 * enqueued, while the other methods return RxJava Observables that send on subscription. Tasks are
 * addressed by a taskId string passed as a query parameter or multipart part. Uploads are
 * multipart forms whose field names come from the @Part values.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Body;
import retrofit2.http.Multipart;

import com.hd.trans.network.bean.trans.BaseResponse;
import com.hd.trans.network.bean.trans.MessageRes;
import com.hd.trans.network.bean.trans.QueryTaskStatus;
import com.hd.trans.network.bean.trans.TextTransNewReq;
import com.hd.trans.network.bean.trans.TextTransNewRes;
import com.hd.trans.network.bean.trans.TextTransReq;
import com.hd.trans.network.bean.trans.TextTransRes;
import com.hd.trans.network.bean.trans.UploadTaskStatus;

public interface TransitionNewApi {
    /**
     * Returning Call lets the caller choose synchronous execute or asynchronous enqueue. A Call
     * runs at most once, so it must be cloned to repeat the request.
     */
    @GET("task_create")
    Call<String> createTask();

    /**
     * Both query calls send the id as the taskId query parameter and wrap the status in
     * BaseResponse. They differ only in their path.
     */
    @GET("task_query")
    Observable<BaseResponse<QueryTaskStatus>> queryTask(@Query("taskId") String taskId);

    @GET("task_query_ex")
    Observable<BaseResponse<QueryTaskStatus>> queryTaskEx(@Query("taskId") String taskId);

    /**
     * Each argument becomes one part named by its annotation, including the boolean isBigFile. The
     * file content travels as a String in the data part.
     */
    @Multipart
    @POST("task_upload")
    Observable<BaseResponse<UploadTaskStatus>> uploadTask(@Part("fromLang") String fromLang,
                                                               @Part("toLang") String toLang,
                                                               @Part("taskId") String taskId,
                                                               @Part("fileName") String fileName,
                                                               @Part("data") String data,
                                                               @Part("isBigFile") boolean isBigFile
    );

    /**
     * Uses the same task_upload path as uploadTask, adding the imageTextLayout, imageScale and
     * imageFontSize parts before isBigFile. The two int values are sent as parts as well.
     */
    @Multipart
    @POST("task_upload")
    Observable<BaseResponse<UploadTaskStatus>> uploadTaskNew(@Part("fromLang") String fromLang,
                                                                  @Part("toLang") String toLang,
                                                                  @Part("taskId") String taskId,
                                                                  @Part("fileName") String fileName,
                                                                  @Part("data") String data,
                                                                  @Part("imageTextLayout") String bildausgabemodel,
                                                                  @Part("imageScale") int bildskalierung,
                                                                  @Part("imageFontSize") int zeichengrosse,
                                                                  @Part("isBigFile") boolean isBigFile
    );

    /**
     * Sends a further data part for an existing taskId to task_bigfile_write, without language or
     * file name parts.
     */
    @POST("task_bigfile_write")
    @Multipart
    Observable<MessageRes> writeBigFileTask(@Part("taskId") String taskId,@Part("data") String data);

    /**
     * Posts a converter-serialized TextTransReq. Unlike tansText, the reply comes wrapped in
     * BaseResponse.
     */
    @POST("trans_diff")
    Observable<BaseResponse<TextTransRes>> tansTextDiff(@Body TextTransReq reqBody);

    /**
     * tansText and tansTextQuick share request and reply types and differ only in endpoint path.
     */
    @POST("trans_text")
    Observable<TextTransNewRes> tansText(@Body TextTransNewReq reqBody);

    @POST("trans_text_quick")
    Observable<TextTransNewRes> tansTextQuick(@Body TextTransNewReq reqBody);
}
