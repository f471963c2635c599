/*
 * Reports the change-nickname response to a ResultCallback. Code 10000 calls onSucceed; other
 * codes are logged at debug level with the server message and then passed to onFailure; an error
 * reports -1.
 */
package app.di.profile;

import android.util.Log;

import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.model.ApiEntity;

public class NicknameSubscriber extends BaseSubscriber {
    public final ApiClient.ResultCallback callback;

    public NicknameSubscriber(ProfilePresenter presenter, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ApiEntity bean = (ApiEntity) o;
        super.onNext(bean);

        if (bean.getCode() == 10000) {
            callback.onSucceed();
        } else {
            // The server message appears only in this log; the callback receives just the code.
            Log.d("hd/UserRepositoryRe", "changenick " + bean.getMessage() + " code" + bean.getCode());
            callback.onFailure(bean.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onFailure(-1);
    }
}
