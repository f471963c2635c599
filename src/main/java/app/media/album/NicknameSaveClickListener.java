/*
 * Save handler for the nickname dialog. It closes the dialog and trims the entered text. When the
 * text is non-empty and differs from the profile's current nickname, it posts a changenick request
 * through the presenter's Retrofit instance. The request runs on the RxJava io scheduler, and a
 * NicknameSubscriber given the local ResultCallback handles it on the Android main thread.
 */
package app.media.album;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.di.profile.ProfilePresenter;
import app.di.profile.NicknameSubscriber;
import app.di.profile.ProfileApi;
import app.di.profile.ApiClient.ResultCallback;
import com.google.gson.Gson;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.util.ProjectUtil;
import com.hd.rectificationlib.view.LibRectifitionToastUtils;
import com.hd.rectificationlib.view.MyDialog;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NicknameSaveClickListener implements View.OnClickListener {
    public final MyDialog dialog;
    public final RectificationEditDataActivity activity;
    public final EditText editText;

    public NicknameSaveClickListener(RectificationEditDataActivity activity, MyDialog dialog,EditText editText){
        this.activity=activity;
        this.dialog=dialog;
        this.editText=editText;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The dialog closes on every path, including empty or unchanged input.
        dialog.dismiss();
        String name = editText.getText().toString().trim();
        // Input of only spaces trims to "" and counts as empty, so the toast is shown and nothing
        // is sent.
        if (TextUtils.isEmpty(name)) {
            LibRectifitionToastUtils.showToast(activity, "昵称不能为空");
        } else if (!TextUtils.equals(name, activity.libProfile.getNickName())) {

            //实例化客户端
            ProfilePresenter client = activity.newProfileClient();

            // If the trimmed name equals the current nickname, neither the request nor a toast
            // happens.
            String nickName = editText.getText().toString();
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onFailure(int msg) {
                    // Error code 18034 gets its own toast, and every other code gets the generic
                    // failure toast.
                    if (msg == 18034)
                        LibRectifitionToastUtils.showToast(activity, "昵称错误，设置失败");
                    else {
                        LibRectifitionToastUtils.showToast(activity, "昵称设置失败");
                    }
                }

                @Override
                public void onSucceed() {
                    // Success updates both the nameItem row and libProfile. libProfile is what the
                    // equality check compares against, so saving the same name again is skipped.
                    String str = editText.getText().toString();
                    activity.nameItem.setItem_right(str);
                    activity.libProfile.setNickName(str);
                }
            };
            // Account and token come from AppConfig and isaudit is sent as 1. The map goes through
            // ProjectUtil.initParam before Gson turns it into JSON.
            HashMap<String, Object> params = new HashMap<>();
            params.put("account", AppConfig.getAccount());
            params.put("usertoken", AppConfig.getUserToken());
            params.put("nickname", nickName);
            params.put("isaudit", 1);
            String json = new Gson().toJson(ProjectUtil.initParam(params));
            // The body is posted as JSON with a UTF-8 charset media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json);
            Observable<ApiEntity> request = client.retrofit.create(ProfileApi.class)
                    .changenick(body);
            // Subscribe and unsubscribe both use the io scheduler. Results are observed on the
            // main thread so the callbacks can show toasts and update views.
            Scheduler io = Schedulers.io();
            request.subscribeOn(io).unsubscribeOn(io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NicknameSubscriber(client, callback));

        }
        // Tracking runs for all three branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
