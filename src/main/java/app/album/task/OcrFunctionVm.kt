/*
 * Grid module for home OCR tool cards, with a span count of 3. For each `HomeMenu` it sets the
 * hot, free and new badges, then hands the item to the binding for the rest of the card.
 */
package app.album.task

import androidx.appcompat.app.AppCompatActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm
import androidx.core.view.isVisible
import app.prefs.UserSessionManager
import app.ui.binding2.HomeMenuItemBinding3

class OcrFunctionVm(activity: AppCompatActivity, pageName: String, hdTabName: String) : BaseFunctionVm<HomeMenuItemBinding3>(activity, R.layout.vm_home_tools_new, pageName, hdTabName) {

    override fun onBindData(dataBinding: HomeMenuItemBinding3, data: HomeMenu, position: Int, layoutPosition: Int) {
        with(dataBinding) {
            val menu = data
            // The hot badge shows only for `SimultaneousInterpretation` or `VideoVoiceTranslate`
            // items whose `desc` is "hot"; every other type or `desc` hides it.
            if (menu.ocrType == RCOcrType.SimultaneousInterpretation && "hot" == menu.desc) {
                tvHot.isVisible = true
            } else if (menu.ocrType == RCOcrType.VideoVoiceTranslate && "hot" == menu.desc) {
                tvHot.isVisible = true
            } else {
                tvHot.isVisible = false
            }
            // The free badge needs three things: remaining free uses for that feature, a non-VIP
            // user, and `desc` "free". For example, a VIP user's `TextTranslate` item falls to the
            // else branch and hides it.
            if(Config.hasWzfyRemainingTimes()&&!UserSessionManager.getInstance().isVip()&&menu.ocrType == RCOcrType.TextTranslate){
                tvFree.isVisible = "free" == menu.desc
            }else if(Config.hasYyfyFreeTimes()&&!UserSessionManager.getInstance().isVip()&&menu.ocrType == RCOcrType.VoiceTranslate){
                tvFree.isVisible = "free" == menu.desc
            }else{
                tvFree.isVisible = false
            }

            // The new badge is hidden for every item in this module.
            tvNew.isVisible = false
            // Runs after the badge flags, so the rest of the card binds from the same item.
            setHomeMenu(menu)
        }
    }

    override fun getSpanCount() = 3
}
