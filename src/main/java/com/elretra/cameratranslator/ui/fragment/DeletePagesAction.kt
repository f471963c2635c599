package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

/**
 * The multi-image screen's delete, once the pages are gone from the database: they leave the grid first (the
 * pause and back paths save the grid's pages with the record, which would bring them back). A record left
 * without pages is deleted and can't be read again, so the screen closes; else the record is read again.
 */
class DeletePagesAction(
    private val owner: MultipleImageOcrFragment,
    private val deleted: List<RCOcrResultBean>
) : () -> Unit {
    override fun invoke() {
        owner.imageVm.results = owner.imageVm.allImages() - deleted.toSet()
        if (owner.imageVm.allImages().isEmpty()) owner.requireBetterActivity().finish() else AddResultBeansAction(owner).invoke()
    }
}
