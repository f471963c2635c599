package app.ui.main.fragment.tools.w2

import android.text.TextUtils

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.utils.FileUtils

import java.util.ArrayList

import app.ui.main.databinding.ContentBinding4
import app.ui.base.adapter.BaseBindingFragment

import app.core.base.ui.ext.view.util.setOnClick
import app.core.base.ui.ext.view.util.setVisible

class PdfOptionsAdapter : BaseBindingFragment<ContentBinding4, PdfOptions>(R.layout.content_binding3) {

    val stableId = 367001600L
    val items = ArrayList<PdfOptions>()

    init {
        // The list starts with one default PdfOptions entry.
        setItems(arrayListOf<PdfOptions>(PdfOptions()))
    }

    override fun bind(
        dataBinding: ContentBinding4,
        data: PdfOptions,
        position: Int,
        payload: Int
    ) {
        // An empty path means no file is chosen: only the add row shows, and the name, size and
        // delete button are hidden.
        val isEmpty = TextUtils.isEmpty(data.path)
        dataBinding.llContent.setVisible(!isEmpty)
        dataBinding.ivDelete.setVisible(!isEmpty)
        dataBinding.llAdd.setVisible(isEmpty)
        dataBinding.tvName.text = data.name
        dataBinding.tvLength.text = dataBinding.root.context.getString(R.string.file_size_format,
            FileUtils.instance.formatFileSize(data.length)
        )
        dataBinding.ivDelete.setOnClick {
            // Removes the first entry equal to data from items.
            items.remove(data)
        }
    }

    override fun getItemViewType(): Int {
        return 2
    }
}
