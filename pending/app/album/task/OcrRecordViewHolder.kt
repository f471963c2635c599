/*
 * Declares an open, empty holder for OCR record cards built on `card_item`, holding a replaceable
 * click listener and a handler type for subclasses to use.
 */
package app.album.task

import android.view.ViewGroup
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.vm.HandlerType
import app.base.recycler.holder.BaseHolder
import app.di.fragment.HomeClickListener
import app.ui.binding2.CardItemBaseBinding

open class OcrRecordViewHolder(
    parent: ViewGroup,
    var clickListener: HomeClickListener?,
    val handlerType: HandlerType,
) :
    BaseHolder<RCOcrRecordBean, CardItemBaseBinding>(R.layout.card_item, parent) {
}
