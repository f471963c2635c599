/*
 * Serves as a base fragment that builds one shared shell view holding a title container, a
 * status-bar spacer and a ViewStub, then hands the stub to subclasses through initStubView. The
 * shell is created on the first onCreateView and kept in rootView, so later calls only detach and
 * return it. onAttach stores the host as mActivity, which the lazily built loading dialog needs.
 * ViewModel loading flags and messages are routed to that dialog and to ContextProvider toasts.
 * Clicks pass through ClickUtils before onViewClick, and lifecycle callbacks are reported to the
 * Sensors analytics helpers.
 */
package com.elretra.frame.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.service.error.ContextProvider
import app.ui.core.dialog.LoadingDialog
import app.common.utils.ui.DimenUtils
import app.ui.common.util.view.click.ClickUtils
import app.ui.scroll.tabs.Tab
import app.ui.scroll.tabs.TabListener
import com.elretra.frame.R
import com.elretra.frame.views.title.CstTopBar
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BetterBaseFragment : Fragment(), View.OnClickListener,TabListener {
    companion object{
        val TAG = BetterBaseFragment::class.java.simpleName

    }
    /**
     * Called when a loading state turns false and from onDestroy.
     */
    open fun dismissProgress2() {
        Log.d(TAG, "dismissProgress() called")

        // A dialog that was never shown is not built just to be dismissed.
        if (loadingDialogLazy.isInitialized()) _mLoadingDialog.dismiss()
    }

    /**
     * Binds to viewLifecycleOwner, so the callback stops once the view is destroyed, and it must
     * be called after onCreateView has returned a view, since viewLifecycleOwner throws before one
     * exists.
     */
    fun <T> observeLiveData(livedata: LiveData<T>,call:(T)->Unit) {
        livedata.observe(viewLifecycleOwner, LiveDataObserver(call) )

    }

    /**
     * 观察 ViewModel 的 loading、busy、消息提示等状态
     */
    fun <VM : BaseViewModel> observeViewModel(viewmodel: VM) {
        // The owner is the fragment itself, so these observers stay active until the fragment is
        // destroyed; a true loading value shows the dialog and false dismisses it.
        viewmodel.loadingStateLive.observe(this, Observer {
            if (it) showProgress2() else dismissProgress2()
        })

        viewmodel.busyStateLive.observe(this, BooleanObserver)
        viewmodel.messageLive.observe(this, ToastObserver)
        viewmodel.messageResState.observe(this,IntegerObserver)
    }

    fun getColor2(colorRes:Int):Int{
        return resources.getColor(colorRes)
    }

    fun getResColor(colorRes: Int): Int = getColor2(colorRes)

    /**
     * The host asks the fragment first when back is pressed; true means the fragment handled it.
     */
    open fun onBackPressed(): Boolean {
        return false
    }
    open fun finishAfterTransition() {
        mActivity.supportFinishAfterTransition()
    }

    open fun isFullScreen(): Boolean {
        return false
    }
    open fun isStatusBarDefault(): Boolean {
        return true
    }
    /**
     * Defaults to isStatusBarDefault, so overriding either one decides whether onCreateView shows
     * the status spacer.
     */
    open fun shouldShowStatusBar(): Boolean {
        return isStatusBarDefault()
    }

    /**
     * Reads the lateinit mActivity, so calling this before onAttach throws
     * UninitializedPropertyAccessException.
     */
    fun requireBetterActivity() = mActivity

    /**
     * Cached shell view; once it is set, onCreateView reuses it instead of inflating again.
     */
    protected var rootView: View? = null
    lateinit var mActivity: BetterBaseActivity
    /**
     * Built on first show, so it needs mActivity, which is set in onAttach.
     */
    private val loadingDialogLazy = lazy {
        LoadingDialog(requireBetterActivity())
    }
    /**
     * Delegating to the Lazy object lets dismissProgress2 check isInitialized without forcing the
     * dialog to be built.
     */
    private val _mLoadingDialog by loadingDialogLazy

    /**
     * Assigned only when onCreateView inflates a new root; reading it earlier throws.
     */
    lateinit var mTitleRootView: FrameLayout

    lateinit var statusView: View
    open fun showProgress2() {
        Log.d(TAG, "showProgress() called")

        _mLoadingDialog.show()
    }

    object ToastObserver : Observer<String> {
        override fun onChanged(o: String) {
            ContextProvider.showToast(o)
        }
    }

    object BooleanObserver : Observer<Boolean> {
        override fun onChanged(o: Boolean) {

        }

    }
    object IntegerObserver :Observer<Int>{
        override fun onChanged(errCode: Int) {
            // BaseViewModel.showMessageRes posts a string resource.
            ContextProvider.showToast(errCode)
        }

    }
    /**
     * Adapts a plain lambda to Observer for observeLiveData.
     */
    internal class LiveDataObserver<T>(private val call: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            call(t)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BetterBaseActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = context as BetterBaseActivity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 把 onActivityResult 转发给可见且已 resume 的子 fragment
        val list = childFragmentManager.fragments
        if (list.size == 0) return
        // Hidden or paused children are skipped, so a result meant for one of them is not
        // delivered.
        for (f in list) {
            if (f.isVisible && f.isResumed) f.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When isFastClick returns false the click is only tracked; onViewClick runs only when it
        // returns true, and the click is tracked after it.
        if (!ClickUtils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        onViewClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    open fun onViewClick(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // readArguments runs only when arguments were set; without them it is never called.
        arguments?.let {
            readArguments(it)
        }
    }

    open fun readArguments(args: Bundle) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reused root: it is detached from its old container so the fragment manager can attach it
        // again, and title, status bar and stub setup are skipped, so initStubView runs only when
        // rootView is null.
        if (rootView != null) {
            val p = rootView!!.parent
            if (p != null) {
                (p as ViewGroup).removeView(rootView)
            }
        } else {

                // attachToRoot is false because the fragment manager adds the returned view to
                // container itself.
                rootView = inflater.inflate(R.layout.better_fragment_base, container, false)
                mTitleRootView = rootView!!.findViewById(R.id.titleContainer)
                hasTitleBar().apply {
                    if (this) {
                        mTitleRootView.visibility = View.VISIBLE
                        // A Tab config takes precedence and builds a CstTopBar with this fragment
                        // as its listener; only when it is null is createTitleContent asked for a
                        // custom view.
                        var cfg = createTitleConfig()
                        if (null != cfg) {
                            cfg.listener = this@BetterBaseFragment
                            var cst = CstTopBar(context)
                            // The bar fills the width, and its height is read from R.dimen.q135.
                            mTitleRootView.addView(
                                cst,
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelOffset(R.dimen.q135)
                                )
                            )
                            cst.setTitlConfig(cfg)
                        } else {
                            createTitleContent(inflater, mTitleRootView)?.also {

                                // A parentless view is added directly; a view that already has a
                                // parent is moved here only while the container is still empty,
                                // and is otherwise left where it is.
                                if (it.parent == null) {

                                    mTitleRootView.addView(
                                        it, FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    )

                                } else if (mTitleRootView.childCount == 0) {
                                    (it.parent as ViewGroup).removeView(it)
                                    mTitleRootView.addView(
                                        it, FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    )
                                }
                            }

                        }

                    } else {
                        mTitleRootView.visibility = View.GONE
                    }
                }


                statusView = rootView!!.findViewById(R.id.view_status)

                shouldShowStatusBar().apply {
                    if(this){

                        statusView.visibility = View.VISIBLE
                        //动态设置状态栏的高度
                        val params = statusView.layoutParams
                        // The spacer takes the status bar's height so content starts below it, and
                        // the root is painted with getStatusBarColor so the area behind the bar is
                        // coloured.
                        params.height = DimenUtils.statusBarHeight

                        statusView.layoutParams = params
                        rootView!!.setBackgroundColor(getStatusBarColor())
                    }else{
                        // Without the spacer, the root background is transparent.
                        statusView.visibility = View.GONE
                        rootView!!.setBackgroundColor(Color.TRANSPARENT)
                    }
                }


            // Subclasses receive the stub and the saved state here to supply their content.
            initStubView(rootView!!.findViewById(R.id.view_stup), savedInstanceState)
        }
        return rootView
    }

    abstract fun initStubView(viewStub: ViewStub?, savedInstanceState: Bundle?)

    override fun onDestroy() {
        // Closes a loading dialog still showing when the fragment is destroyed.
        dismissProgress2()
        super.onDestroy()
    }

    /**
     * Returning false hides the title container entirely.
     */
    open fun hasTitleBar() = true

    open fun createTitleConfig():Tab?{
        return null
    }
    open fun createTitleContent(inflater: LayoutInflater, container: FrameLayout?): View? {
        return null
    }

    /**
     * Used only when the status spacer is shown.
     */
    open fun getStatusBarColor() = Color.WHITE
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show changes are reported for analytics page tracking.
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
     * TabListener callbacks are no-ops by default; subclasses override the ones they need.
     */
    override fun onRefresh() {
    }

    override fun onLoadingComplete() {
    }

    override fun onNetworkError() {
    }

    override fun onEmptyData() {
    }
    /**
     * Returns false by default, so the fragment does not intercept.
     */
    open fun interceptTouchEvent(ev: MotionEvent?) :Boolean{
        return false
    }
}
