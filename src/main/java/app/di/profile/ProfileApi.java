/*
 * Declares the profile endpoints as Retrofit POST calls relative to the base URL given to
 * ApiClient, plus one GET for server time. Each returns an RxJava Observable of its model, decoded
 * by Gson. Callers build each RequestBody themselves: JSON for most calls and raw bytes for the
 * photo upload.
 */
package app.di.profile;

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

public interface ProfileApi {

    @POST("api/v4/changephoto")
    @Headers("Content-Type: application/octet-stream")
    io.reactivex.Observable<UploadImage> changephoto(@HeaderMap Map<String, Object> parts, @Body RequestBody body);

    @POST("api/v4/memprofile")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    io.reactivex.Observable<UserInfoApi> getUserInfo(@Body RequestBody body);

    @POST("api/v4/changebasicinfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    io.reactivex.Observable<ApiEntity> changeBasicInfo(@Body RequestBody body);

    @POST("api/v4/changenick")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    io.reactivex.Observable<ApiEntity> changenick(@Body RequestBody body);

    @POST("api/v4/membasicinfo")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    io.reactivex.Observable<PersonalInfo> getPersonalInfo(@Body RequestBody body);

    /**
     * Its UtcTimeEntity result is what UtcTimeSubscriber reads.
     */
    @GET("api/v4/getUTCTime")
    io.reactivex.Observable<UtcTimeEntity> getUTCTime();

}
