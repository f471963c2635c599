/*
 * Click listener that closes the MyDialog it was built with and then reports the click to
 * SensorsData auto-tracking.
 */
package app.media.album;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击后关闭对话框
 */
public  class DialogDismissListener implements  View.OnClickListener{

    public final MyDialog dialog;

    @Override @SensorsDataInstrumented
    public final void onClick(View act) {
        dialog.dismiss();
        // The click is reported only after dismiss returns, so a failing dismiss skips the
        // tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(act);
    }

    public DialogDismissListener(RectificationEditDataActivity activity, MyDialog dialog) {
        this.dialog = dialog;
    }
}
