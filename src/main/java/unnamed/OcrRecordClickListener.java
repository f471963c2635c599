/*
 * Routes clicks from the buttons of an OcrRecordDialog. Kind 0 only dismisses it. Kind 1 asks the
 * home click handler to delete the dialog's record, and kind 2 asks it to rename that record, each
 * passing the record together with the dialog's position.
 */
package unnamed;

import android.view.View;

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.main.feature.ui.dialog2.OcrRecordDialog;

/**
 * One click handler for several OcrRecordDialog buttons, chosen by kind. Every kind hides the
 * holder first, and any kind other than 0–2 throws NullPointerException.
 */
public final class OcrRecordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OcrRecordClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ((OcrRecordDialog) this.target).dismiss();
                OcrRecordDialog holder = (OcrRecordDialog) this.target;
                // The record and position are read after dismiss, so they must still be set once
                // the dialog is dismissed; when the record is null the rename call is skipped but
                // the click is still tracked.
                RCOcrRecordBean bean = holder.getRecord();
                if (bean != null) {
                    holder.getHomeClick().onRename(bean, holder.getPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ((OcrRecordDialog) this.target).dismiss();
            OcrRecordDialog holder = (OcrRecordDialog) this.target;
            RCOcrRecordBean bean = holder.getRecord();
            if (bean != null) {
                // Same order as rename: dismiss first, then delete only when a record is set.
                holder.getHomeClick().onDelete(bean, holder.getPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((OcrRecordDialog) this.target).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
