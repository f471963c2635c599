/*
 * Turns a click on an album row into onItemChildClick, passing the row view, its album and its
 * current layout position.
 */
package app.ui.adapter

import android.view.View

import app.core.main.ui.holder.ItemViewHolder

class ViewHolderClickListener(private val adapter:AlbumAdapter,private val holder: ItemViewHolder): View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onItemChildClickListener?.onItemChildClick(holder.itemView, adapter.albums[holder.layoutPosition], holder.layoutPosition)
    }
}
