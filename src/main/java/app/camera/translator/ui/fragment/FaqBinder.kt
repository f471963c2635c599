package app.camera.translator.ui.fragment

import android.text.TextUtils
import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.ExpandItemBindingBase
import app.frame.ktx.core.base.common.view.setVisible
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFaqBean

class FaqBinder : DataBindingViewModule<RCFaqBean, ExpandItemBindingBase>(R.layout.item_faq) {
    // Position of the expanded entry, -1 when none is expanded
    @JvmField
    var selectedIndex = -1

    override fun onBindData(binding: ExpandItemBindingBase, data: RCFaqBean, position: Int, type: Int) {
        val viewHolder = binding
        val item = data
        viewHolder.txtToolbar.text = item.toolbar
        viewHolder.txtTitle.text = item.title
        viewHolder.txtInfo.text = item.info
        // Only the row at selectedIndex gets its info and the retract icon; -1 matches no
        // position, so every row collapses.
        if (selectedIndex < 0 || selectedIndex != position) {
            viewHolder.txtInfo.setVisible(false)
            viewHolder.imgIcon.setImageResource(item.icon)
        } else {
            viewHolder.txtInfo.setVisible(true)
            viewHolder.imgIcon.setImageResource(R.drawable.rc_faq_btn_retract)
        }
        // Hidden when the toolbar text is null or empty.
        viewHolder.txtToolbar.setVisible(!TextUtils.isEmpty(item.toolbar))
        // Set again on every bind so a recycled row carries its current position.
        viewHolder.root.setOnClickListener(FaqToggleListener(this, position, viewHolder))
    }
}
