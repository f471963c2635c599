/*
 * Keeps one screen and, on hide, passes it to the shared context helper's hideKeyboard.
 */
package app.translate.config;

import android.app.Activity;

import app.service.error.ContextProvider;

/** Hides the soft keyboard of its screen. */
public final class KeyboardUtils {
    public final Activity activity;

    public KeyboardUtils(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        ContextProvider.hideKeyboard(activity);
    }
}
