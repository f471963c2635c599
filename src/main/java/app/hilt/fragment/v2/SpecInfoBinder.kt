/*
 * Binds one SpecInfo to a list row: the name, the pixel and millimetre sizes through string
 * templates, a remark line with the dpi and optional tips, and a divider that is hidden on the
 * last row.
 */
package app.hilt.fragment.v2

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.SpecItemBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.SpecInfo

class SpecInfoBinder : DataBindingViewModule<SpecInfo, SpecItemBinding>(R.layout.vm_spec_item) {
    override fun onBindData(binding: SpecItemBinding, data: SpecInfo, position: Int, viewType: Int) {
        binding.nameText.text = data.name
        binding.valueText.text =
            binding.valueText.context.getString(R.string.title_specPxInfo, data.width, data.height)
        binding.unitText.text = binding.unitText.context.getString(
            R.string.title_specMMInfo,
            data.width_mm,
            data.height_mm
        )
        //拼凑提示(注明分辨率 dpi)
        val sb = StringBuilder()
        // The remark always starts with the dpi, and tips follow after a comma only when
        // non-empty. For example, dpi 300 with tips "x" gives "备注:300dpi,x".
        sb.append(
            "备注:${data.dpi}dpi"
        )
        if (!TextUtils.isEmpty(data.tips)) {
            sb.append(
                ",${data.tips}"
            )
        }
        binding.extraText.text = sb.toString()
        // With 5 items, only position 4 hides its divider.
        binding.divider.visibility = if (position == getDataCount() - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
