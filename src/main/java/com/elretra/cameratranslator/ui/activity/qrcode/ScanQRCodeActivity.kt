package com.elretra.cameratranslator.ui.activity.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.scan.result.QrScannerState
import app.scan.result.ScanResultObserver
import app.ui.main.databinding.ScannerBinding
import com.elretra.cameratranslator.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executors

/**
 * The QR scanner (`/app/scanQRCode`; written: only its Hilt base stood). The back camera's preview is bound through
 * CameraX, with an image-analysis use case that hands each camera frame to [decode] off the main thread; ZXing reads
 * it and its result goes through [ScanResultObserver]. The text read is shown in the screen's hint (nothing in the first commit says what follows a result).
 */
class ScanQRCodeActivity : Hilt_ScanQRCodeActivity() {
    lateinit var binding: ScannerBinding
    private val scanner = QrScannerState()
    private val results = MutableLiveData<Result?>()
    private var cameraProvider: ProcessCameraProvider? = null
    private val analyzer = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qrcode)
        binding.mBack.setOnClickListener { finish() }
        scanner.scanCallback = object : QrScannerState.ScanCallback {
            override fun onResult(result: Result): Boolean {
                binding.mHint.text = result.text
                return true
            }

            override fun onEmpty() {}
        }
        results.observe(this, ScanResultObserver<Result>(scanner))
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.mPreview.surfaceProvider) }
            val analysis = ImageAnalysis.Builder().build().also { it.setAnalyzer(analyzer) { frame -> frame.use { decode(it.toBitmap()) } } }
            cameraProvider = future.get().also { it.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis) }
        }, ContextCompat.getMainExecutor(this))
    }

    /** Reads one camera frame (on any thread); a frame without a code reports an empty result. */
    fun decode(frame: Bitmap) {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        results.postValue(try {
            MultiFormatReader().decode(bitmap)
        } catch (e: NotFoundException) {
            null
        })
    }

    override fun onDestroy() {
        cameraProvider?.unbindAll()
        analyzer.shutdown()
        super.onDestroy()
    }
}
