/*
 * Binds Video items into media list rows, showing each video's name and the launcher icon resource
 * and then asking the holder to hide the image. Full binds, and payload binds with an empty
 * payload list, run bindVideo. A bind that carries any payload only updates the holder's check
 * state and leaves the name and icon as they were. No child click ids are registered, so only
 * whole-row clicks reach the base adapter's item click listener.
 */
package com.hd.trans.files.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.files.bean.Video;
import com.hd.trans.files.holder.MediaFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseAdapter {
    public List<Video> videoList = new ArrayList<Video>();

    /**
     * Both checks return false, so every submitted item is treated as new and rebound in full.
     */
    private static final DiffUtil.ItemCallback<Video> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<Video>() {
                @Override
                public boolean areItemsTheSame(@NonNull Video o, @NonNull Video newItem) {
                    return false;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Video oldItem, @NonNull Video newItem) {
                    return false;
                }
            };

    public VideoAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public MediaFileViewHolder createViewHolder(View view) {
        return new MediaFileViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, Object o) {
        bindVideo((MediaFileViewHolder) viewHolder, (Video) o);
    }

    @Override
    public void convertPayloads(RecyclerView.ViewHolder viewHolder, Object o, List payloads) {
        MediaFileViewHolder holder = (MediaFileViewHolder) viewHolder;
        Video video = (Video) o;
        // An empty payload list means the row needs a full redraw; otherwise only the check state
        // changes.
        if (payloads.isEmpty()) {
            bindVideo(holder, video);
        } else {
            videoList.contains(video);
            holder.updateCheckState();
        }
    }

    public void bindVideo(MediaFileViewHolder holder, Video video) {
        videoList.contains(video);
        holder.updateCheckState();
        holder.setText2(R.id.media_tv_file_name, video.getName());
        holder.setImageRes(R.id.media_iv_icon, R.mipmap.ic_launcher);
        holder.hideImage();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_item_media_list;
    }
}
