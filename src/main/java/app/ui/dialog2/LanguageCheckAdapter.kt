/*
 * Binds each RCTranLangType row of a language list. It sets the name from a string resource and
 * marks the check image and the name as selected only for the row at selectedPosition.
 */
package app.ui.dialog2

import androidx.databinding.ViewDataBinding
import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.BannerBinding
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCTranLangType

class LanguageCheckAdapter : DataBindingViewModule<RCTranLangType, BannerBinding>(R.layout.item_select_lang) {

    /**
     * Starts at the first row. Changing it does not rebind any rows here.
     */
    var selectedPosition: Int = 0

    override fun onBindData(binding: BannerBinding, item: RCTranLangType, position: Int, type: Int) {
        binding.txtNameLang.setText(item.nameRes)
        ViewUtils.isChecked(binding.imgCheckLang, position == selectedPosition)
        binding.txtNameLang.isSelected = position == selectedPosition
    }

}
