/*
 * Builds a local Huawei ML Kit text analyzer whose language follows the saved word-translation
 * code. It gives that analyzer to BaseDetector's frame chain and releases it in close.
 */
package app.recognition.text;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.hd.trans.network.PreferenceMgr;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;
import com.huawei.hms.mlsdk.text.MLText;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

import java.io.IOException;

public class TextRecognizer extends BaseDetector<MLText> {
    /**
     * When this is null, a result only clears the overlay.
     */
    public ResultListener resultListener;
    public final MLTextAnalyzer analyzer;

    public TextRecognizer(Handler wpHandler, Context context) {

        String worTransCode = PreferenceMgr.getInstance().getTranslatePreference().getWorTransCode();

        String defaultLanguage = "ja";
        // The codes "ja" and "ko" give "ja", "zh" gives "zh", and any other code gives "en". A
        // null code throws NullPointerException here, as any switch on a null String does.
        switch (worTransCode) {
            case "ja":
                defaultLanguage = "ja";
                break;
            case "ko":
                // Korean falls back to the Japanese model
                defaultLanguage = "ja";
                break;
            case "zh":
                defaultLanguage = "zh";
                break;
            default:
                defaultLanguage = "en";
                break;
        }
        Log.d("TextRecProc", "language:" + defaultLanguage);
        MLLocalTextSetting setting = new MLLocalTextSetting.Factory()
                .setOCRMode(2)
                .setLanguage(defaultLanguage)
                .create();
        analyzer = MLAnalyzerFactory.getInstance().getLocalTextAnalyzer(setting);
    }

    /**
     * An IOException from closing the analyzer is only logged, so the caller gets no sign that
     * closing failed.
     */
    public void close() {
        try {
            analyzer.close();
        } catch (IOException e) {
            Log.e("TextRecProc",
                    "Exception thrown while trying to close text transactor: " + e.getMessage());
        }
    }

    /**
     * Declares no methods, and SuccessHandler casts it to
     * WordTranslateNewActivity.RecognizeListener.
     */
    public interface ResultListener {
    }
}
