/*
 * Guide popup inflated from the crop page guide layout, sized to its content and showing one of
 * two hint texts chosen by isSingle.
 */
package app.main.feature.ui.dialog2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.GuideBinding
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R

class GuidePopup(context: Context, isSingle: Boolean) :
    BindingPopupWindow<GuideBinding>(
        LayoutInflater.from(context).inflate(R.layout.pop_crop_page_guide, null),
        true
    ) {

    init {
        val tips = if (isSingle) {
            "左滑可添加新页面"
        } else {
            "左滑可查看下一条信息"
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        dataBinding.label.text = tips
    }

    override fun show() {
        // The animation style is set just before showing, then the popup is centered on its root
        // view with no offset.
        animationStyle = R.style.guid_pop_anim
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }
}
