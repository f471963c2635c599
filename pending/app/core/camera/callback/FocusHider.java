/*
 * Runnable that sets its constructor-supplied FocusImageView's visibility to 8 each time it runs,
 * the same action as FocusHideTask.
 */
package app.core.camera.callback;

import com.elretra.album.camerax.FocusImageView;

public final class FocusHider implements Runnable {
    public final FocusImageView focusImageView;

    @Override
    public final void run() {
        focusImageView.setVisibility(8);
    }

    public FocusHider(FocusImageView focusImageView) {
        this.focusImageView = focusImageView;
    }
}
