/*
 * Single-method callback that receives a TranslateMainActivity instance.
 */
package app.media.album;

import com.elretra.cameratranslator.ui.activity.TranslateMainActivity;

public interface TranslateMainCallback {
    void onTranslateMainActivity(TranslateMainActivity activity);
}
