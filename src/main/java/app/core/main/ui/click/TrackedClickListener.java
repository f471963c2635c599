/*
 * Click listener base that sends every click to Sensors Data tracking but passes to the subclass
 * only the clicks that ViewUtils does not report as fast.
 */
package app.core.main.ui.click;

import android.view.View;

import app.ui.util.ViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class TrackedClickListener implements View.OnClickListener {

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // A fast click is still tracked; only the subclass handler is skipped.
        boolean fast = ViewUtils.isFastClick();
        if (fast){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }else {
            onTrackedClick(view);
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Runs before the tracking call, and only for clicks not reported as fast.
     */
    public abstract void onTrackedClick(View view);
}
