package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.di.core.common.base.util.view.setOnClick
import app.ui.dialog.BindingPopupWindow
import app.ui.common.binding2.DividerGridBinding
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R

class CamaraLightPop constructor(context: Context,block: (camaraLightMode: CameraLightMode) -> Unit) : BindingPopupWindow<DividerGridBinding>(
    LayoutInflater.from(context).inflate(R.layout.pop_camara_light, null),
    true
) {
    /**
     * Every light-mode button calls block with its mode and then dismisses the popup.
     */
    init {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        mDataBinding.btnLightAlways.setOnClick {
            // If block throws, the exception is printed rather than rethrown, and the popup is
            // still dismissed, so it never stays open after a tap.
            try {
                block(CameraLightMode.ALWAYS)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }
        }
        mDataBinding.btnLightAuto.setOnClick {
            try {
                block(CameraLightMode.AUTO)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }

        }
        mDataBinding.btnLightClose.setOnClick {
            try {
                block(CameraLightMode.CLOSE)
                this@CamaraLightPop.dismiss()
            } catch (e: Exception) {
                this@CamaraLightPop.dismiss()
                e.printStackTrace()
            }

        }
        mDataBinding.btnLightOpen.setOnClick {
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
