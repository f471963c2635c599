/*
 * Binds Audio items into media list rows: it asks the holder to update its check state, sets the
 * file name and icon, and then calls start() on the holder. A list passed to the constructor
 * becomes mediaList itself, so the caller and the adapter share one list. The base adapter sends
 * full binds to convert and payload binds to convertPayloads, which only calls the onPayloadBound
 * hook.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.holder.MediaFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends BaseAdapter {
    public List<Audio> mediaList = new ArrayList<Audio>();

    /**
     * Both checks return false, so every item in a submitted list counts as new.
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

    /**
     * A null argument keeps the adapter's own empty list; otherwise the given list is kept by
     * reference, not copied.
     */
    public MediaListAdapter(List<Audio> mediaList) {
        super(DIFF_CALLBACK);
        if (mediaList != null) {
            this.mediaList.clear();
            this.mediaList = mediaList;
        }
        addChildClickViewIds(R.id.media_cb_file);
    }

    @Override
    public MediaFileViewHolder createViewHolder(View view) {
        return new MediaFileViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, Object o) {
        bindAudio((MediaFileViewHolder) viewHolder, (Audio) o);
    }

    @Override
    public void convertPayloads(RecyclerView.ViewHolder view, Object o, List list) {
        MediaFileViewHolder holder = (MediaFileViewHolder) view;
        Audio audio = (Audio) o;
        onPayloadBound();
    }

    /**
     * Empty hook for subclasses, run on every bind that carries payloads.
     */
    public void onPayloadBound() {}

    public void bindAudio(MediaFileViewHolder holder, Audio audio) {
        mediaList.contains(audio);
        holder.updateCheckState();
        holder.setText2(R.id.media_tv_file_name, audio.getDisplay_name());
        holder.setImageRes(R.id.media_iv_icon, audio.getImageRes());
        holder.start();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_item_media_list;
    }
}
