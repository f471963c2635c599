/*
 * Stores the checkbox state on the fragment through setNeverShowChecked without saving it.
 * TipsConfirmListener reads it back with getNeverShowChecked when the dialog is confirmed. The
 * change is then tracked as a click.
 */
package app.exec.listeners;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * “不再显示”复选框监听器
 * 选中状态写入字段
 */
public final class NeverShowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SimulTranslateFragment f;

    public NeverShowCheckListener(SimulTranslateFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean checked) {
        // 仅记录选中状态，确认时再保存
        f.setNeverShowChecked(checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(btn);
    }
}
