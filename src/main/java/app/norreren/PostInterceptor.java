/*
 * An OkHttp interceptor that rewrites and re-signs JSON request bodies bound for /api/v4. It reads
 * the body into a string and parses it as a map. For calls that carry "productinfo", it replaces
 * that value, refreshes "timestamp" from the stored server time and recomputes "datasign". It then
 * rebuilds the POST with the new JSON. All other requests, and any request whose rewrite throws,
 * go on unchanged.
 */
package app.norreren;

import android.util.Log;

import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.share.GsonTypeAdapter;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class PostInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(new TypeToken<HashMap<String, Object>>(){}.getType(), new GsonTypeAdapter())
                .create();
        Request request = chain.request();
        String url = request.url().toString();
        RequestBody requestBody = request.body();
        if (requestBody != null){
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            // Defaults to UTF-8, but a charset named in the body's content type takes priority.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String oldJson = buffer.readString(charset);

            try {
                HashMap<String, Object> params = gson.fromJson(oldJson, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // Only requests to /api/v4 URLs with a non-empty body that already contains
                // "productinfo" are rewritten. Others keep their original body.
                if (url.contains("/api/v4")) {
                    if (params.size() > 0) {
                        if (params.containsKey("productinfo")) {
                            params.put("productinfo", "YOUR_PRODUCT_INFO");
                            if (params.containsKey("timestamp")) {
                                // The stored server time is in milliseconds and the API expects
                                // seconds. For example, 5500 ms becomes 5. The key is only
                                // refreshed if the caller already sent one.
                                params.put("timestamp", TimeUnit.MILLISECONDS.toSeconds(Long.valueOf(PreferenceMgr.getInstance().getServerTimeStamp())));
                            }
                            if (params.containsKey("datasign")) {
                                // The old signature must be dropped first, so signParams signs the
                                // other fields and not the stale datasign.
                                params.remove("datasign");
                            }
                            // datasign is the MD5 of signParams over every remaining field,
                            // including the values replaced above.
                            params.put("datasign", CommonUtils.INSTANCE.md5(CommonUtils.signParams(params)));
                            String newJson = gson.toJson(params);
                            request = request.newBuilder()
                                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), newJson))
                                    .build();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as body text that is not a JSON object, falls back to the
                // untouched original request.
                Log.i("PostInterceptor", "拦截设置异常：" + e.getMessage());
                return chain.proceed(chain.request());
            }
        }
        return chain.proceed(request);
    }
}
