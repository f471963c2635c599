/*
 * Handles the confirm tap of a birthday date picker dialog. It closes the dialog and formats the
 * picked date as year-month-day text. It then stores that text on the edit-data activity's profile
 * and submits it as the birthday field.
 */
package app.main.core.di.activity;

import android.view.View;
import android.widget.DatePicker;

import com.hd.rectificationlib.view.MyDialog;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.lang.text.concat.StringConcat;

public class DatePickerConfirmListener implements View.OnClickListener {
    public final RectificationEditDataActivity activity;
    public final MyDialog dialog;
    public final DatePicker picker;

    public DatePickerConfirmListener(RectificationEditDataActivity activity, MyDialog dialog, DatePicker picker) {
        this.activity = activity;
        this.dialog = dialog;
        this.picker = picker;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        dialog.dismiss();
        int year = picker.getYear();
        // DatePicker months run from 0 to 11, so adding 1 gives the calendar month; picker index 2
        // becomes 3, which is then padded to "03".
        int month = picker.getMonth() + 1;
        int day = picker.getDayOfMonth();
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");
        // Month and day are zero-padded to two digits
        String m = month < 10 ? StringConcat.concat("0", month) : String.valueOf(month);
        String d = day < 10 ? StringConcat.concat("0", day) : String.valueOf(day);
        sb.append(m).append("-");
        sb.append(d);
        activity.libProfile.setBirthday(sb.toString());
        // The same formatted text is passed as both the value and the display text, along with the
        // activity's birthday item view.
        activity.submitInfo("birthday", sb.toString(), sb.toString(), activity.birthdayItem);
        // The click is reported to the Sensors Data analytics tracker only after the birthday has
        // been stored and submitted.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
