/*
 * Click handler for a dialog button: it dismisses the held MyDialog, then records the click
 * through Sensors Data auto-tracking.
 */
package app.media.album;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DismissDialogClickListener implements View.OnClickListener {
    public final MyDialog dialog;

    public DismissDialogClickListener(RectificationEditDataActivity activity, MyDialog dialog){
        this.dialog=dialog;

    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The dialog is dismissed before the tracking call, so a tracking failure cannot leave it
        // open.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
