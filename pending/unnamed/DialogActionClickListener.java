/*
 * Handles two buttons of a LoadingDialog2, picked by kind: kind 0 dismisses it and runs the cancel
 * callback, kind 1 dismisses it and runs the confirm callback, and any other kind throws
 * NullPointerException. Both paths end by reporting the click to the Sensors Data tracker.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.main.translator.ui.dialog.LoadingDialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            boolean selected = true;
            if (i != 1) {
                throw null;
            }
            ((LoadingDialog2) this.target).dismiss();
            LoadingDialog2 dialog = (LoadingDialog2) this.target;
            Function1 onConfirm = dialog.onConfirm;
            if (onConfirm != null) {
                // The flag passed on is true only when the dialog's type is 4, e.g. type 4 gives
                // true and type 2 gives false; selected itself never changes.
                onConfirm.invoke(dialog.type != 4 ? false : selected);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((LoadingDialog2) this.target).dismiss();
        Function0<Unit> onCancel = ((LoadingDialog2) this.target).onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
