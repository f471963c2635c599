/*
 * Popup window offering four camera flash modes. A click on one of the four layouts logs an
 * analytics event naming that choice. It then passes the matching CameraLightMode to the block
 * given at construction and closes the popup.
 */
package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R

import app.ui.dialog.BindingPopupWindow
import app.ui.binding2.MenuBinding3

import app.analytics.Analytics

class CameraLightPopup(context: Context,var block:(mode:CameraLightMode) -> Unit)
    : BindingPopupWindow<MenuBinding3>(
    LayoutInflater.from(context).inflate(R.layout.pop_camera_light,null),
    true
){
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Registers this popup as the binding's click handler, so taps on the bound views reach
        // onViewClick.
        dataBinding.setClick(this)
    }
    override fun onViewClick(v: View) {
        when(v){
            dataBinding.secondLayout -> {
                Analytics.trackEvent("拍照",
                    element = "自动",
                    from = "闪光灯")
                block(CameraLightMode.AUTO)
            }
            dataBinding.fourthLayout -> {
                Analytics.trackEvent("拍照",
                    element = "打开",
                    from = "闪光灯")
                block(CameraLightMode.OPEN)
            }
            dataBinding.thirdLayout -> {
                Analytics.trackEvent("拍照",
                    element = "关闭",
                    from = "闪光灯")
                block(CameraLightMode.CLOSE)
            }
            dataBinding.firstLayout -> {
                Analytics.trackEvent("拍照",
                    element = "常亮",
                    from = "闪光灯")
                block(CameraLightMode.ALWAYS)
            }
        }
        // Runs after the when on every click, so any other view routed here still closes the popup
        // without calling block.
        dismiss()
    }
}
