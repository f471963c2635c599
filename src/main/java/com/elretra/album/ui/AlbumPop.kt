package com.elretra.album.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elretra.album.MediaOptions
import com.elretra.album.bean.Album
import com.hello7890.adapter.BaseViewHolder
import com.hello7890.adapter.ModuleAdapter
import com.hello7890.adapter.ViewModule

/**
 * The album list that drops down under the picker's title (written: ImageListFragment names it, no
 * file holds it): one row per album with its name and count; a tap picks the album and closes the list.
 */
class AlbumPop(val activity: Activity, val options: MediaOptions) {
    var onAlbumSelected: ((Album) -> Unit)? = null
    var onShowChanged: ((Boolean) -> Unit)? = null

    /** The albums shown, one row each. */
    val adapter = object : ViewModule<Album>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Album> =
            object : BaseViewHolder<Album>(TextView(parent.context).apply { setPadding(48, 32, 48, 32); layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }) {
                override fun bindData(data: Album, position: Int, viewType: Int) {
                    (itemView as TextView).text = "${data.albumName ?: ""} (${data.count})"
                }
            }
    }

    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = ModuleAdapter(this@AlbumPop.adapter)
    }

    private val window = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        setOnDismissListener { onShowChanged?.invoke(false) }
    }

    init {
        adapter.setOnItemClickListener { album, _, _ ->
            onAlbumSelected?.invoke(album)
            window.dismiss()
        }
    }

    val isShowing: Boolean get() = window.isShowing

    /** Shows the list under the title bar, or closes it when it shows. */
    fun toggle() {
        if (window.isShowing) {
            window.dismiss()
        } else {
            window.showAsDropDown(activity.window.decorView.findViewById(com.elretra.album.R.id.ll_show_pop))
            onShowChanged?.invoke(true)
        }
    }
}
