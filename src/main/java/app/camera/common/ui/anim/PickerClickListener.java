/*
 * Click listener bound to one item index of a HorizontalPickerView, which may select that item in
 * the picker and always reports the click to Sensors Data auto-tracking.
 */
package app.camera.common.ui.anim;

import android.view.View;

import com.elretra.cameratranslator.ui.view.HorizontalPickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import app.ui.common.util.view.click.ClickUtils;

public final class PickerClickListener implements View.OnClickListener {
    public final HorizontalPickerView view;
    public final int index;

    public PickerClickListener(HorizontalPickerView view, int i) {
        this.view = view;
        index = i;
    }

    @Override
    public final void onClick(View it) {
        // Throws NullPointerException if the listener was built with a null picker.
        Objects.requireNonNull(view);
        // The item is selected only when isFastClick returns true; the tracking call below runs
        // either way.
        if (ClickUtils.isFastClick()) {
            view.selectItem(index);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
