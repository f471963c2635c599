/*
 * Runs the outer action module's pending action, if one is set, when the view is clicked. Then it
 * reports the click to the analytics auto-track helper.
 */
package widget.recycler.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DeferredClickListener(val holder: ModuleAdapter.ClickHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (holder.outer.actionModule?.pendingAction != null) holder.outer.actionModule?.pendingAction?.run()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
