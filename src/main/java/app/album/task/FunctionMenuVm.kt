/*
 * Grid module for the home tool menu on the `vm_home_tools_scan` layout; each `HomeMenu` item goes
 * straight to the binding with no badge logic, and it reports a span count of 3.
 */
package app.album.task

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.HomeMenuBinding3
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

class FunctionMenuVm(
    activity: AppCompatActivity,
    pageName: String
) : BaseFunctionVm<HomeMenuBinding3>(activity, R.layout.vm_home_tools_scan,  pageName,"") {

    override fun onBindData(dataBinding: HomeMenuBinding3, data: HomeMenu, position: Int, layoutPosition: Int) {
        with(dataBinding) {
            setHomeMenu(data)
        }
    }

    override fun getSpanCount(): Int = 3
}
