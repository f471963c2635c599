package com.hd.trans.network.apiService;

import NcmVWbGGJPD.sR$38Ll.DVJYFsBr;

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

    /**
     * Plain GET with no parameters or body.
     */
    @GET("api/v4/getUTCTime")
    DVJYFsBr<TimeResponse> getServiceTime();

    /**
     * Typed bodies here are serialized by the converter configured on the Retrofit instance.
     */
    @POST("api/v4/getalitoken")
    DVJYFsBr<AliTokenResponse> getAlitoken(@Body ParamJson.CommonParam request);

    @POST("api/v4/fanyilanguage")
    DVJYFsBr<LanguageCodeResponse> getLanguageCode(@Body ParamJson.LanguageParam request);
    @POST("api/v4/quickfanyi")
    DVJYFsBr<TranslationResponse> translationText(@Body ParamJson.TranslationParam request);

    /**
     * Retrofit rejects a null key or value in the header map and sends each value's toString().
     */
    @POST("api/v4/quickocr")
    DVJYFsBr<OCRResponse> photoOCR(@HeaderMap Map<String, Object> head,@Body RequestBody body);
}
