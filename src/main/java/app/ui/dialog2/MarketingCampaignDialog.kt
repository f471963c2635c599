/*
 * A promotional dialog pinned to the top of the screen at full width. Its only button logs a
 * click, opens the cashier screen through RouterUtils and closes the dialog. The window is made
 * transparent in onCreateView and laid out in onStart, once the dialog exists. Each lifecycle
 * override calls super first and then reports the event to FragmentTrackHelper. showDialog does
 * not show anything; it only schedules an automatic dismissal after delayMillis.
 */
package app.ui.dialog2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.EventTracker
import app.ui.base.AppDialogFragment
import app.ui.main.binding2.MarketingCampaignDialogBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.router.RouterUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class MarketingCampaignDialog : AppDialogFragment(), View.OnClickListener {
    lateinit var binding: MarketingCampaignDialogBinding
    /**
     * Time in milliseconds that showDialog waits before dismissing, so with 5000 the dialog closes
     * about five seconds after that call.
     */
    val delayMillis = 5000L

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the action button is handled here; clicks on any other view fall through, but every
        // click still reaches the auto-track call below.
        when (v) {
            binding.actionButton -> {
                EventTracker.clickEvent("营销", "", "", "随机banner", 0)
                // The source label sent with the click event is reused for the cashier route,
                // which is launched from RecognizeApp.instance rather than from this fragment.
                RouterUtils.startCashier(RecognizeApp.instance,"随机banner",0,
                    "福利收银台","")
                dismiss()
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            MarketingCampaignDialogBinding.inflate(inflater, container, false)
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.actionButton.setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // FLAG_NOT_FOCUSABLE leaves key input with the window behind and lets touches outside the
        // dialog pass through to it, while setCanceledOnTouchOutside(false) keeps those touches
        // from cancelling the dialog.
        window.setGravity(Gravity.TOP)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog!!.setCanceledOnTouchOutside(false)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 显示弹窗
     */
    fun showDialog() {
        // MainScope runs on the main thread, so dismiss is called there; if the fragment can no
        // longer be dismissed, the IllegalStateException is caught and dropped.
        MainScope().launch {
            delay(delayMillis)
            try {
                dismiss()
            } catch (e: IllegalStateException) {
                // a failed dismiss is ignored
                e.toString()
            }
        }
    }
}
