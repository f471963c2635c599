package app.measure.height

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/** The height page's first step: the photo of the whole object is saved; its path goes to the listener. */
class PhotoSavedCallback(private val fragment: MeasureHeightFragment, private val file: File) :
    ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.listener?.onPathChanged(file.absolutePath)
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e("MeasureHeightFragment", "photo not saved", exception)
    }
}
