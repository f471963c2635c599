/*
 * Listens to a URL download for PictureTransActivity and acts only on completion. If the first
 * target path exists, the file is decoded to a Bitmap on the thread that calls onDownloadComplete,
 * then two tasks are posted: one to the image view to show the Bitmap, one to the log text view to
 * append a line with the path. Start, progress and error events are ignored.
 */
package app.translate.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hd.trans.share.DownloadArg;
import com.hd.trans.share.UrlDownloadRequest;
import com.hd.trans.ui.activity.PictureTransActivity;

import java.io.File;

// 图片下载监听器
public class PictureDownloadListener implements UrlDownloadRequest.DownloadCallback {
    public final PictureTransActivity activity;

    public PictureDownloadListener(PictureTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(DownloadArg downloadArg) {
    }

    @Override
    public void onDownloadProgress(DownloadArg downloadArg, int i) {
    }

    @Override
    public void onDownloadComplete(final DownloadArg downloadArg) {
        if (new File((String) downloadArg.getTargetFileAbsPaths().get(0)).exists()) {
            // Decoding happens before posting, so each view's queue only receives the finished
            // Bitmap.
            final Bitmap decodeFile = BitmapFactory.decodeFile((String) downloadArg.getTargetFileAbsPaths().get(0));
            this.activity.imageView.post(new Runnable() {
                @Override
                public void run() {
                    showBitmap(decodeFile);
                }
            });
            this.activity.logTextView.post(new Runnable() {
                @Override
                public void run() {
                    logDownloadComplete(downloadArg);
                }
            });
        }
    }

    /**
     * Runs through logTextView.post; it writes a newline, a marker, the file path and a closing
     * newline.
     */
    private void logDownloadComplete(DownloadArg downloadArg) {
        this.activity.logTextView.append("\n");
        this.activity.logTextView.append("onDownloadComplete:-----------");
        this.activity.logTextView.append((CharSequence) downloadArg.getTargetFileAbsPaths().get(0));
        this.activity.logTextView.append("\n");
    }

    @Override
    public void onDownloadError(DownloadArg downloadArg) {
    }

    private void showBitmap(Bitmap bitmap) {
        this.activity.imageView.setImageBitmap(bitmap);
    }
}
