/*
 * Binds FileSortModel.ModeItem entries into sort option rows, writing each mode name into its text
 * view and setting the row's checkbox from the item's select flag. No child click ids are
 * registered, so the base adapter reports only whole-row clicks.
 */
package com.hd.trans.files.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.holder.BaseViewHolder;
import com.hd.trans.files.model.FileSortModel;

public class SortFilesAdapter extends BaseAdapter {

    /**
     * Both checks return false, so DiffUtil treats every item in a newly submitted list as new.
     */
    private static final DiffUtil.ItemCallback<FileSortModel.ModeItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<FileSortModel.ModeItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull FileSortModel.ModeItem o, @NonNull FileSortModel.ModeItem newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull FileSortModel.ModeItem oldItem, @NonNull FileSortModel.ModeItem newItem) {
                    return false;
                }
            };

    public SortFilesAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_sort_file_layout;
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, Object o) {
        bindModeItem((BaseViewHolder) viewHolder, (FileSortModel.ModeItem) o);
    }

    public void bindModeItem(BaseViewHolder holder, FileSortModel.ModeItem modeItem) {
        holder.setText2(R.id.mode_sort_name, modeItem.getModeName());
        CheckBox cb = (CheckBox) holder.findView(R.id.mode_sort_cb);
        // The checkbox only mirrors isSelect; the dialog that owns the list is what changes the
        // selection.
        cb.setChecked(modeItem.isSelect());
    }
}
