/*
 * Forwards a tap on a media row to the adapter's onSelectClickListener, passing the tapped view's
 * id, the item and the row position.
 */
package app.ui.adapter;

import android.view.View;

import com.elretra.album.bean.MediaItem;

import app.core.main.ui.click.TrackedClickListener;
import app.core.main.ui.holder.ItemViewHolder;

public class MediaItemClickListener extends TrackedClickListener {

    public final VideoAlbumAdapter2 adapter;
    public final MediaItem item;
    public final ItemViewHolder holder;

    public MediaItemClickListener(VideoAlbumAdapter2 adapter, MediaItem item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onTrackedClick(View v) {
        // The position comes from the holder when tapped, not when bound, and is -1 if it is no
        // longer bound.
        adapter.onSelectClickListener.onItemClick((v.getId()), item, holder.getBindingAdapterPosition());
    }
}
