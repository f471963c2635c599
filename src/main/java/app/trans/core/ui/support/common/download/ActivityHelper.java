package app.trans.core.ui.support.common.download;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/** A screen's tip helper: shows short tips over the screen until the screen releases it. */
public class ActivityHelper {
    public Context context;
    private Toast toast;

    public ActivityHelper(Activity activity) {
        context = activity;
    }

    /** Shows message as a tip; the two extra arguments (icon, action) are not used by any caller. */
    public void showTip(String message, Object icon, Object action) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void release() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        context = null;
    }
}
