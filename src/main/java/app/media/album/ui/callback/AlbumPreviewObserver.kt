/*
 * Feeds the album preview screen from a PutExtraViewModelBean: onChanged copies the list and
 * positions into AlbumPreviewActivity, binds the preview, then wires the back, select, import and
 * touch handlers. Any other value type fails the cast.
 */
package app.media.album.ui.callback

import androidx.lifecycle.Observer
import app.media.album.AlbumPreviewTouchListener
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.ui.activity.AlbumPreviewActivity
import com.elretra.cameratranslator.ui.activity.AlbumPreviewBackAction
import com.elretra.cameratranslator.ui.activity.AlbumPreviewSelectToggle
import com.elretra.cameratranslator.ui.activity.AlbumPreviewImportAction
import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean

/**
 *打开相册预览页数据观察
 */
class AlbumPreviewObserver<T>(val activity: AlbumPreviewActivity) : Observer<T> {
    override fun onChanged(t: T) {
        t as PutExtraViewModelBean
        // Beans not flagged for the activity change nothing.
        if (t.isToAcitivity) {
            activity.listData = t.list
            activity.intentSelectPosition = t.intentSelectPosition
            // The item picked in the album is the one shown as selected here.
            activity.selectedPosition = t.intentSelectPosition
            activity.apply {
                currentPosition = t.position
                // This runs after the list and positions are set, so the binding reads the new
                // data.
                bindPreview(currentPosition)

                ViewUtils.setOnClick(mDataBinding.backView, AlbumPreviewBackAction(this))
                ViewUtils.setOnClick(mDataBinding.llSelected, AlbumPreviewSelectToggle(this))
                ViewUtils.setOnClick(mDataBinding.tvDeoSelectedCount, AlbumPreviewImportAction(this))

                mDataBinding.previewArea.setOnTouchListener(AlbumPreviewTouchListener(this))
            }
        }
    }
}
