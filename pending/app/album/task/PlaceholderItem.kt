package app.album.task

import androidx.databinding.ViewDataBinding
import app.ui.binding.BaseBindingFragment
import com.elretra.cameratranslator.R

class PlaceholderItem : BaseBindingFragment(
    R.layout.placeholder
) {

    init {
        // Non-null dummy data, since there is nothing to bind.
        setData(Any())
    }

    /**
     * Empty on purpose: the layout carries no per-item state.
     */
    override fun onBindItem(binding: ViewDataBinding, data: Any?, position: Int, viewType: Int) {
    }

    override fun getSpanSize(): Int {
        return 1
    }

}
