/*
 * Relays check-box changes in ConfirmDialogFragment to the checkedChangeListener in its params, if
 * one is set, and then reports the change as a click to the analytics tracker.
 */
package app.translate.core.ui.common.dialog;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CheckChangedListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfirmDialogFragment fragment;

    public CheckChangedListener(ConfirmDialogFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is read from the params on every change, so a listener set after the dialog
        // was built still receives the event.
        CompoundButton.OnCheckedChangeListener listener = fragment.dialogParams.checkedChangeListener;
        if (listener!=null) {
            listener.onCheckedChanged(buttonView,isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
