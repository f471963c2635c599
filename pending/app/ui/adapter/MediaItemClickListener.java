package app.ui.adapter;

import android.view.View;

import com.elretra.album.bean.MediaItem;

import app.ui.click.TrackedClickListener;
import app.ui.holder.ItemHolder;

/**
 * Forwards a click on a media row to the adapter's itemClickListener.
 */
public class MediaItemClickListener extends TrackedClickListener {

    public final VideoAlbumAdapter2 adapter;
    public final MediaItem item;
    public final ItemHolder holder;

    public MediaItemClickListener(VideoAlbumAdapter2 adapter, MediaItem item, ItemHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onViewClick(View v) {
        // The position is read at click time, not bind time, so it follows later moves. The view
        // id tells the callback which view was tapped.
        adapter.itemClickListener.onItemClick((v.getId()), item, holder.getBindingAdapterPosition());
    }
}
