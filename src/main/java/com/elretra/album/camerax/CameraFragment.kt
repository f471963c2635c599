/*
 * Shows a CameraX preview in a view it builds itself, and saves photos to files. Once the camera
 * provider is ready, onViewCreated calls startCamera, which binds the preview and an image-capture
 * use case for lensFacing to the view's lifecycle. setLightMode and startCamera both go through
 * applyLightMode, which sets the capture's flash mode and the torch. takePhoto works only after a
 * bind has set imageCapture. onDestroyView unbinds everything and clears the fields, so a provider
 * callback that arrives late does nothing.
 */
package com.elretra.album.camerax

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File

/**
 * The album module's camera page: the preview of the chosen lens, the flash-light mode, and the
 * capture of a photo into a directory, told to [photoListener].
 */
class CameraFragment : Fragment() {

    /**
     * Gets both saved photos and errors; while it is null, results are dropped.
     */
    var photoListener: ResultCallback? = null

    /**
     * Read only by startCamera, so a new value takes effect on the next startCamera call.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Kept across rebinds so that startCamera can apply it again to each new capture use case.
     */
    private var lightMode = CameraLightMode.CLOSE
    private var previewView: PreviewView? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PreviewView(requireContext()).also { previewView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val future = ProcessCameraProvider.getInstance(requireContext())
        // The provider can arrive after onDestroyView has set previewView to null; the check keeps
        // it from binding a view that is gone.
        future.addListener({
            if (previewView != null) {
                cameraProvider = future.get()
                startCamera()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * False until the provider has arrived.
     */
    fun hasBackCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    fun hasFrontCamera(): Boolean = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    /** Binds preview and capture to [lensFacing]; without [lightEnable] the flash and torch stay off. */
    fun startCamera(lightEnable: Boolean = true) {
        val provider = cameraProvider ?: return
        val view = previewView ?: return
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(view.surfaceProvider) }
        val builder = ImageCapture.Builder().setFlashMode(ImageCapture.FLASH_MODE_OFF)
        // Before layout the view measures 0 by 0, so no target is set; a 1080 by 1920 view asks
        // the capture for that size.
        if (view.width > 0 && view.height > 0) {
            builder.setTargetResolution(Size(view.width, view.height))
        }
        val capture = builder.build()
        // Unbinding first lets a lens switch replace the old use cases; binding to
        // viewLifecycleOwner stops the camera with the view.
        provider.unbindAll()
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        camera = provider.bindToLifecycle(viewLifecycleOwner, selector, preview, capture)
        imageCapture = capture
        // With lightEnable false the flash keeps the builder's FLASH_MODE_OFF and the stored mode
        // is not applied.
        if (lightEnable) {
            applyLightMode()
        }
    }

    fun setLightMode(mode: CameraLightMode) {
        lightMode = mode
        applyLightMode()
    }

    /** Off, torch (always on), flash on each shot, or flash when dark: the modes the light popups offer. */
    private fun applyLightMode() {
        // Before the first bind there is nothing to set; the mode is kept and startCamera applies
        // it later.
        val capture = imageCapture ?: return
        capture.flashMode = when (lightMode) {
            CameraLightMode.OPEN -> ImageCapture.FLASH_MODE_ON
            CameraLightMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
            // ALWAYS lights the scene with the torch, so the flash stays off for it.
            CameraLightMode.CLOSE, CameraLightMode.ALWAYS -> ImageCapture.FLASH_MODE_OFF
        }
        // The torch is on only for ALWAYS; every other mode turns it off.
        camera?.cameraControl?.enableTorch(lightMode == CameraLightMode.ALWAYS)
    }

    /** Takes a photo into [dir] (a new JPEG named by the time); the result goes to [photoListener]. */
    fun takePhoto(dir: File) {
        val capture = imageCapture
        if (capture == null) {
            photoListener?.onError(IllegalStateException("The camera is not started"))
            return
        }
        dir.mkdirs()
        // Named by the current time in milliseconds, for example IMG_1700000000000.jpg.
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // When CameraX gives no saved uri, a file uri for the same file is passed instead.
                photoListener?.onSuccess(file.absolutePath, outputFileResults.savedUri ?: android.net.Uri.fromFile(file))
            }

            override fun onError(exception: ImageCaptureException) {
                photoListener?.onError(exception)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the camera; clearing previewView makes a late provider callback skip
        // startCamera.
        cameraProvider?.unbindAll()
        camera = null
        imageCapture = null
        previewView = null
    }
}
