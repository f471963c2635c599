/*
 * Shows audio entries as path rows: each Audio's display name and icon resource go into the row
 * layout, and its checkbox is checked when audioList contains that Audio. The checkbox id is
 * registered as a child click target, so the base adapter routes taps on it to the child click
 * listener. Callers keep audioList in step with the selection and rebind the rows to show it.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.holder.MediaPathViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioPathAdapter extends BaseAdapter {
    public List<Audio> audioList = new ArrayList<Audio>();

    /**
     * Both checks return false, so DiffUtil treats every old and new item as different whenever a
     * list is submitted.
     */
    private static final DiffUtil.ItemCallback<Audio> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Audio>() {
                @Override
                public boolean areItemsTheSame(@NonNull Audio o, @NonNull Audio newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Audio oldItem, @NonNull Audio newItem) {
                    return false;
                }
            };

    public AudioPathAdapter() {
        super(DIFF_CALLBACK);
        addChildClickViewIds(R.id.file_path_cb);
    }

    @Override
    public MediaPathViewHolder createViewHolder(View view) {
        return new MediaPathViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, Object o) {
        bindAudio((MediaPathViewHolder) viewHolder, (Audio) o);
    }

    public void bindAudio(MediaPathViewHolder holder, Audio audio) {
        holder.setText2(R.id.file_path_tv_name, audio.getDisplay_name());
        holder.setImageRes(R.id.file_path_iv_icon, audio.getImageRes());
        holder.checkBox.setChecked(audioList.contains(audio));
        holder.refresh();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_item_files_path;
    }
}
