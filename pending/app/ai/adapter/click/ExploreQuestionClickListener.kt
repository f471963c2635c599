/*
 * Forwards the explore question from the answer to the holder's question callback when one is set,
 * then reports the click to the analytics SDK.
 */
package app.ai.adapter.click

import android.view.View
import com.hd.trans.files.adapter.AIAnswerAdapter
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExploreQuestionClickListener(
    val holder: AIAnswerAdapter.ItemAiExploreViewHolder,
    val answer: AIAnswer
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The answer is fixed when the listener is created, so a rebound row needs a new listener.
        holder.onQuestionClickListener?.invoke(answer.explore.question)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
