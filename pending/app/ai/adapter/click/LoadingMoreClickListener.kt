/*
 * Opens the adapter's popup menu anchored on the holder's more icon, passing the answer and index
 * captured at construction, then reports the click to analytics.
 */
package app.ai.adapter.click

import android.view.View
import com.hd.trans.files.adapter.AIAnswerAdapter
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LoadingMoreClickListener(
    val holder: AIAnswerAdapter.ItemAiLoadingViewHolder,
    val answer: AIAnswer,
    val index: Int
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        holder.adapter.showPopupMenu(holder.binding.ivMore, answer, index)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
