/*
 * Click listener that hands a tap to the bound voice activity's back handling and then reports the
 * click to Sensors Data auto-tracking.
 */
package app.translate.core.ui.tools.home;

import android.view.View;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// 独立的点击监听器
public class BackClickListener implements View.OnClickListener {
    public final VoiceHomeTwoNewActivity activity;

    public BackClickListener(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.onBackPressed();
        // Tracking runs after onBackPressed, so the click is reported only once the back handling
        // has returned.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
