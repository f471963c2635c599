package app.ui.main.view.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.main.binding2.AlbumPickerBinding
import app.ui.main.view.adapter.AlbumAdapter
import app.ui.main.view.adapter.AlbumItemClickListener
import com.elretra.album.MediaOptions
import com.elretra.album.bean.Album
import com.elretra.cameratranslator.R

/**
 * 相册选择对话框
 */
class AlbumPickerDialog(
    context: Context,
    private val options: MediaOptions
) : BindingDialog<AlbumPickerBinding>(
    context,
    LayoutInflater.from(context).inflate(R.layout.album_picker, null)
) {

    var onVisibilityChanged: ((visible: Boolean) -> Unit)? = null
    var onAlbumSelected: ((Album) -> Unit)? = null

    private var albumAdapter = AlbumAdapter(options)

    init {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mDataBinding.recyclerView.adapter = albumAdapter
        albumAdapter.itemClickListener = object : AlbumItemClickListener {
            override fun onItemChildClick(view: View, dataItem: Any?, position: Int) {
                // Runs before the highlight moves. dataItem must be an Album; null or another type
                // throws.
                onAlbumSelected?.invoke(dataItem as Album)
                // refresh both the previously selected and the newly selected row
                val previousPosition = albumAdapter.oldPosition
                // oldPosition carries the selected row from one click to the next.
                albumAdapter.oldPosition = position
                albumAdapter.notifyItemChanged(previousPosition)
                albumAdapter.notifyItemChanged(albumAdapter.oldPosition)
                dismiss()
            }
        }
        // Every dismissal, including the one after a selection, reports visible as false.
        mDialog!!.setOnDismissListener {
            onVisibilityChanged?.invoke(false)
        }
    }

    override fun show() {
        onVisibilityChanged?.invoke(true)
        val dlg = mDialog
        // Returns early when there is no dialog or it is already showing, so window setup is not
        // reapplied while visible.
        if (dlg == null || dlg.isShowing) {
            return
        }
        dlg.window!!.apply {
            // A fully transparent background, bottom gravity and full width make the dialog sit
            // along the bottom edge.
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
