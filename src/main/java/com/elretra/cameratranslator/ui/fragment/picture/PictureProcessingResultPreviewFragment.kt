/*
 * Shows the result of a picture-processing record passed in the fragment's arguments and lets the
 * user save it to the gallery. The record is read from the arguments first, then refreshed by
 * asking the shared view model to load it by id; each loaded copy replaces the stored record and
 * puts its first result into the comparison image view. The save button either saves the first
 * result's download file after a storage permission request, or opens the cashier page when the
 * config check fails.
 */
package com.elretra.cameratranslator.ui.fragment.picture

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ui.binding2.BaseTitleIncludeBinding
import app.service.error.ContextProvider
import app.main.feature.ui.di.picture.DisplayImageTask
import app.main.core.di.fragment.picture.PictureProcessingResultFragmentBase
import app.ocr.viewmodel.OcrViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.save2Gallery
import com.elretra.cameratranslator.utils.PermissionHelper

@Route(path = "/app/pictureProcessingResultPreview")
class PictureProcessingResultPreviewFragment : PictureProcessingResultFragmentBase<BaseTitleIncludeBinding>() {



    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Must be set by readArguments before initView reads it, since a lateinit access would throw;
     * later replaced by each value from recordResult.
     */
    private lateinit var record: RCOcrRecordBean



    override fun getLayoutId(): Int {
        return R.layout.fragment_picture_repair_result_preview
    }

    /**
     * Scoped to the host activity, so other fragments in that activity share this instance.
     */
    val viewModel by activityViewModels<PictureProcessingResultPreviewViewModel>()

    override fun readArguments(args: Bundle) {
        // Throws if the "paramOne" entry is missing or null.
        record = args.getParcelable("paramOne")!!
    }

    override fun initView(dataBinding: BaseTitleIncludeBinding) {
        Analytics.trackPage("${record.ocrType.des}结果页面")
        dataBinding.setClick(this)
        dataBinding.setTitle(record.ocrType.des)
        observeViewModel(viewModel)

        // Saving uses whichever record arrived last; with no first result, nothing is displayed.
        observeLiveData(viewModel.recordResult) { r ->
            record = r

            r.firstResult?.apply {
                // Posting defers showing the original and the result until the view has been laid out.
                dataBinding.comparisonImageView.post(DisplayImageTask(this, dataBinding))
            }
        }

        // The loaded record comes back through the recordResult observer registered above.
        viewModel.getRecordById(record.id)
    }

    override fun onViewClick(view: View) {
        binding.run {
            when (view) {
                titleBarBinding.backButton -> requireBetterActivity().finish()

                textView -> {
                    if (Config.isVipOrCloudOpen()) {
                        // Saving is handed to the permission request as its callback.
                        PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                            viewModel.save2Gallery(record)
                        })
                    } else {
                        RouterUtils.startCashier(requireBetterActivity(), record.ocrType.des)
                    }
                }
            }
        }
    }

    class PictureProcessingResultPreviewViewModel(
        mLocalRepository: LocalRepository,
        mOcrRepository: OcrRepository
    ) : OcrViewModel(mLocalRepository, mOcrRepository) {

        fun save2Gallery(record: RCOcrRecordBean) {
            launch {
                request(true) {
                    record.firstResult?.let { host ->
                        if (!TextUtils.isEmpty(host.downloadFile)) {
                            save2Gallery(arrayOf(host.downloadFile ?: ""))
                            ContextProvider.showToast(R.string.rc_save_successful)
                        }
                    }
                }
            }
        }
    }
}
