/*
 * Handles a tap on the clear control of the voice translation screen. It logs a "voice translation
 * / clear content" click event to the tracker, asks the activity to show its clear confirmation,
 * and reports the click to auto-tracking.
 */
package app.translate.core.ui.tools.home;

import android.view.View;

import com.hd.trans.limit4Use.Limit4UseListenner;
import com.hd.trans.ui.base.TransInit;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClearClickListener implements View.OnClickListener {
    public final VoiceHomeTwoNewActivity activity;

    public ClearClickListener(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TransInit.getTrackerListener().click("语音翻译", "清空内容");
        Limit4UseListenner todayLimit4UseListenner = VoiceHomeTwoNewActivity.limitListener;
        // Nothing is cleared in this listener itself; the work is handed off to showClearConfirm.
        activity.showClearConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
