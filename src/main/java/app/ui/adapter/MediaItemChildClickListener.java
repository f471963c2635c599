/*
 * Forwards a tap on a child view of a media row to the adapter's onItemClickListener, with the
 * view, the media item and the row position.
 */
package app.ui.adapter;

import android.view.View;

import com.elretra.album.bean.MediaItem;

import app.core.main.ui.click.TrackedClickListener;
import app.core.main.ui.holder.ItemViewHolder;

public class MediaItemChildClickListener extends TrackedClickListener {
    public final VideoAlbumAdapter2 adapter;
    public final MediaItem item;
    public final ItemViewHolder holder;

    public MediaItemChildClickListener(VideoAlbumAdapter2 adapter, MediaItem item, ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onTrackedClick(View v) {
        // Position is read at click time, so it follows moves since binding, and it is NO_POSITION
        // (-1) once the holder is unbound.
        adapter.onItemClickListener.onItemChildClick(v, item, holder.getBindingAdapterPosition());
    }
}
