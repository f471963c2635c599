/*
 * Click handler for one row of a ShareAdapter. On click it looks up the listener in the adapter's
 * params and, if one is set, passes it the adapter's dialog, the adapter and the stored row index,
 * then reports the click to the Sensors Data auto-track helper.
 */
package app.ui.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.common.ui.dialog.ShareDialogFragment;

public class HomeFunListener implements View.OnClickListener {
    public final ShareAdapter adapter;
    public final int position;

    public HomeFunListener(ShareAdapter shareAdapter, int i) {
        this.adapter = shareAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        ShareAdapter shareAdapter = this.adapter;
        int i = this.position;
        // Params and listener are read at click time, not at bind time, so a listener set after
        // binding is still used; params must be non-null here.
        ShareDialogFragment.OnItemClickListener onShareItemClickListener = shareAdapter.params.listener;
        if (onShareItemClickListener != null) {
            onShareItemClickListener.onItemClick(shareAdapter.dialog, shareAdapter, i);
        }
        // Tracking runs whether or not a listener was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
