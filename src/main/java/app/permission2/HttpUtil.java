/*
 * Fetches a URL's body as one string with HttpURLConnection, using the platform's default
 * certificate and host name checks for https. A non-200 reply may be retried once with the scheme
 * swapped, and failures give null plus a toast posted to the UrlQueryTask's activity.
 */
package app.permission2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import app.translate.ui.home.ShowToastRunnable;
import app.translate.core.ui.tools.home.UrlQueryTask;
import app.ui.listener.Listener;

public class HttpUtil {

    /**
     * Null key and trust managers make the context use the platform defaults; the factory becomes
     * the process-wide default for later HttpsURLConnections, and setup errors are only printed.
     */
    public static void installDefaultTrustManager() {
        // 使用系统默认的 TrustManager 校验证书
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 显示查找网址内容为空的Toast
     */
    public static void showEmptyUrlToast(Listener listener) {
        // show toast
        UrlQueryTask task = (UrlQueryTask) listener;
        // The listener must be a UrlQueryTask or the cast above throws; runOnUiThread lets this be
        // called from a worker thread.
        task.activity.runOnUiThread(new ShowToastRunnable(task, "查找网址内容为空"));
    }

    /**
     * Reads the default verifier on each call, so a later change to that default also applies
     * here.
     */
    public static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // 交给系统默认的主机名校验
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * The recursive retry passes needRetry as false, so at most two requests are made and the
     * toast appears at most once.
     */
    public static String fetchContent(String urlString,boolean needRetry,Listener listener) {
        URL url = null;
        HttpURLConnection urlConnection = null;
        StringBuilder builder = null;
        BufferedReader reader = null;
        String result = null;
        try {
            url = new URL(urlString);
            if (url.getProtocol().toLowerCase().equals("https")) {
                installDefaultTrustManager();
                urlConnection = (HttpsURLConnection) url.openConnection();
                ((HttpsURLConnection)urlConnection).setHostnameVerifier(DEFAULT_HOSTNAME_VERIFIER);
            } else {
                urlConnection =  (HttpURLConnection) url.openConnection();
            }
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                builder = new StringBuilder();
                String line;
                // readLine drops line terminators, so a multi-line body comes back joined without
                // separators.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } else {
                if (needRetry) {
                    // http - https,https - http
                    urlConnection.disconnect();

                    if (urlString.startsWith("https")) {
                        result =  fetchContent(urlString.replaceFirst("^https", "http"),false,listener);
                    } else {
                        result = fetchContent(urlString.replaceFirst("^http", "https"),false,listener);
                    }
                    return result;

                } else {
                    showEmptyUrlToast(listener);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showEmptyUrlToast(listener);
        } catch (IOException e) {
            e.printStackTrace();
            showEmptyUrlToast(listener);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Null after a non-200 reply without retry or after an I/O failure; a 200 reply with an
        // empty body gives an empty string.
        return builder != null ? builder.toString() : null;
    }
}
