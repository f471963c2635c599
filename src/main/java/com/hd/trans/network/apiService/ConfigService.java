/*
 * Fetches configuration from the wap_pay/ab_test/ path, appending each map entry as a query
 * parameter, and parses the reply into ConfigResponse.
 */
package com.hd.trans.network.apiService;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import com.hd.trans.network.bean.ConfigResponse;

import java.util.Map;

public interface ConfigService{

    @GET("wap_pay/ab_test/")
    Observable<ConfigResponse> getConfigInfo(@QueryMap Map<String, Object> params);
}
