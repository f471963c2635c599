/*
 * Handles the server-time reply for AliTokenManager. On success it marks time as synced and stores
 * the server clock, and on every outcome it runs finishCallback, so the token step that follows is
 * never skipped.
 */
package app.network.callback;

import android.util.Log;

import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.network.bean.TimeResponse;

import app.core.callback.DoneCallback;

/**
 * Time sync callback
 */
public class TimeSyncCallback implements ResultObserver.ResultCallback<TimeResponse> {

    public final AliTokenManager manager;

    public final DoneCallback finishCallback;

    public TimeSyncCallback(AliTokenManager manager, DoneCallback finishCallback) {
        this.manager = manager;
        this.finishCallback = finishCallback;

    }

    @Override
    public void onResponse(TimeResponse timeResponse) {

        Log.i("NetworkTaskService",timeResponse.toString());
        manager.setTimeSynced(true);
        // utctime is read as seconds and stored as milliseconds, so 1000 becomes 1000000.
        PreferenceMgr.getInstance().saveServerTimeStamp(timeResponse.getUtctime() * 1000L);
        finishCallback.onDone();
    }

    @Override
    public void onTokenInvalid(String msg) {
        finishCallback.onDone();
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("NetworkTaskService", "NetworkTaskService :code " + code + " msg: " + msg);
        finishCallback.onDone();
    }

}
