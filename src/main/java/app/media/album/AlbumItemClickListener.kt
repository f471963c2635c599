/*
 * When an album item is clicked, it stores the clicked position, the activity's selectedPosition
 * and its media list in the PutExtraHolder singleton, then starts AlbumPreviewActivity. The data
 * travels through that holder, not through the Intent.
 */
package app.media.album

import android.content.Intent
import android.view.View
import app.ui.adapter.AlbumItemClickListener as OnItemChildClickListener
import app.ocr.viewmodel.PutExtraHolder
import com.elretra.album.bean.MediaItem
import com.elretra.cameratranslator.ui.activity.AlbumPreviewActivity
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity
import com.elretra.cameratranslator.ui.bean.PutExtraViewModelBean

class AlbumItemClickListener<M>(private val activity: MediaAlbumNewActivity) : OnItemChildClickListener<MediaItem> {
    override fun onItemChildClick(view: View, item: MediaItem?, position: Int) {
        val `object` = item

        // The cast needs mediaItems to be an ArrayList at runtime and throws if it is not.
        PutExtraHolder.getInstance().setData(
            PutExtraViewModelBean(
                position,
                activity.selectedPosition,
                activity.mediaItems as ArrayList<MediaItem>,
                true
            )
        )
        val intent = Intent(activity, AlbumPreviewActivity::class.java)
        activity.startActivity(intent)
    }
}
