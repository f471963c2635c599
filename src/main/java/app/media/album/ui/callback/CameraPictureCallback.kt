/*
 * Turns a captured photo into a bitmap for the result screen: onPictureTaken decodes the bytes and
 * reads the preview's matrix and orientation. When only one axis is scaled it crops to the region
 * the preview showed; otherwise it just rotates. The result goes to saveAndOpenResult.
 */
package app.media.album.ui.callback

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import app.service.error.ContextProvider
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity

/**
 * 相机回调拍照回调
 */
class CameraPictureCallback(val activity: CameraHomeNewActivity) : Camera.PictureCallback {
    override fun onPictureTaken(bs: ByteArray, camera: Camera?) {
        val matrix = activity.mDataBinding.cameraPreview.cvMatrix
        val rotate = activity.mDataBinding.cameraPreview.orientationHelper.orientation
        var bitmap: Bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
        // 图片需要旋转的角度
        var bottom = rotate + 90
        if (bottom >= 360) bottom = 0

        var processed = false

        if (matrix != null) {
            var data:FloatArray = FloatArray(9)
            matrix.getValues(data)

            // Indices 0 and 4 are the matrix's x and y scale. Example: for width 4000 and y scale
            // 1.25, a 3200-wide strip starting at x 400 is kept.
            if(data[0]==1f&&data[4]>1f) {//只是剪切了上下两头
                var top = (bitmap.width / data[4]).toInt()
                var left = (bitmap.width - top) shr 1
                bitmap = ContextProvider.cropAndRotate(bitmap, left, 0, top, bitmap.height, bottom)
                processed = true
            }
            if(!processed && data[0]>1f&&data[4]==1f) {//剪切了两边,保留上下区域
                var top = (bitmap.height / data[0]).toInt()
                var left = (bitmap.height - top) shr 1
                bitmap = ContextProvider.cropAndRotate(bitmap, 0, left, bitmap.width, top, bottom)
                processed = true
            }
        }

        // This is reached only when no crop branch ran, and the unrotated source is recycled once
        // the rotated copy exists.
        if (!processed && bottom != 0) {
            val pivot = Matrix()
            pivot.setRotate(bottom.toFloat())
            val old = bitmap
            bitmap = Bitmap.createBitmap(old, 0, 0, old.width, old.height, pivot, true)
            old.recycle()
        }

        bitmap.width
        bitmap.height

        activity.saveAndOpenResult(bitmap, false)

    }
}
