/*
 * A tool cell that binds a HomeMenu to the normal tools layout with no badge logic and passes an
 * empty tab name to BaseFunctionVm.
 */
package app.album.task

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.HomeMenuBinding2
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

class SingleFunctionItem(
    activity: AppCompatActivity,
    pageName: String,
) : BaseFunctionVm<HomeMenuBinding2>(activity, R.layout.vm_home_tools_normal, pageName, "") {

    override fun onBindData(binding: HomeMenuBinding2, data: HomeMenu, position: Int, viewType: Int) {
        binding.apply {
            // Only the HomeMenu is handed to the binding, and the layout decides what to show from
            // it.
            binding.setHomeMenu(data)
        }
    }

    override fun getSpanCount(): Int {
        return 3
    }
}
