/*
 * Renders the activity's llSavePhoto view into the album, asks the media scanner to index the
 * saved file, and shows a toast naming either the original or the translated image.
 */
package app.media.album

import android.media.MediaScannerConnection
import android.text.TextUtils
import com.hd.trans.ui.base.TransInit
import com.hd.trans.utils.ToastUtils
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity

/**
 * 保存图片
 */
class SavePhotoTask(private val activity: PictureTransResultNewActivity) : Runnable {

    override fun run() {
        val filePath = activity.saveViewToAlbum(
            activity.mDataBinding.llSavePhoto
        )
        // A null or empty path means nothing was saved, so no scan or toast happens.
        if (!TextUtils.isEmpty(filePath)) {
            // 通知系统更新媒体库
            MediaScannerConnection.scanFile(TransInit.getTransApplicationContext(), arrayOf(filePath), null, null)

            ToastUtils.showNormal(if (activity.isShowingOriginal) "原图保存成功" else "译文图片保存成功")
        }
    }
}
