/*
 * Handles one successful text analysis and then asks the detector for the next frame. A result is
 * used only when the frame's metadata is null or its rotation matches the screen's current
 * rotation. When text blocks were found, it works on the WordTranslateNewActivity behind the
 * listener through the listener's this$0 field: it throttles, starts a translation when the text
 * or the language pair changed, and sends message 102. When nothing was found, it sends 103 once
 * six seconds pass without recognition. It reads and writes the activity's fields directly.
 */
package app.recognition.text;

import com.hd.trans.camera.FrameMetadata;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hd.trans.widgets.views.overlay.GraphicOverlay;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.text.MLText;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

import java.util.List;

import app.permission2.TimestampCache;
import app.translate.config.KeyboardUtils;
import app.translate.config.ScreenConfig;
import app.translate.ui.home.WordTranslateCallback;

public class SuccessHandler implements OnSuccessListener {

    public final BaseDetector detector;
    public final FrameMetadata repository;
    public final Bitmap bitmap;
    public final GraphicOverlay overlay;

    public SuccessHandler(BaseDetector baseDetector, FrameMetadata tempRepository, Bitmap currentBitmap,
                          GraphicOverlay graphicOverlay) {
        detector = baseDetector;
        repository = tempRepository;
        bitmap = currentBitmap;
        overlay = graphicOverlay;
    }

    @Override
    public void onSuccess(Object result) {
        // A result from a frame captured at a different rotation than the screen's current one is
        // ignored.
        if (repository == null || repository.getRotation() == ScreenConfig.getRotation()) {
            TextRecognizer textRecognizer = ((TextRecognizer) detector);
            MLText text = (MLText) result;
            text.getStringValue();
            // The overlay is cleared for every frame that passes the rotation check, even when no
            // text was found.
            overlay.clear();
            List<MLText.Block> blocks = text.getBlocks();
            // Any listener set on the recognizer must be a
            // WordTranslateNewActivity.RecognizeListener, because both branches cast it.
            if (textRecognizer.resultListener != null && blocks.size() > 0) {
                WordTranslateNewActivity.RecognizeListener listener =
                        (WordTranslateNewActivity.RecognizeListener) textRecognizer.resultListener;
                WordTranslateNewActivity activity = listener.this$0;
                if (!activity.isPaused && !activity.isStopped && activity.isScanning) {
                    String recognized = text.getStringValue().trim();
                    if (!TextUtils.isEmpty(recognized)) {
                        // Throttle per call site: at most once every 3 seconds
                        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                        boolean allowed = true;
                        StackTraceElement caller = stackTrace[1];
                        String key = caller.getFileName() + caller.getLineNumber();
                        Long last = TimestampCache.timestamps.get(key);
                        // A missing key counts as time 0, so the first frame passes because its
                        // elapsed time is the whole current epoch time.
                        Long lastTime = last == null ? Long.valueOf(0L) : last;
                        long now = System.currentTimeMillis();
                        long elapsed = now - lastTime;
                        // With the last pass at 10,000 ms and now at 11,500, elapsed is 1,500, so
                        // the frame is skipped and the old timestamp kept. At 13,000, elapsed is
                        // 3,000, so the frame passes and 13,000 is stored. An elapsed time of zero
                        // or less also passes.
                        if (0L < elapsed && elapsed < 3000) {
                            allowed = false;
                        } else {
                            TimestampCache.timestamps.put(key, now);
                        }
                        if (allowed) {
                            WordTranslateNewActivity translateActivity = listener.this$0;
                            // Translate only when the text or the language pair changed
                            if (!TextUtils.isEmpty(recognized)
                                    && translateActivity.viewModel.getLanguageTo().getValue() != null
                                    && translateActivity.viewModel.getLanguageFrom().getValue() != null
                                    && (!recognized.equals(translateActivity.lastText)
                                    || !translateActivity.viewModel.getLanguageTo().getValue()
                                    .getTranslateCode().equals(translateActivity.lastToCode)
                                    || !translateActivity.viewModel.getLanguageFrom().getValue()
                                    .getTranslateCode().equals(translateActivity.lastFromCode))) {
                                translateActivity.originalTextView.setText(recognized);
                                translateActivity.hintView.setVisibility(8);
                                // The language codes are recorded now, so the next frame is
                                // compared against the pair this request used.
                                translateActivity.lastToCode = (translateActivity.viewModel
                                        .getLanguageTo().getValue()).getTranslateCode();
                                translateActivity.lastFromCode = (translateActivity.viewModel
                                        .getLanguageFrom().getValue()).getTranslateCode();
                                translateActivity.translateStartTime = SystemClock.elapsedRealtime();
                                translateActivity.loadingDialog.show("\u7ffb\u8bd1\u4e2d...", null, null);
                                translateActivity.translator.translationText(translateActivity, recognized,
                                        translateActivity.viewModel.getLanguageFrom().getValue()
                                        .getTranslateCode(),
                                        translateActivity.viewModel.getLanguageTo().getValue()
                                        .getTranslateCode(), new WordTranslateCallback(translateActivity, recognized));
                            }
                            // Message 102 and the new lastRecognizeTime follow every frame that
                            // passes the throttle, whether or not a translation was started.
                            listener.this$0.handler.sendEmptyMessage(102);
                            listener.this$0.lastRecognizeTime = System.currentTimeMillis();
                        }
                    }
                } else {
                    // Reached when the activity is paused, stopped or not scanning, and
                    // keyboardUtils may be null.
                    KeyboardUtils keyboardUtils = activity.keyboardUtils;
                    if (keyboardUtils != null) {
                        keyboardUtils.hide();
                    }
                }
            } else {
                // Reached when the listener is null or no blocks were found, and only the
                // no-blocks case can act here.
                TextRecognizer.ResultListener resultListener = textRecognizer.resultListener;
                if (resultListener != null) {
                    WordTranslateNewActivity.RecognizeListener listener =
                            (WordTranslateNewActivity.RecognizeListener) resultListener;
                    WordTranslateNewActivity activity = listener.this$0;
                    if (!activity.isPaused && !activity.isStopped && activity.isScanning) {
                        long now = System.currentTimeMillis();
                        WordTranslateNewActivity translateActivity = listener.this$0;
                        // Nothing recognized for more than 6 seconds
                        if (now - translateActivity.lastRecognizeTime > 6000L) {
                            translateActivity.handler.sendEmptyMessage(103);
                        }
                    }
                }
            }
        }
        // Starts the next frame after every success, even a dropped one (a failure does too).
        detector.detect(overlay);
    }
}
