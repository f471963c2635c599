/*
 * Single-method callback that receives an InOutAnimationActivity instance.
 */
package app.media.album;

import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity;

public interface InOutAnimationCallback {
    void onInOutAnimation(InOutAnimationActivity activity);
}
