/*
 * Single-method callback that receives a FatherActivity instance.
 */
package app.media.album;

import com.elretra.cameratranslator.ui.activity.FatherActivity;

public interface FatherActivityCallback {
    void onFatherActivity(FatherActivity activity);
}
