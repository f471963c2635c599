package common.widget.popup

import android.view.View
import android.widget.PopupWindow

/** Shows [popup] below [anchorView], moved down by [yOffset] (a negative offset lifts it above the anchor). */
fun showPopup(popup: PopupWindow, anchorView: View, yOffset: Int = 0) {
    popup.showAsDropDown(anchorView, 0, yOffset)
}
