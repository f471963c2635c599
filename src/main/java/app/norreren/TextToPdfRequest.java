/*
 * Builds, signs and sends the text-to-file request, then turns the reply into a TextToPdfBean
 * stream. params() picks the file type from the share type. buildRequest fills a parameter map,
 * adds its MD5 "datasign" and posts the JSON to api/v4/ocrtofile. It uses the Retrofit client held
 * in CommonUtils, creating an ApiHolder on first use. parseResult maps the raw reply to a bean or
 * an error. The returned Observable runs the call on the io scheduler and delivers on the Android
 * main thread.
 */
package app.norreren;

import android.text.TextUtils;
import android.util.Log;

import app.util.CommonUtils;

import com.google.gson.Gson;
import com.hd.trans.R;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.share.HuDunThrowable;
import com.hd.trans.share.ProfileApp;
import com.hd.trans.share.TextToPdfBean;
import com.hd.trans.ui.base.TransInit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TextToPdfRequest extends BaseRequest {
    /** Share type: 6 makes a PDF, any other a Word document. */
    public int type;
    public final String content;
    public final String title;

    public TextToPdfRequest(String content, String title) {
        this.content = content;
        this.title = title;
    }

    public TextToPdfParams params() {
        return new TextToPdfParams(type == 6 ? "pdf" : "docx", content, title);
    }


    public Observable<TextToPdfBean> buildRequest(@NotNull TextToPdfParams params, ProfileApp m) {
        // The stored server time is in milliseconds and the API takes seconds.
        long timeStamp = Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(Long.valueOf(PreferenceMgr.getInstance().getServerTimeStamp())));
        HashMap<String, Object> map = new HashMap<>();
        TransInit.getTransApplicationContext();
        map.put("deviceid", "YOUR_DEVICE_ID");
        map.put("timestamp", timeStamp);
        map.put("productinfo", "YOUR_TXTTOFILE_PRODUCT_INFO");
        map.put("filetype", params.fileType);
        map.put("txtcontent", params.txtContent);
        map.put("width", 390);
        map.put("height", 540);
        map.put("filename", params.fileName);
        if (!TextUtils.isEmpty(m.getLogin_account()) && !TextUtils.isEmpty(m.getLogin_token())) {
        }
        // The signature is computed over every field added so far. So any field added after this
        // point would not be covered by datasign.
        String sign = CommonUtils.signParams(map);
        String md5Json = CommonUtils.INSTANCE.md5(sign);
        map.put("datasign", md5Json);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        Log.w("TextToPdfRequest", json + " md5Json：" + sign);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Creates the shared Retrofit holder on first use. Later calls reuse the same client.
        if (CommonUtils.INSTANCE.getClient() == null) {
            CommonUtils.INSTANCE.setClient(new ApiHolder());
        }
        Observable<String> ocrFile = CommonUtils.INSTANCE.getClient().retrofit.create(OcrApi.class).postOcrToFile(body);
        // Errors are logged by onRequestError and still reach the subscriber.
        Observable<TextToPdfBean> doOnError = ocrFile.flatMap(this::parseResult)
                .doOnError(thr -> {
                    onRequestError(thr);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return doOnError;
    }

    private void onRequestError(Throwable e) throws Throwable {
        Log.d("TextToPdfRequest", "" + e.getMessage());
    }

    /**
     * Turns the raw response text into either a single TextToPdfBean or an error stream.
     */
    public final Observable<TextToPdfBean> parseResult(String result) throws Exception {
        Log.d("TextToPdfRequest", "parseResult " + result);
        // An empty reply is reported with the "please use with network" message.
        if (TextUtils.isEmpty(result)) {
            return Observable.error(new HuDunThrowable(context.getString(R.string.toast_please_use_in_net)));
        }
        Gson gson = new Gson();
        TextToPdfBean bodyBean = gson.fromJson(result, TextToPdfBean.class);
        // Only code 10000 counts as success. Any other code gives an error whose message ends with
        // that code. For example, code 20001 yields request_fail followed by 20001.
        if (bodyBean.getCode() == 10000) {
            return Observable.just(bodyBean);
        } else {
            return Observable.error(new HuDunThrowable(context.getString(R.string.request_fail) + bodyBean.getCode()));
        }
    }

    /**
     * Retrofit interface for the upload. The reply is read as a plain string so parseResult can
     * check it.
     */
    public interface OcrApi {
        @POST("api/v4/ocrtofile")
        Observable<String> postOcrToFile(@Body RequestBody requestBody);
    }
}
