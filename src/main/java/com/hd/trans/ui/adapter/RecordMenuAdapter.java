/*
 * Shows each Worker as a single-layout row, with Glide loading headRes into the head image and the
 * name into a label.
 */
package com.hd.trans.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.framework.dialog.Worker;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RecordMenuAdapter extends BaseQuickAdapter<Worker, BaseViewHolder> {

    public RecordMenuAdapter(@Nullable List<Worker> data) {
        super(R.layout.item_record_menu, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Worker item) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (item != null) {
            Glide.with(helper.itemView.getContext())
                    .load(item.headRes)
                    .into((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.name,item.name);
        }
    }
}
