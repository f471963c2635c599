/*
 * Click handler for one OcrTypeItem row. It stores the tapped type as the item's shared
 * selectedType, refreshes the item, and then passes the type to onSelect.
 */
package app.home.ui

import android.view.View
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OcrTypeClickListener(
    private val item: OcrTypeItem,
    private val type: RCOcrType
): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 设置 item 的选定类型为当前点击的类型
        item.selectedType = type
        // 刷新 item
        item.refresh()
        // 调用 item 的 onSelect 函数，处理选定类型
        item.onSelect.invoke(type)
        // Tracking runs last, after the selection and the callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
