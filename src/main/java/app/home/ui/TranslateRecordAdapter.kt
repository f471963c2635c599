/*
 * Shows one translation record per row: the original content on the first line and its translation
 * on the second.
 */
package app.home.ui

import com.hello7890.adapter.DataBindingViewModule
import app.ui.binding2.CheckItemBinding2
import com.hd.trans.db.bean.TranslateRecord
import com.elretra.cameratranslator.R

class TranslateRecordAdapter: DataBindingViewModule<TranslateRecord, CheckItemBinding2>(
    R.layout.item_trans_record) {
    override fun onBindData(binding: CheckItemBinding2, item: TranslateRecord, position: Int, viewType: Int) {
        binding.run {
            firstText.text=item.contentOrig
            secondText.text=item.contentTranslate
        }
    }
}
