/*
 * Handles a finished offline model download: the name moves from the static downloadingModels
 * collection to downloadedModels, a redraw is posted when an adapter exists, LanguageConfig
 * reloads its downloaded models, and a success toast is shown.
 */
package app.translate.listener;

import com.hd.trans.R;
import com.hd.trans.ui.activity.OfflineHomeActivity;
import com.hd.trans.utils.ToastUtils;

import app.permission.LanguageConfig;
import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.$Hyh0Y0PoKug;

public class OfflineDownloadSuccessCallback implements $Hyh0Y0PoKug {
    public final OfflineHomeActivity activity;
    public final String modelName;

    public OfflineDownloadSuccessCallback(OfflineHomeActivity activity, String modelName) {
        this.activity = activity; // 初始化activity引用
        this.modelName = modelName; // 初始化modelName引用
    }

    @Override
    public void onSuccess(Object unused) {
        onDownloadSuccess();
    }

    public void onDownloadSuccess() {
        OfflineHomeActivity.downloadedModels.add(this.modelName);
        OfflineHomeActivity.downloadingModels.remove(this.modelName);
        if (this.activity.adapter != null) {
            // The posted runnable runs later, after both collections have already been updated.
            this.activity.handler.post(new OfflineDownloadSuccessRunnable(this));
        }
        LanguageConfig.loadDownloadedModels();
        ToastUtils.showNormal(R.string.download_success);
    }
}
