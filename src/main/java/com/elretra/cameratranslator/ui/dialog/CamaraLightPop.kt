/*
 * Shows a wrap-content popup whose four buttons each pass a CameraLightMode to block and then
 * dismiss the popup. Every handler wraps the callback in try/catch. If block throws, the exception
 * is printed and the popup is still dismissed, so it never stays open after a tap.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ui.view.setOnClick
import app.ui.dialog.BindingPopupWindow
import app.main.core.databinding.PopCameraLightBinding
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R

class CamaraLightPop constructor(context: Context,block: (camaraLightMode: CameraLightMode) -> Unit) : BindingPopupWindow<PopCameraLightBinding>(
    LayoutInflater.from(context).inflate(R.layout.pop_camara_light, null),
    true
) {
    init {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        // Without the catch, an exception from block would skip dismiss and leave the popup on
        // screen while the error propagated into the click handler.
        dataBinding.btnLightAlways.setOnClick {
            try {
                block(CameraLightMode.ALWAYS)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }
        }
        // AUTO follows the same callback-then-dismiss order, with dismiss repeated in the catch.
        dataBinding.btnLightAuto.setOnClick {
            try {
                block(CameraLightMode.AUTO)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }

        }
        // CLOSE and OPEN repeat this pattern; only the mode passed to block differs.
        dataBinding.btnLightClose.setOnClick {
            try {
                block(CameraLightMode.CLOSE)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }

        }
        dataBinding.btnLightOpen.setOnClick {
            try {
                block(CameraLightMode.OPEN)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }
        }
    }
}
