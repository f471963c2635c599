/*
 * Wraps a platform Dialog around a caller-supplied view and keeps a binding derived from that same
 * view. Clicks go through onClick, which drops rapid repeats reported by ViewUtils.isFastClick and
 * passes the rest to onViewClick, an empty hook for subclasses to override.
 */
package app.core.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.lib.common.android.view.click.ViewUtils;

public class BindingDialog<T extends ViewDataBinding> implements View.OnClickListener {
    public T binding;
    public Context context;
    public Dialog dialog;

    public BindingDialog(Context context2, View view) {
        this.binding = BPGEYkUxWBZ4.SW4rTFQga.$Hyh0Y0PoKug.yto4xR4cUoA(view);
        this.context = context2;
        this.dialog = new Dialog(context2, 2131886876);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setContentView(view);
        // The listener gets this wrapper, so dismissals by back key or outside touch, both enabled
        // above, reach it.
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tracking runs on both branches, so a dropped fast click is still recorded but never
        // reaches onViewClick.
        if (ViewUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        onViewClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onViewClick(View view) {
    }
}
