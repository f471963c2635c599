package app.album.task

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.ui.binding2.HomeMenuItemBinding3
import app.prefs.UserSessionManager
import app.util.view.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm

class HomeMenuItem(
    activity: AppCompatActivity,
    pageName: String,
    hdTabName: String,
) : BaseFunctionVm(
    activity, 
    R.layout.home_menu_item,
    pageName, hdTabName
) {

    override fun onBindItem(binding: ViewDataBinding, data: Any?, position: Int, viewType: Int) {
        (binding as HomeMenuItemBinding3).apply {
            data as HomeMenu
            // Only the two interpretation types can show the hot badge, and only when desc is
            // exactly "hot"; every other type hides it.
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
            if (Config.hasWzfyRemainingTimes() && !UserSessionManager.getUser().isVip
                && data.ocrType == RCOcrType.TextTranslate
            ) {
                // Shown only to non-VIP users who still have free text-translate uses, and only
                // when desc is "free".
                ViewUtils.setVisible(tvFree, "free" == data.desc)
            } else if (Config.hasYyfyFreeTimes() && !UserSessionManager.getUser().isVip
                && data.ocrType == RCOcrType.VoiceTranslate
            ) {
                ViewUtils.setVisible(tvFree, "free" == data.desc)
            } else {
                ViewUtils.setVisible(tvFree, false)
            }

            // Every branch sets each badge explicitly, so no state is left over from an earlier
            // bind of this view.
            ViewUtils.setVisible(tvNew, false)

            binding.setMenu(data)
        }
    }

    /**
     * Three times the span of PageNumberItem and PlaceholderItem.
     */
    override fun getSpanSize(): Int {
        return 3
    }

}
