/*
 * Handles taps on the third example question. It sends a tracker click event with its own label,
 * then gives the holder's optional callback the text shown in tvQuestion3, and then reports the
 * click to the analytics SDK.
 */
package app.ai.adapter.click

import android.view.View
import com.hd.trans.databinding.ItemAiDefaultBinding
import com.hd.trans.files.adapter.AIAnswerAdapter
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.hd.trans.ui.base.TransInit
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ExampleQuestionClickListener3(
    val binding: ItemAiDefaultBinding,
    val holder: AIAnswerAdapter.ItemAiDefaultViewHolder,
    answer: AIAnswer
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        TransInit.getTrackerListener().click("AI\u7ffb\u8bd1", "\u793a\u4f8b\u95ee\u98983")
            holder.onQuestionClickListener?.invoke(binding.tvQuestion3.text.toString())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
