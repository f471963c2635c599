package com.elretra.cameratranslator.ui.fragment.picture

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.camera.translator.analytics.EventTracker
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.camera.translator.databinding.BaseTitleIncludeBinding
import app.camera.translator.ui.common.ext.appContext
import app.camera.translator.ui.common.ext.showToast
import app.camera.translator.ui.common.ext.toCashierType
import app.camera.translator.ui.fragment.picture.PictureProcessingResultFragmentBase
import app.camera.translator.ui.viewmodel.OcrViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.ImageUtil
import com.elretra.cameratranslator.utils.PermissionHelper

@Route(path = "/app/pictureProcessingResultPreview")
class PictureProcessingResultPreviewFragment : PictureProcessingResultFragmentBase() {



    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var record: RCOcrRecordBean



    override fun getLayoutId(): Int {
        return R.layout.fragment_picture_processing_result_preview
    }

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val viewModel by activityViewModels<PictureProcessingResultPreviewViewModel>()

    override fun readArguments(args: Bundle) {
        // The caller must pass the record under "paramOne"; a missing value throws here.
        record = args.getParcelable("paramOne")!!
    }

    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as BaseTitleIncludeBinding
        EventTracker.onEvent(event = "${record.ocrType.des}结果页面")
        dataBinding.fragment = this
        dataBinding.title = record.ocrType.des
        observeViewModel(viewModel)

        // Each load replaces the record, so later saves and cashier routing use the latest copy.
        observeLiveData(viewModel.recordLiveData) { r ->
            record = r

            r.firstResult?.apply {
                // Posting defers setting the image until the view has been laid out.
                dataBinding.imageView.post {
                    // Show the result image in the preview
                    (binding as BaseTitleIncludeBinding).imageView.setImageURI(Uri.parse(downloadFile ?: ""))
                }
            }
        }

        // Loads the stored record after the observer is registered; until it arrives, the record
        // from the arguments is used.
        viewModel.getRecordByIdDefault(record.id)
    }

    override fun onViewClick(view: View) {
        (binding as BaseTitleIncludeBinding).run {
            when (view) {
                titleInclude.backView -> requireBetterActivity().finish()

                saveView -> {
                    // Only VIP or cloud-enabled users may save; everyone else is routed to the
                    // cashier for this OCR type.
                    if (Config.isVipOrCloudOpen()) {
                        PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                            viewModel.save2Gallery(record)
                        })
                    } else {
                        RouterUtils.startCashier(requireBetterActivity(), record.ocrType.toCashierType())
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
                        ImageUtil.save2Gallery(arrayOf(host.downloadFile ?: ""))
                    }
                    showToast(appContext.getString(R.string.save_success))
                }
            }
        }
    }
}
