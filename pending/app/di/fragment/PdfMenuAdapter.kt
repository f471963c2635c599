package app.di.fragment

import androidx.databinding.ViewDataBinding
import app.ui.binding.BaseBindingAdapter
import app.ui.binding2.ConstraintBaseBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.PdfMenu

class PdfMenuAdapter : BaseBindingAdapter(R.layout.item_constraint_base) {


    override fun onBindItem(
        viewBinding: ViewDataBinding,
        item: Any?,
        position: Int,
        screenType: Int
    ) {
        val binding = viewBinding as ConstraintBaseBinding
        // Items must be PdfMenu, or the cast throws.
        val menu = item as PdfMenu

        // Only a selected menu with ordinal 0 or 1 switches to its alternate icon and fixed label.
        // Every other menu, selected or not, shows its own icon and title.
        if (menu.isSelect) {
            when (menu.ordinal) {
                0 -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_shuiyin_1)
                    binding.tvText.text = "修改水印"
                }
                1 -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_smys_1)
                    binding.tvText.text = "PDF解密"
                }
                else -> {
                    binding.apply {
                        ivIcon.setImageResource(menu.icon)
                        tvText.text = menu.title
                    }
                }
            }
        } else {
            binding.apply {
                ivIcon.setImageResource(menu.icon)
                tvText.text = menu.title
            }
        }


    }
}
