package app.album.task

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ui.binding2.HomeMenuBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

/**
 * Uses an empty string for the last BaseFunctionVm argument, which OcrFunctionVm fills with
 * hdTabName.
 */
class FunctionMenuVm(
    activity: AppCompatActivity,
    pageName: String
) : BaseFunctionVm(activity, R.layout.home_menu,  pageName,"") {

    override fun bindView(dataBinding: ViewDataBinding, data: Any, position: Int, layoutPosition: Int) {
        with(dataBinding as HomeMenuBinding) {
            setMenu(data as HomeMenu)
        }
    }

    /**
     * Reports the same item type, 3, as OcrFunctionVm.
     */
    override fun itemType(): Int = 3
}
