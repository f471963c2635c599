/*
 * Shows the outcome of one record (RCOcrRecordBean) handed in through the arguments, then routes
 * the user on once a progress count finishes. startDecryptionProgress animates 0 to 100 into the
 * activity-scoped view model, and the progress observer in initView acts at 100: it either swaps
 * buttons in place or opens a preview screen picked by the record's ocrType ordinal and finishes
 * the activity. The recordResult observer replaces recordBean and redraws title, icon, the
 * file/image toggle and the download listener. All click callbacks act on the current recordBean,
 * and rename, close and back are refused while loadingStateLive is true.
 */
package com.elretra.cameratranslator.ui.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hello7890.adapter.ModuleAdapter as PreviewImageAdapter
import app.core.main.binding2.FragmentPdfTransformResultDecryptionBinding as FragmentQuickTransformResultDecryptionBinding
import app.core.common.di.fragment.QuickTransformResultDecryptionFragmentBase
import app.core.main.ui.common.DecryptionClickListener
import app.ui.main.page.fragment.SignItemBinder as ImagePreviewViewModel
import app.translator.main.ui.fragment.ProgressAnimationListener as ProgressUpdateListener
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as RenameDialog
import app.service.error.ContextProvider as ShareUtils
import app.core.common.download.DownloadProgress
import app.widget.adapter.decoration.GridSpacingDecoration as GridSpacingItemDecoration
import app.ui.util.ViewUtils as ViewExt
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import java.io.File

@Route(path = "/app/quickTransformResultDecryption")
class QuickTransformResultDecryptionFragment : QuickTransformResultDecryptionFragmentBase<ViewDataBinding>(), DecryptionClickListener {
    /**
     * activityViewModels gives one instance per hosting activity, so this fragment and anything
     * else in that activity share its LiveData and loading state.
     */
    private val viewModel: PdfTransformResultDecryptionViewModel by activityViewModels()

    /**
     * Set from the arguments, then replaced by each recordResult emission and by the rename
     * callback; while it is null, share, open, rename, save and the completion branch do nothing.
     */
    private var recordBean: RCOcrRecordBean? = null

    /**
     * lateinit, so the booleanResult observer that reads it throws
     * UninitializedPropertyAccessException if it fires before this field is assigned.
     */
    lateinit var quickToast: QuickToast

    /**
     * Created lazily on first use in the recordResult observer; the grid adapter and the spacing
     * decoration both receive this same instance and so work from the same data.
     */
    private val previewVM: ImagePreviewViewModel by lazy { ImagePreviewViewModel() }

    companion object {
        const val PAGE_TYPE_CODE_DEFAULT = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_transform_result_decryption
    }

    override fun readArguments(args: Bundle) {
        super.readArguments(args)
        // Uses the key "paramOne", the same key this fragment passes to the preview routes; if the
        // key is absent the record stays null.
        recordBean = args.getParcelable("paramOne")
    }

    override fun share() {
        recordBean?.let { bean ->
            val dataBinding = mDataBinding as (FragmentQuickTransformResultDecryptionBinding)

            // The toggle is VISIBLE only for Image2Excel and Image2Word records: the left tab
            // shares the converted file and the right tab shares the original, while a hidden
            // toggle always shares the converted file.
            if (dataBinding.toggleButton.visibility == View.VISIBLE) {
                if (dataBinding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT) {
                    viewModel.shareFile(bean) { path ->
                        ShareUtils.share(requireBetterActivity(), path)
                    }
                } else {
                    if (recordBean != null) {
                        viewModel.shareOriginFile(recordBean!!) { path ->
                            ShareUtils.share(requireBetterActivity(), path)
                        }
                    }
                }
            } else {
                viewModel.shareFile(bean) { path ->
                    ShareUtils.share(requireBetterActivity(), path)
                }
            }
        }
    }

    override fun openFile() {
        val activity = requireBetterActivity()
        recordBean?.let {
            try {
                // Opens a file only when both firstResult and downloadFile are non-null; any
                // exception thrown while opening is reported with the no-app message and not
                // rethrown.
                it.firstResult?.downloadFile?.let { downloadFile ->
                    val file = File(downloadFile)
                    FileUtils.openFile(activity, file)
                }
            } catch (e: Exception) {
                ShareUtils.showMessage(activity.getString(R.string.no_app_to_open_file))
            }
        }
    }

    override fun startDecryptionProgress() {
        // postValue delivers on the main thread later rather than immediately.
        viewModel.doneData.postValue(true)

        // Counts integers 0 to 100 over 2000 ms; each frame goes to the listener, which holds the
        // view model, and the progress observer below acts once the value equals 100.
        val progressAnim = ValueAnimator.ofInt(0, 100)
        progressAnim.duration = 2000
        progressAnim.addUpdateListener(ProgressUpdateListener(viewModel))
        progressAnim.start()
    }

