package app.home.ui

import app.ui.binding.BaseBindingFragment
import app.ui.binding2.HomeFuncBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCHomeFuncBean

class HomeFuncItem : BaseBindingFragment<HomeFuncBinding>(R.layout.home_func) {

    override fun bind(
        binding: HomeFuncBinding,
        data: Any,
        position: Int,
        viewType: Int
    ) {
        // Smart cast: a value that is not an RCHomeFuncBean throws ClassCastException; icon must
        // be a drawable resource ID.
        data as RCHomeFuncBean
        binding.icon.setImageResource(data.icon)
        binding.title.text = data.text
    }

}
