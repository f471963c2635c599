/*
 * Binds each PdfMenu cell's icon and label. Unselected items, and selected ones with an ordinal
 * above 1, show the item's own icon and title. Selected items with ordinal 0 or 1 show fixed
 * drawables and fixed text instead.
 */
package app.di.fragment

import app.ui.main.binding2.ConstraintTextBinding
import app.ui.ui.binding2.ConstraintBaseBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.PdfMenu
import com.hello7890.adapter.DataBindingViewModule

/** The page preview's tools (vm_pdf_bottom_menu), one [PdfMenu] a cell. */
class PdfMenuAdapter : DataBindingViewModule<PdfMenu, ConstraintTextBinding>(R.layout.vm_pdf_bottom_menu) {


    override fun onBindData(
        viewBinding: ConstraintTextBinding,
        item: PdfMenu,
        position: Int,
        screenType: Int
    ) {
        // Seen through the base binding, so the private ivIcon and tvText extensions below, which
        // map to imageView and textView, apply.
        val binding: ConstraintBaseBinding = viewBinding

        // Example: a selected item at ordinal 1 shows ic_smys_1 and its fixed label. If a later
        // bind finds it unselected, item.icon and item.title come back, because every branch sets
        // both views.
        if (item.isSelect) {
            when (item.ordinal) {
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
                        ivIcon.setImageResource(item.icon)
                        tvText.text = item.title
                    }
                }
            }
        } else {
            binding.apply {
                ivIcon.setImageResource(item.icon)
                tvText.text = item.title
            }
        }


    }
}

// The binding's fields carry the decompiler's names.
private val ConstraintBaseBinding.ivIcon get() = imageView
private val ConstraintBaseBinding.tvText get() = textView
