/*
 * Shows a drop-down of four unit buttons from pop_select_unit and hands the clicked unit to block
 * after highlighting it and dismissing the popup. When isAll is false, mm and km are hidden,
 * leaving cm and m. visibilityCallback is told true after showAsDropDown and false when the popup
 * is dismissed.
 */
package com.elretra.cameratranslator.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.ui.binding2.FourTextBinding
import app.ui.dialog.BindingPopupWindow
import app.common.ktx.base.core.lib.ext.visible
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.view.AreaUnit

class SelectUnitPop(context: Context, isAll: Boolean, block: (AreaUnit) -> Unit) :
    BindingPopupWindow<FourTextBinding>(LayoutInflater.from(context).inflate(R.layout.pop_select_unit, null), true) {

    var visibilityCallback: ((visible: Boolean) -> Unit)? = null

    // Same order as AreaUnit.values(), so a button's index picks its unit
    private val btnList: ArrayList<TextView> by lazy {
        arrayListOf(dataBinding.btnMm, dataBinding.btnCm, dataBinding.btnM, dataBinding.btnKm)
    }
    private val areaUnitList: Array<AreaUnit> by lazy {
        AreaUnit.values()
    }

    init {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Only the two end buttons hide, so the indexes in btnList still match the units.
        if (!isAll) {
            dataBinding.btnMm.visible(false)
            dataBinding.btnKm.visible(false)
        }

        btnList.forEachIndexed { i, view ->
            view.setOnClick {
                selectView(view)
                dismiss()
                // The button's index picks from AreaUnit.values(), so btnCm at index 1 passes the
                // second constant.
                block(areaUnitList[i])
            }
        }
        // The m button is highlighted by default because it is visible in both modes.
        selectView(dataBinding.btnM)
    }

    private fun selectView(v: View) {
        btnList.forEach {
            // Exactly one button is left selected; a view not in btnList clears them all.
            it.isSelected = v == it
        }
    }

    /**
     * Only moves the highlight; block is not called.
     */
    fun selectUnit(unit: AreaUnit) {
        when (unit) {
            AreaUnit.MM -> selectView(dataBinding.btnMm)
            AreaUnit.CM -> selectView(dataBinding.btnCm)
            AreaUnit.M -> selectView(dataBinding.btnM)
            AreaUnit.KM -> selectView(dataBinding.btnKm)
        }
    }

    override fun onDismissed() {
        visibilityCallback?.invoke(false)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        visibilityCallback?.invoke(true)
    }

}
