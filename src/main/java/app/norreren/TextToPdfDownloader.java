/*
 * Receives the server's text-to-file result and downloads the file it points to. When a
 * TextToPdfBean arrives, it builds a path under the app's external cache and starts an async
 * download of the bean's download URL. A DownloadListener forwards progress and the result to the
 * callback. A request error goes straight to the callback as its message.
 */
package app.norreren;

import android.util.Log;


import com.hd.trans.share.TextToPdfBean;
import com.hd.trans.share.UrlDownloadRequest;
import com.hd.trans.ui.base.TransInit;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;

public class TextToPdfDownloader implements Observer<TextToPdfBean> {

    public final TextToPdfModel model;
    public final String fileName;
    public final TextToPdfModel.Callback callback;

    public TextToPdfDownloader(TextToPdfModel model, String fileName, TextToPdfModel.Callback callback) {
        this.model = model;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(TextToPdfBean textToPdfBean) {
        Log.d("TextToPdfModel", "requestTextToPdf成功拿到下载路径-------->" + textToPdfBean.toString());
        // The PDF is saved under <external cache>/share/<fileName>
        String cacheDir = String.valueOf(TransInit.getTransApplicationContext().getExternalCacheDir());
        String separator = File.separator;
        // For example, fileName "notes.pdf" gives <external cache>/share/notes.pdf.
        String shareDir = cacheDir + separator + "share";
        String filePath = shareDir + separator + fileName;
        // Creates the share folder if missing, so the download has a directory to write into.
        new File(filePath).getParentFile().mkdirs();
        new UrlDownloadRequest(null, textToPdfBean.getDownurl(), filePath).downloadAsync(new DownloadListener(model, callback));
    }

    @Override
    public void onError(Throwable e) {
        Log.d("TextToPdfModel", "requestTextToPdf成失败-------->" + e);
        // A null callback here means the error is only logged.
        if (callback != null) {
            callback.showError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
