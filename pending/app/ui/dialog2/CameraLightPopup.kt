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
        // Assigning this as click lets the layout route button clicks to onViewClick.
        mDataBinding.click = this
    }
    override fun onViewClick(v: View) {
        // Each flash button logs its own label under the same event, then passes its mode to
        // block. An unmatched view does neither.
        when(v){
            mDataBinding.btnAuto -> {
                Analytics.trackEvent("拍照",
                    eLabel = "自动",
                    eValue = "闪光灯")
                block(CameraLightMode.AUTO)
            }
            mDataBinding.btnOpen -> {
                Analytics.trackEvent("拍照",
                    eLabel = "打开",
                    eValue = "闪光灯")
                block(CameraLightMode.OPEN)
            }
            mDataBinding.btnClose -> {
                Analytics.trackEvent("拍照",
                    eLabel = "关闭",
                    eValue = "闪光灯")
                block(CameraLightMode.CLOSE)
            }
            mDataBinding.btnAlways -> {
                Analytics.trackEvent("拍照",
                    eLabel = "常亮",
                    eValue = "闪光灯")
                block(CameraLightMode.ALWAYS)
            }
        }
        // Runs after every click that reaches onViewClick, so the popup closes even when no mode
        // was chosen.
        dismiss()
    }
}
