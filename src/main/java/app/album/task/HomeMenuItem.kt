/*
 * A tool cell that spans three columns, binds a HomeMenu and sets three badges. The hot badge
 * shows only for simultaneous interpretation and video voice translate items whose desc is "hot".
 * The free badge shows only for text or voice translate items whose desc is "free", and only while
 * the matching allowance in Config remains and the user is not VIP. The new badge is always
 * hidden.
 */
package app.album.task

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.HomeMenuItemBinding3
import app.prefs.UserSessionManager
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

class HomeMenuItem(
    activity: AppCompatActivity,
    pageName: String,
    hdTabName: String,
) : BaseFunctionVm<HomeMenuItemBinding3>(
    activity, 
    R.layout.vm_home_tools_new,
    pageName, hdTabName
) {

    override fun onBindData(binding: HomeMenuItemBinding3, data: HomeMenu, position: Int, viewType: Int) {
        binding.apply {
            // Every branch sets tvHot explicitly, so a recycled cell never keeps the badge of an
            // earlier item.
            if (data.ocrType == RCOcrType.SimultaneousInterpretation) {
                if ("hot" == data.desc) {
                    ViewUtils.setVisible(tvHot, true)
                } else {
                    ViewUtils.setVisible(tvHot, false)
                }
            } else if (data.ocrType == RCOcrType.VideoVoiceTranslate) {
                if ("hot" == data.desc) {
                    ViewUtils.setVisible(tvHot, true)
                } else {
                    ViewUtils.setVisible(tvHot, false)
                }
            } else {
                ViewUtils.setVisible(tvHot, false)
            }

            // 显示/隐藏免费标识
            if (Config.hasWzfyRemainingTimes() && !UserSessionManager.getUser().isVip()
                && data.ocrType == RCOcrType.TextTranslate
            ) {
                // For example, a non-VIP user with allowance left sees this badge on a
                // TextTranslate item with desc "free", but not on one with desc "hot".
                ViewUtils.setVisible(tvFree, "free" == data.desc)
            } else if (Config.hasYyfyFreeTimes() && !UserSessionManager.getUser().isVip()
                && data.ocrType == RCOcrType.VoiceTranslate
            ) {
                ViewUtils.setVisible(tvFree, "free" == data.desc)
            } else {
                ViewUtils.setVisible(tvFree, false)
            }

            ViewUtils.setVisible(tvNew, false)

            // The item is handed to the binding after the badges are set.
            binding.setHomeMenu(data)
        }
    }

    override fun getSpanCount(): Int {
        return 3
    }

}
