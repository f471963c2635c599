package app.measure.height

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.measure.tilt.TiltState
import com.bravotra.mesurecore.bean.MeasureMode
import com.elretra.frame.base.BetterBaseFragment

/**
 * The camera-and-tilt page of the height screen (AutoMeasureFragment drives its steps): it holds the
 * still capture for the photo, reads the phone's tilt from the accelerometer and the magnetic field
 * (azimuth, pitch, roll in [angles]; [axis] 0 while the camera looks below the horizon, 1 above), and
 * keeps the steps' tilts and the camera's height above the ground ([baseDistance]).
 */
class MeasureHeightFragment : BetterBaseFragment(), SensorEventListener {

    /** What the height screen is told: the step reached, a rejected reading, the height, the photo's path. */
    interface MeasureListener {
        fun onStep(step: Int)
        fun onError(state: Int)
        fun onResult(height: Float)
        fun onPathChanged(path: String?)
    }

    companion object {
        fun newInstance(height: Float, debug: Boolean) = MeasureHeightFragment().apply {
            arguments = Bundle().apply {
                putFloat("height", height)
                putBoolean("debug", debug)
            }
        }
    }

    var listener: MeasureListener? = null
    var step = 0
    var mode = MeasureMode.groundOff
    var baseDistance = 1.0f
    var imageCapture: ImageCapture? = null
    var axis = 0
    val angles = FloatArray(3)
    val tilts = Array(3) { TiltState() }

    private var previewView: PreviewView? = null
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private val rotation = FloatArray(9)
    private val sensorManager by lazy { requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    override fun readArguments(args: Bundle) {
        baseDistance = args.getFloat("height", 1.0f)
    }

    override fun hasTitleBar() = false

    override fun shouldShowStatusBar() = false

    override fun initStubView(viewStub: ViewStub?, savedInstanceState: Bundle?) {
        (viewStub?.parent as? ViewGroup)?.addView(PreviewView(requireContext()).also { previewView = it },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The back camera's preview and still capture, bound to the page's view. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The page may be gone before the camera is ready (left at once, or replaced after a recreate).
            val owner = viewLifecycleOwnerLiveData.value ?: return@addListener
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView?.surfaceProvider) }
            val capture = ImageCapture.Builder().build()
            future.get().bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            imageCapture = capture
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> event.values.copyInto(gravity, 0, 0, 3)
            Sensor.TYPE_MAGNETIC_FIELD -> event.values.copyInto(geomagnetic, 0, 0, 3)
        }
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotation, angles)
            axis = if (gravity[2] >= 0) 0 else 1
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
