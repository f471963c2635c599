/*
 * Popup that inflates pop_image_drag_guide at wrap-content size and shows it centred over its root
 * view with a set animation.
 */
package app.ui.dialog2

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding2.ContainerBindingBase
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R

class TtsMergePopup(
    context: Context
) : BindingPopupWindow<ContainerBindingBase>(
    LayoutInflater.from(context).inflate(R.layout.pop_image_drag_guide, null),
    true
) {
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun show() {
        // The animation style is set on each call before showAtLocation, so it applies to this
        // showing.
        animationStyle = 2131886322
        showAtLocation(
            rootView,
            Gravity.CENTER,
            0,
            0
        )
    }
}
