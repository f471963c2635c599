/*
 * Listens for ConnectivityManager to report a usable network and then posts a HuDunEvent with code
 * 700 to the default EventBus. The event carries the owning activity's class rather than the
 * activity instance.
 */
package app.permission.dialog;

import android.net.ConnectivityManager;
import android.net.Network;

import com.hd.trans.framework.tools.HuDunEvent;
import com.elretra.cameratranslator.ui.tools.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public final BaseActivity activity;

    public NetworkAvailableCallback(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // 700: network became available
        EventBus.getDefault().post(new HuDunEvent<>(700, activity.getClass()));
    }
}
