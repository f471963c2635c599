/*
 * Sets up a full-width, wrap-height popup with a transparent background that closes on an outside
 * touch. Callers can dim the host activity's window through setWindowAlpha. On dismissal,
 * PopupDismissListener calls onDismissed and restores the alpha to 1.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {

    public Activity activity;
    public View rootView;

    @SuppressLint("WrongConstant")
    public BasePopupWindow(View view) {
        setContentView(view);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(-1);
        setHeight(-2);
        // The content view's context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) view.getContext();
        rootView = activity.findViewById(android.R.id.content);
        setSoftInputMode(1);
        // This call replaces mode 1, so adjust-resize (16) is the mode left in effect.
        setSoftInputMode(16);
        setOnDismissListener(new PopupDismissListener(this));
    }

    public void onDismissed() {
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
