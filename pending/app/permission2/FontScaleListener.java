/*
 * Keeps ContextProvider.scaledDensity in step with the application's display metrics when the
 * configuration changes, so code reading that static field picks up a new font scale.
 */
package app.permission2;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.service.error.ContextProvider;

public class FontScaleListener implements ComponentCallbacks {

    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration or a non-positive fontScale leaves the previously stored density
        // unchanged.
        if (newConfig != null && newConfig.fontScale > 0) {
            ContextProvider.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }
}
