/*
 * Reacts to a successful offline model deletion: onSuccess forwards to onDeleteSuccess, which
 * drops the model name from the activity's static downloadedModels collection, redraws the list
 * and shows the delete-success toast.
 */
package app.translate.listener;

import com.hd.trans.R;
import com.hd.trans.ui.activity.OfflineHomeActivity;
import com.hd.trans.utils.ToastUtils;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.$Hyh0Y0PoKug;

public class OfflineDeleteSuccessCallback implements $Hyh0Y0PoKug {
    public final OfflineHomeActivity activity;
    public final String modelName;

    public OfflineDeleteSuccessCallback(OfflineHomeActivity activity, String modelName) {
        this.activity = activity; // 初始化activity引用
        this.modelName = modelName; // 初始化modelName引用
    }

    @Override
    public void onSuccess(Object unused) {
        onDeleteSuccess();
    }

    public void onDeleteSuccess() {
        // The name is removed before the redraw so that the adapter already sees the model as
        // gone.
        OfflineHomeActivity.downloadedModels.remove(this.modelName);
        this.activity.adapter.notifyDataSetChanged();
        ToastUtils.showNormal(R.string.delete_success);
    }
}
