/*
 * Shows the result of a photo-enlargement record. The record arrives through the arguments, and
 * the shared view model reloads it by id. Each reloaded record replaces the current one. When it
 * has a downloaded file, that image is loaded into the comparison view, and the pixel sizes of the
 * original and enlarged images are shown. Clicks either close the activity, save the downloaded
 * file to the gallery after a storage permission request, or open the cashier. readArguments must
 * run before initView, because record is lateinit.
 */
package com.elretra.cameratranslator.ui.fragment.picture

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.main.feature.ui.di.picture.DownloadImageTask
import app.main.core.di.fragment.picture.EnlargedPhotoPreviewFragmentBase
import app.service.error.ContextProvider
import app.data.remote.LocalRepository
import app.ui.binding.binding2.ComparisonBinding3
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.save2Gallery
import com.elretra.cameratranslator.utils.PermissionHelper
import kotlinx.coroutines.launch

@Route(path = "/app/enlargedPhotoResultPreview")
class EnlargedPhotoPreviewFragment : EnlargedPhotoPreviewFragmentBase<ComparisonBinding3>() {

    /**
     * activityViewModels scopes the instance to the host activity, so it is shared with other
     * fragments there and outlives this fragment's view.
     */
    val viewModelDelegate: Lazy<EnlargedPhotoPreviewViewModel> = activityViewModels()
    val viewModel: EnlargedPhotoPreviewViewModel
        get() = viewModelDelegate.value

    /**
     * Starts as the argument record and is then overwritten by every record the view model emits,
     * so a later save uses the latest one.
     */
    lateinit var record: RCOcrRecordBean

    override fun getLayoutId(): Int {
        return R.layout.fragment_enlarged_photo_preview
    }

    override fun readArguments(args: Bundle) {
        // The "paramOne" argument is required; the !! throws if it is missing.
        record = args.getParcelable<RCOcrRecordBean>("paramOne")!!
    }

    override fun initView(binding: ComparisonBinding3) {
        Analytics.trackPage("${record.ocrType.des}结果页面")
        binding.setClick(this)
        binding.setTitle(record.ocrType.des)
        observeViewModel(viewModel)
        observeLiveData(viewModel.recordResult) {
            record = it
            it.firstResult?.let {
                if (!TextUtils.isEmpty(it.downloadFile)) {
                    // The image display is posted to the view's message queue instead of running
                    // inside the observer callback.
                    binding.comparisonImage.post(DownloadImageTask(it, binding))
                    // Show the pixel sizes of the original and the enlarged image
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            val bitmap = BitmapUtils.getBitmapOptions(true, it.displayImage)
                            binding.textLeft.text = getString(
                                R.string.enlarged_photo_origin_px,
                                bitmap.outWidth,
                                bitmap.outHeight
                            )
                            // The !! cannot fail here, because the isEmpty check above already
                            // excluded a null downloadFile.
                            val scaledBitmap = BitmapUtils.getBitmapOptions(true, it.downloadFile!!)
                            binding.textRight.text = getString(
                                R.string.enlarged_photo_scaled_px,
                                scaledBitmap.outWidth,
                                scaledBitmap.outHeight
                            )
                        } catch (e: Exception) {
                            // If reading either image fails, the size labels keep their previous
                            // text and the error is only printed.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // The load starts after the observer is registered, so its result reaches the callback
        // above.
        viewModel.getRecordById(record.id)
    }


    override fun onViewClick(view: View) {
                when (view) {
            binding.titleLayout.backButton -> {
                requireBetterActivity().finish()
            }

            binding.textTitle -> {
                // Saving is allowed only when Config.isVipOrCloudOpen() is true; otherwise the
                // user is routed to the cashier with the PhotoZoomPro type.
                if (Config.isVipOrCloudOpen()) {
                    PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                        viewModel.save2Gallery(record)
                    })
                } else {
                    RouterUtils.startCashier(
                        requireBetterActivity(),
                        RCOcrType.PhotoZoomPro.des
                    )
                }
            }
        }
    }

    class EnlargedPhotoPreviewViewModel(
        mLocalRepository: LocalRepository
    ) : RecordViewModel(mLocalRepository) {


        /**
         * Does nothing when the record has no first result or its downloadFile is empty. The
         * success toast is shown only after save2Gallery returns.
         */
        fun save2Gallery(record: RCOcrRecordBean) {
            launch {
                request(true) {
                    record.firstResult?.apply {
                        if (!TextUtils.isEmpty(downloadFile)) {
                            save2Gallery(arrayOf(downloadFile ?: ""))
                            ContextProvider.showToast(R.string.rc_save_successful)
                        }
                    }
                }
            }
        }
    }
}
