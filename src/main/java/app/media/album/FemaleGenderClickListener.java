/*
 * Click handler for the female choice in a gender dialog. It closes the dialog, sets the local
 * profile's sex, then submits the gender through the activity.
 */
package app.media.album;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FemaleGenderClickListener implements View.OnClickListener {
    public final MyDialog dialog;
    public final RectificationEditDataActivity activity;
    public FemaleGenderClickListener(RectificationEditDataActivity activity, MyDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        dialog.dismiss();
        // The local profile is changed before submitInfo runs, whatever the outcome of the
        // submission.
        activity.libProfile. setSex("女");
        // Passes field "gender", value "2", the label and the genderItem row.
        activity.submitInfo("gender","2","女",activity.genderItem);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
