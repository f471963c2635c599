/*
 * Relays check-state changes from a compound button to the listener held in the ConfirmDialog's
 * builder, then reports the click to the analytics auto-tracking helper.
 */
package app.dialog.widget;

import android.widget.CompoundButton;

import com.hd.trans.framework.dialog.ConfirmDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfirmDialog dialog;

    public ConfirmCheckListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The builder's listener is read on each change rather than at construction, so one set
        // later still gets events; with none set only the tracking call runs.
        CompoundButton.OnCheckedChangeListener listener = dialog.builder.checkedListener;
        if (listener != null)
            listener.onCheckedChanged(buttonView, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
