/*
 * Non-focusable popup for picking one of three signature ink colors. The binding's click variable
 * points back at this popup, so taps reach onViewClick. That method logs an event, moves the
 * selected icon with updateSelection and passes the parsed color int to onColorSelected.
 */
package app.ui.dialog2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventTracker
import com.elretra.cameratranslator.ui.fragment.blackButton
import com.elretra.cameratranslator.ui.fragment.blueButton
import com.elretra.cameratranslator.ui.fragment.click
import com.elretra.cameratranslator.ui.fragment.redButton
import app.ui.binding2.ImageButtonsBinding
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R

class ColorPickerPopup(context: AppCompatActivity) :
    BindingPopupWindow<ImageButtonsBinding>(
        LayoutInflater.from(context).inflate(R.layout.pop_sign_color, null),
        true
    ) {

    private val binding get() = dataBinding

    init {
        // Because the popup is not focusable, the window beneath keeps input focus while it shows.
        isFocusable = false
        isOutsideTouchable = true
        binding.click = this
    }

    /**
     * Receives the chosen color int. While it is null, taps only update the icons.
     */
    var onColorSelected: ((Int) -> Unit)? = null

    /**
     * Index 0 is black, 1 is red and 2 is blue. Any other value, such as -1, shows all three
     * unselected. Calling this directly restores a choice without firing onColorSelected.
     */
    fun updateSelection(selectIndex: Int) {
        binding.blackButton.setImageResource(
            if (selectIndex == 0) R.drawable.icon_black_selected else R.drawable.icon_black_unselected
        )
        binding.redButton.setImageResource(
            if (selectIndex == 1) R.drawable.icon_red_selected else R.drawable.icon_red_unselected
        )
        binding.blueButton.setImageResource(
            if (selectIndex == 2) R.drawable.icon_blue_selected else R.drawable.icon_blue_unselected
        )
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.blackButton -> {
                EventTracker.click("创建签名页", "黑色")
                updateSelection(0)
                onColorSelected?.invoke(Color.parseColor("#1E1F26"))
            }
            binding.redButton -> {
                EventTracker.click("创建签名页", "红色")
                updateSelection(1)
                onColorSelected?.invoke(Color.parseColor("#F32C18"))
            }
            binding.blueButton -> {
                EventTracker.click("创建签名页", "蓝色")
                updateSelection(2)
                onColorSelected?.invoke(Color.parseColor("#4F8DFF"))
            }
        }
    }
}
