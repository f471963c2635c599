/*
 * Shows a privacy-consent dialog fragment that an outside touch can't dismiss. Its text holds two
 * tappable spans that open the user protocol and privacy pages through SecurityUtils. The exit
 * button needs two taps within two seconds; the second tap dismisses the dialog and calls
 * exitCallback. The binding's action callback dismisses it and calls dismissCallback. Both paths
 * go through resetState, so the dialog is dismissed before either callback runs.
 */
package app.ui.dialog2

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.ui.binding2.PrivacyPolicyBinding
import app.ui.dialog.BaseBindingDialogFragment
import androidx.fragment.app.FragmentActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.utils.SecurityUtils

class PrivacyPolicyFragment : BaseBindingDialogFragment<PrivacyPolicyBinding>(R.layout.dialog_protocol), ClickActionCallback {

    var dismissCallback: (() -> Unit)? = null
    var exitCallback: (() -> Unit)? = null


    var lastBackPressTime: Long = 0L // 记录上次返回时间
    companion object {

       const val CLICK_SLOT=0
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.actionCallback = this

        dataBinding.exitButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Because lastBackPressTime starts at 0, the first tap always shows the toast. If that
            // tap is at 10,000 ms, a tap at 11,500 ms is 1,500 ms later and exits. A tap at 12,500
            // ms instead shows the toast again and restarts the window.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(activity, "连续点击两次退出应用", Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            } else {
                resetState()
                exitCallback?.invoke()
            }
        }

        dataBinding.apply {
            val message = SpannableString(resources.getString(R.string.dcu_privacy_message))
            message.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SecurityUtils.instance.toUserProtocol(requireContext(), true)
                }
            }, 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            message.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    SecurityUtils.instance.toPrivacy(requireContext())
                }
            }, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            contentText.movementMethod = LinkMovementMethod.getInstance()
            contentText.text = message
        }
    }

    override fun onAction() {
        resetState()
        dismissCallback?.invoke()
    }

    /** Closes the dialog and forgets an earlier exit tap, before a callback runs. */
    private fun resetState() {
        lastBackPressTime = 0L
        dismissAllowingStateLoss()
    }

    /** Shows the dialog over [activity]. */
    fun show(activity: FragmentActivity) {
        // One brought back on a recreate has lost its callbacks: this one takes its place.
        (activity.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") as? PrivacyPolicyFragment)?.dismissAllowingStateLoss()
        show(activity.supportFragmentManager, "PrivacyPolicyFragment")
    }

    override fun isTouchOutsideDismissible() = false

    override fun getScaleWidth() = 1.0f

    override fun getGravity() = Gravity.CENTER
}
