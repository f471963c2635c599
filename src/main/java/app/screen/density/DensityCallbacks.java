package app.screen.density;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.util.CommonUtils;

/**
 * Keeps CommonUtils' saved system font scale current: when the user changes the font size, the
 * scaled density is read again.
 */
public class DensityCallbacks implements ComponentCallbacks {
    private final Application application;

    public DensityCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0) {
            CommonUtils.INSTANCE.setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
        }
    }

    @Override
    public void onLowMemory() {
    }
}
