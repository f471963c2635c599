/*
 * Handles the split/merge switch by sending two tracker click events and then applying the new
 * state with setSplitMode, where checked means split display.
 */
package app.exec.listeners;

import android.widget.CompoundButton;

import com.hd.trans.ui.base.TransInit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 分栏显示开关监听器 —— 合并显示 / 分栏显示
 */
public final class SplitModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SimulTranslateFragment f;

    public SplitModeSwitchListener(SimulTranslateFragment f) { this.f = f; }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean checked) {
        // The second label follows the new state: checked sends 分栏显示 and unchecked sends 合并显示.
        TransInit.getTrackerListener()
                .click("同声传译", checked ? "分栏显示" : "合并显示", "显示");
        TransInit.getTrackerListener().click("同声传译", "分合按钮");
        f.setSplitMode(checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(btn);
    }
}
