/*
 * Translates one piece of text through the cloud service for a given source and target language,
 * as a blocking call or as an async task. Instances are cached per app unique key plus setting in
 * a static map, so getInstance returns the same object until stop removes it. A call runs
 * translateText, which records analytics stages, and then doTranslate. doTranslate checks length
 * and headers, tries each GRS URL until one returns HTTP 200, and hands that body to
 * parseTranslateResponse. Failures become MLException codes, and a 401 is split by isTokenInvalid.
 */
package com.huawei.hms.mlsdk.translate.cloud;

import http.ResponseBody;

import rest.Response;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.ml.common.utils.KeepOriginal;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.ml.grs.GrsUtils;
import com.huawei.hms.ml.language.common.base.RestErrorResponse;
import com.huawei.hms.ml.language.common.utils.ErrorMessage;
import com.huawei.hms.ml.language.common.utils.ExceptionUtils;
import com.huawei.hms.mlsdk.common.AppSettingHolder;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.translate.MLTranslateRequest;
import com.huawei.hms.mlsdk.translate.TranslationItem;
import com.huawei.hms.mlsdk.translate.cloud.bo.RemoteTranslateResponse;
import com.huawei.hms.mlsdk.translate.cloud.bo.RemoteTranslateResult;
import com.huawei.hms.mlsdk.translate.cloud.bo.RemoteTranslatedResultData;
import com.huawei.hms.mlsdk.translate.client.EventReporter;
import com.huawei.hms.mlsdk.translate.client.TranslateService;
import com.huawei.hms.mlsdk.translate.client.HttpClientBuilder;
import com.huawei.hms.mlsdk.translate.client.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.ui.common.tasks.TitleBarFragment;
import app.ui.common.tasks.DeviceInfo;
import app.text.concat.util.LogHelper;

public class MLRemoteTranslator {
    /**
     * Guarded by the class lock: getInstance is static synchronized, and clearInstance
     * synchronizes on MLRemoteTranslator.class.
     */
    private static final Map<AppSettingHolder<MLRemoteTranslateSetting>, MLRemoteTranslator> instances = new HashMap<>();
    private TranslateService apiService;

    private MLApplication application;
    /**
     * Supplies source and target language codes for every call; clearInstance sets it to null.
     */
    private MLRemoteTranslateSetting setting;

    private MLRemoteTranslator(MLApplication application, MLRemoteTranslateSetting setting) {
        this.application = application;
        this.setting = setting;
        if (application != null) {
            SmartLog.i("MLRemoteTranslator", LogHelper.newMessage("MLRemoteTranslator init ok, app=")
                    .append(this.application.getAppName()).toString());
        }
    }

