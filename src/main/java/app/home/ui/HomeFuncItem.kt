package app.home.ui

import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.HomeFuncBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCHomeFuncBean

/** A row of the profile page's other entries: icon and title. */
class HomeFuncItem : DataBindingViewModule<RCHomeFuncBean, HomeFuncBinding>(R.layout.vm_mine_other) {

    override fun onBindData(
        binding: HomeFuncBinding,
        data: RCHomeFuncBean,
        position: Int,
        viewType: Int
    ) {
        // icon must be a drawable resource ID, text a string resource ID.
        binding.icon.setImageResource(data.icon)
        binding.title.setText(data.text)
    }

}
