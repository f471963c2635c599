package com.hd.trans.network.apiService;

/**
 * Base URLs of the translation backend. The system property "cameratranslator.server" (set by the
 * start command and the tests to the backend stand-in) overrides every one of them when set;
 * otherwise TransInit.updateDomainUrls writes the hosts the domain check found.
 */
public class UrlConstant {
    public static final String SERVER_PROPERTY = "cameratranslator.server";

    public static String BASE_URL_PRODUCTION = "https://main.alpha.example/";
    public static String BASE_TRANSLATION_API_URL = "https://assistant.zeta.example/";
    public static String V4_API_URL_RELEASE = "https://picture-service.eta.example/";
    public static String BASE_CONFIG_URL = "https://service.beta.example/";
    public static String CLOUD_SERVICE_URL = "https://storage.alpha.example/";
    public static String VOICE_URL = "https://audio.alpha.example/";

    private static String server(String fallback) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return fallback;
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static String getBaseUrl() {
        return server(BASE_URL_PRODUCTION);
    }

    public static String getTranslationApiUrl() {
        return server(BASE_TRANSLATION_API_URL);
    }

    public static String getV4ApiUrl() {
        return server(V4_API_URL_RELEASE);
    }

    public static String getBaseConfigUrl() {
        return server(BASE_CONFIG_URL);
    }

    public static String getCloudServiceUrl() {
        return server(CLOUD_SERVICE_URL);
    }

    public static String getVoiceUrlUrl() {
        return server(VOICE_URL);
    }
}
