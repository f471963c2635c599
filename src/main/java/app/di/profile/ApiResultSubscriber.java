/*
 * Turns an ApiEntity response into a ResultCallback outcome. Code 10000 calls onSucceed, any other
 * code goes to onFailure, and an error reports -1.
 */
package app.di.profile;

import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.model.ApiEntity;

public class ApiResultSubscriber extends BaseSubscriber {
    public final ApiClient.ResultCallback callback;

    public ApiResultSubscriber(ProfilePresenter presenter, ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        // Assumes the emitted item is an ApiEntity; any other type throws ClassCastException here.
        ApiEntity bean = (ApiEntity) o;
        super.onNext(bean);

        if (bean.getCode() == 10000) {
            callback.onSucceed();
        } else {
            callback.onFailure(bean.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onFailure(-1);
    }
}
