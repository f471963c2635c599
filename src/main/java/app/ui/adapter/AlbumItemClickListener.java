/*
 * Callback that gets the clicked view, an item of type M and an int index.
 */
package app.ui.adapter;

import android.view.View;

public interface AlbumItemClickListener<M> {
    void onItemChildClick(View view, M m, int i);
}
