/*
 * A callable that, when invoked, removes its PdfOptions entry from the view model's selection and
 * then passes it to onRemoved.
 */
package com.elretra.cameratranslator.ui.fragment.pdf

import com.elretra.cameratranslator.model.bean.PdfOptions
import app.ui.main.fragment.tools.w2.MergePdfVm

class MergePdfRemoveAction(private val owner: MergePdfVm, private val data: PdfOptions) : () -> Unit {

    override fun invoke() {
        owner.selected.remove(data)
        owner.onRemoved(data)
    }
}
