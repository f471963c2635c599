package app.core.main.ui.holder;

import android.view.View;

/**
 * A video album row: a plain ItemViewHolder with no click handling added.
 */
public class VideoAlbumViewHolder extends ItemViewHolder {
    public VideoAlbumViewHolder(View itemView) {
        super(itemView);
    }
}
