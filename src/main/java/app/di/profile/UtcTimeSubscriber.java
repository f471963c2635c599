/*
 * Stores in AppConfig the server's utctime minus the device clock in whole seconds; errors and
 * subscription events are ignored.
 */
package app.di.profile;

import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.model.UtcTimeEntity;

public class UtcTimeSubscriber implements io.reactivex.Observer {

    public UtcTimeSubscriber(ProfilePresenter presenter) {
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        UtcTimeEntity bean = (UtcTimeEntity) o;
        // Integer division truncates to whole seconds. For example, a device time of 990999 ms
        // counts as 990, so a utctime of 1000 stores a difference of 10.
        long sysTimeStamp = System.currentTimeMillis() / 1000;
        // 记录时间差
        AppConfig.setTimeDifference(bean.getUtctime() - sysTimeStamp);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
