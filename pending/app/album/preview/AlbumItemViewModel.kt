/*
 * Binds one album row of a picker list: it loads the album cover with Glide, shows the album name
 * and a count label, and shows the check mark only on the row whose position equals selectedIndex.
 * Nothing in this class redraws rows, so a new selectedIndex shows only when rows are bound again.
 */
package app.album.preview

import android.view.View
import androidx.databinding.ViewDataBinding
import album.binding.PreviewItemBinding
import app.ui.binding.BaseBindingFragment
import com.bumptech.glide.Glide
import com.elretra.album.MediaOptions
import com.elretra.album.R
import com.elretra.album.bean.Album

class AlbumItemViewModel(
    val mediaOptions: MediaOptions
) : BaseBindingFragment(R.layout.album_vm) {

    // 当前选中的相册位置
    var selectedIndex = 0

    override fun bind(
        dataBinding: ViewDataBinding, data: Any, index: Int, size: Int
    ) = (dataBinding as PreviewItemBinding).run {
        val album = data as Album
        // 加载封面
        Glide.with(ivCover).load(album.coverUri).into(ivCover)
        // 相册名称
        tvText.text = album.albumName
        // 图片数量
        tvNum.text = String.format(
            context!!.getString(
                if (mediaOptions.gridColumns != 1) {
                    // A column count other than 1 picks the image-count string, and exactly 1
                    // column picks the video-count string.
                    R.string.album_image_num
                } else {
                    R.string.album_video_num
                }
            ),
            album.count
        )
        // 文件夹选择
        ivCheck.visibility = if (selectedIndex != index) View.INVISIBLE else View.VISIBLE
    }

}
