/*
 * Click handler for the male choice in a gender dialog. It dismisses the dialog, stores the sex on
 * the local profile, then submits it.
 */
package app.media.album;

import android.view.View;

import com.hd.rectificationlib.view.MyDialog;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MaleGenderClickListener implements View.OnClickListener{
    public final MyDialog dialog;
    public final RectificationEditDataActivity activity;

    public MaleGenderClickListener(RectificationEditDataActivity activity, MyDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        dialog.dismiss();
        activity.libProfile. setSex("男");
        // Same call shape as the female listener, but with value "1" and its own label, for the
        // genderItem row.
        activity.submitInfo("gender","1","男",activity.genderItem);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
