package app.home.ui

import app.ui.binding.BaseBindingFragment
import app.ui.binding2.ConstraintImageTextBindingBase
import com.elretra.cameratranslator.R

class HotSearchAdapterData : BaseBindingFragment<ConstraintImageTextBindingBase>(R.layout.search_hot_tool) {

    override fun bind(
        binding: ConstraintImageTextBindingBase,
        data: Any,
        position: Int,
        viewType: Int
    ) {
        // 设置图标图像为当前项的资源 ID
        binding.icon.setImageResource((data as SearchFunc).iconRes)
        // 设置名称视图的文本为当前项的名称
        binding.tvName.text = data.name
    }
}
