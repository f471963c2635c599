/*
 * Click handler for a LanguageSelectDialog, chosen by kind: kinds 0 and 2 both dismiss the dialog,
 * kind 1 empties the search field, and other kinds throw NullPointerException. Each returning path
 * then passes the view, which may be null, to the Sensors Data tracker.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.dialog2.LanguageSelectDialog;

import org.jetbrains.annotations.Nullable;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(@Nullable View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                ((LanguageSelectDialog) this.target).dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            EditText text = ((LanguageSelectDialog) this.target).getSearchEdit();
            // When there is no search field the clearing is skipped, and in either case the dialog
            // stays open.
            if (text != null) {
                text.setText("");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ((LanguageSelectDialog) this.target).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
