/*
 * Forwards a row click to the adapter's onItemClick with the item and its position, then records
 * the click for analytics.
 */
package app.translator.main.ui.adapter

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ItemClickListener(
    val adapter: ExampleImageAdapter,
    val position: Int
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.onItemClick?.let {
            // The item is looked up when the click happens, not when the listener is built.
            val item = adapter.list[position]
            it.invoke(item, position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
