package app.translate.core.ui.common.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class DismissClickListener
    implements View.OnClickListener {
    public final LoadingDialog loadingDialog;

    public DismissClickListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onClick(View view) {
        // With no cancelCallback set, a click is only tracked and the dialog stays open. The
        // callback is told after the dialog has closed.
        if (loadingDialog.cancelCallback != null) {
            loadingDialog.dismiss();
            loadingDialog.cancelCallback.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
