/*
 * Shares one file through the system chooser when invoke is called. invoke takes no arguments and
 * always returns null. It first checks the file with ContextProvider.checkFile, then builds an
 * ACTION_SEND intent with read and write URI grants. It attaches the file as a stream and sets a
 * MIME type taken from the file name's extension. The activity and path are fixed at construction.
 */
package app.analytics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.service.error.ContextProvider;

import java.io.File;
import java.net.URLConnection;

public final class ShareFileCallback implements OKTKYZKwVq.$G1UfW.yto4xR4cUoA.yto4xR4cUoA {
    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        String path = filePath;
        try {
            if (ContextProvider.checkFile(activity, path)) {
                // Replaces the process-wide VM policy with one that has no checks enabled. This
                // lasts after the call returns.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .build());
                String ACTION_SEND = "android.intent.action.SEND";
                Intent intent = new Intent(ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                // API 24 and above get a content URI from FileProvider under this authority. It
                // must match a FileProvider declared for the app, and the file must lie in one of
                // its configured paths. Older releases get a plain file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            activity,
                            "com.elretra.cameratranslator.fileprovider", file));

                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                File file2 = new File(path);
                // The type is looked up from the name's extension alone, not from the file's
                // contents.
                intent.setType(URLConnection.getFileNameMap().getContentTypeFor(file2.getName()));
                activity.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u5230"));
            }
        } catch (ActivityNotFoundException e) {
            // Only a missing share target is caught here. Other exceptions, such as FileProvider
            // rejecting the path, still reach the caller.
            e.printStackTrace();
        }
        return null;
    }

    public ShareFileCallback(AppCompatActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    public final AppCompatActivity activity;
    public final String filePath;
}
