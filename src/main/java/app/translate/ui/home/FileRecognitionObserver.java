/*
 * Observes the web screen's file language. A language counts as supporting file recognition only
 * when its file recognition code is non-empty, and its name is shown in the file language view.
 */
package app.translate.ui.home;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

/**
 * Web 翻译页语言观察 — 记录语言是否支持文件识别并更新语言名称显示
 */
public final class FileRecognitionObserver implements Observer {
    public final WebHomeNewActivity activity;

    public FileRecognitionObserver(WebHomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object lang) {
        HuDunLanguage language = (HuDunLanguage) lang;
        // Null updates are ignored, so the previous flag and label stay in place.
        if (language != null) {
            // A null or empty code sets the flag to false.
            if (!TextUtils.isEmpty(language.getFileRecognitionCode())) {
                activity.fileRecognitionSupported = true;
            } else {
                activity.fileRecognitionSupported = false;
            }
            activity.fileLangView.setText(language.getName());
        }
    }
}
