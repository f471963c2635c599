/*
 * Binds each record's original and translated text into item_text_history_record rows and keeps a
 * selection list that survives rebinding. The selection changes through a row's tick,
 * setLongClickPosition, selectAll, cancelSelectAll, or leaving manage mode. Ticks and long-press
 * call the select callback; selectAll and cancelSelectAll do not. Callers read a copy through
 * getSelectedRecords.
 */
package com.hd.trans.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;

import java.util.ArrayList;
import java.util.List;

import app.core.callback.DoneCallback;

/**
 * Text translation history rows. In manage mode every row shows a check box; the selection is
 * reported through the select callback.
 */
public class RecordTextAdapter extends BaseQuickAdapter<TranslateRecord, BaseViewHolder> {
    private boolean manageMode;
    private final List<TranslateRecord> selected = new ArrayList<>();
    private DoneCallback selectCallback;

    public RecordTextAdapter(List<TranslateRecord> data) {
        super(R.layout.item_text_history_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TranslateRecord item) {
        holder.setText(R.id.record_content_orig, item.getContentOrig());
        holder.setText(R.id.record_content_translate, item.getContentTranslate());
        CheckBox checkBox = holder.getView(R.id.check_box);
        checkBox.setVisibility(manageMode ? android.view.View.VISIBLE : android.view.View.GONE);
        // The listener is cleared before restoring the tick, so a recycled view's old listener
        // does not record the change against the previous row's item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selected.contains(item));
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // contains and remove match records by their equals, and the guard keeps a record
                // from being listed twice.
                if (!selected.contains(item)) selected.add(item);
            } else {
                selected.remove(item);
            }
            if (selectCallback != null) selectCallback.onDone();
        });
    }

    public boolean getManageMode() {
        return manageMode;
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Rows are not refreshed here, so the caller must notify the adapter for the check boxes
        // to show or hide.
        if (!manageMode) selected.clear();
    }

    public void setSelectCallback(DoneCallback callback) {
        selectCallback = callback;
    }

    /** The row long-pressed to enter manage mode starts selected. */
    public void setLongClickPosition(int position) {
        if (position >= 0 && position < getData().size()) {
            TranslateRecord record = getData().get(position);
            if (!selected.contains(record)) selected.add(record);
            notifyDataSetChanged();
            if (selectCallback != null) selectCallback.onDone();
        }
    }

    public void selectAll() {
        selected.clear();
        selected.addAll(getData());
        notifyDataSetChanged();
    }

    public void cancelSelectAll() {
        selected.clear();
        notifyDataSetChanged();
    }

    public List<TranslateRecord> getSelectedRecords() {
        // A copy is returned, so callers can hold or delete from it while the selection keeps
        // changing.
        return new ArrayList<>(selected);
    }
}
