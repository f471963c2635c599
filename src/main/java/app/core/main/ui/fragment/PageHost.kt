package app.core.main.ui.fragment

import android.view.View
import app.common.ktx.base.core.lib.ext.visible
import app.ui.binding2.ItemFaqBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFaqBean
import com.hello7890.adapter.DataBindingViewModule

/**
 * The common-problems list on item_faq: a group heading over the first question of each group,
 * then the question; a tap on the question shows or hides its answer.
 */
class PageHost : DataBindingViewModule<RCFaqBean, ItemFaqBinding>(R.layout.item_faq) {
    private val open = HashSet<Int>()

    fun setItems(items: List<RCFaqBean>) = setData(items)

    override fun onBindData(binding: ItemFaqBinding, data: RCFaqBean, position: Int, viewType: Int) {
        binding.detailText.visible(data.toolbar.isNotEmpty())
        binding.detailText.text = data.toolbar
        binding.subtitleText.text = data.title
        binding.titleText.text = data.info
        binding.titleText.visible(position in open)
        binding.arrowIcon.rotation = if (position in open) 180f else 0f
        binding.contentLayout.setOnClickListener { _: View ->
            if (!open.remove(position)) open.add(position)
            notifyItemChanged(position)
        }
    }
}
