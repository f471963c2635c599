/*
 * Binds each TranslateRecord to item_text_translate_record, showing its original and translated
 * text. In editor mode, when the row at removingPosition next binds, its record is added to
 * selectItems and its index, as a string, to selectIds, and removingPosition then goes back to -1.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elretra.cameratranslator.R;
import com.hd.trans.db.bean.TranslateRecord;

import java.util.ArrayList;
import java.util.List;

public class TranslateRecordAdapter extends BaseQuickAdapter<TranslateRecord, BaseViewHolder> {
    public boolean editor = false;
    public List<String> selectIds = new ArrayList();
    public List<TranslateRecord> selectItems = new ArrayList();
    /**
     * -1 means no row is waiting to be added to the selection.
     */
    public int removingPosition = -1;

    public TranslateRecordAdapter(List<TranslateRecord> list) {
        super(R.layout.item_text_translate_record, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TranslateRecord translateRecord) {
        if (translateRecord != null) {
            // Header views are subtracted so the index matches the data list: with one header,
            // layout position 3 gives index 2.
            int layoutPosition = baseViewHolder.getLayoutPosition() - getHeaderLayoutCount();
            baseViewHolder.setText(R.id.record_content_orig, translateRecord.getContentOrig());
            baseViewHolder.setText(R.id.record_content_translate, translateRecord.getContentTranslate());

            if (this.editor && this.removingPosition == layoutPosition) {
                this.selectItems.add(translateRecord);
                this.selectIds.add(String.valueOf(this.removingPosition));
                // Reset so that rebinding the same row later does not add it to the two lists a
                // second time.
                this.removingPosition = -1;
            }
        }
    }
}
