package app.home.ui

import app.ui.binding.BaseBindingFragment
import app.ui.binding2.CheckItemBinding2
import com.hd.trans.db.bean.TranslateRecord
import com.elretra.cameratranslator.R

class TranslateRecordAdapter: BaseBindingFragment<TranslateRecord, CheckItemBinding2>(
    R.layout.check_item2) {
    /**
     * text1 takes the original text and text2 the translation; position and viewType are not used.
     */
    override fun onBind(binding: CheckItemBinding2, item: TranslateRecord, position: Int, viewType: Int) {
        binding.run {
            text1.text=item.contentOrig
            text2.text=item.contentTranslate
        }
    }
}
