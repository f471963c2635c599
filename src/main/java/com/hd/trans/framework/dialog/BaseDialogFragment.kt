/*
 * Gives data-bound dialog fragments a shared base. onCreateView inflates the layout passed to the
 * constructor into dataBinding, applies the outside-touch cancel rule and styles the dialog
 * window; onViewCreated then calls the subclass's initView. Window width, height, gravity, padding
 * and animation come from open getters, so subclasses change the window by overriding them, and
 * initWindow reads them once for each view creation. mHandler posts to the main thread and is
 * cleared in onDestroy. Lifecycle and click overrides call the framework method and then report to
 * the Sensors Data tracking helpers.
 */
package com.hd.trans.framework.dialog

import app.util.CommonUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.hd.trans.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * T must be the binding class generated for layoutId, since the inflated binding is stored as T.
 */
abstract class BaseDialogFragment<T : ViewDataBinding>(private val layoutId: Int) : DialogFragment(), View.OnClickListener {

    private var rootView: View? = null
    /**
     * Assigned in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var dataBinding: T

    val mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment adds the returned view to its container
        // itself.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, false)
        dialog!!.setCanceledOnTouchOutside(getCanceledOutside())
        rootView = dataBinding.root
        // DialogFragment has built the dialog before onCreateView runs, so dialog and its window
        // can be read here.
        initWindow()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null drops every pending callback and message, so posted work does not run after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    abstract fun initView()

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so dataBinding and rootView are already set when a subclass's
        // initView uses them.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun showToast(string: String) {
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * Read once in onCreateView; a subclass returns false to keep the dialog open on outside taps.
     */
    open fun getCanceledOutside() = true

    private fun initWindow() {
        var window = dialog!!.window
        if (window == null) return
        window.setBackgroundDrawableResource(R.color.transparent)
        // Horizontal padding on the decor view insets the content from the window edges; both
        // default getters give 0 dp.
        window.decorView.setPadding(getPaddingStart(), 0, getPaddingEnd(), 0)
        var paramsWindow = window.attributes
        // The default width is screen width times getScaleWidth, e.g. 1080 px at a scale of 0.8
        // gives 864 px.
        paramsWindow.width = getWindowWidth()
        paramsWindow.height = getWindowHeight()
        paramsWindow.gravity = getGravity()
        paramsWindow.windowAnimations = getDialogAnim()
        // Assigning the attributes back is what applies the changed values to the window.
        window.attributes = paramsWindow
    }

    open fun <T : View> getView(id: Int): T {
        // The return type is inferred at the call site, e.g. getView<TextView>(id), and the lookup
        // only searches the inflated root.
        return rootView!!.findViewById(id)
    }

    open fun getScaleWidth(): Float {
        return 1f
    }

    open fun getWindowWidth(): Int {
        val dm = DisplayMetrics()
        // When the fragment is detached, activity is null, dm is never filled and widthPixels
        // stays 0, so the width is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        return (dm.widthPixels * getScaleWidth()).toInt()
    }

    open fun getDialogAnim(): Int {
        return -1
    }

    open fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getPaddingStart(): Int {
        return CommonUtils.dipToPx(requireContext(), 0f)
    }

    open fun getPaddingEnd(): Int {
        return CommonUtils.dipToPx(requireContext(), 0f)
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
