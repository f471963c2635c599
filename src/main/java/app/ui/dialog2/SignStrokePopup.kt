/*
 * Popup with three stroke-size buttons for a signature. A tap logs an event, highlights that
 * button and passes a size to onSelect. Indices 0, 1 and 2 drive the icons, while the reported
 * sizes are 10, 20 and 30. The window is set non-focusable and outside-touchable.
 */
package app.ui.dialog2

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.ui.binding2.ImageButtonsBinding2
import app.ui.dialog.BindingPopupWindow
import app.analytics.EventTracker
import com.elretra.cameratranslator.ui.fragment.buttonLarge
import com.elretra.cameratranslator.ui.fragment.buttonMedium
import com.elretra.cameratranslator.ui.fragment.buttonSmall
import com.elretra.cameratranslator.ui.fragment.track

class SignStrokePopup(
    context: AppCompatActivity
) : BindingPopupWindow<ImageButtonsBinding2>(
    LayoutInflater.from(context).inflate(2131493340, null),
    true
) {

    private val binding get() = dataBinding

    init {
        isFocusable = false
        isOutsideTouchable = true
        binding.setClick(this)
    }

    /**
     * Receives 10, 20 or 30; when null, taps still update icons and log.
     */
    var onSelect: ((Int) -> Unit)? = null

    /**
     * Each button shows its selected icon only when selectIndex matches its slot, so any other
     * index such as -1 shows all three unselected.
     */
    fun updateIcons(selectIndex: Int) {
        binding.buttonSmall.setImageResource(if (selectIndex == 0) 2131624342 else 2131624341)
        binding.buttonMedium.setImageResource(if (selectIndex == 1) 2131624340 else 2131624339)
        binding.buttonLarge.setImageResource(if (selectIndex == 2) 2131624338 else 2131624337)
    }

    override fun onViewClick(v: View) {
        // Views are matched against the binding's three buttons; any other view is ignored.
        when (v) {
            binding.buttonSmall -> {
                EventTracker.track("创建签名页", sizeId = "小号")
                updateIcons(0)
                onSelect?.invoke(10)
            }
            binding.buttonMedium -> {
                EventTracker.track("创建签名页", sizeId = "中号")
                updateIcons(1)
                onSelect?.invoke(20)
            }
            binding.buttonLarge -> {
                EventTracker.track("创建签名页", sizeId = "大号")
                updateIcons(2)
                onSelect?.invoke(30)
            }
        }
    }
}
