/*
 * Shows a bottom-anchored, full-width dialog listing albums from AlbumAdapter and reports what the
 * user picks. The binding is inflated first and becomes the dialog's content, then init wires the
 * list and the click and dismiss listeners. A row click hands the album to onAlbumSelected, moves
 * the adapter's selection and closes the dialog. onShowChanged hears true from show and false from
 * every dismissal.
 */
package app.ui.main.view.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.main.binding2.AlbumPickerBinding
import app.ui.adapter.AlbumAdapter
import app.ui.adapter.AlbumItemClickListener
import com.elretra.album.MediaOptions
import com.elretra.album.bean.Album
import com.elretra.cameratranslator.R

/**
 * 相册选择对话框
 */
class AlbumPickerDialog(
    context: Context,
    private val options: MediaOptions
) {
    val mDataBinding: AlbumPickerBinding =
        AlbumPickerBinding.bind(LayoutInflater.from(context).inflate(R.layout.album_picker, null))
    /**
     * Touching outside or pressing back closes it, and that close still reaches the dismiss
     * listener set in init.
     */
    val mDialog: Dialog? = Dialog(context, R.style.my_dialog).apply {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(mDataBinding.root)
    }

    var onShowChanged: ((visible: Boolean) -> Unit)? = null
    var onAlbumSelected: ((Album) -> Unit)? = null

    val adapter = AlbumAdapter(options)

    init {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.adapter = adapter
        adapter.onItemChildClickListener = object : AlbumItemClickListener<Album?> {
            override fun onItemChildClick(view: View, dataItem: Album?, position: Int) {
                // The callback runs before the selection moves, so the adapter still holds the old
                // row while it runs.
                onAlbumSelected?.invoke(dataItem as Album)
                // refresh both the previously selected and the newly selected row
                val previousPosition = adapter.selectedPosition
                // selectedPosition carries the selected row from one click to the next.
                adapter.selectedPosition = position
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                dismiss()
            }
        }
        // A close by outside touch, back, a row click or toggle all report false here.
        mDialog!!.setOnDismissListener {
            onShowChanged?.invoke(false)
        }
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    /** Shows the list, or closes it when it is showing. */
    fun toggle() {
        if (mDialog?.isShowing == true) dismiss() else show()
    }

    fun show() {
        // Listeners hear true even when the dialog is already showing and nothing else happens.
        onShowChanged?.invoke(true)
        val dlg = mDialog
        if (dlg == null || dlg.isShowing) {
            return
        }
        // The window is set up again on each show: transparent background, pinned to the bottom,
        // screen width, height of its content.
        dlg.window!!.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.alpha_style)
        }
        dlg.show()
    }

}
