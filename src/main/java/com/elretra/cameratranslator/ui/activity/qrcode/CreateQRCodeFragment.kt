/*
 * Lets the user type text, turn it into a QR code image, then share it or save it to the gallery.
 * initView wires the click handler and observes the view model's bitmap LiveData. The create
 * button checks the text, checks VIP status and free uses, counts one use and asks the view model
 * to encode. The view model draws a 400x400 bitmap with ZXing and posts it, and the observer shows
 * it. Share and save both read the latest posted bitmap, write it to a jpg file on the IO
 * dispatcher, then hand that path on.
 */
package com.elretra.cameratranslator.ui.activity.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.FileUtils

import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.frame.base.BaseViewModel
import app.analytics.Analytics
import app.analytics.ByteLengthFilter
import app.prefs.UserSessionManager
import android.util.Log
import app.common.base.lib.core.ktx.view.setViewVisible
import app.main.core.di.activity.qrcode.ComponentFragment
import app.service.error.ContextProvider as ViewUtils
import app.ui.binding2.FragmentCreateQrcodeBinding
import base.library.common.core.util.ext.coroutine.withIO
import com.elretra.cameratranslator.utils.save2Gallery

@Route(path = "/app/createQRCode")
class CreateQRCodeFragment : ComponentFragment<FragmentCreateQrcodeBinding>() {

    /**
     * Scoped to the host activity, so the generated bitmap lives as long as that activity's
     * ViewModelStore, not just this fragment's view.
     */
    val viewModel: CreateQRCodeViewModel by activityViewModels()

