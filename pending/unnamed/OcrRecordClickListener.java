package unnamed;

import android.view.View;

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.main.translator.ui.dialog.OcrRecordHolder;

/**
 * One click handler for several OcrRecordHolder buttons, chosen by kind. Every kind hides the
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
                ((OcrRecordHolder) this.target).hide();
                OcrRecordHolder holder = (OcrRecordHolder) this.target;
                RCOcrRecordBean bean = holder.record;
                if (bean != null) {
                    holder.listener.onSecondaryAction(bean, holder.position);
                }
                // Every path reports the click to analytics before returning.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ((OcrRecordHolder) this.target).hide();
            OcrRecordHolder holder = (OcrRecordHolder) this.target;
            RCOcrRecordBean bean = holder.record;
            if (bean != null) {
                holder.listener.onPrimaryAction(bean, holder.position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((OcrRecordHolder) this.target).hide();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
