/*
 * Defines Retrofit endpoints under api/v4 for server time, a token, language codes, text
 * translation and OCR. Each returns an RxJava Observable that runs its request on subscription.
 * The typed ParamJson bodies are serialized by the Retrofit converter, while the OCR call takes a
 * prebuilt RequestBody.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Body;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.LanguageCodeResponse;
import com.hd.trans.network.bean.OCRResponse;
import com.hd.trans.network.bean.TimeResponse;
import com.hd.trans.network.bean.TranslationResponse;

import java.util.Map;

public interface ApiService {

    @GET("api/v4/getUTCTime")
    Observable<TimeResponse> getServiceTime();

    @POST("api/v4/getalitoken")
    Observable<AliTokenResponse> getAlitoken(@Body ParamJson.CommonParam request);

    @POST("api/v4/fanyilanguage")
    Observable<LanguageCodeResponse> getLanguageCode(@Body ParamJson.LanguageParam request);
    @POST("api/v4/quickfanyi")
    Observable<TranslationResponse> translationText(@Body ParamJson.TranslationParam request);

    /**
     * Each map entry is sent as a request header, with its value turned into a string.
     */
    @POST("api/v4/quickocr")
    Observable<OCRResponse> photoOCR(@HeaderMap Map<String, Object> head,@Body RequestBody body);
}
