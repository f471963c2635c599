/*
 * A click listener that closes the given sort dialog and then reports the click to the Sensors
 * Data auto-tracking helper.
 */
package ui.dialog.sort.click;

import android.view.View;

import com.hd.trans.files.FileSortDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** The sort dialog's confirm button before its list is wired: closes the dialog. */
public class DismissSortDialogClickListener implements View.OnClickListener {
    public final FileSortDialogFragment dialog;

    public DismissSortDialogClickListener(FileSortDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dismiss();
        // The click is recorded for analytics after the dialog is closed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
