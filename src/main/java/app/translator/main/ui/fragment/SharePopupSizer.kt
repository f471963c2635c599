/*
 * Sizes the ShareActivity window to full width and to llSharePopup's current height, so the window
 * wraps the popup. The height is read when run() executes, so it must run after llSharePopup has
 * been laid out; before that the height is 0.
 */
package app.translator.main.ui.fragment

import android.view.WindowManager
import android.widget.LinearLayout
import app.ui.binding2.SettingsLayoutBinding
import com.elretra.cameratranslator.ui.fragment.llSharePopup
import com.elretra.cameratranslator.ui.fragment.ShareActivity
import com.elretra.cameratranslator.ui.fragment.ShareFragment

/**
 * 分享界面弹出框高度设置
 */
class SharePopupSizer(val fragment: ShareFragment) : Runnable {
    override fun run() {
        val shareActivity = fragment.requireBetterActivity() as ShareActivity
        //设置弹出框的高度
        val llSharePopup: LinearLayout = (fragment.binding as SettingsLayoutBinding).llSharePopup
        val sharePopupHeight = llSharePopup.height
        val window = shareActivity.window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = sharePopupHeight
        shareActivity.window.attributes = layoutParams
    }
}
