/*
 * Shares text either as a .txt file written to the app's external cache or through a remote
 * text-to-PDF request. The Application sits in a static field that each constructor call
 * overwrites, and the text file's directory comes from it. A ShareManagerModel is created on the
 * first share and reused. On the PDF path, its share helper begins the share before the request is
 * sent. The response is then handed to a TextToPdfDownloader together with a result callback.
 */
package com.hd.trans.share;

import app.norreren.ShareHelper;
import app.norreren.ShareManagerModel;
import app.norreren.ShareResultCallback;
import app.norreren.TextToPdfApi;
import app.norreren.TextToPdfDownloader;
import app.norreren.TextToPdfModel;
import app.norreren.TextToPdfRequest;
import app.util.CommonUtils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class ShareTextFileManager {
    public Activity activity;
    public ShareManagerModel shareModel;
    public static Application application;

    public ShareTextFileManager(Application application,Activity mActivity){
        this.activity = mActivity;
        ShareTextFileManager.application = application;
    }

    // Type 7 shares the text as a .txt file; other types go through the text-to-PDF request.
    public void shareTextFile(String content, String title, int type) {
        File mFile;
        // Created on the first call and kept, so later shares on this manager reuse the same model
        // built for the stored activity.
        if (shareModel == null) {
            shareModel = new ShareManagerModel(activity);
        }
        if (type == 7) {
            mFile = new File(application.getExternalCacheDir(), title + ".txt");
            if (CommonUtils.INSTANCE.saveTextToFile(content, mFile.getAbsolutePath())) {
                CommonUtils.INSTANCE.shareFile(activity, mFile, "");
            } else {
                // Saving failed, so the failure is logged and shown as a short toast, and no share
                // starts.
                Log.d("ShareManagerModel", "分享失败--------");
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            ShareHelper shareHelper = shareModel.shareHelper;
            ProfileApp app = new ProfileApp("录音转文字助手", "6.3.0", 34, "", "");
            shareHelper.beginShare(activity, type);
            TextToPdfRequest request = new TextToPdfRequest(content, title);
            request.type = type;
            TextToPdfModel model = new TextToPdfModel();
            ShareResultCallback callback = new ShareResultCallback(shareHelper, activity, type);
            if (model.api == null) {
                model.api = new TextToPdfApi();
            }
            model.api.requestPdf(request, app).subscribe(new TextToPdfDownloader(model, title, callback));
        }
    }
}
