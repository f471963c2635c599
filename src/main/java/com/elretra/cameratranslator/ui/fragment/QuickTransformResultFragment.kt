/*
 * Shows the outcome of a conversion or translation record and serves as the click handler for the
 * result layout. The shared `record` is first set from the arguments, replaced whenever the
 * activity-scoped view model emits `recordResult`, and replaced again after a rename. Every action
 * reads it and does nothing if it is null, except the record list. The type-specific setup in
 * `initView` runs only if `record` is already set when the view is built, such as by
 * `readArguments`. Most actions then navigate through ARouter and finish the hosting activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.common.ktx.base.core.lib.ext.visible
import app.analytics.Analytics
import app.ui.binding2.FragmentNewTransformResultBinding
import app.service.error.ContextProvider
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog
import app.core.common.di.fragment.QuickTransformResultHiltBase
import app.main.module.ui.fragment.ResultPageActions
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.utils.QuickToast

@Route(path = "/app/quickTransformResult")
class QuickTransformResultFragment : QuickTransformResultHiltBase<ViewDataBinding>(), ResultPageActions {

    /**
     * Must be assigned before `saveSuccessState` emits, or the observer throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var toast: QuickToast

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    val viewModel: PdfTransformResultViewModel by activityViewModels()

    private var record: RCOcrRecordBean? = null

    override fun isStatusBarDefault(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        requireBetterActivity().finish()
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_transform_result
    }

    override fun initView(binding: ViewDataBinding) {
        // Matches the layout from `getLayoutId`; any other binding type throws
        // `ClassCastException`.
        binding as FragmentNewTransformResultBinding

        // The layout's click bindings call the `ResultPageActions` overrides on this fragment.
        binding.setHandler(this)
        observeViewModel(viewModel)

        // Later emissions overwrite the argument record, so later actions use the refreshed copy.
        observeLiveData(viewModel.recordResult) {
            record = it
            binding.tvTitle.text = it.recordName
        }

        observeLiveData(viewModel.saveSuccessState) {
            toast.showResId(R.string.title_save_album)
        }

        // Runs once, with the record present at view creation; it is skipped if none was supplied.
        record?.let {

            val type = it.ocrType
            Analytics.trackPage("转换结果-${type.des}")
            viewModel.getRecordById(it.id)
            /**
             * True only for `Pdf2Image` and `PdfExtractImage`, the types whose result is images.
             */
            val type2 = when (it.ocrType) {
                RCOcrType.Pdf2Image -> true
                RCOcrType.PdfExtractImage -> true
                else -> false
            }
            // 按识别类型的序号选择结果标题文案
            binding.tvTypeLabel.setText(
                when (it.ocrType.ordinal) {
                    // Ordinals follow the declaration order of `RCOcrType`, so reordering the enum
                    // changes the labels. For example, ordinal 106 falls in 104..108 and gets the
                    // same label as 35.
                    0 -> R.string.transform_result_label_7f1101eb
                    35 -> R.string.transform_result_label_7f110596
                    66 -> R.string.transform_result_label_7f1101ab
                    111 -> R.string.transform_result_label_7f110441
                    63, 64 -> R.string.transform_result_label_7f1101f9
                    in 104..108 -> R.string.transform_result_label_7f110596
                    else -> R.string.transform_result_label_7f11058d
                },
            )
            /**
             * For the image types, save-to-album and share are shown and share-now is hidden;
             * every other type gets the reverse.
             */
            binding.tvSaveToAlbum.visible = type2
            binding.tvShareNow.visible = !type2
            binding.tvShare.visible = type2
            /**
             * The history link appears only for document, file, imported-audio and video
             * translations.
             */
            binding.tvHistory.visible = (
                arrayOf(
                    RCOcrType.DocumentsTranslate,
                    RCOcrType.FILE_PDF_TRANS,
                    RCOcrType.FILE_WORD_TRANS,
                    RCOcrType.FILE_EXCEL_TRANS,
                    RCOcrType.FILE_PPT_TRANS,
                    RCOcrType.FILE_TXT_TRANS,
                    RCOcrType.ImportAudio2Translate,
                    RCOcrType.VideoVoiceTranslate
                ).contains(type)
            )
        }
    }

    override fun readArguments(bundle: Bundle) {
        // If the key is missing, `record` stays null and every action that needs it is skipped.
        record = bundle.getParcelable("paramOne")
    }

    override fun openFile() {
        record?.let {
            /**
             * The three Office-to-PDF conversions open the generated PDF. Every other type opens
             * the first result's download file, or an empty path if there is none.
             */
            if (it.ocrType == RCOcrType.Word2Pdf
                || it.ocrType == RCOcrType.Ppt2Pdf
                || it.ocrType == RCOcrType.Excel2Pdf
            ) {
                ContextProvider.openFile(requireBetterActivity(), it.pdfConfig.pdfPath)
            } else {
                ContextProvider.openFile(
                    requireBetterActivity(),
                    it.firstResult?.downloadFile.orEmpty()
                )
            }
        }
    }

    /**
     * 跳转结果页面
     */
    override fun openResultPage() {
        record?.let {
            if (it.ocrType == RCOcrType.ImportAudio2Text) {
                ARouter.getInstance().build("/app/officePreview")
                    .withParcelable("paramOne", it)
                    .withBoolean("paramTwo", false)
                    .navigation(requireBetterActivity())
            } else if (it.ocrType == RCOcrType.PhotosRead) {
                // For `PhotosRead`, the full record list is opened instead of this record.
                ARouter.getInstance().build("/app/record")
                    .withSerializable("ocrType", RCOcrType.OCR_ALL)
                    .withSerializable("record", null)
                    .withBoolean("checkAllFiles", true)
                    .withBoolean("animation", true)
                    .navigation(
                        requireBetterActivity()
                    )
            } else {
                // Sends `asLite()` rather than the record itself.
                ARouter.getInstance().build("/app/quickTransformResultDecryption")
                    .withParcelable("paramOne", it.asLite())
                    .navigation(requireBetterActivity())
            }
            /**
             * Finishes the activity in all three branches, so Back does not return to this page.
             */
            requireBetterActivity().finish()
        }
    }

    /**
     * 保存到相册
     */
    override fun saveToAlbum() {
        record?.let {
            /**
             * Success is reported by the `saveSuccessState` observer, which shows the toast.
             */
            viewModel.save2Album(it)
        }
    }

    override fun openRecordList() {
        // With no record, the event label is empty and navigation still proceeds.
        Analytics.trackEvent("文档翻译", record?.ocrType?.des.orEmpty(), event = "翻译完成_查看翻译记录")
        ARouter.getInstance().build("/app/record")
            .withBoolean("animation", true)
            .withBoolean("checkAllFiles", true)
            .withSerializable("ocrType", RCOcrType.OCR_ALL)
            .withSerializable("record", null)
            .navigation(requireBetterActivity())
    }

    override fun backToHome() {
        requireBetterActivity().apply {
            // The static listener is set before the home activity is started.
            CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
            startActivity(Intent(this, CameraHomeNewActivity::class.java))
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
        // Finishes only after starting home and setting the fade transition.
        requireBetterActivity().finish()
    }

    /**
     * 编辑名称
     */
    override fun editName() {
        record?.let { bean ->
            RCUpdateNewFolderDialog(requireBetterActivity(), bean, viewModel) {
                // After the dialog reports back, the title is refreshed from the same bean.
                record = bean
                (binding as FragmentNewTransformResultBinding).tvTitle.text = bean.recordName
            }.show()
        }
    }

    override fun onClose() {
        requireBetterActivity().finish()
    }
}
