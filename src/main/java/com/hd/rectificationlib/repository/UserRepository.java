/*
 * Wraps the user-account server calls: changing the avatar and nickname, fetching user and
 * personal info, editing one basic-info field, and syncing the clock offset. Each request puts the
 * stored account and token into a map and passes it through ProjectUtil.initParam, which adds
 * device, timestamp and signature fields. The result goes out as a JSON body, or for the avatar as
 * request parameters next to the file bytes. Requests run on the io scheduler, results arrive on
 * the Android main thread, and a response code of 10000 counts as success. Results go to a
 * per-call callback or to the OnUserRepository listener given at construction, and the offset
 * stored by gainTimeStamp is added to every timestamp initParam produces.
 */
package com.hd.rectificationlib.repository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.hd.rectificationlib.api.ApiService;
import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.base.BaseSubscriber2;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.PersonalInfo;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UserInfoApi;
import com.hd.rectificationlib.model.UtcTimeEntity;
import com.hd.rectificationlib.util.ProjectUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserRepository extends BaseRemoteRepository {

    /**
     * Listener that receives the results of getUserInfo, getPersonalInfo and getPersonalInfo2; it
     * is set once, in the constructor.
     */
    private final OnUserRepository onUserRepository;
    private final String TAG = "hd/UserRepository";

    /**
     * Callback for changephoto: onSucceed gets the download URL from the server, and onFailure
     * gets the server's code, or -1 when the request itself fails.
     */
    public interface OnUploadImage {
        void onSucceed(String url);

        void onFailure(int code);

    }

    //更换头像请求
    public final void changephoto(final String pic, final OnUploadImage onUploadImage) {
        // The map is signed by initParam and sent as separate request parameters, while the image
        // travels as the raw request body.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account", AppConfig.getAccount());
        paramsMap.put("usertoken", AppConfig.getUserToken());
        paramsMap.put("isaudit", 1);
        Map<String, Object> params = ProjectUtil.initParam(paramsMap);
        // pic is a local file path; OkHttp reads the file when it writes the request body, not at
        // this point.
        File file = new File(pic);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        getService(ApiService.class)
                .changephoto(params, requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UploadImage>() {
                    @Override
                    public void onNext(UploadImage uploadImage) {
                        super.onNext(uploadImage);
                        // Any code other than 10000 is passed to the caller unchanged, so callers
                        // can tell a server refusal apart from the -1 used for transport errors.
                        if (uploadImage.getCode() == 10000) {
                            onUploadImage.onSucceed(uploadImage.getDownurl());
                        } else {
                            onUploadImage.onFailure(uploadImage.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // -1 marks a failure where no server response was parsed, such as a
                        // network error.
                        onUploadImage.onFailure(-1);
                    }
                });

    }

    /**
     * Sends the new nickname as a signed JSON body and reports the result through GeneralCallback;
     * codes other than success are also logged with the server message.
     */
    public final void changenick(String nickname, final GeneralCallback generalCallback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account", AppConfig.getAccount());
        paramsMap.put("usertoken", AppConfig.getUserToken());
        paramsMap.put("nickname", nickname);
        paramsMap.put("isaudit", 1);
        // Serializing the map returned by initParam puts the sorted keys and the signature into
        // the JSON exactly as they were signed.
        String json = new Gson().toJson(ProjectUtil.initParam(paramsMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getService(ApiService.class)
                .changenick(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ApiEntity>() {
                    @Override
                    public void onNext(ApiEntity apiEntity) {
                        super.onNext(apiEntity);
                        if (apiEntity.getCode() == 10000) {
                            generalCallback.onSucceed();
                        } else {
                            Log.d(TAG, "changenick " + apiEntity.getMessage() + " code" + apiEntity.getCode());
                            generalCallback.onFailure(apiEntity.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        generalCallback.onFailure(-1);
                    }
                });
    }

    /**
     * Fetches server UTC seconds and stores server seconds minus local seconds as the time
     * difference. For example, server 1000 and local 990 store 10, so a later initParam at local
     * 1000 sends timestamp 1010. Errors are ignored, which leaves the previous difference in
     * place.
     */
    public final void gainTimeStamp() {
        getService(ApiService.class)
                .getUTCTime()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UtcTimeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UtcTimeEntity value) {
                        // Dividing by 1000 turns local milliseconds into seconds, the same unit
                        // initParam uses when it adds this difference.
                        AppConfig.setTimeDifference(value.getUtctime() - (System.currentTimeMillis() / 1000));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Listener for the profile fetches; both methods are called on the main thread and only when
     * the response code is 10000.
     */
    public interface OnUserRepository {
        void getUserInfo(UserInfoApi.UserInfo userInfo);

        void getPersonalInfo(PersonalInfo.BasicInfo basicInfo);
    }

    public final OnUserRepository getOnUserRepository() {
        return onUserRepository;
    }

    /**
     * Requests the account's user info. Only a success response reaches the listener, and because
     * onError is not overridden here, a failure produces no listener call.
     */
    public final void getUserInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account", AppConfig.getAccount());
        paramsMap.put("usertoken", AppConfig.getUserToken());

        String json = new Gson().toJson(ProjectUtil.initParam(paramsMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getService(ApiService.class)
                .getUserInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserInfoApi>() {
                    @Override
                    public void onNext(UserInfoApi userInfoApi) {
                        super.onNext(userInfoApi);
                        if (userInfoApi.getCode() == 10000) {
                            onUserRepository.getUserInfo(userInfoApi.getUserinfo());
                        }
                    }
                });
    }

    /**
     * Sends only the token plus initParam's fields, and forwards the basic info to the listener on
     * success; any other code produces no call.
     */
    public final void getPersonalInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("usertoken", AppConfig.getUserToken());
        String json = new Gson().toJson(ProjectUtil.initParam(paramsMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getService(ApiService.class)
                .getPersonalInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PersonalInfo>() {
                    @Override
                    public void onNext(PersonalInfo personalInfo) {
                        super.onNext(personalInfo);
                        if (personalInfo.getCode() == 10000) {
                            onUserRepository.getPersonalInfo(personalInfo.getBasicinfo());
                        }
                    }

                });
    }

    /**
     * Same request and listener path as getPersonalInfo; the only difference is that
     * BaseSubscriber2 handles the response instead of BaseSubscriber.
     */
    public final void getPersonalInfo2() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("usertoken", AppConfig.getUserToken());
        String json = new Gson().toJson(ProjectUtil.initParam(paramsMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getService(ApiService.class)
                .getPersonalInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber2<PersonalInfo>() {
                    @Override
                    public void onNext(PersonalInfo personalInfo) {
                        super.onNext(personalInfo);
                        if (personalInfo.getCode() == 10000) {
                            onUserRepository.getPersonalInfo(personalInfo.getBasicinfo());
                        }
                    }

                });
    }

    /**
     * Updates one basic-info field: key goes out as infotitle and value as infovalue. The result
     * is reported as success, as the server code, or as -1 for transport errors.
     */
    public final void modifyBasicInfo(String key, String value, final GeneralCallback generalCallback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("usertoken", AppConfig.getUserToken());
        paramsMap.put("infotitle", key);
        paramsMap.put("infovalue", value);
        String json = new Gson().toJson(ProjectUtil.initParam(paramsMap));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getService(ApiService.class)
                .changeBasicInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ApiEntity>() {
                    @Override
                    public void onNext(ApiEntity apiEntity) {
                        super.onNext(apiEntity);
                        if (apiEntity.getCode() == 10000) {
                            generalCallback.onSucceed();
                        } else {
                            generalCallback.onFailure(apiEntity.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        generalCallback.onFailure(-1);
                    }
                });
    }

    /**
     * The activity and base URL go to the superclass; getService, used by every request here, is
     * inherited.
     */
    public UserRepository(AppCompatActivity activity, String baseUrl, OnUserRepository onUserRepository) {
        super(activity, baseUrl);
        this.onUserRepository = onUserRepository;
    }
}
