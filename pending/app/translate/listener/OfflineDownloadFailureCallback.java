/*
 * Handles a failed offline model download by taking the model name out of the static
 * downloadingModels collection, posting a list redraw to the activity's handler when an adapter
 * exists, and showing the download-failure toast.
 */
package app.translate.listener;

import com.hd.trans.R;
import com.hd.trans.ui.activity.OfflineHomeActivity;
import com.hd.trans.utils.ToastUtils;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.DVJYFsBr;

public class OfflineDownloadFailureCallback implements DVJYFsBr {
    public final OfflineHomeActivity activity;
    public final String modelName;

    public OfflineDownloadFailureCallback(OfflineHomeActivity activity, String modelName) {
        this.activity = activity; // 初始化activity引用
        this.modelName = modelName; // 初始化modelName引用
    }

    @Override
    public void onFailure(Exception exc) {
        OfflineHomeActivity.downloadingModels.remove(this.modelName);
        if (this.activity.adapter != null) {
            // The redraw is posted, not run here, so it runs on the handler's thread; with no
            // adapter set, nothing is posted but the toast still shows.
            this.activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    OfflineDownloadFailureCallback.this.activity.adapter.notifyDataSetChanged();
                }
            });
        }
        ToastUtils.showNormal(R.string.download_failure);
    }
}
