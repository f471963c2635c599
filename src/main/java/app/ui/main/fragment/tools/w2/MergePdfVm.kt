package app.ui.main.fragment.tools.w2

import android.text.TextUtils

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.ui.fragment.pdf.MergePdfRemoveAction
import com.elretra.cameratranslator.utils.FileUtils

import java.util.ArrayList

import app.ui.binding2.DataBindingBase
import com.hello7890.adapter.DataBindingViewModule

import app.common.ktx.base.core.lib.ext.visible

/**
 * The merge screen's file list (a module of the module adapter on vm_merge_pdf): the chosen PDFs
 * with name and size, and a last entry without a path that adds a file.
 */
class MergePdfVm : DataBindingViewModule<PdfOptions, DataBindingBase>(R.layout.vm_merge_pdf) {

    val items: List<PdfOptions> get() = dataList

    /** The files to merge, in the order they were added. */
    val selected = ArrayList<PdfOptions>()

    /** The files together stay under 350 MB (add_pdf_merge_over_350). */
    val sizeLimit = 350L * 1024 * 1024

    init {
        // The list starts with one default PdfOptions entry.
        setItems(arrayListOf<PdfOptions>(PdfOptions()))
    }

    fun setItems(list: List<PdfOptions>) = setData(ArrayList(list))

    fun onRemoved(data: PdfOptions) = remove(data)

    override fun onBindData(
        dataBinding: DataBindingBase,
        data: PdfOptions,
        position: Int,
        payload: Int
    ) {
        // An empty path means no file is chosen: only the add row shows, and the name, size and
        // delete button are hidden.
        val isEmpty = TextUtils.isEmpty(data.path)
        dataBinding.llContent.visible = !isEmpty
        dataBinding.ivDelete.visible = !isEmpty
        dataBinding.llAdd.visible = isEmpty
        dataBinding.tvName.text = data.name
        dataBinding.tvLength.text = dataBinding.root.context.getString(R.string.file_size_format,
            FileUtils.formatFileSize(data.length)
        )
        dataBinding.ivDelete.setOnClickListener { MergePdfRemoveAction(this, data).invoke() }
    }

    override fun getSpanCount() = 2

    override fun getItemViewType(position: Int): Int {
        return 2
    }
}
