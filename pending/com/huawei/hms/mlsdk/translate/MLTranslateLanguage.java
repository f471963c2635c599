/*
 * Reports which translation languages are available, either from a fixed local set built when the
 * class loads or by asking the cloud service. The cloud path gets base URLs from GrsUtils and
 * tries them in order with the same default request parameters, stopping at the first HTTP 200. A
 * 401 is split by isTokenInvalid into error 19 or 15. A successful body goes through
 * parseLanguagesResponse and parseLanguageList, which turn it into a sorted, deduplicated,
 * unmodifiable set. The async getters wrap the same work in TitleBarFragment.runAsync.
 */
package com.huawei.hms.mlsdk.translate;

import http.ResponseBody;

import rest.Response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.grs.GrsUtils;
import com.huawei.hms.ml.language.common.base.RestErrorResponse;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.ml.language.common.utils.LanguageCodeUtil;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.translate.cloud.MLRemoteTranslateSetting;
import com.huawei.hms.mlsdk.translate.client.TranslateService;
import com.huawei.hms.mlsdk.translate.client.HttpClientBuilder;
import com.huawei.hms.mlsdk.translate.client.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import app.ui.common.tasks.TitleBarFragment;
import app.ui.common.tasks.DeviceInfo;

public class MLTranslateLanguage {
    /**
     * Local language codes, filled once in the static block and then only read; a code present in
     * several source sets is stored once.
     */
    private static final Set<String> supportedLanguages = new HashSet<>();

    static {
        supportedLanguages.addAll(LanguageCodeUtil.getNoahSet());
        supportedLanguages.addAll(LanguageCodeUtil.getMttlSet());
        supportedLanguages.addAll(LanguageCodeUtil.getZHSet());
    }

    /**
     * Being static synchronized, concurrent callers take the class lock only while the task is
     * handed to runAsync, not while it runs; the query itself always uses "zh" and "translate".
     */
    @KeepOriginal
    public static synchronized DeviceInfo<Set<String>> getCloudAllLanguages() {
        return TitleBarFragment.runAsync(new Callable<Set<String>>() {
            @Override
            public Set<String> call() throws MLException {
                return queryCloudLanguages("zh", "translate");
            }
        });
    }

    /**
     * Returns a raw Set, so callers get no element type from the signature; all work is in
     * fetchSupportedLanguages.
     */
    public static Set queryCloudLanguages(String target, String english) throws MLException {
        return fetchSupportedLanguages(target, english);
    }

    private static Set<String> fetchSupportedLanguages(String target, String english) throws MLException {

        // An empty or null URL list means the service endpoints are not configured yet, which is
        // reported as error 11 below.
        List<String> urls = GrsUtils.addHttpsHeaders(GrsUtils.getUrls(MLApplication.getInstance().getAppContext(), false));
        Set<String> validLanguage = null;
        if (urls != null && !urls.isEmpty()) {
            boolean isValidInput = false;
            // Parameters are built once and reused for every URL tried.
            Map<String, String> params = new RequestParams.Builder().addDefaults().toMap();
            for (String url : urls) {
                try {
                    TranslateService mlTranslateService =
                            HttpClientBuilder.getInstance().baseUrl(url).create(TranslateService.class);
                    Response<String> response = mlTranslateService.translateFor("/v1/translation/language/supported",
                            params, target, english).execute();
                    isValidInput = response != null && response.statusLine.code == 200;
                    if (response != null) {
                        SmartLog.i("MLTranslate", "response=" + response.toString());
                    }
                    // Any status other than 200 or 401 moves on to the next URL. If no URL answers
                    // 200 and none answers 401, validLanguage stays null and null is returned
                    // rather than an exception.
                    if (!isValidInput) {
                        if (response != null && response.statusLine.code == 401) {
                            if (isTokenInvalid(response.errorBody)) {
                                throw new MLException("Token is invalid or expired.", 19);
                            } else {
                                throw new MLException("Identity authentication required.", 15);
                            }
                        }
                        continue;
                    }
                    // The first 200 response decides the result; later URLs are not contacted.
                    validLanguage = parseLanguagesResponse(response);
                    break;
                } catch (IOException e) {
                    SmartLog.e("MLTranslate", "get languages error: {}", e.getMessage());
                    throw new MLException("Query failed from the cloud", 3);
                }
            }
        } else {
            throw new MLException("Operation failed because the system was not ready.", 11);
        }

        return validLanguage;
    }

