/*
 * Binds FAQ entries into expandable list rows, and selectedIndex keeps at most one entry expanded.
 * Each bind sets the texts and shows the answer and the retract icon only for the selected
 * position. It hides an empty toolbar label and attaches a toggle listener that holds this binder,
 * the position and the binding.
 */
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
        binding.txtToolbar.text = data.toolbar
        binding.txtTitle.text = data.title
        binding.txtInfo.text = data.info
        // Covers -1 as well, because no bound position is negative.
        if (selectedIndex < 0 || selectedIndex != position) {
            binding.txtInfo.setVisible(false)
            binding.imgIcon.setImageResource(data.icon)
        } else {
            binding.txtInfo.setVisible(true)
            binding.imgIcon.setImageResource(R.drawable.rc_faq_btn_retract)
        }
        binding.txtToolbar.setVisible(!TextUtils.isEmpty(data.toolbar))
        binding.root.setOnClickListener(FaqToggleListener(this, position, binding))
    }
}
