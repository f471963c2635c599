/*
 * Fetches a per-app cloud control JSON file by GET. Both {appId} placeholders take the same value,
 * so appId a with versionCode 3 requests android_cloud_json/a/a_3.json.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import com.hd.trans.network.bean.FreeTime;

/**
 * 云控服务接口
 */
public interface CloudControlService {
    @GET("android_cloud_json/{appId}/{appId}_{versionCode}.json")
    Observable<FreeTime> getCloudControlState(@Path("appId") String appId, @Path("versionCode") String versionCode);

}