    @KeepOriginal
    public static synchronized DeviceInfo<Set<String>> getLocalAllLanguages() {
        return TitleBarFragment.runAsync(new Callable<Set<String>>() {
            @Override
            public Set<String> call() throws MLException {
                // Wraps the shared local set in an unmodifiable view, so the async caller cannot
                // change it.
                return Collections.unmodifiableSet(getLocalSupportedLanguages());
            }
        });
    }

    @KeepOriginal
    public static void setMLRemoteTranslateSetting(MLRemoteTranslateSetting mlRemoteTranslateSetting) {
    }

    @KeepOriginal
    public static Set<String> syncGetCloudAllLanguages() throws MLException {
        try {
            return fetchSupportedLanguages("zh", "translate");
        } catch (Exception e) {
            throw ExceptionUtils.getMlException(e);
        }
    }

    /**
     * Returns the shared static set itself, not a view; syncGetLocalAllLanguages and
     * getLocalAllLanguages are the paths that wrap it.
     */
    public static Set getLocalSupportedLanguages() {
        return supportedLanguages;
    }

    @KeepOriginal
    public static Set<String> syncGetLocalAllLanguages() {
        return Collections.unmodifiableSet(supportedLanguages);
    }

    /**
     * Null entries are skipped. The codes are sorted before they go into a LinkedHashSet, so the
     * set keeps sorted order and drops duplicates; for example ["fr", "en", "fr"] becomes {en,
     * fr}.
     */
    private static Set<String> parseLanguageList(List<RemoteLanguageResult> remoteLanguages) {
        ArrayList<String> langList = new ArrayList<>();
        for (RemoteLanguageResult result : remoteLanguages) {
            if (result == null) {
                continue;
            }
            langList.add(result.getLanguage());
        }
        Collections.sort(langList);
        return Collections.unmodifiableSet(new LinkedHashSet<>(langList));
    }

    /**
     * Returns true only when the 401 error body is JSON whose retCode is "001001". A missing body,
     * a read failure, an empty string or malformed JSON all give false, which the caller reports
     * as error 15.
     */
    private static boolean isTokenInvalid(ResponseBody errorBody) {
        if (errorBody == null) {
            return false;
        }

        String errorString;
        try {
            errorString = errorBody.string();
        } catch (IOException e) {
            return false;
        }

        if (TextUtils.isEmpty(errorString)) {
            return false;
        }

        try {
            RestErrorResponse restErrorResponse = new Gson().fromJson(errorString, RestErrorResponse.class);
            return "001001".equals(restErrorResponse.getRetCode());
        } catch (JsonSyntaxException e) {
            return false;
        }
    }

    /**
     * Body code "0" means success; any other code, or a body that Gson parses to null, becomes
     * error 3. A success with no data block returns null rather than an empty set.
     */
    private static Set<String> parseLanguagesResponse(Response<String> response) throws MLException {
        String strBody = response.body;
        Set<String> validLanguage = null;
        RemoteLanguagesResponse RemoteLanguagesResponse = new Gson().fromJson(strBody, RemoteLanguagesResponse.class);
        if (RemoteLanguagesResponse == null) {
            throw new MLException("Query failed from the cloud", 3);
        }
        String code = RemoteLanguagesResponse.getCode();

        if (!"0".equals(code)) {
            throw new MLException("Query failed from the cloud .", 3);
        }
        RemoteLanguagesResponse.DataBean data = RemoteLanguagesResponse.getData();
        if (data != null) {
            validLanguage = parseLanguageList(data.getLanguages());
        }
        return validLanguage;
    }
}
