/*
 * Reacts to a failed offline model deletion by asking OfflineHomeActivity's adapter to redraw its
 * list from current data and showing the delete-failure toast; the exception itself is not used.
 */
package app.translate.listener;

import com.hd.trans.R;
import com.hd.trans.ui.activity.OfflineHomeActivity;
import com.hd.trans.utils.ToastUtils;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.DVJYFsBr;

public class OfflineDeleteFailureCallback implements DVJYFsBr {
    public final OfflineHomeActivity activity;

    public OfflineDeleteFailureCallback(OfflineHomeActivity activity) {
        this.activity = activity; // 初始化activity引用
    }

    @Override
    public void onFailure(Exception exc) {
        this.activity.adapter.notifyDataSetChanged();
        ToastUtils.showNormal(R.string.delete_failure);
    }
}