    override fun initView(mBindView: ViewDataBinding) {
        val dataBinding = mBindView as (FragmentQuickTransformResultDecryptionBinding)

        // Binds this fragment as the layout's click listener, so taps reach the share, openFile,
        // editName, save and close overrides.
        dataBinding.setClickListener(this)

        observeViewModel(viewModel)

        // A true value drops the decrypt button to half opacity and disables it, so the progress
        // cannot be started again while it runs.
        observeLiveData(viewModel.done) {
            dataBinding.tvDecryption.apply {
                alpha = if (it) 0.5f else 1.0f
                isEnabled = !it
            }
        }

        // Every value is written into the button text; the completion branch runs only at exactly
        // 100 and only when a record is present.
        observeLiveData(viewModel.progress) { progress ->
            dataBinding.tvDecryption.text = getString(R.string.n_decrypting, progress)
            val bean = recordBean
            if (bean != null && progress == 100) {
                // With openPreviewDirectly false and a document type, the user stays on this page
                // and the decrypt button is replaced by the open-other button; every other case
                // navigates away.
                if (!DownloadProgress.openPreviewDirectly && isPdfOrDocumentType()) {//是文档类型则直接替换按钮即可
                    ViewExt.setVisible(dataBinding.tvDecryption, false)
                    ViewExt.setVisible(dataBinding.tvOpenOther, true)
                    dataBinding.tvDone.setText(R.string.decryption_done)
                } else {
                    val activity = requireBetterActivity()

                    // 按 RCOcrType 的 ordinal 分发
                    when (bean.ocrType.ordinal) {

                        //跳到预览页面的
                        0, 1, 12, 13, 14, 24, 35, 36, 64, 65, 66, in 104..108 ->
                            RouterUtils.openOfficePreview(activity, bean, false)

                        // Both this route and the next pass the asLite copy of the record under
                        // "paramOne".
                        23, 63 ->
                            ARouter.getInstance()
                                .build("/app/pdf2ImagePreview")
                                .withParcelable("paramOne", bean.asLite())
                                .navigation(activity)

                        25 ->
                            ARouter.getInstance()
                                .build("/app/pdf2HtmlPreview")
                                .withParcelable("paramOne", bean.asLite())
                                .navigation(activity)

                        //跳到结果页面的
                        26, 27, 28 ->
                            RouterUtils.openPdfImagePreview(activity, bean, false)
                    }

                    // Finishes the hosting activity after navigation starts, so this page is gone
                    // from the back stack.
                    requireBetterActivity().finish()
                }
            }
        }

        // Each emission replaces recordBean, so later actions and isPdfOrDocumentType read the
        // newest record.
        observeLiveData(viewModel.recordResult) { bean ->
            recordBean = bean
            (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).tvTitle.text = bean.recordName
            (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).tvName.text = bean.recordName

            // 按 RCOcrType 的 ordinal 选择图标
            when (bean.ocrType.ordinal) {
                // Ordinals 23 and 63 share the jpg icon; any other ordinal falls back to the
                // extension checks on downloadFile, where the first match wins, and a null file or
                // no match leaves the icon as it was.
                25 -> {
                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_html)
                }
                23 -> {
                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_jpg)
                }
                63 -> {
                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_jpg)
                }
                else -> {

                    val downloadFile = bean.firstResult?.downloadFile
                    downloadFile?.run {
                        FileUtils.apply {
                            when {
                                isWordFile(downloadFile) -> {
                                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_word)
                                }
                                isExcelFile(downloadFile) -> {
                                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_excel)
                                }
                                isPowerPointFile(downloadFile) -> {
                                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_ppt)
                                }
                                isTextFile(downloadFile) -> {
                                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_txt)
                                }
                                isPdfFile(downloadFile) -> {
                                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_pdf)
                                }
                                getExtension(downloadFile) == RCFileType.HTML.suffix -> {
                                    dataBinding.ivType.setImageResource(R.mipmap.ic_types_more_html)
                                }
                            }
                        }
                    }
                }
            }



            val showRV = bean.ocrType == RCOcrType.Image2Excel || bean.ocrType == RCOcrType.Image2Word
            // INVISIBLE keeps the toggle's space in the layout, while GONE on the save button
            // removes its space.
            dataBinding.toggleButton.visibility =
                if (showRV) View.VISIBLE else View.INVISIBLE
            dataBinding.btnSave.visibility =
                if (showRV) View.VISIBLE else View.GONE
            if (showRV) {
                // init recyclerView

                (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).rvImage.layoutManager =
                    GridLayoutManager(
                        requireBetterActivity(),
                        6
                    )
                (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).rvImage.adapter =
                    PreviewImageAdapter(previewVM)
                val itemDecoration =
                    GridSpacingItemDecoration(previewVM, resources.getDimensionPixelSize(R.dimen.dp_10), 0)
                itemDecoration.setEdgeSpacing(0)
                // The observer can run more than once; without this check each emission would add
                // another decoration and the spacing would stack.
                if ((mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).rvImage.itemDecorationCount == 0) {
                    (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).rvImage.addItemDecoration(itemDecoration)
                }

                // recordBean was just set to bean, so this maps the new record's ocrResult to its
                // displayImage list for the grid.
                recordBean?.ocrResult?.let {
                    val images = it.map { entry -> entry.displayImage }
                    previewVM.setData(images)
                }

                val leftResId = if (bean.ocrType == RCOcrType.Image2Excel) {
                    R.string.excel_table
                } else {
                    R.string.file
                }
                dataBinding.toggleButton.setLeftText(getString(leftResId))
                // Tapping the right tab first asks for storage permission and runs the tab's
                // action inside the permission callback.
                dataBinding.toggleButton.handlerClickRight = {
                    PermissionHelper.requestStoragePermission(requireBetterActivity()) {
                        it()
                    }
                }
                // Left shows the file view; right shows the image grid and the save button.
                dataBinding.toggleButton.tabChange = { tab ->
                    val leftDisplay = tab == CustomToggleButton.Tab.LEFT
                    ViewExt.setVisible(
                        dataBinding.viewFile,
                        leftDisplay
                    )
                    ViewExt.setVisible(
                        dataBinding.rvImage,
                        !leftDisplay
                    )
                    ViewExt.setVisible(dataBinding.btnSave, !leftDisplay)
                }

                // Hidden once setup is done, so the save button appears only through tabChange
                // when the right tab is chosen.
                ViewExt.setVisible(dataBinding.btnSave, false)
            }

            // 文档转换类型监听下载进度
            if (isPdfOrDocumentType()) {
                // Document types reset loading, then listen for download progress: -1 and 100
                // reset progress, while 0 and 1 to 99 are ignored.
                viewModel.loadingReset()
                DownloadProgress.setProgressListener { progress ->
                    when (progress) {
                        -1 -> {
                            viewModel.resetProgress()
                        }
                        in 1..99 -> {
                        }
                        100 -> {
                            viewModel.resetProgress()
                        }
                    }
                }
            }

            // Called last, after the view has been filled from the same bean.
            viewModel.fixOldVersion(bean)
        }

        // Any emitted value shows the success toast; the Boolean itself is not checked.
        observeLiveData(viewModel.booleanResult) {
            quickToast.showResId(R.string.decryption_success)
        }

        recordBean?.let {
            // Runs only when the arguments supplied a record; the reply arrives through the
            // recordResult observer above.
            viewModel.getRecordById(it.id, true)
        }
    }


    /**
     * Checks firstResult's ocrType, not the record's own ocrType used elsewhere; a null record or
     * null firstResult gives false.
     */
    fun isPdfOrDocumentType(): Boolean {
        return recordBean?.firstResult?.ocrType == RCOcrType.Pdf2PPT
                || recordBean?.firstResult?.ocrType == RCOcrType.Pdf2Excel
                || recordBean?.firstResult?.ocrType == RCOcrType.Pdf2Word
                || recordBean?.firstResult?.ocrType == RCOcrType.Pdf2Txt
                || recordBean?.firstResult?.ocrType == RCOcrType.Image2Excel
                || recordBean?.firstResult?.ocrType == RCOcrType.Image2Word
                || recordBean?.firstResult?.ocrType == RCOcrType.DocumentsTranslate
                || recordBean?.firstResult?.ocrType == RCOcrType.FILE_PDF_TRANS
                || recordBean?.firstResult?.ocrType == RCOcrType.FILE_WORD_TRANS
                || recordBean?.firstResult?.ocrType == RCOcrType.FILE_EXCEL_TRANS
                || recordBean?.firstResult?.ocrType == RCOcrType.FILE_PPT_TRANS
                || recordBean?.firstResult?.ocrType == RCOcrType.FILE_TXT_TRANS
                || recordBean?.firstResult?.ocrType == RCOcrType.PdfDecryption
    }

    override fun editName() {
        // Only an explicit true blocks renaming; a null or false loading state lets the dialog
        // open.
        if (viewModel.loadingStateLive.value == true) {
            ShareUtils.showMessage(getString(R.string.file_processing))
            return
        }
        recordBean?.let {
            val dialog = RenameDialog(
                requireBetterActivity(), it, viewModel
            ) {
                // The dialog returns the renamed record, which replaces recordBean and refreshes
                // both name views.
                recordBean = it
                (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).tvTitle.text =
                    it.recordName
                (mDataBinding as (FragmentQuickTransformResultDecryptionBinding)).tvName.text =
                    it.recordName
            }
            dialog.show()
        }
    }

    override fun save() {
        // The save call runs inside the permission callback, and only when a record is present.
        PermissionHelper.requestStoragePermission(requireBetterActivity()) {
            recordBean?.let {
                viewModel.saveCorpFile2Album(it)
            }
        }
    }

    override fun close() {
        if (viewModel.loadingStateLive.value == true) {
            ShareUtils.showMessage(getString(R.string.file_processing))
            return
        }
        requireBetterActivity().finish()
    }

    override fun isFullScreen(): Boolean {
        // Both paths return true: while loading it only shows the message, otherwise it finishes
        // the activity first.
        if (viewModel.loadingStateLive.value == true) {
            ShareUtils.showMessage(getString(R.string.file_processing))
            return true
        }
        requireBetterActivity().finish()
        return true
    }

}
