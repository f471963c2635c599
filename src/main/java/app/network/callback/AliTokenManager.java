/*
 * Keeps shared token state for the app. syncServerTime fetches the server clock through
 * TimeSyncCallback, whose completion hook then runs fetchTokenIfNotReady, so the token request
 * follows every time-sync outcome, success or not. fetchAliToken stores the returned token, sets
 * tokenReady and starts an AliTokenTimer sized from the response. The two flags are shared with
 * callback classes in this package, which is why their setters are package-private.
 */
package app.network.callback;

import android.os.CountDownTimer;
import android.util.Log;

import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.RetrofitManager;
import com.hd.trans.network.RxSchedulers;
import com.hd.trans.network.bean.AliTokenResponse;
import com.hd.trans.network.bean.TimeResponse;

import app.core.callback.DoneCallback;

public class AliTokenManager {

    /**
     * Only one timer is kept: a new token cancels the previous timer before replacing it.
     */
    public CountDownTimer timer;
    public static AliTokenManager instance;
    public boolean timeSynced = false;
    public boolean tokenReady = false;

    void setTimeSynced(boolean timeSynced) {
        this.timeSynced = timeSynced;
    }

    void setTokenReady(boolean tokenReady) {
        this.tokenReady = tokenReady;
    }

    public void syncServerTime() {
        // Returns early only when both steps have succeeded; if either flag is still false the
        // whole chain runs again, so a failed token fetch is retried on the next call.
        if (timeSynced && tokenReady) return;
        AliTokenManager manager = this;
        DoneCallback callback = () -> manager.fetchTokenIfNotReady();
        RetrofitManager.getInstance().getHttpService()
                .getServiceTime()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<TimeResponse>(new TimeSyncCallback(this, callback)));
    }


    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static AliTokenManager getInstance() {
        if (instance == null) {
            instance = new AliTokenManager();
        }
        return instance;
    }

    private void fetchTokenIfNotReady() {
        if (!tokenReady) {
            fetchAliToken();
        }
    }

    public final void fetchAliToken() {

        ParamJson.CommonParam commonParam = new ParamJson.CommonParam();
        RetrofitManager.getInstance().getHttpService()
                .getAlitoken(commonParam)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<AliTokenResponse>(new ResultObserver.ResultCallback<AliTokenResponse>() {
                    @Override
                    public void onResponse(AliTokenResponse response) {
                        Log.i("NetworkTaskService",response.toString());
                        setTokenReady(true);
                        PreferenceMgr.getInstance().getTranslatePreference()
                                .saveAliToken(response.getTasktoken());

                        // Lifetime in seconds, with a floor of 60. A timestamp of 1000 and an
                        // uploadtime of 400 give 600 s, so 600000 ms; a gap of 30 or a negative
                        // gap gives 60 s.
                        long expiredAt = Math.max(60L, response.getTimestamp() - response.getUploadtime());
                        long millis = expiredAt * 1000L;
                        if (timer != null)
                            timer.cancel();
                        timer = new AliTokenTimer(AliTokenManager.this, millis, millis);
                        timer.start();

                    }

                    // Token-invalid and error replies leave tokenReady false, so no timer starts
                    // and a later syncServerTime asks again.
                    @Override
                    public void onTokenInvalid(String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("NetworkTaskService", "NetworkTaskService :code" + code + " msg:" + msg);
                    }
                }));
    }


}
