package app.hilt.fragment.v2

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding.BaseBindingFragment
import app.ui.binding2.SpecItemBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.SpecInfo

class SpecInfoBinder : BaseBindingFragment(R.layout.layout_item_spec) {
    override fun onBindItem(dataBinding: ViewDataBinding, data: Any, position: Int, viewType: Int) {
        val binding = dataBinding as SpecItemBinding
        val data = data as SpecInfo
        binding.tvName.text = data.name
        binding.tvPxSize.text =
            binding.tvPxSize.context.getString(R.string.title_specPxInfo, data.width, data.height)
        binding.tvMmSize.text = binding.tvMmSize.context.getString(
            R.string.title_specMMInfo,
            data.width_mm,
            data.height_mm
        )
        //拼凑提示(注明分辨率 dpi)
        val sb = StringBuilder()
        // The dpi note is always present. Tips follow after a comma only when non-empty, e.g. dpi
        // 300 with tips "X" gives "备注:300dpi,X".
        sb.append(
            "备注:${data.dpi}dpi"
        )
        if (!TextUtils.isEmpty(data.tips)) {
            sb.append(
                ",${data.tips}"
            )
        }
        binding.tvTip.text = sb.toString()
        // The last row hides its divider, so the list does not end with a line.
        binding.bottomLine.visibility = if (position == itemCount() - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
