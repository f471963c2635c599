/*
 * Shows MediaItem entries from mediaItems as album tiles, each backed by a VideoAlbumItem view. A
 * tile is marked selected when the map held in albumLiveData has the item's id as a key, and a
 * selected tile's cover also gets a darkening colour filter. The cover image is requested only
 * when the item's URI differs from the one stored on the view. Video MIME types show a mark and a
 * formatted duration; other types hide both. Row clicks reach itemChildClickListener through
 * AdapterClickListener.
 */
package com.hd.trans.files.adapter;

import app.trans.core.files.adapter.AdapterClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.R;
import com.hd.trans.db.bean.MediaItem;
import com.hd.trans.files.bean.MimeType;
import com.hd.trans.files.holder.MediaFileViewHolder;
import com.hd.trans.utils.StringUtils;
import com.hd.trans.widgets.VideoAlbumItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.dZr_HW.n7qSfU3p2CC.DGi2qf76_2;
import mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.dZr_HW.n7qSfU3p2CC.oMvzzuj;
import mY$kA9L.$G1UfW.yto4xR4cUoA.Vo3U9bJ1Cor.mY$kA9L_2;
import mY$kA9L.$G1UfW.yto4xR4cUoA.sR$38Ll;

public class VideoAlbumAdapter extends RecyclerView.Adapter<MediaFileViewHolder> {
    public MutableLiveData<LinkedHashMap<Long, MediaItem>> albumLiveData;
    public BaseAdapter.OnItemChildClickListener<MediaItem> itemChildClickListener;

    public ArrayList<MediaItem> mediaItems = new ArrayList<>();

    /**
     * The click listener is attached only when itemChildClickListener is already set, so
     * setOnItemChildClickListener must be called before holders are created for tiles to respond
     * to taps.
     */
    public MediaFileViewHolder createViewHolder(ViewGroup parent) {
        MediaFileViewHolder holder = new MediaFileViewHolder(new VideoAlbumItem(parent.getContext()));
        if (itemChildClickListener != null) {
            holder.itemView.setOnClickListener(new AdapterClickListener(this, holder));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    @Override
    public MediaFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public void setOnItemChildClickListener(BaseAdapter.OnItemChildClickListener<MediaItem> listener) {
        this.itemChildClickListener = listener;
    }

    public void onBindViewHolder(MediaFileViewHolder holder, int position) {
        MediaItem item = mediaItems.get(position);
        boolean isSelect = false;
        // When albumLiveData is set, its value must be non-null, because requireNonNull throws
        // otherwise. With no albumLiveData, every tile shows as unselected.
        if (albumLiveData != null) {
            isSelect = Objects.requireNonNull(albumLiveData.getValue()).containsKey(item.getId());
        }
        View view = holder.findView(R.id.video_selected_iv);
        view.setSelected(isSelect);
        ImageView coverIv = (ImageView) holder.findView(R.id.video_cover_iv);
        coverIv.setColorFilter(coverIv.getResources().getColor(isSelect?R.color.color_66000000:R.color.transparent));
        // 封面地址未变化时不重复加载
        if(item.getUri() != coverIv.getTag(R.id.video_cover_iv)){
            // The URI is stored under the cover view's own id before the request is made, so a
            // recycled holder that is bound again to the same item skips the reload.
            coverIv.setTag(R.id.video_cover_iv,item.getUri());
            sR$38Ll.DVJYFsBr(holder.itemView.getContext())
                    .oMvzzuj()
                    .UxurGRDWf(item.getUri())
                    .sR$38Ll(new mY$kA9L_2()
                            .yrLK5E$q(R.drawable.img_video_album_default)
                            .oMvzzuj(mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.U6OZf97_.oMvzzuj.yto4xR4cUoA)
                            .Oed0nLkv8A().Afw_amg()
                            .RBl3S0Q0(new oMvzzuj(), new DGi2qf76_2(5)))
                    .T$1tp3vsW1((ImageView) holder.findView(R.id.video_cover_iv));
        }
        // Both views are set in each branch, so a recycled tile that last showed a video never
        // keeps its mark or duration for a non-video item.
        if (MimeType.isVideo(item.getMimeType())) {
            holder.findView(R.id.video_mark_iv).setVisibility(View.VISIBLE);
            holder.findView(R.id.video_duration_tv).setVisibility(View.VISIBLE);
            holder.setText2(R.id.video_duration_tv,StringUtils.getFormatMillisTime(item.getDuration()));
        } else {
            holder.findView(R.id.video_duration_tv).setVisibility(View.GONE);
            holder.findView(R.id.video_mark_iv).setVisibility(View.GONE);
        }
    }
}
