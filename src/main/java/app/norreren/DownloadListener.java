/*
 * Turns download events into calls on a TextToPdfModel.Callback, so the caller sees download
 * start, progress, the finished DownloadArg, or a failure message. TextToPdfDownloader creates one
 * for each download and hands it to UrlDownloadRequest.downloadAsync.
 */
package app.norreren;

import android.util.Log;

import com.hd.trans.R;
import com.hd.trans.share.DownloadArg;
import com.hd.trans.share.UrlDownloadRequest;
import com.hd.trans.ui.base.TransInit;

public class DownloadListener implements UrlDownloadRequest.DownloadCallback {

    public final TextToPdfModel.Callback callback;

    public DownloadListener(TextToPdfModel model, TextToPdfModel.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onDownloadStart(DownloadArg arg) {
        Log.d("TextToPdfModel", "onDownloadStart--------------->");
        callback.onTextToPdfModelStart();
    }

    @Override
    public void onDownloadProgress(DownloadArg arg, int progress) {
        Log.d("TextToPdfModel", "onDownloadProgress------------progress--->" + progress);
        callback.onTextToPdfModelProgress(progress);
    }

    @Override
    public void onDownloadComplete(DownloadArg arg) {
        Log.d("TextToPdfModel", "onDownloadComplete--------------->");
        // The finished DownloadArg goes to the caller unchanged.
        callback.showResult(arg);
    }

    @Override
    public void onDownloadError(DownloadArg arg) {
        Log.d("TextToPdfModel", "onDownloadError--------------->");
        // The failure details in arg are not passed on. The caller always gets the same localized
        // download_fail text.
        callback.showError(TransInit.getTransApplicationContext().getString(R.string.download_fail));
    }
}
