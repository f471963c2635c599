/*
 * Runs the crop step for one OCR result: the crop view is filled from the "result" argument, and
 * toolbar clicks switch crop mode, rotate, open a filter dialog or pass the bean to the parent. A
 * parent fragment that implements AreaMeasureCallback, captured in onCreate, receives the save and
 * the dialog-visibility events. While the filter dialog is open the crop view skips drawing and
 * shrinks to scaleFactor, growing back when it closes. Cancelling the dialog restores the bitmap
 * and filter saved when it was opened, and setLoading blocks every click through the loading flag.
 */
package com.elretra.cameratranslator.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.util.ViewUtils
import app.core.ui.base.BaseBindingFragment
import app.analytics.EventTracker
import app.di.fragment.AreaMeasureCallback
import app.di.fragment.CropRatioUpdater
import app.ui.binding2.CropScanBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.dialog.FilterDialog
import com.elretra.cameratranslator.ui.view.CropMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RCInnerCropOneFragment : BaseBindingFragment<CropScanBinding>() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Without a "result" argument a bean with an empty recordId is used, so later code never has
     * to handle null.
     */
    val ocrResultBean by lazy {
        arguments?.getParcelable<RCOcrResultBean>("result")
            ?: RCOcrResultBean(recordId = "")
    }

    val needOcr: Boolean by lazy {
        arguments?.getBoolean("needOcr") ?: false
    }

    /**
     * Built once, on the first filter click, so the file and filter given to the constructor come
     * from the bean at that moment; later opens pass the current filter through show().
     */
    private val mFilterDialog by lazy {
        val dialog = FilterDialog(requireBetterActivity(), ocrResultBean.originalFile, ocrResultBean.filter, false) {
            EventTracker.click("识别内容确认", it.des)
            // A picked filter is applied to the crop view at once, which is why cancel has to put
            // the old bitmap back.
            mDataBinding.cropView.setFilter(it)
        }
        dialog.cancelCallback = {
            // 取消时反向操作
            originalBitmap?.let {
                mDataBinding.cropView.setImageBitmap(it)
            }
            filterBackup?.let {
                ocrResultBean.filter = it
            }
        }
        dialog.confirmCallback = {
            // 启用就释放图片
            originalBitmap = null
        }
        dialog.dismissCallback = { isShowing ->
            callBack?.onMeasureStateChanged(isShowing)
            val cropView = mDataBinding.cropView
            cropView.skipDraw = isShowing
            cropView.postInvalidate()
            // 弹窗显示时缩小图片，关闭时恢复
            if (isShowing) {
                // Skipping start while running keeps a second show or dismiss from restarting the
                // animation from its first frame.
                if (!animSmall.isRunning) {
                    animSmall.start()
                }
            } else {
                if (!animBig.isRunning) {
                    animBig.start()
                }
            }
        }
        dialog
    }

    /**
     * Only read when animBig and animSmall are first created, so a change made after the dialog
     * has first opened is ignored; for example, 0.8 shrinks the view to 80 percent.
     */
    var scaleFactor = 1f
    private var loading = false

    private var filterBackup: RCFilter? = null
    private var originalBitmap: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.fragment_inner_crop_one

    /**
     * Scales from scaleFactor back to full size; animSmall does the reverse.
     */
    private val animBig by lazy {
        AnimatorSet().also {
            val sy = ObjectAnimator.ofFloat(mDataBinding.cropView, "scaleY", scaleFactor, 1f)
            val sx = ObjectAnimator.ofFloat(mDataBinding.cropView, "scaleX", scaleFactor, 1f)
            it.playTogether(sx, sy)
            it.duration = 150
        }
    }

    private val animSmall by lazy {
        AnimatorSet().also {
            val sy = ObjectAnimator.ofFloat(mDataBinding.cropView, "scaleY", 1f, scaleFactor)
            val sx = ObjectAnimator.ofFloat(mDataBinding.cropView, "scaleX", 1f, scaleFactor)
            it.playTogether(sx, sy)
            it.duration = 150
        }
    }

    private var callBack: AreaMeasureCallback? = null

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        mDataBinding.run {
            cropView.loading = isLoading
            ViewUtils.setVisible(scan, isLoading)
            if (isLoading) {
                scan.startAnim()
            } else {
                scan.animator?.cancel()
            }
            // Both clicks and the save button are disabled while loading, since onViewClick also
            // returns early.
            btnSave.isEnabled = !isLoading
        }
    }


    override fun initView(dataBinding: CropScanBinding) {
        mDataBinding.run {
            setClick(this@RCInnerCropOneFragment)
            cropView.onCropModeChange = {
                when (it) {
                    CropMode.SMART -> {
                        tvCropMode.setText(R.string.crop_mode_poly)
                        ivCropMode.setImageResource(R.mipmap.ic_crop_poly)
                    }

                    CropMode.FULL -> {
                        tvCropMode.setText(R.string.crop_mode_rect)
                        ivCropMode.setImageResource(R.mipmap.ic_crop_rect)
                    }
                }
            }
            tvSave.text = UIDataProvider.getCropPageButtonText(ocrResultBean.ocrType)
            cropView.setData(ocrResultBean)
            // Posting defers CropRatioUpdater until the crop view's queue runs it, after the
            // layout that is already pending.
            cropView.post(CropRatioUpdater(this, this@RCInnerCropOneFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Otherwise callBack stays null; every use is null-safe, so save and dialog events are
        // then simply dropped.
        if (parentFragment is AreaMeasureCallback) {
            callBack = parentFragment as AreaMeasureCallback
        }
    }

    override fun onViewClick(view: View) {
        if (loading) return
        mDataBinding.run {
            when (view) {
                btnCrop -> {
                    EventTracker.click("识别内容确认", "裁剪")
                    cropView.toggleCropMode()
                }

                btnRotateLeft -> {
                    cropView.rotateLeft()
                    relayoutScanView()
                }

                btnRotateRight -> {
                    cropView.rotateRight()
                    relayoutScanView()
                }

                btnFilter -> {
                    EventTracker.click("识别内容确认", "滤镜")
                    // Filter and bitmap are backed up before showing so the cancel callback can
                    // revert both.
                    filterBackup = ocrResultBean.filter
                    originalBitmap = cropView.bitmap
                    mFilterDialog.show(ocrResultBean.filter)
                }

                btnSave -> {
                    EventTracker.edit_click(ocrResultBean.ocrType, tvSave.text.toString().trim())
                    callBack?.onAreaMeasured(ocrResultBean)
                }
            }
        }
    }

    // 旋转后按图片实际显示尺寸调整扫描框大小
    fun relayoutScanView() {
        // lifecycleScope ties the coroutine to the fragment, so it is cancelled if the fragment is
        // destroyed during the 600 ms wait.
        lifecycleScope.launch {
            delay(600)
            mDataBinding.run {
                val bd = cropView.drawable
                bd?.let {
                    val originalWidth = it.bounds.width()
                    val originalHeight = it.bounds.height()
                    val matrix = cropView.imageMatrix
                    val values = FloatArray(10)
                    matrix.getValues(values)
                    val scaleX = values[Matrix.MSCALE_X]
                    val scaleY = values[Matrix.MSCALE_Y]
                    val lp = scan.layoutParams
                    // Drawable size times the matrix scale gives the shown size: bounds of 1000 by
                    // 2000 with a scale of 0.5 make the scan view 500 by 1000.
                    lp.width = (originalWidth * scaleX).toInt()
                    lp.height = (originalHeight * scaleY).toInt()
                    scan.layoutParams = lp
                }
            }
        }
    }
}