    /**
     * An asynchronous text translation method.
     *
     * @param sourceText to be translated
     * @return result of the translation.
     */
    @KeepOriginal
    public DeviceInfo<String> asyncTranslate(String sourceText) {
        return TitleBarFragment.runAsync(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return translateText(sourceText);
            }
        });
    }

    /**
     * Clear the translator instance.
     */
    @KeepOriginal
    public void stop() {
        // Removes this translator from the cache so the next getInstance with the same app and
        // setting builds a new one.
        clearInstance();
    }

    /**
     * Synchronous text translation method.
     *
     * @param sourceText to be translated
     * @return result of the translation.
     */
    @KeepOriginal
    public String syncTranslate(String sourceText) throws MLException {
        try {
            return translateText(sourceText);
        } catch (Exception e) {
            throw ExceptionUtils.getMlException(e);
        }
    }

    /**
     * Returns the cached MLRemoteTranslator instance for the app and setting, creating it if needed.
     *
     * @param application The app that calls remote translation
     * @param setting     Remote translation configuration
     * @return result remote translator.
     */
    public static synchronized MLRemoteTranslator getInstance(MLApplication application, MLRemoteTranslateSetting setting) {
        // The key combines the app's unique key with the setting, so two apps with equal settings
        // get separate translators.
        AppSettingHolder<MLRemoteTranslateSetting> settingKey = AppSettingHolder.create(application.getUniqueKey(), setting);

        MLRemoteTranslator result = instances.get(settingKey);
        if (result == null) {
            result = new MLRemoteTranslator(application, setting);
            instances.put(settingKey, result);
        }

        return result;
    }

    private void clearInstance() {
        synchronized (MLRemoteTranslator.class) {
            if (setting != null) {
                // The key must be rebuilt from the same app key and setting used in getInstance,
                // or the remove finds nothing. Nulling setting afterwards turns a second stop into
                // a no-op.
                AppSettingHolder<MLRemoteTranslateSetting> settingKey = AppSettingHolder.create(application.getUniqueKey(), setting);
                instances.remove(settingKey);

                setting = null;
            }
        }
    }

    /**
     * Stage 0 records the language pair and charNum, the length of the raw text; reset first
     * starts a fresh TranslateEvent. Only the first returned item is used, and an empty or null
     * result gives "".
     */
    private String translateText(String rawText) throws MLException {
        String sourceLangCode = setting.getSourceLangCode();
        String targetLangCode = setting.getTargetLangCode();
        SmartLog.i("MLRemoteTranslator", "translate sourceLanguage: " + sourceLangCode + " targetLanguage: " + targetLangCode);
        Bundle data = new Bundle();
        data.putString("sourceLanguage", sourceLangCode);
        data.putString("destLanguage", targetLangCode);
        data.putInt("charNum", rawText.length());
        EventReporter.getInstance().reset("TranslateEvent");
        EventReporter.getInstance().record("TranslateEvent", 0, data);
        List<TranslationItem> result = doTranslate(new MLTranslateRequest(sourceLangCode, targetLangCode, Arrays.asList(rawText)));
        if (result == null || result.isEmpty()) {
            return "";
        }
        return result.get(0).getText();
    }

    private List<TranslationItem> doTranslate(MLTranslateRequest request) throws MLException {
        EventReporter.getInstance().record("TranslateEvent", 1, new Bundle());
        // Only the first text is checked; translateText always sends a list of exactly one.
        String source = (String) request.getTexts().get(0);

        // The limit is inclusive: 5000 characters pass, 5001 are rejected with error 5, and the
        // failure is reported with code "4" before any network call.
        if (source.length() > 5000) {
            Bundle extra = new Bundle();
            reportFailure(String.valueOf(4), extra);
            throw new MLException("source text is too long.", 5);
        }

        List<String> urls = GrsUtils.addHttpsHeaders(GrsUtils.getUrls(MLApplication.getInstance().getAppContext(), false));
        if (urls == null || urls.isEmpty()) {
            throw new MLException("Operation failed because the system was not ready.", 11);
        }

        Map<String, String> header = new RequestParams.Builder().addDefaults().toMap();
        // validateHeaders returns true when a header is missing, so true here means abort with
        // error 2.
        if (validateHeaders(header)) {
            throw new MLException("Internal error.", 2);
        }

        List<TranslationItem> result = null;
        //change auto parameter to empty
        clearAutoSourceLanguage(request);
        String json = serializeRequest(request);

        Response<String> response = null;
        boolean isValidInput = false;
        // Unlike the language query, an IOException here is only logged and the next URL is tried;
        // response keeps the last URL's reply.
        for (String url : urls) {
            try {
                SmartLog.i("MLRemoteTranslator", "request start, url = " + url, false);
                TranslateService apiService = HttpClientBuilder.getInstance().baseUrl(url).create(TranslateService.class);
                response = apiService.translate("v1/translation/language/translate", header, json).execute();
                isValidInput = (response != null && response.statusLine.code == 200);
                if (response != null) {
                    SmartLog.i("MLRemoteTranslator", "response=" + response.toString());
                }
                if (!isValidInput) {
                    continue;
                }
                result = parseTranslateResponse(response);
                break;
            } catch (IOException e) {
                LogHelper.logError(e, LogHelper.newMessage("Error===>"), "MLRemoteTranslator");
            }
        }
        // Only a 200 reaches this return, and result is then non-null because
        // parseTranslateResponse either throws or returns a list.
        if (isValidInput) {
            return result;
        }
        // If no URL answered, or the last answer was not 401, the error is 3; only a final 401
        // goes on to the token check, giving 19 or 15.
        if (response == null || response.statusLine.code != 401) {
            if (response != null) {
                SmartLog.i("MLRemoteTranslator", LogHelper.newMessage("response is: ")
                        .append(response.toString()).toString());
            }
            throw new MLException("Failed to remote translator.", 3);

        }
        if (isTokenInvalid(response.errorBody)) {
            throw new MLException("Token is invalid or expired.", 19);
        } else {
            throw new MLException("Identity authentication required.", 15);
        }
    }

    /**
     * serialize request to json
     */
    private String serializeRequest(MLTranslateRequest request) {
        return new Gson().toJson(request);
    }

    /**
     * change auto parameter to empty
     */
    private void clearAutoSourceLanguage(MLTranslateRequest request) {
        // Reads the language from setting, not from the request, and matches case-insensitively,
        // so "AUTO" is cleared too.
        String sourceLanguage = setting.getSourceLangCode();
        if ("auto".equalsIgnoreCase(sourceLanguage)) {
            //change auto parameter to empty.
            request.setSourceLanguage("");
        }
    }

    /**
     * Returns true when any required header is empty: appId, the token left after stripping
     * "Bearer " from Authorization (so "Bearer " alone counts as empty), or X-Package-Name. Checks
     * stop at the first gap and log which one it was.
     */
    private boolean validateHeaders(Map<String, String> header) {
        String appId = header.get("appId");
        if (appId == null || appId.isEmpty()) {
            SmartLog.e("MLRemoteTranslator", "header app_id is empty");
            return true;
        } else {
            String authorization = header.get("Authorization");
            String token = authorization.replace("Bearer ", "");
            if (token.isEmpty()) {
                SmartLog.e("MLRemoteTranslator", "header file api_key is empty");
                return true;
            } else {
                String packageName = header.get("X-Package-Name");
                if (packageName == null || packageName.isEmpty()) {
                    SmartLog.e("MLRemoteTranslator", "header file package_name is empty");
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * parse translate response
     *
     * @param response result
     * @return result translated
     * @throws MLException Exception thrown when a failure occurs in the service.
     */
    private List<TranslationItem> parseTranslateResponse(Response<String> response) throws MLException {
        List<TranslationItem> resultList = new ArrayList<>();
        String strBody = response.body;
        // A body that Gson parses to null, such as an empty body, is error 3 before any event is
        // recorded.
        RemoteTranslateResponse translateResponse = new Gson().fromJson(strBody, RemoteTranslateResponse.class);
        if (translateResponse == null) {
            throw new MLException("Service return null.", 3);
        }

        String code = translateResponse.getCode();
        // Stage 3 is recorded for every parsed response. On a non-"0" code, reportFailure closes
        // the event before the mapped exception below is thrown.
        EventReporter.getInstance().record("TranslateEvent", 3, new Bundle());
        if (!"0".equals(code)) {
            Bundle extra = new Bundle();
            reportFailure(code, extra);
        }
        if ("0".equals(code)) {
            RemoteTranslatedResultData resultData = translateResponse.getData();
            Bundle extra = new Bundle();
            extra.putBoolean("result", true);
            // The success path records stages 2, 3 and 4 with result=true and then finishes the
            // event, before the items are read.
            EventReporter.getInstance().record("TranslateEvent", 2, new Bundle());
            EventReporter.getInstance().record("TranslateEvent", 3, new Bundle());
            EventReporter.getInstance().record("TranslateEvent", 4, extra);
            EventReporter.getInstance().finish("TranslateEvent");
            if (resultData != null) {
                List<RemoteTranslateResult> temResultList = resultData.getResults();
                if (temResultList != null && !temResultList.isEmpty()) {
                    for (RemoteTranslateResult result : temResultList) {
                        if (result == null) {
                            continue;
                        }
                        String text = result.getTranslated();
                        String srcLang = result.getSource();
                        String dstLang = result.getLanguage();
                        // The constructor takes target language, translated text and source
                        // language in that order. Null results are skipped, and a missing data
                        // block gives an empty list.
                        resultList.add(new TranslationItem(dstLang, text, srcLang));
                    }
                }
            }
        } else if ("2001".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_AUTHENTICATION_REQUIRED, 15);
        } else if ("2002".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_INCORRECT_PARAMETER, 5);
        } else if ("2003".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_INVOKE_FAIL, 2);
        } else if ("2012".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_LANGUAGE_SUPPORTED, 4);
        } else if ("4003".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_TRANSLATED_REACHED, 9);
        } else if ("4005".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_CREDIT_GRACE, 9);
        } else if ("4006".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_SUBSCRIBE_FIRST, 9);
        } else if ("4007".equals(code)) {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_QUOTA_UPGRADE, 9);
        } else {
            throw new MLException(ErrorMessage.ERROR_MESSAGE_INTERNAL_ERROR, 2);
        }
        return resultList;
    }

    /**
     * report the translate failure event
     */
    private void reportFailure(String code, Bundle extra) {
        // Fills the caller's bundle with result=false and the code as errMsg, records stages 5, 2
        // and 4, then finish closes the TranslateEvent.
        extra.putBoolean("result", false);
        extra.putString("errMsg", code);
        EventReporter.getInstance().record("TranslateEvent", 5, extra);
        EventReporter.getInstance().record("TranslateEvent", 2, new Bundle());
        EventReporter.getInstance().record("TranslateEvent", 4, extra);
        EventReporter.getInstance().finish("TranslateEvent");
    }

    /**
     * get boolean result of token invalid
     */
    private boolean isTokenInvalid(ResponseBody errorBody) {
        // Returns true only when the error body is JSON whose retCode is "001001". A missing body,
        // a read failure, an empty string or malformed JSON all give false, so doTranslate reports
        // error 15.
        if (errorBody == null) {
            return false;
        }

        String errorString;
        try {
            errorString = errorBody.string();
        } catch (IOException e) {
            LogHelper.logError(e, LogHelper.newMessage("IO Exception:"), "MLRemoteTranslator");
            return false;
        }

        if (TextUtils.isEmpty(errorString)) {
            return false;
        }

        try {
            RestErrorResponse errorResponse = new Gson().fromJson(errorString, RestErrorResponse.class);
            return "001001".equals(errorResponse.getRetCode());
        } catch (JsonSyntaxException e) {
            SmartLog.e("MLRemoteTranslator", LogHelper.newMessage("JsonSyntaxException:").append(e.getMessage()).toString());
            return false;
        }
    }
}
