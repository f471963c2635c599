package app.norreren;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.File;

import app.util.CommonUtils;

/**
 * Shares a made file: while the file is made and downloaded a progress dialog shows; then the
 * system share sheet opens for it.
 */
public class ShareHelper {
    private ProgressDialog progress;
    public int type;

    public void beginShare(Activity activity, int type) {
        this.type = type;
        if (activity.isFinishing()) {
            return;
        }
        progress = new ProgressDialog(activity);
        progress.setCancelable(false);
        progress.setMessage("正在生成文件…");
        progress.show();
    }

    public void endShare() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = null;
    }

    public void shareFile(Activity activity, File file) {
        endShare();
        CommonUtils.INSTANCE.shareFile(activity, file, "");
    }
}
