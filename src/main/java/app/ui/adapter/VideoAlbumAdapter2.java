/*
 * Shows MediaItems from items in VideoAlbumNewItem cells. Whether a cell counts as selected comes
 * from the selectedItems LiveData map keyed by mediaId, and that sets both the select marker and a
 * tint on the image. Glide loads the thumbnail only when the cell's stored uri differs from the
 * item's. Video items also show a flag and an hh:mm:ss duration, and click listeners are attached
 * only for the callbacks that are set.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.album.bean.MediaItem;
import com.elretra.album.MimeType;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.VideoAlbumNewItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.core.main.ui.holder.VideoAlbumViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class VideoAlbumAdapter2 extends RecyclerView.Adapter {
    /**
     * When set, it is called through a MediaItemClickListener on each cell's select marker.
     */
    public ItemSelectClickListener<MediaItem> onSelectClickListener;
    public AlbumItemClickListener<MediaItem> onItemClickListener;
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Keys are mediaId values; a null LiveData means no item shows as selected.
     */
    public MutableLiveData<LinkedHashMap<Long, MediaItem>> selectedItems;
    /**
     * Holds the most recently created holder and is overwritten by each onCreateViewHolder call.
     */
    public VideoAlbumViewHolder viewHolder = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoAlbumViewHolder videoViewHolder = (VideoAlbumViewHolder) holder;
        MediaItem mediaItem = this.items.get(i);
        MutableLiveData selectedLiveData = this.selectedItems;
        boolean isSelected = false;
        if (selectedLiveData != null) {
            // Once the LiveData is set, its value is assumed to hold a map.
            if (((LinkedHashMap) selectedLiveData.getValue()).containsKey(Long.valueOf(mediaItem.mediaId))) {
                isSelected = true;
            }
        }

        videoViewHolder.getView(R.id.album_item_select).setSelected(isSelected);
        ImageView imageView = (ImageView) videoViewHolder.getView(R.id.album_item_image);

        if (isSelected) {
            // Selected images get the color_66000000 tint; others get transparent, which clears a
            // tint left on a reused holder.
            imageView.setColorFilter(imageView.getResources().getColor(R.color.color_66000000));
        } else {
            imageView.setColorFilter(imageView.getResources().getColor(android.R.color.transparent));
        }

        // The tag keeps the last uri loaded into this ImageView, so rebinding the same item skips
        // a reload; the check uses reference inequality, so an equal but distinct Uri object still
        // reloads.
        if (mediaItem.uri != imageView.getTag(R.id.album_item_image)) {
            imageView.setTag(R.id.album_item_image, mediaItem.uri);
            // Placeholder while loading, the decoded resource cached on disk, no fade, then a
            // center crop with corners rounded by Glide's RoundedCorners(5).
            Glide.with(videoViewHolder.itemView.getContext()).asDrawable().load(mediaItem.uri).apply(RequestOptions.placeholderOf(R.drawable.album_item_placeholder).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().centerCrop().transform(new CenterCrop(), new RoundedCorners(5))).into((ImageView) videoViewHolder.getView(R.id.album_item_image));
        }
        String str = mediaItem.mimeType;
        View textView = videoViewHolder.getView(R.id.album_item_duration);
        View view = videoViewHolder.getView(R.id.album_item_video_flag);
        if (MimeType.isVideo(str)) {
            view.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            long durationMs = mediaItem.duration;
            // Show the duration as hh:mm:ss
            long totalSeconds = durationMs / 1000;
            // Example: 3725000 ms gives 3725 s, so 1 hour, 125 % 60 … i.e. (3725 % 3600) / 60 = 2
            // minutes, 3725 % 60 = 5 seconds, shown as 01:02:05.
            long seconds = totalSeconds % 60;
            long minutes = (totalSeconds % 3600) / 60;
            videoViewHolder.setText(R.id.album_item_duration, String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(totalSeconds / 3600), Long.valueOf(minutes), Long.valueOf(seconds)}));
        } else {
            // Both views are hidden explicitly because a reused holder may still show them from an
            // earlier video item.
            videoViewHolder.getView(R.id.album_item_duration).setVisibility(View.GONE);
            videoViewHolder.getView(R.id.album_item_video_flag).setVisibility(View.GONE);
        }
        if (this.onSelectClickListener != null) {
            videoViewHolder.getView(R.id.album_item_select).setOnClickListener(new MediaItemClickListener(this, mediaItem, videoViewHolder));
        }
        if (this.onItemClickListener != null) {
            // Clicks on the whole cell go to onItemClickListener through
            // MediaItemChildClickListener.
            videoViewHolder.itemView.setOnClickListener(new MediaItemChildClickListener(this, mediaItem, videoViewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        VideoAlbumNewItem videoAlbumNewItem = new VideoAlbumNewItem(viewGroup.getContext());
        VideoAlbumViewHolder videoViewHolder = new VideoAlbumViewHolder(videoAlbumNewItem);
        // Each new holder replaces the one stored before.
        this.viewHolder = videoViewHolder;
        return videoViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
