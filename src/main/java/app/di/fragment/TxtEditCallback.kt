/*
 * Writes the text confirmed in the word editing dialog into both text fields of the result bean,
 * then passes it with the bean's download file to the view model's txtToWord.
 */
package app.di.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.ui.dialog.EditWordDialog
import com.elretra.cameratranslator.ui.fragment.TbsFragment

internal class TxtEditCallback(txtContentSmart: String, downloadFile: RCOcrResultBean, fragment: TbsFragment) :
    EditWordDialog.OnContentConfirmListener {
    private val target: RCOcrResultBean
    private val fragment: TbsFragment

    init {
        this.target = downloadFile
        this.fragment = fragment
    }

    override fun onConfirm(content: String) {
        target.txtContentLine = content
        target.txtContentSmart = content
        // Fails with an exception if downloadFile is null.
        fragment.viewModel.txtToWord(content, target.downloadFile!!)
    }
}
