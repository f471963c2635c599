/*
 * On click, dismisses the given dialog, asks the NotificationUtil to open the notification
 * settings for the stored context, then reports the click to the analytics helper. All three
 * collaborators come from the constructor and stay final.
 */
package app.ui.dialog.listener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.hd.trans.utils.NotificationUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The notification prompt's "turn on" button: closes the prompt and opens the app's notification
 * settings.
 */
public class NotificationSettingClickListener implements View.OnClickListener {
    public final NotificationUtil util;
    public final Dialog dialog;
    public final Context context;

    public NotificationSettingClickListener(NotificationUtil util, Dialog dialog, Context context) {
        this.util = util;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        dialog.dismiss();
        // Runs after dismiss, so the prompt is already closing when the settings screen is asked
        // for.
        util.openNotificationSetting(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
