/*
 * Shows the images of one OCR record in a six-column grid, with actions to share the record,
 * rename it and close the page. initView asks the view model for the record by the id of the one
 * passed in arguments. Each recordResult emission sets the title, builds the grid and requests
 * that record's images, whose list then fills or empties the grid's binder. share and editName act
 * on the last stored record and do nothing while none is set.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.DetailListBinding
import app.widget.adapter.decoration.GridSpacingDecoration
import app.service.error.ContextProvider
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as CameraMenuDialog
import app.di.fragment.HiltPdf2ImagePreviewFragment
import app.camera.translator.ui.fragment.ItemModel
import app.ui.main.page.fragment.SignItemBinder
import com.hello7890.adapter.ModuleAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

@Route(path = "/app/pdf2ImagePreview")
class Pdf2ImagePreviewFragment : HiltPdf2ImagePreviewFragment<ViewDataBinding>(), ItemModel {
    /**
     * Scoped to the hosting activity, so anything else in that activity shares this view model.
     */
    val viewModel: Pdf2ImagePreviewViewModel by activityViewModels()
    var recordBean: RCOcrRecordBean? = null
    /**
     * The adapter and the spacing decoration both get this binder, so both work from the same item
     * data.
     */
    val previewVM: SignItemBinder by lazy { SignItemBinder() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isFullScreen(): Boolean {
        requireBetterActivity().finish()
        return true
    }

    override fun readArguments(args: Bundle) {
        // initView replaces this with the record the view model loads, using only its id.
        recordBean = args.getParcelable("paramOne")
    }

    override fun getLayoutId() = R.layout.fragment_pdf2image_preview

    override fun share() {
        recordBean?.let {
            // The view model produces the path, and the platform share happens only in this
            // callback.
            viewModel.shareFile(it) { _path ->
                ContextProvider.shareFile(requireBetterActivity(), _path)
            }
        }
    }

    override fun initView(binding: ViewDataBinding) {
        val mDataBinding: DetailListBinding = binding as DetailListBinding
        mDataBinding.fragment = this
        observeViewModel(viewModel)

        observeLiveData(viewModel.recordResult) {
            recordBean = it
            (dataBinding as DetailListBinding).tvTitle.text = it.recordName
            val listBinding = dataBinding as DetailListBinding
            listBinding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 6)
            listBinding.recyclerView.adapter = ModuleAdapter(previewVM)
            listBinding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    previewVM,
                    resources.getDimensionPixelSize(R.dimen.margin_space_4),
                    DEFAULT_INDEX
                ).apply { setEdgeSpacing(0) }
            )
            observeLiveData(viewModel.images) { data ->
                if (data.isNullOrEmpty()) previewVM.clear() else previewVM.setData(data)
            }
            // Uses the freshly loaded record, not the one from arguments.
            recordBean?.let { viewModel.getImagesList(it) }
        }

        // If no record came in arguments, nothing is requested and the grid is never set up.
        recordBean?.let {
            viewModel.getRecordById(it.id)
        }
    }

    override fun editName() {
        recordBean?.let {
            CameraMenuDialog(
                requireBetterActivity(),
                it,
                viewModel
            ) {
                // Keeps recordBean and the title in step after a rename, so later share or rename
                // calls use the updated record.
                recordBean = it
                (dataBinding as DetailListBinding).tvTitle.text = it.recordName
            }.show()
        }
    }

    override fun closePage() = requireBetterActivity().finish()

}
