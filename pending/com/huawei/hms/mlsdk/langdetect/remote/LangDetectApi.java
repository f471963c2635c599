package com.huawei.hms.mlsdk.langdetect.remote;

import Rk7IF75w5ctl.EdATMP.A34AWr;
import Rk7IF75w5ctl.EdATMP.NcmVWbGGJPD_2;
import Rk7IF75w5ctl.EdATMP.Vo3U9bJ1Cor;
import Rk7IF75w5ctl.EdATMP.yto4xR4cUoA;
import Rk7IF75w5ctl.Oed0nLkv8A;

import java.util.Map;

/**
 * @hide
 * 语种识别API
 */
public interface LangDetectApi {

    /**
     * 语种识别请求
     */
    @Vo3U9bJ1Cor
    Oed0nLkv8A<String> post(@NcmVWbGGJPD_2 String app,
        @A34AWr Map<String, String> json,
        @yto4xR4cUoA String cert);
}
