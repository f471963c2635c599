/*
 * Handles the translate tap on the voice screen. Only while the activity's stateFlag is true does
 * it stop recognition, hide the overlay and record the tap time. It then shows a language-download
 * tip through the activity's helper and starts translating the input. The click is tracked either
 * way.
 */
package app.translate.core.ui.tools.home;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.hd.trans.ui.base.TransInit;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.trans.core.ui.support.common.download.ActivityHelper;

public class TranslateClickListener implements View.OnClickListener {
    public final VoiceHomeTwoNewActivity activity;

    public TranslateClickListener(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // VoiceStateObserver sets stateFlag to false when listening starts, so taps in that window
        // do nothing except get tracked.
        if (activity.stateFlag) {
            activity.stopRecognition();
            activity.overlayLayout.setVisibility(View.GONE);
            Log.i("LYC", "onClick()->doTranslateRecord()");
            // elapsedRealtime is monotonic, so the stored time is not shifted by wall-clock
            // changes.
            activity.lastActionTime = SystemClock.elapsedRealtime();
            ActivityHelper ttsDownloadHelper = activity.helper;
            Context context = ttsDownloadHelper.context;
            // Falls back to the application context when the helper has none, so getString still
            // has a context to resolve the tip string.
            if (context == null) {
                context = TransInit.getTransApplicationContext();
            }
            ttsDownloadHelper.showTip(context.getString(R.string.s_language_download), null, null);
            activity.translateInput();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
