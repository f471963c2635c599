package app.ui.dialog2

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.ui.binding2.ImageActionsBinding
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R

/** Picks the drawing view's stroke width (thin, middle, thick) on pop_sign_stroke, as ColorPickerPopup picks its colour. */
class SignStrokePopup(context: AppCompatActivity) :
    BindingPopupWindow<ImageActionsBinding>(LayoutInflater.from(context).inflate(R.layout.pop_sign_stroke, null), true) {

    var onStrokeSelected: ((Int) -> Unit)? = null

    init {
        isFocusable = false
        isOutsideTouchable = true
        dataBinding.setClick(this)
    }

    override fun onViewClick(v: View) {
        when (v) {
            dataBinding.firstImage -> onStrokeSelected?.invoke(5)
            dataBinding.secondImage -> onStrokeSelected?.invoke(10)
            dataBinding.thirdImage -> onStrokeSelected?.invoke(15)
        }
        dismiss()
    }
}