    /**
     * Every toast path dereferences this, so it must be assigned before any click can reach
     * showMessage.
     */
    lateinit var quickToast: QuickToast

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_qrcode
    }

    override fun initView(binding: FragmentCreateQrcodeBinding) {
        Analytics.trackPage(getString(R.string.scewm))

        binding.setClickListener(this)
        binding.setTitle(getString(R.string.scewm))

        observeViewModel(viewModel)
        // Runs for each bitmap the view model posts: it dims the content background and reveals
        // the bottom action bar and the result image.
        observeLiveData(viewModel.qrCodeBitmap) {
            binding.layoutContent.setBackgroundColor(
                resources.getColor(
                    R.color.rc_black_77929585,
                    null
                )
            )

            binding.llBottom.setViewVisible(true)
            binding.ivResult.setViewVisible(true)

            // Memory and disk caching are both skipped, so Glide does not keep its own copy of
            // this in-memory bitmap.
            Glide.with(binding.ivResult)
                .asBitmap()
                .load(it)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .skipMemoryCache(true)
                .into(binding.ivResult)
        }

        // Input is limited through ByteLengthFilter with a limit of 1200. A level-H QR code holds
        // less data than lower levels, and text that does not fit makes ZXing's encode throw,
        // which createQRCode turns into a null bitmap.
        binding.etText.filters = arrayOf(ByteLengthFilter(1200))
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.titleBar.backButton -> {
                // The keyboard is hidden before finish() while the activity's window is still
                // available.
                ViewUtils.hideKeyboard(requireBetterActivity())

                requireBetterActivity().finish()
            }

            mDataBinding.clearButton -> {
                // Only the field is cleared; a bitmap that was already generated stays in the view
                // model and on screen.
                mDataBinding.etText.setText(null)
            }

            mDataBinding.createButton -> {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and shows
                // the toast instead of encoding.
                val text = mDataBinding.etText.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    quickToast.showMessage(getString(R.string.text_can_not_empty))
                    return
                }

                ViewUtils.hideKeyboard(requireBetterActivity())

                // 没有免费次数且未会员则跳转会员支付页面
                if (!UserSessionManager.currentUser.isVip() && !Config.hasFreeTimes(RCOcrType.CreateQRCode)) {
                    RouterUtils.startCashier(
                        requireBetterActivity(),
                        RCOcrType.CreateQRCode.des
                    )
                    return
                }

                // One free use is counted as soon as the gate passes, before encoding starts, so
                // it is counted even if encoding later yields null.
                Config.consumeFreeTime(RCOcrType.CreateQRCode)

                viewModel.createQRCode(text)
            }

            mDataBinding.shareButton -> {
                // Does nothing until a bitmap has been posted, because shareQRCode checks
                // qrCodeBitmap.value first.
                viewModel.shareQRCode(requireBetterActivity())
            }

            mDataBinding.saveButton -> {
                // Saving starts from the lambda given to requestStoragePermission. The success
                // toast appears only if saveToAlbum gets a file path and calls back.
                PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                    viewModel.saveToAlbum {
                        quickToast.showMessage(getString(R.string.rc_save_successful))
                    }
                })
            }
        }
    }

    class CreateQRCodeViewModel : BaseViewModel() {

        private val _qrCodeBitmap = MutableLiveData<Bitmap>()
        /**
         * Read-only view of the private MutableLiveData, so only this view model can publish
         * bitmaps.
         */
        val qrCodeBitmap: LiveData<Bitmap> = _qrCodeBitmap

        fun createQRCode(text: String) {
            // Repeats the caller's emptiness check, so an empty string never reaches the encoder
            // from any caller.
            if (!TextUtils.isEmpty(text)) {
                launch {
                    request(showLoading = true) {
                        // 配置参数
                        val width = 400
                        // Fixed size: the pixel buffer below holds 400 * 400 = 160,000 ARGB ints.
                        val height = 400
                        val hints: MutableMap<EncodeHintType, Any?> = HashMap()
                        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                        // 容错级别 这里选择最高H级别
                        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                        // 设置空白边距的宽度
                        hints[EncodeHintType.MARGIN] = 1

                        // Evaluates to the finished bitmap, or to null when encoding or drawing
                        // throws.
                        val bitmap: Bitmap? = try {
                            val bitMatrix = QRCodeWriter().encode(
                                text,
                                BarcodeFormat.QR_CODE,
                                width,
                                height,
                                hints
                            )

                            // 将2维的矩阵转换为1维的像素数组
                            val pixels = IntArray(width * height)
                            for (y in 0 until height) {
                                for (x in 0 until width) {
                                    // The matrix is indexed as column, row and flattened row by
                                    // row. For example, x=5, y=2 maps to index 2*400+5 = 805.
                                    pixels[y * width + x] =
                                        if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                                }
                            }

                            // 返回一个Bitmap对象，并通过setPixels方法添加像素数据
                            val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // Offset 0 and stride equal to width match the row-major layout built
                            // above.
                            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height)

                            createBitmap
                        } catch (e: Exception) {
                            Log.e("CreateQRCode", e.message, e)
                            null
                        }

                        // postValue works from any thread. On failure it publishes null, so
                        // observers must cope with a null bitmap.
                        _qrCodeBitmap.postValue(bitmap)
                    }
                }
            }
        }

        fun shareQRCode(activity: AppCompatActivity) {
            // The bitmap is checked here and read again with !! inside the IO block, so it relies
            // on the value not being cleared in between.
            if (qrCodeBitmap.value != null) {
                launch {
                    request(showLoading = true) {
                        var path: String? = null
                        // The path is assigned inside the withIO block and read only after it
                        // returns.
                        withIO {
                            path = FileUtils.compressBitmap(
                                qrCodeBitmap.value!!,
                                false,
                                name = LocalHelper.buildTimestampedName(
                                    RCOcrType.CreateQRCode.des,
                                    ".jpg"
                                )
                            )
                        }
                        // If compression gives no path, nothing is shared and no error is shown.
                        path?.let {
                            ViewUtils.shareFile(activity, it)
                        }
                    }
                }
            }
        }

        fun saveToAlbum(block: () -> Unit) {
            if (qrCodeBitmap.value != null) {
                launch {
                    request(showLoading = true) {
                        var path: String? = null
                        withIO {
                            // Writes the bitmap to a timestamped jpg named from
                            // RCOcrType.CreateQRCode.des.
                            path = FileUtils.compressBitmap(
                                qrCodeBitmap.value!!,
                                false,
                                name = LocalHelper.buildTimestampedName(
                                    RCOcrType.CreateQRCode.des,
                                    ".jpg"
                                )
                            )
                        }
                        path?.let {
                            // The temporary file is deleted only after save2Gallery has run on it.
                            save2Gallery(arrayOf(it))

                            // 保存到相册后删除之前压缩的文件
                            FileUtils.deleteFile(it)

                            // Called only when a path was produced, so the caller's success toast
                            // never shows for a failed compression.
                            block()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
