/*
 * Saves a captured bitmap to a file and emits its path through an RxJava emitter. A small image is
 * saved as it is. A larger one is first saved in full, and that path is written back into
 * cameraFile. It is then decoded at reduced size and re-encoded as JPEG at quality 80 into the
 * compress directory, and that copy's path is emitted instead. An IOException during compression
 * is passed on through onError.
 */
package app.analytics

import android.app.Activity
import android.graphics.Bitmap
import com.hd.trans.limit4Use.Limit4UseListenner
import com.elretra.cameratranslator.ui.view.CustomCameraPreviewNew as CustomCameraPreview
import app.service.error.ContextProvider
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

class PhotoCompressSubscriber<T>(
    private val bitmap: Ref.ObjectRef<Bitmap>,
    private val cameraFile: Ref.ObjectRef<String?>,
    context: TranslateRecordHost,
    cameraFileFine: String,
    private val activity: Activity,
    preview: CustomCameraPreview?,
    ignorePath: Boolean,
    private val l: Limit4UseListenner?
) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val height = bitmap.element.height
        val width = bitmap.element.width
        // maxSide is the longer edge: a 4000x3000 image gives 4000, which sends it down the
        // compress branch.
        val maxSide = if (width < height) height else width
        // byteCount depends on the pixel format: at 4 bytes per pixel, the 1 MiB cap allows
        // 262,144 pixels, for example 512x512.
        if ((bitmap.element.byteCount <= 1024 * 1024) && maxSide <= 1920) {
            val newFile = ContextProvider.savePhotoToSD(bitmap.element)
            emitter.onNext(newFile)
            emitter.onComplete()
        } else {
            val newFile = ContextProvider.saveSourcePhotoToSD(bitmap.element)
            // Holders of the same Ref see the full-size file path, while the emitted path is the
            // compressed copy.
            cameraFile.element = newFile
            try {
                // default destination of the compressor; the file is written to the compress directory instead
                val defaultDirectory = activity.cacheDir.path + File.separator + "images"
                val format = Bitmap.CompressFormat.JPEG
                val targetDirectory = ContextProvider.compressDirectory()
                val file = File(newFile)
                // The compressed copy keeps the source file's name inside the compress directory.
                val targetPath = targetDirectory + File.separator + file.name
                val parentFile = File(targetPath).parentFile
                // The compress directory is created on demand before the stream opens.
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(targetPath)
                    ContextProvider.decodeSampledBitmap(file, 612, 816).compress(format, 80, stream)
                } finally {
                    stream?.flush()
                    stream?.close()
                }
                val saveFile = File(targetPath)
                emitter.onNext(saveFile.absolutePath)
                emitter.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }
}
