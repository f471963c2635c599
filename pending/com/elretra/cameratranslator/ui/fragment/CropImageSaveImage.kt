/*
 * Crops the fragment's image to its chosen corner points on the IO dispatcher and stores the saved
 * file as the result's cropFile. It then posts the updated result on the event bus. A progress
 * indicator is shown before the work and dismissed after it.
 */
package com.elretra.cameratranslator.ui.fragment

import android.graphics.Bitmap
import app.main.translator.ui.fragment.CropImageFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper

suspend fun saveImage(
    fragment: CropImageFragment
) {
    with(fragment) {
        showProgress2()
        withContext(Dispatchers.IO) {
            val cropView = binding.cropView
            val cropPoints = cropView.cropPoints
            val bitmap = cropView.bitmap
            var cropBitmap: Bitmap? = null
            // If the check fails or there is no bitmap, cropBitmap stays null and nothing is
            // saved.
            if (cropView.checkPoints(cropPoints) && bitmap != null) {
                cropBitmap = SmartCropper.crop(bitmap, cropPoints)
            }
            // When no crop was made, cropFile becomes an empty string, not null.
            ocrResult.cropFile = cropBitmap?.let { FileUtils.saveBitmapToFile(it) } ?: ""
        }
        dismissProgress2()
        // Posted after withContext returns, so listeners see cropFile already set.
        LiveEventBus.get<Any>("KEY_IMAGE_EDIT_UPDATE").post(RCEvent.UpdateImage(ocrResult))
    }
}
