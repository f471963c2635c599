/*
 * Links the text-to-file download result back to a screen's ShareHelper: success opens the share
 * sheet, and failure dismisses the progress dialog and toasts the message. The start and progress
 * callbacks do nothing.
 */
package app.norreren;

import android.app.Activity;
import android.widget.Toast;

import com.hd.trans.share.DownloadArg;

import java.io.File;

/** Shares the downloaded file when it is there, or tells the user what failed. */
public class ShareResultCallback implements TextToPdfModel.Callback {
    public final ShareHelper shareHelper;
    public final Activity activity;
    public final int type;

    public ShareResultCallback(ShareHelper shareHelper, Activity activity, int type) {
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTextToPdfModelStart() {
    }

    @Override
    public void onTextToPdfModelProgress(int progress) {
    }

    @Override
    public void showResult(DownloadArg args) {
        // Only the first target path is shared; shareFile dismisses the progress dialog before
        // opening the sheet.
        shareHelper.shareFile(activity, new File(args.getTargetFileAbsPaths().get(0)));
    }

    @Override
    public void showError(String message) {
        shareHelper.endShare();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
