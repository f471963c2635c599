/*
 * Bottom dialog that lists albums through an AlbumAdapter built with the given media options.
 * Tapping a row passes the album to callback, moves the selection and dismisses the dialog.
 * showCallback reports true when the dialog is shown from the bottom and false on any dismiss.
 */
package com.hd.trans.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hd.trans.R
import com.hd.trans.databinding.DialogAlbumTransBinding
import com.hd.trans.files.adapter.BaseAdapter
import com.hd.trans.files.bean.Album
import com.hd.trans.files.bean.MediaOptions

class AlbumDialog(context: Context, private val options: MediaOptions) :
    MyDialog<DialogAlbumTransBinding>(
        context,
        LayoutInflater.from(context).inflate(
            R.layout.dialog_album_trans,
            null
        )
    ) {

    var callback: ((album: Album) -> Unit) ?= null
    var showCallback: ((isShow: Boolean) -> Unit) ?= null
    private lateinit var mAlbumVm: AlbumAdapter

    init {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAlbumVm = AlbumAdapter(options)
        mDataBinding.recyclerView.adapter = mAlbumVm

        mAlbumVm.setOnModuleItemClickListener(object : BaseAdapter.OnItemChildClickListener<Album> {
            override fun onItemChildClick(view: View, item: Album?, position: Int) {
                // Callback runs before the selection update and the dismissal; item!! throws if
                // the adapter delivers null.
                callback?.invoke(item!!)
                mAlbumVm.selectItem(position)
                dismiss()
            }
        })
        dialog.setOnDismissListener {
            showCallback?.invoke(false)
        }
    }

    fun setData(albumList: List<Album>?) {
        // A null list adds nothing, and any list is appended to what the adapter already holds.
        mAlbumVm.setList(albumList ?: arrayListOf())
    }

    override fun showFromBottom() {
        // Listeners are told before the dialog itself is shown.
        showCallback?.invoke(true)
        super.showFromBottom()
    }
}
