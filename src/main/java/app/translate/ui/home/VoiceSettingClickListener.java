/*
 * Handles the voice screen's pronunciation settings button. It reports a "语音翻译 / 发音设置" click to
 * the tracker and opens VoicePlaySettingActivity, passing null and false. It then hands the
 * clicked view to the SensorsData click tracking.
 */
package app.translate.ui.home;

import android.view.View;

import com.hd.trans.ui.activity.VoicePlaySettingActivity;
import com.hd.trans.ui.base.TransInit;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 语音翻译页发音设置点击
 *
 * 上报点击事件并跳转到 VoicePlaySettingActivity。
 */
public class VoiceSettingClickListener implements View.OnClickListener {

    public final VoiceHomeTwoNewActivity activity;

    public VoiceSettingClickListener(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        TransInit.getTrackerListener().click("语音翻译", "发音设置");
        VoicePlaySettingActivity.open(activity, null, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
