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
import app.library.eventbus.core.extension.kotlin.lifecycle.observeEvent
import app.translator.common.analytics.AnalyticsPageHolder
import app.translator.common.analytics.EventTracker
import app.translator.common.databinding.BaseCropImageBinding
import app.core.ui.base.BaseBindingFragment
import app.translator.common.ui.fragment.CropImageViewModel2

/**
 * One page of the crop pager, editing crop and filter of a single recognition result.
 */
class RCCropImageInnerFragment : BaseBindingFragment<BaseCropImageBinding>() {

    companion object{
        const val DEFAULT_INDEX = 0
    }
    var index: Int = DEFAULT_INDEX

    private var callback: CropImageViewModel2? = null

    //从参数中读取的识别结果，没有时使用空结果
    val ocrResult: RCOcrResultBean by lazy{
        arguments?.getParcelable<RCOcrResultBean>("result") ?: RCOcrResultBean(originalFile = "")
    }

    private var pendingFilter: RCFilter? = null
    private var pendingBitmap: Bitmap? = null

    /**
     * Built lazily on first use, because the dialog needs the host activity and this fragment's
     * result.
     */
    private val filterDialogLazy = lazy {
        FilterDialog(requireBetterActivity(), ocrResult.originalFile, ocrResult.filter, true, { filter ->
            EventTracker.trackEvent("识别内容确认", filter = filter.des, category = AnalyticsPageHolder.pageName)
            mBinding.cropImageView.setFilter(filter)
        }).apply {
            this.cancelCallback = {
                //原来的bitmap恢复
                pendingBitmap?.let {
                    mBinding.cropImageView.setImageBitmap(it)
                }
                //原来的filter恢复
                pendingFilter?.let {
                    ocrResult.filter = it
                }
                pendingBitmap = null
            }
            // Clearing pendingBitmap keeps the confirmed image, so a later cancel has no bitmap to
            // restore.
            this.confirmCallback = { setToAll ->
                pendingBitmap = null
                if (setToAll) {
                    // The bus event updates sibling pages and callback reports the same filter to
                    // the parent; both are sent only when the user picked "apply to all".
                    LiveEventBus.get("KEY_APPLY_ALL_FILTER").post(RCEvent.ApplyAllFilter(ocrResult.filter))
                    EventTracker.trackEvent("识别内容确认", filter = "应用到所有页面", category = "滤镜")
                    callback?.applyFilterToAll(ocrResult.filter)
                }
            }
            this.visibilityCallback = { isShow ->
                //把弹窗的显示状态同步给父页面和裁剪视图
                cropModeLiveData?.value = isShow
                mBinding.cropImageView.apply {
                    // The crop view stops drawing while the filter dialog is open and redraws when
                    // it closes.
                    skipDraw = isShow
                    postInvalidate()
                }
            }
        }
    }

    private var touchDownLiveData: MutableLiveData<Boolean>? = null
    private var cropAllLiveData: MutableLiveData<Boolean>? = null
    private var cropModeLiveData: MutableLiveData<Boolean>? = null

    override fun getLayoutId() = R.layout.fragment_crop_image
    override fun initView(dataBinding: BaseCropImageBinding) {
        dataBinding.run {
            cropImageView.setOnTouchDown { touchDownLiveData?.value = true }
            cropImageView.setOnTouchUp { touchDownLiveData?.value = false }
            cropImageView.setOnCropModeChange {
                // Only FULL counts as crop-all; any other mode stores false.
                ocrResult.isCropAll = it == CropMode.FULL
                cropAllLiveData?.value = ocrResult.isCropAll
            }
            cropImageView.setData(ocrResult)
        }
        LiveEventBus.get("KEY_APPLY_ALL_FILTER", RCEvent.ApplyAllFilter::class.java).observeEvent(this) { event ->
            val filter = event.filter
            // This page posts the same event when its filter is applied to all, so skipping an
            // equal filter avoids re-rendering pages whose filter already matches.
            if (ocrResult.filter == filter)
                return@observeEvent
            ocrResult.filter = filter
            mBinding.cropImageView.setFilter(filter)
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
        // Without a parent implementing CropImageViewModel2, all three LiveData stay null and
        // every update to them does nothing.
        if(parentFragment is CropImageViewModel2)
            callback = parentFragment as CropImageViewModel2
        // A missing argument or key gives index 0.
        index = arguments?.getInt("index", DEFAULT_INDEX) ?: DEFAULT_INDEX
        callback?.run {
            touchDownLiveData = getTouchDownLiveData()
            cropAllLiveData = getCropAllLiveData()
            cropModeLiveData = getCropModeLiveData()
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
        // Runs on every resume, so the parent's crop-all state follows the page currently shown.
        callback?.registerFragment(this)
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
