/*
 * Binds a list of Album entries to rows that show a cover, a name and an item count, and marks one
 * selected row with a check icon. Callers fill the list with setList, move the mark with
 * selectItem, and receive taps through the registered listener, which gets the tapped album and
 * its position.
 */
package com.hd.trans.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hd.trans.R
import com.hd.trans.files.adapter.BaseAdapter
import com.hd.trans.files.bean.Album
import com.hd.trans.files.bean.MediaOptions
import com.hd.trans.files.holder.BaseViewHolder
import media.image.loader.ImageLoader

class AlbumAdapter(private val mediaOptions: MediaOptions) :
    RecyclerView.Adapter<BaseViewHolder>() {

    private var list = arrayListOf<Album>()
    private var itemClickListener: BaseAdapter.OnItemChildClickListener<Album>? = null
    /**
     * Data position of the checked row; it starts at 0, so the first album is marked before any
     * tap.
     */
    private var selectPosition = 0

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Both the old and the new row are rebound so the check moves; for example, going from 0 to 3
     * refreshes rows 0 and 3.
     */
    fun selectItem(dataPosition: Int) {
        val old = selectPosition
        selectPosition = dataPosition
        notifyItemChanged(old)
        notifyItemChanged(selectPosition)
    }

    fun setList(list: List<Album>) {
        // Appends to the items already held; no change notification is sent here.
        this.list.addAll(list)
    }

    fun setOnModuleItemClickListener(listener: BaseAdapter.OnItemChildClickListener<Album>) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val vo = list[position]
        ImageLoader.with(holder.itemView.context)
            .load(vo.getmCoverUri())
            .into(holder.findView(R.id.iv_image))
        holder.setText2(R.id.tv_text, vo.getmDisplayName())
        holder.setText2(
            R.id.tv_num, String.format(
                holder.itemView.context.getString(
                    if (mediaOptions.getMediaType()
                        == 1
                    ) R.string.trans_album_video_num else R.string.trans_album_image_num
                ), vo.getmCount()
            )
        )
        val isChecked = holder.findView<ImageView>(R.id.iv_check)

        isChecked.visibility = if (selectPosition == position) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.album_adapter, parent, false)
        ).apply {
            itemView.setOnClickListener {
                // layoutPosition is read when the click happens, so the listener gets the row's
                // current position rather than its position at creation.
                itemClickListener?.onItemChildClick(itemView, list[layoutPosition], layoutPosition)
            }
        }
        return holder
    }

}
