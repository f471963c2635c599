/*
 * Declares two request methods, each given a full URL and a header map at call time. translate
 * sends a string body, while translateFor sends two named values, display_language and
 * service_for. Both return an Oed0nLkv8A of String.
 */
package com.huawei.hms.mlsdk.translate.client;

import Rk7IF75w5ctl.EdATMP.$Hyh0Y0PoKug;
import Rk7IF75w5ctl.EdATMP.A34AWr;
import Rk7IF75w5ctl.EdATMP.BPGEYkUxWBZ4_2;
import Rk7IF75w5ctl.EdATMP.NcmVWbGGJPD_2;
import Rk7IF75w5ctl.EdATMP.Vo3U9bJ1Cor;
import Rk7IF75w5ctl.EdATMP.yto4xR4cUoA;
import Rk7IF75w5ctl.Oed0nLkv8A;

import java.util.Map;

public interface TranslateService {
    @Vo3U9bJ1Cor
    Oed0nLkv8A<String> translate(@NcmVWbGGJPD_2 String url,
            @A34AWr Map<String, String> headers,
            @yto4xR4cUoA String requestBody);

    @$Hyh0Y0PoKug
    Oed0nLkv8A<String> translateFor(@NcmVWbGGJPD_2 String url,
            @A34AWr Map<String, String> headers,
            @BPGEYkUxWBZ4_2("display_language") String displayLanguage, @BPGEYkUxWBZ4_2("service_for") String serviceFor);
}
