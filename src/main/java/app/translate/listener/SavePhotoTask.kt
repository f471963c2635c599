/*
 * Runnable that renders the activity's llSavePhoto view to a file through saveBitmapFromView. When
 * a path comes back, it registers the file with the media scanner and shows a toast.
 */
package app.translate.listener

import android.media.MediaScannerConnection
import android.text.TextUtils
import com.hd.trans.ui.base.TransInit
import com.hd.trans.utils.ToastUtils

class SavePhotoTask(private val holder: PhotoHolder) : Runnable {
    override fun run() {
        holder.activity.apply {
            val filePath = saveBitmapFromView(mDataBinding.llSavePhoto)
            // A null or empty path means nothing was saved, so there is no scan and no toast.
            if (!TextUtils.isEmpty(filePath)) {
                // 最后通知图库更新
                MediaScannerConnection.scanFile(TransInit.getTransApplicationContext(), arrayOf(filePath), null, null)
                ToastUtils.showNormal("已保存到相册")
            }
        }
    }
}
