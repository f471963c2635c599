/*
 * Declares the Retrofit endpoints of a remote API, each returning an RxJava Observable of a
 * Gson-mapped model. Implementations come from BaseRemoteRepository.getService, which resolves
 * these relative paths against its base URL. The JSON endpoints post a caller-built RequestBody.
 * The photo endpoint posts raw octet-stream bytes plus per-call headers from a map.
 */
package com.hd.rectificationlib.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Body;

import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.model.UtcTimeEntity;

import java.util.Map;

/**
 * A call sends nothing until its Observable is subscribed, for example with BaseSubscriber.
 */
public interface ApiService {
    /***
     * 获取用户基本信息
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/v4/memprofile")
    Observable<UserInfoApi> getUserInfo(@Body RequestBody identityNumObj);

    /***
     * 个人详细信息
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/v4/membasicinfo")
    Observable<PersonalInfo> getPersonalInfo(@Body RequestBody identityNumObj);

    /***
     * 修改基础信息
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/v4/changebasicinfo")
    Observable<ApiEntity> changeBasicInfo(@Body RequestBody identityNumObj);

    /***
     * 用户昵称修改
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("api/v4/changenick")
    Observable<ApiEntity> changenick(@Body RequestBody identityNumObj);

    /***
     * 用户头像修改
     */
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/changephoto")
    Observable<UploadImage> changephoto(@HeaderMap Map<String, Object> imageBase64,@Body RequestBody picData);

    /**
     * A plain GET with no body and no extra headers, unlike every POST above.
     */
    @GET("api/v4/getUTCTime")
    Observable<UtcTimeEntity> getUTCTime();
}
