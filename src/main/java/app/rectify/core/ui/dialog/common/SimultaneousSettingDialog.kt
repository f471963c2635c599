/*
 * A dialog with a switch that starts from a stored preference, shown full width at the bottom of
 * the screen. Tapping the root layout hands the switch state to onConfirm and closes the dialog;
 * the value is passed on rather than saved here. show logs a view event before opening. The
 * lifecycle overrides only forward each event to the analytics helper after the superclass call.
 */
package app.rectify.core.ui.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.core.ui.binding2.DialogTongSettingBinding2
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.base.AppDialogFragment
import com.elretra.cameratranslator.R

class SimultaneousSettingDialog : AppDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; onClick reads it, so it is only valid once the view exists.
     */
    lateinit var mDataBinding: DialogTongSettingBinding2
    var onConfirm: ((Boolean) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists when onCreateView runs, so its window can be styled here.
        mDataBinding = DialogTongSettingBinding2.inflate(inflater, container, false)
        // transparent window background
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The switch shows the saved state each time the view is created.
        mDataBinding.settingSwitch.isChecked =  PreferenceMgr.getInstance().isAllowSaveChecked

        // Only the root is registered, which is why onClick has a single branch.
        mDataBinding.lyRoot.setOnClickListener(this)
        return mDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // set the width
        dialog?.window!!.setLayout(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // set the dialog in bottom
        dialog?.window!!.setGravity(Gravity.BOTTOM)
        // Touching outside cancels without reaching onClick, so onConfirm is not called.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The event is logged before the superclass shows the dialog.
        TransInit.getTrackerListener().view("同声传译设置录音")
        super.show(manager, tag)
    }


    @SensorsDataInstrumented
    override fun onClick(view: View) {
       when(view){
           // Views are compared by identity.
           mDataBinding.lyRoot ->  {
               val allow=mDataBinding.settingSwitch.isChecked
               onConfirm?.invoke(allow)
               dismiss()
            }
       }
        // Tracking runs for every click, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * These overrides call the superclass first, then report the same event to the analytics
     * helper.
     */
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
}
