/*
 * Popup window bound to a data-binding layout. On dismissal it sets the window alpha back to 1 and
 * calls onDismissed. When outside dismissal is off, it swallows touches outside its content. show
 * dims the window and centres the popup, and onClick runs onViewClick only after a rate check.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.common.util.view.click.ClickUtils
import com.elretra.frame.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

@SuppressLint("ClickableViewAccessibility")
open class BindingPopupWindow<T: ViewDataBinding>(view: View, outSideDismiss: Boolean): BasePopupWindow(view), View.OnClickListener {
    lateinit var dataBinding: T
    var contentWidth = 0
    var contentHeight = 0

    init {
        dataBinding = DataBindingUtil.bind(view)!!
        setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setWindowAlpha(1f)
                onDismissed()
            }
        })
        if (!outSideDismiss) {
            setTouchInterceptor(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // Measured sizes are cached on the first touch; zero means not read yet, so a
                    // content view that measures zero is read again on each touch.
                    if (contentWidth == 0) {
                        contentWidth = contentView.measuredWidth
                    }
                    if (contentHeight == 0) {
                        contentHeight = contentView.measuredHeight
                    }
                    if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        return true
                    }
                    // A down press outside 0..contentWidth-1 or 0..contentHeight-1, such as x = -5
                    // or y = contentHeight, is consumed before the popup's own handling, so it
                    // cannot dismiss the popup.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // 主要是判断边界
                        if (x < 0 || x >= contentWidth || y < 0 || y >= contentHeight) {
                            return true
                        }
                    }
                    // Returning false passes the touch on to the popup's normal handling.
                    return false
                }

            })

        }
    }

    open fun show() {
        setWindowAlpha(0.6f)
        setWindowAlpha(0.6f)
        setAnimationStyle(R.style.CenterAnimStyle)
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // onViewClick runs only when ClickUtils.isFastClick() returns true; the click is reported
        // to the analytics helper either way.
        if (!ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        onViewClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Hook for subclasses, called by onClick once the rate check passes.
     */
    open fun onViewClick(v: View) {
        //do nothing
    }
}
