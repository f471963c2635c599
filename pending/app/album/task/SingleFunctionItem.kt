package app.album.task

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ui.binding2.HomeMenuBinding2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

class SingleFunctionItem(
    activity: AppCompatActivity,
    pageName: String,
) : BaseFunctionVm(activity, R.layout.home_menu, pageName, "") {

    /**
     * Only the menu is bound; unlike HomeMenuItem, no hot, free or new badges are toggled.
     */
    override fun onBindItem(binding: ViewDataBinding, data: Any?, position: Int, viewType: Int) {
        (binding as HomeMenuBinding2).apply {
            data as HomeMenu
            binding.setMenu(data)
        }
    }

    override fun getSpanSize(): Int {
        return 3
    }
}
