/*
 * Shows albums as rows with cover, name and item count, and shows a check mark on the row at
 * selectedPosition. A click on a row goes through ViewHolderClickListener to
 * onItemChildClickListener. Callers fill albums and set selectedPosition, then notify the adapter
 * themselves, since setting either field does not redraw rows.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elretra.album.MediaOptions
import com.elretra.album.bean.Album
import com.elretra.cameratranslator.R

import app.core.main.ui.holder.ItemViewHolder
import com.bumptech.glide.Glide

class AlbumAdapter(private val mediaOptions: MediaOptions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var albums = ArrayList<Album>()

    var onItemChildClickListener: AlbumItemClickListener<Album?>? = null
    /**
     * Index of the row whose check icon shows; it starts at the first album.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ItemViewHolder
        val album = albums[position]
        Glide.with(vh.itemView.context).load(album.coverUri).into(vh.getView<ImageView>(R.id.iv_cover))
        vh.setText(R.id.tv_album_name, album.albumName)
        // With one grid column the image-count string is used, and with any other column count the
        // media-count string; e.g. gridColumns 1 and count 12 puts 12 into album_image_count.
        val format = String.format(
            vh.itemView.context.getString(
                if (mediaOptions.gridColumns == 1) R.string.album_image_count else R.string.album_media_count
            ), album.count
        )
        vh.setText(R.id.tv_album_count, format)
        val iv = vh.getView<ImageView>(R.id.iv_check)
        // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows lay out
        // alike.
        iv.visibility = if (selectedPosition != position) View.INVISIBLE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_album, parent, false)
        val holder = ItemViewHolder(view)
        // One listener is made per holder and reads the holder's position only at click time, so a
        // recycled holder needs no new listener.
        view.setOnClickListener(ViewHolderClickListener(this,holder))
        return holder
    }


}
