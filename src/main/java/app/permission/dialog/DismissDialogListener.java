/*
 * Closes the dialog it was built with on any click of its view, then passes the clicked view to
 * Sensors Data click tracking; the activity argument is accepted but not kept.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.view.View;

import com.elretra.cameratranslator.ui.tools.base.TransBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(TransBaseActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
