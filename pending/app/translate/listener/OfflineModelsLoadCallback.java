/*
 * Rebuilds the static downloadedModels list from the set of remote models handed to onSuccess,
 * then redraws the activity's list if an adapter exists.
 */
package app.translate.listener;

import com.hd.trans.ui.activity.OfflineHomeActivity;
import com.huawei.hms.mlsdk.model.download.MLRemoteModel;

import java.util.Set;

import mY$kA9L.Vo3U9bJ1Cor.n7qSfU3p2CC.yto4xR4cUoA.$Hyh0Y0PoKug;

public class OfflineModelsLoadCallback implements $Hyh0Y0PoKug {
    public final OfflineHomeActivity activity;

    public OfflineModelsLoadCallback(OfflineHomeActivity activity) {
        this.activity = activity; // 初始化activity引用
    }

    @Override
    public void onSuccess(Object set) {
        OfflineHomeActivity.downloadedModels.clear();
        for (MLRemoteModel mLRemoteModel : (Set<MLRemoteModel>) set) {
            // Keeps the text after the first underscore: "ab_cd" gives "cd", and a name with no
            // "_" is kept whole because indexOf returns -1.
            String substring = mLRemoteModel.getModelName().substring(mLRemoteModel.getModelName().indexOf("_") + 1);
            // Names that match once the prefix is stripped are added only once.
            if (!OfflineHomeActivity.downloadedModels.contains(substring)) {
                OfflineHomeActivity.downloadedModels.add(substring);
            }
        }
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
