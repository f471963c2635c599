/*
 * Turns taps and pinch gestures on the camera preview into focus and zoom changes through the
 * android.hardware.Camera API. onTap maps a tap from view pixels to a normalized point, allowing
 * for cropping read from the preview's matrix, then sets focus and metering areas around that
 * point and starts an autofocus. onScaleChanged converts the gesture scale into the nearest
 * supported zoom index. Both methods reach the camera through the preview's helper and do nothing
 * while it has no camera.
 */
package app.media.album

import android.graphics.PointF
import android.hardware.Camera
import android.util.Log
import app.camera.common.ui.anim.core.AutoFocusCallback
import app.text.concat.calcCropOffset
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.view.camera.CameraView
import kotlin.math.abs

/**
 * 相机对焦和调焦监听器
 */
class CameraFocusListener(private val activity: CameraHomeNewActivity) : CameraView.OnCameraGestureListener {

    /**
     * CameraView控件被单击后的回调
     *
     * @param adjustedX 点击位置的x轴坐标
     * @param adjustedY 点击位置的y轴坐标
     * @param viewWidth CameraView宽度
     * @param viewHeight CameraView高度
     */
    override fun onTap(adjustedX: Float, adjustedY: Float, viewWidth: Int, viewHeight: Int) {
        if (activity.mDataBinding.cameraPreview.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // 前置摄像头不进行手动对焦
            return
        }

        val cameraHelper = activity.mDataBinding.cameraPreview.helper
        val glMatrix = activity.mDataBinding.cameraPreview.getCVMatrix()

        // focusPosition holds values in 0..1 with the axes swapped: x comes from the tap Y over
        // the view height, and y from the mirrored tap X over the view width. For example, a tap
        // at (270, 480) on an uncropped 1080x1920 view gives (0.25, 0.75).
        val focusPosition: PointF
        var glMatrixArray: FloatArray? = null
        if (glMatrix != null) {
            val glMatrixFv = FloatArray(9)
            glMatrix.getValues(glMatrixFv)
            glMatrixArray = glMatrixFv

            // Entries 0 and 4 are the diagonal X and Y scales of the 3x3 matrix; a value above 1
            // on only one axis means the preview is enlarged, and so cropped, along that axis.
            if (glMatrixArray[0] == 1f && glMatrixArray[4] > 1) {
                // 只在Y轴被裁剪了，换算出纹理中的Y坐标
                val texHeight = glMatrixArray[4] * viewHeight
                // For example, a Y scale of 1.5 on a 1920-pixel-high view gives texHeight 2880,
                // and the tap Y is taken relative to that taller texture.
                val croppedY = calcCropOffset(texHeight, viewHeight.toFloat(), 2f, adjustedY)
                Log.e("", "Y轴被裁剪了, x = $adjustedX, y = $croppedY")
                focusPosition = PointF(croppedY / texHeight, (viewWidth - adjustedX) / viewWidth)
            } else if (glMatrixArray[0] > 1 && glMatrixArray[4] == 1f) {
                // 只在X轴被裁剪了，换算出纹理中的X坐标
                val texWidth = glMatrixArray[0] * viewWidth
                val croppedX = calcCropOffset(texWidth, viewWidth.toFloat(), 2f, adjustedX)
                Log.e("", "X轴被裁剪了, x = $croppedX, y = $adjustedY")
                focusPosition = PointF(adjustedY / viewHeight, (texWidth - croppedX) / texWidth)
            } else {
                // 没有裁剪
                focusPosition = PointF(adjustedY / viewHeight, (viewWidth - adjustedX) / viewWidth)
            }
        } else {
            // 没有裁剪
            focusPosition = PointF(adjustedY / viewHeight, (viewWidth - adjustedX) / viewWidth)
        }

        val camera = cameraHelper.camera
        if (camera != null) {
            val param = camera.parameters
            val supportedFocusModes = param.supportedFocusModes
            // Auto focus is preferred and macro is the fallback; if neither is supported, the tap
            // changes nothing.
            val modeId = if (supportedFocusModes == null || supportedFocusModes.isEmpty()) null
            else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                Camera.Parameters.FOCUS_MODE_AUTO
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
                Camera.Parameters.FOCUS_MODE_MACRO
            } else null
            if (modeId != null) {
                // 取消之前的对焦任务
                camera.cancelAutoFocus()
                // 设置对焦区域
                if (param.maxNumFocusAreas > 0) {
                    val areas = mutableListOf<Camera.Area>()
                    // The focus area uses size 200 and the metering area size 300, both passed to
                    // calculateFocusArea. Each gets weight 800 on the Camera.Area scale of 1 to
                    // 1000.
                    val w = 200
                    val focusRect = cameraHelper.calculateFocusArea(focusPosition, w)
                    areas.add(Camera.Area(focusRect, 800))
                    param.focusAreas = areas
                }
                // 设置测光区域
                if (param.maxNumMeteringAreas > 0) {
                    val areas = mutableListOf<Camera.Area>()
                    val w = 300
                    val meteringRect = cameraHelper.calculateFocusArea(focusPosition, w)
                    areas.add(Camera.Area(meteringRect, 800))
                    param.meteringAreas = areas
                }
                // The focus mode in effect before the switch is handed to AutoFocusCallback. The
                // parameters are applied before autoFocus so that the new mode and areas take
                // effect.
                val defaultFocusMode = param.focusMode
                param.focusMode = modeId
                camera.parameters = param
                camera.autoFocus(AutoFocusCallback(defaultFocusMode))
            }
        }
    }

    /**
     * CameraView放缩时的回调
     *
     * @param scale 放缩的值
     */
    override fun onScaleChanged(scale: Float) {
        val cameraHelper = activity.mDataBinding.cameraPreview.helper
        val camera = cameraHelper.camera
        if (camera != null) {
            val parameters = camera.parameters
            if (parameters.isZoomSupported) {
                val ratios = parameters.zoomRatios
                if (ratios != null && !ratios.isEmpty()) {
                    // 放缩的值, 将范围转移到：[100, zoomRatios(max)]
                    val targetRatio = scale * 100
                    var targetIndex = 0
                    val scaleSize = ratios.size
                    // With a single ratio, or a target at or below the smallest ratio, index 0 is
                    // kept.
                    if (scaleSize != 1 && !(targetRatio <= ratios[0])) {
                        if (targetRatio >= ratios[scaleSize - 1]) {
                            // 放大到最大
                            targetIndex = scaleSize - 1
                        } else {
                            // 二分查找与目标最接近的比例值
                            var middleIndex = 0
                            var startIndex = 0
                            var endIndex = scaleSize - 1
                            // The search narrows to the neighbours around the target. With ratios
                            // 100, 150, 200, 250, 300 and target 210, it ends with middleIndex 1,
                            // and 200 at index 2 wins as closer than 150.
                            while (startIndex <= endIndex && startIndex < scaleSize - 1) {
                                middleIndex = (startIndex + endIndex) / 2
                                val nextIndex = middleIndex + 1
                                if (abs(ratios[nextIndex] - targetRatio) > abs(ratios[middleIndex] - targetRatio)) {
                                    endIndex = middleIndex - 1
                                } else {
                                    startIndex = nextIndex
                                }
                            }
                            // 比较最近的值
                            targetIndex = middleIndex + 1
                            if (abs(ratios[targetIndex] - targetRatio) > abs(ratios[middleIndex] - targetRatio)) {
                                targetIndex = middleIndex
                            }
                        }
                    }
                    // parameters.zoom is an index into zoomRatios, and the parameters are written
                    // back only when that index changes.
                    if (targetIndex != parameters.zoom) {
                        // 放缩为指定值
                        parameters.zoom = targetIndex
                        camera.parameters = parameters
                    }
                }
            }
        }
    }
}
