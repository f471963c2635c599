/*
 * Shows one page of a multi-page crop screen. It reads its recognition result from the arguments,
 * hands it to the crop view, and reports touches and crop-mode changes to LiveData owned by a
 * parent fragment that implements CropImageViewModel2. A filter dialog previews a filter on this
 * page. On confirm it can broadcast the filter over LiveEventBus, and every page observing that
 * key applies it. onCreate must bind the parent LiveData before the view callbacks fire, and
 * onResume re-registers the page with the parent.
 */
package com.elretra.cameratranslator.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.dialog.FilterDialog
import com.elretra.cameratranslator.ui.view.CropMode
import app.common.ktx.base.core.lib.ext.observeEvent
import app.analytics.EventTracker
import app.ui.binding2.BaseCropImageBinding
import app.core.ui.base.BaseBindingFragment
import app.di.fragment.CropImageViewModel2

class RCCropImageInnerFragment : BaseBindingFragment<BaseCropImageBinding>() {

    companion object{
        const val DEFAULT_INDEX = 0
    }
    /**
     * Comes from the "index" argument, or 0 when absent; here it is only used in log messages.
     */
    var index: Int = DEFAULT_INDEX

    /**
     * Set only when the parent fragment implements CropImageViewModel2; while null, every parent
     * notification below is skipped.
     */
    private var callback: CropImageViewModel2? = null

    //从参数中读取的识别结果，没有时使用空结果
    val ocrResult: RCOcrResultBean by lazy{
        // Lazy, so the arguments are read on first access rather than at construction.
        arguments?.getParcelable<RCOcrResultBean>("result") ?: RCOcrResultBean(recordId = "", originalFile = "")
    }

    var pendingFilter: RCFilter? = null
    var pendingBitmap: Bitmap? = null

    /**
     * A Lazy wrapper, so the dialog is built on the first .value access, which needs an attached
     * activity; picking a filter only previews it on the crop view.
     */
    val filterDialog = lazy {
        FilterDialog(requireBetterActivity(), ocrResult.originalFile, ocrResult.filter, true, { filter ->
            EventTracker.click("识别内容确认", filter.des)
            mDataBinding.cropImage.setFilter(filter)
        }).apply {
            // Restores the bitmap and filter only when they are non-null; the pending filter
            // itself is not cleared here.
            this.cancelCallback = {
                //原来的bitmap恢复
                pendingBitmap?.let {
                    mDataBinding.cropImage.setImageBitmap(it)
                }
                //原来的filter恢复
                pendingFilter?.let {
                    ocrResult.filter = it
                }
                pendingBitmap = null
            }
            // With setToAll, the broadcast also reaches this page, but its observer returns early
            // because the filter is already equal.
            this.confirmCallback = { setToAll ->
                pendingBitmap = null
                if (setToAll) {
                    LiveEventBus.get<RCEvent.ApplyAllFilter>("KEY_APPLY_ALL_FILTER").post(RCEvent.ApplyAllFilter(ocrResult.filter))
                    EventTracker.click("识别内容确认", "应用到所有页面")
                    callback?.applyFilter(ocrResult.filter)
                }
            }
            // While the dialog shows, the crop view skips drawing; postInvalidate queues the
            // redraw.
            this.dismissCallback = { isShow ->
                //把弹窗的显示状态同步给父页面和裁剪视图
                cropModeLiveData?.value = isShow
                mDataBinding.cropImage.apply {
                    skipDraw = isShow
                    postInvalidate()
                }
            }
        }
    }

    /**
     * All three stay null until onCreate finds a parent callback, so the ?. writes below do
     * nothing without one.
     */
    private var touchDownLiveData: MutableLiveData<Boolean>? = null
    private var cropAllLiveData: MutableLiveData<Boolean>? = null
    private var cropModeLiveData: MutableLiveData<Boolean>? = null

    override fun getLayoutId() = R.layout.fragment_crop_inner_image
    override fun initView(dataBinding: BaseCropImageBinding) {
        dataBinding.run {
            cropImage.onTouchDown = { touchDownLiveData?.value = true }
            cropImage.onTouchUp = { touchDownLiveData?.value = false }
            // FULL sets isCropAll to true and any other mode sets it to false; the parent gets the
            // same value.
            cropImage.onCropModeChange = {
                ocrResult.isCropAll = it == CropMode.FULL
                cropAllLiveData?.value = ocrResult.isCropAll
            }
            // Called after the touch and mode callbacks are assigned.
            cropImage.setData(ocrResult)
        }
        LiveEventBus.get("KEY_APPLY_ALL_FILTER", RCEvent.ApplyAllFilter::class.java).observeEvent(this) { event ->
            val filter = event.filter
            // Skipping equal filters avoids a redundant setFilter, for example on the page that
            // posted the event.
            if (ocrResult.filter == filter)
                return@observeEvent
            ocrResult.filter = filter
            mDataBinding.cropImage.setFilter(filter)
        }
    }

    override fun shouldShowStatusBar(): Boolean {
        //内部裁剪状态栏颜色为透明
        return false
    }

    override fun getStatusBarColor(): Int{
        return getColor2(R.color.crop_image_crop_status_bar_color)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(parentFragment is CropImageViewModel2)
            callback = parentFragment as CropImageViewModel2
        // Read here so the index is set before initView and onResume run.
        index = arguments?.getInt("index", DEFAULT_INDEX) ?: DEFAULT_INDEX
        callback?.run {
            touchDownLiveData = touchDownLiveData()
            cropAllLiveData = cropAllLiveData()
            cropModeLiveData = cropModeLiveData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("CropImageFragment", "onDestroy() called = $index")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("CropImageFragment", "onDestroyView() called = $index")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the parent tracks the visible page; isCropAll is then
        // re-published so the parent reflects this page's mode after a page switch.
        callback?.attachFragment(this)
        cropAllLiveData?.value = ocrResult.isCropAll
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("CropImageFragment", "onCreateView() called with: inflater = $inflater, container = $container, savedInstanceState = $index")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        Log.d("CropImageFragment", "onStart() called = $index")
    }
}
