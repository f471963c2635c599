/*
 * LiveData observer that sets the web-home screen's controls from the translate state. State 0 is
 * idle: the buttons and empty layout are enabled, and the clear button and result layout are
 * hidden. State 1 disables them, and state 2 re-enables them and shows the clear button. States 0
 * and 2 also swap the title between the s_local_eg and s_file_small_eg strings.
 */
package app.translate.core.ui.tools.home;

import android.view.View;

import androidx.lifecycle.Observer;

import com.hd.trans.limit4Use.Limit4UseListenner;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

// Lambda observer for state changes
public final class WebHomeStateObserver implements Observer {
    public final WebHomeNewActivity activity;

    public WebHomeStateObserver(WebHomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        WebHomeNewActivity activity = this.activity;
        int intValue = (Integer) o;
        Limit4UseListenner todayLimit4UseListenner = WebHomeNewActivity.limitListener;
        if (intValue != 0) {
            // Values other than 0, 1 and 2 fall through every branch and leave the screen
            // unchanged.
            if (intValue != 1) {
                if (intValue == 2) {
                    this.activity.firstButton.setEnabled(true);
                    this.activity.secondButton.setEnabled(true);
                    this.activity.emptyLayout.setEnabled(true);
                    this.activity.clearButton.setVisibility(View.VISIBLE);
                    // The title changes only if it currently equals s_local_eg, so any other title
                    // text is left alone.
                    if (this.activity.titleView.getText().toString().equals(activity.getResources().getString(R.string.s_local_eg))) {
                        this.activity.titleView.setText(activity.getResources().getString(R.string.s_file_small_eg));
                    }
                }
            } else {
                this.activity.firstButton.setEnabled(false);
                this.activity.emptyLayout.setEnabled(false);
                this.activity.secondButton.setEnabled(false);
            }
        } else {
            this.activity.firstButton.setEnabled(true);
            this.activity.emptyLayout.setEnabled(true);
            this.activity.secondButton.setEnabled(true);
            this.activity.clearButton.setVisibility(View.GONE);
            // Only state 0 hides the result layout; RecordObserver shows that layout before
            // setting state 2, and state 2 does not touch it.
            this.activity.resultLayout.setVisibility(View.GONE);
            // This is the reverse of the state-2 swap: s_local_eg is restored only when the title
            // currently reads s_file_small_eg.
            if (this.activity.titleView.getText().toString().equals(activity.getResources().getString(R.string.s_file_small_eg))) {
                this.activity.titleView.setText(activity.getResources().getString(R.string.s_local_eg));
            }
        }
    }
}
