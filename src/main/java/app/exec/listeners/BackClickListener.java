/*
 * Forwards a click to the onBackPressed of the homeActivity held by the SimulTranslateFragment
 * given at construction. It then reports the clicked view to SensorsDataAutoTrackHelper, after the
 * navigation call.
 */
package app.exec.listeners;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 返回按钮监听器，执行 Activity 的返回操作
 */
public class BackClickListener implements View.OnClickListener {
    public final SimulTranslateFragment fragment;

    public BackClickListener(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    @SensorsDataInstrumented
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.homeActivity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
