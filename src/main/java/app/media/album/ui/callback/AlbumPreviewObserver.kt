package app.media.album.ui.callback

import androidx.lifecycle.Observer
import app.ui.util.view.common.ext.click.ViewUtils
import com.elretra.cameratranslator.ui.activity.AlbumPreviewActivity
import com.elretra.cameratranslator.ui.activity.InitViewClickListener2
import com.elretra.cameratranslator.ui.activity.InitViewClickListener3
import com.elretra.cameratranslator.ui.activity.InitViewClickListener4
import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean

/**
 *打开相册预览页数据观察
 */
class AlbumPreviewObserver<T>(val activity: AlbumPreviewActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Throws ClassCastException for any other type.
        t as PutExtraViewModelBean
        if (t.isToAcitivity) {
            // List and position are set before selectItem so it works on the new data.
            activity.list = t.list
            activity.position = t.position
            activity.intentSelectPosition = t.intentSelectPosition
            activity.apply {
                currentIndex = position
                selectItem(currentIndex)

                // Listeners are set again on every change with the flag set.
                ViewUtils.setOnClick(binding.backView, InitViewClickListener2(this))
                ViewUtils.setOnClick(binding.llSelected, InitViewClickListener3(this))
                ViewUtils.setOnClick(binding.tvDeoSelectedCount, InitViewClickListener4(this))

                binding.previewArea.setOnTouchListener(AlbumPreviewTouchListener(this))
            }
        }
    }
}
