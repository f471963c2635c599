/*
 * Wraps an Android Dialog around a data-bound view and shows it either centred at full width
 * through show, or pinned to the bottom with a slide style through showFromBottom. The constructor
 * binds the view and applies one cancel flag to both back-press and outside-touch cancelling. It
 * routes every dismissal through DialogDismissListener to the onDismissed hook. Subclasses
 * override onShow, onViewClick and onDismissed; onShow runs after the window layout is set and
 * before the dialog appears.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.common.util.view.click.ClickUtils;
import com.elretra.frame.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseBindingDialog<T extends ViewDataBinding> implements View.OnClickListener{

    public Dialog dialog;
    public T binding;
    public Context context;

    public BaseBindingDialog(Context context, View view, boolean cancel) {
        // The view must be the root of a data-binding layout for bind to yield a binding.
        this.binding = DataBindingUtil.bind(view);
        this.context = context;
        dialog = new Dialog(context, R.style.my_dialog);
        this.dialog.setCancelable(cancel);
        this.dialog.setCanceledOnTouchOutside(cancel);
        this.dialog.setContentView(view);
        // Fires for any dismissal, whether it comes from dismiss, a back press or an outside
        // touch.
        this.dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    /**
     * The binding as subclasses name it.
     */
    public T getDataBinding() {
        return binding;
    }

    public T getMDataBinding() {
        return binding;
    }

    /** The context as subclasses name it. */
    public Context getMContext() {
        return context;
    }

    /**
     * Runs as the dialog is shown, before it is on screen.
     */
    public void onShow() {
    }

    public void onViewClick(View v) {
    }

    public void onDismissed() {

    }

    public void dismiss() {
        // Exceptions thrown while dismissing are caught and dropped, so callers never see them; a
        // dialog that is not showing is left alone.
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception expcetio) {
        }
    }

    /** dismiss under the name the PDF dialogs call. */
    public void dismissDialog() {
        dismiss();
    }

    public void show() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            this.dialog.getWindow().setLayout(-1, -2);
            onShow();
            this.dialog.show();
        }
    }

    public void showFromBottom() {
        if (this.dialog != null && !this.dialog.isShowing()) {
            Window window = this.dialog.getWindow();
            // Colour 0 is transparent and gravity 80 is Gravity.BOTTOM, so the sheet sits on the
            // bottom edge with no window background behind it.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(80);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = -1;
            lp.height = -2;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            onShow();
            this.dialog.show();
        }

    }

    public boolean isShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is always tracked, but only handled when allowed
        if (!ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // onViewClick runs only when ClickUtils.isFastClick returns true; otherwise the click is
        // tracked and the method returns early.
        onViewClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
