/*
 * Hosts a child MeasureHeightFragment and runs a multi-step height measurement from the camera
 * button, showing a prompt for each step. The child's step counter drives the flow. Step 0 saves a
 * photo to the cache directory. Each later press checks the current axis and angle, stores a tilt
 * in the child's tilts list, and once the step passes the last one reports a trig-based result to
 * the child's listener. Prompts are rendered from stepLiveData, with a three-step or four-step set
 * chosen by the mode switch. initView must run before onStart can read mFragment.
 */
package com.elretra.cameratranslator.ui.fragment.area

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.hilt.measure.fragment.AutoMeasureCallback
import app.hilt.measure.fragment.GroundModeSwitchListener
import app.hilt.measure.fragment.HeightInputListener
import app.translator.feature.ui.fragment.measure.HostPage
import app.measure.height.MeasureHeightFragment
import app.measure.height.PhotoSavedCallback
import app.ui.binding2.ActivityBaseBinding
import app.core.ui.view.setOnClick
import app.common.ktx.base.core.lib.ext.visible
import app.service.error.ContextProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravotra.mesurecore.bean.MeasureMode
import com.hd.trans.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.dialog.UpdateHeightDialog
import com.elretra.cameratranslator.ui.view.AreaUnit
import java.io.File
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.tan

@Route(path = "/app/AUTO_MEASURE_HEIGHT")
class AutoMeasureFragment : HostPage<ViewDataBinding>() {
    /**
     * Falls back to AreaMeasureAuto when the arguments are missing or hold no "ocrType" entry.
     */
    val mOcrType: RCOcrType by lazy {
        (arguments?.getSerializable("ocrType") ?: RCOcrType.AreaMeasureAuto) as RCOcrType
    }

    // Dialog for editing the reference height; the input accepts decimal numbers
    private val mHeightDialog: UpdateHeightDialog by lazy {
        // Being lazy, the dialog is built on the first height-button press and gets the height and
        // unit held at that moment.
        UpdateHeightDialog(requireBetterActivity(), height, unit).apply {
            dataBinding.inputField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            callback = HeightInputListener(this@AutoMeasureFragment)
        }
    }

    companion object {
        private const val defaultIndex = 0
    }

    var height: Float = 1.0f
    var unit: AreaUnit = AreaUnit.M
    /**
     * When true, onStart asks the child fragment to dismiss its progress.
     */
    var shouldRefresh = false

    override fun readArguments(args: Bundle) {
        // Defaults to 1.0f when the key is absent.
        height = args.getFloat("height", 1.0f)
        unit = args.getSerializable("unit") as AreaUnit
    }

    override fun getLayoutId(): Int = com.elretra.cameratranslator.R.layout.fragment_auto_measure

    override fun shouldShowStatusBar(): Boolean = false

    /**
     * Assigned in initView; onStart reads it when shouldRefresh is true, so it must not run before
     * initView.
     */
    lateinit var mFragment: MeasureHeightFragment
    override fun initView(dataBinding: ViewDataBinding) {
        val mListener = AutoMeasureCallback(this)
        mFragment =
            MeasureHeightFragment.newInstance(height, debug = false).apply {
                listener = mListener
            }
        getChildFragmentManager().run {
            beginTransaction().apply {
                // Places the measuring child into the container view; replace drops any child
                // already there.
                replace(R.id.container, mFragment)
            }.commit()
        }
        (mDataBinding as ActivityBaseBinding).tvHeight.text = height.toString()
        (mDataBinding as ActivityBaseBinding).btnBack.setOnClick {
            // Back closes the whole host activity rather than popping this fragment.
            requireBetterActivity().finish()
        }
        (mDataBinding as ActivityBaseBinding).btnCamera.setOnClick {
            mFragment.apply {
                // The step, mode, axis, angles and tilts read here belong to the child fragment,
                // so this handler changes the child's state directly.
                when (step) {
                    0 -> {
                        // First step: save a photo of the whole object
                        imageCapture?.let { capture ->
                            val file = File(requireContext().cacheDir, "${System.currentTimeMillis()}.jpg")
                            // The name comes from the current time, so a file left over with the
                            // same name is removed before the capture writes to it.
                            if (file.exists()) {
                                file.delete()
                            }
                            capture.takePicture(
                                ImageCapture.OutputFileOptions.Builder(file).build(),
                                ContextCompat.getMainExecutor(requireContext()),
                                PhotoSavedCallback(this, file)
                            )
                        }
                        // The step advances as soon as the capture is queued and does not wait for
                        // the save callback; without an imageCapture it still advances.
                        val next = ++step
                        listener?.onStep(next)
                    }

                    else -> {
                        // Step 0 is the photo. This leaves two tilt steps in ground-on mode and
                        // three otherwise, so a press is handled only while step is at most
                        // maxStep.
                        val maxStep = if (MeasureMode.groundOff == mode) 3 else 2
                        if (maxStep >= step) {
                            // On axis 0 the magnitude of angles[1] is used; otherwise it is
                            // shifted by a quarter turn, for example angles[1] = -0.5 gives about
                            // 1.07.
                            val newAngle = if (axis == 0) abs(angles[1]) else (angles[1] + PI / 2).toFloat()
                            // Validate the current tilt; a non-zero code is reported as an error
                            var code = -3
                            if (MeasureMode.groundOn == mode) {
                                when (step) {
                                    1 -> code = if (axis == 1) -1 else 0

                                    else -> code = if (axis == 0 && newAngle < tilts[0].angle) -2 else 0
                                }
                            } else {
                                when (step) {
                                    1 -> code = if (axis == 1) -1 else 0

                                    // A second tilt on axis 0 that is smaller than the first is
                                    // rejected with -2.
                                    2 -> code = if (axis == 0 && newAngle < tilts[0].angle) -2 else 0

                                    else -> when {
                                        tilts[1].isValid -> if (axis != 0 || !(newAngle < tilts[1].angle)) {
                                            code = 0
                                        }

                                        // This is reached only when tilts[1] is not valid and the
                                        // axis is 0.
                                        axis == 0 -> code = -4

                                        else -> if (!(newAngle < tilts[1].angle)) {
                                            code = 0
                                        }
                                    }
                                }
                            }

                            if (code == 0) {
                                // Step 1 writes tilts[0], step 2 tilts[1], and so on. The step is
                                // advanced only on success, so a rejected press can be retried at
                                // the same step.
                                tilts[step - 1].apply {
                                    angle = newAngle.toDouble()
                                    direction = axis
                                }
                                val next = ++step
                                listener?.onStep(next)
                            } else {
                                listener?.onError(code)
                            }

                            // This fires only after a successful press moves step past maxStep. In
                            // ground-on mode that happens on the press that makes step 3.
                            if (maxStep < step) {
                                listener?.onResult(
                                    (if (MeasureMode.groundOn == mode) {
                                        // Example: baseDistance 1.5 and tilts[0].angle PI/4 give
                                        // dp 1.5. With tilts[1] not valid and an angle of PI/4 the
                                        // result is 1.5 + 1 × 1.5 = 3.0. With tilts[1] valid and
                                        // an angle of PI/3 it is 1.5 − 0.577 × 1.5 ≈ 0.63.
                                        val p = baseDistance
                                        val dp = tan(tilts[0].angle) * p
                                        when {
                                            tilts[1].isValid -> p - tan(PI / 2 - tilts[1].angle) * dp
                                            else -> p + tan(tilts[1].angle) * dp
                                        }
                                    } else if (tilts[1].isValid) {
                                        // In ground-off mode both tilt terms are scaled by the
                                        // same dp taken from tilts[0]; baseDistance is not added
                                        // directly.
                                        val p = baseDistance
                                        val dp = tan(tilts[0].angle) * p
                                        when {
                                            tilts[2].isValid -> tan(PI / 2 - tilts[1].angle) - tan(PI / 2 - tilts[2].angle)
                                            else -> tan(PI / 2 - tilts[1].angle) + tan(tilts[2].angle)
                                        } * dp
                                    } else {
                                        // Here tilts[1] is not valid, so the result is the
                                        // difference of the tangents of the last two tilts, times
                                        // dp.
                                        val p = baseDistance
                                        val dp = tan(tilts[0].angle) * p
                                        (tan(tilts[2].angle) - tan(tilts[1].angle)) * dp
                                    }).toFloat()
                                )
                            }
                        }
                    }
                }
            }
        }
        (mDataBinding as ActivityBaseBinding).modeSwitch.onSwitchChangeListener = GroundModeSwitchListener(this)
        (mDataBinding as ActivityBaseBinding).btnHeight.setOnClick {
            mHeightDialog.apply {
                show()
                // The keyboard is requested after show() so the input field is already attached to
                // the shown dialog.
                ContextProvider.showKeyboard(this.dataBinding.inputField)
            }
            EventTracker.click("面积测量", "面积测量输入边长")
        }
        // Rebuilds the prompt whenever stepLiveData emits.
        observeLiveData(stepLiveData) {
            val builder = SpannableStringBuilder()
            // text starts as the builder and is replaced by an empty string for any step without a
            // prompt, which hides tvStep.
            var text: CharSequence = builder
            // A single span object serves each update; setting it again would move it, so each
            // branch highlights only one part.
            val span = ForegroundColorSpan(Color.parseColor("#FA5D5D"))

            // Appends the prefix and the highlighted part in the accent color
            fun appendHighlighted(prefix: String, highlight: String) {
                builder.append(prefix)
                val start = builder.length
                builder.append(highlight)
                // The span covers only the highlighted words, so text appended after it keeps the
                // default color.
                builder.setSpan(span, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Switch on offers prompts for steps 0 to 2, and off for steps 0 to 3, matching the
            // step counts used by the camera handler.
            when ((mDataBinding as ActivityBaseBinding).modeSwitch.isSwitchOn) {
                true -> {
                    when (it) {
                        0 -> {
                            appendHighlighted("步骤1：手机垂直地面拍摄物体的 ", "整体图")
                        }

                        1 -> {
                            appendHighlighted("步骤2：将靶心对准物体 ", "底部")
                            builder.append(" 后按下")
                        }

                        2 -> {
                            appendHighlighted("步骤3：将靶心对准物体 ", "顶部")
                            builder.append(" 后按下")
                        }

                        else -> text = ""
                    }
                }

                else -> {
                    when (it) {
                        0 -> {
                            appendHighlighted("步骤1：手机垂直地面拍摄物体的 ", "整体图")
                        }

                        1 -> {
                            appendHighlighted("步骤2：将靶心对准物体 ", "正下面地面")
                            builder.append(" 后按下")
                        }

                        2 -> {
                            appendHighlighted("步骤3：将靶心对准物体 ", "底部")
                            builder.append(" 后按下")
                        }

                        3 -> {
                            appendHighlighted("步骤4：将靶心对准物体 ", "顶部")
                            builder.append(" 后按下")
                        }

                        else -> text = ""
                    }
                }
            }
            (mDataBinding as ActivityBaseBinding).tvStep.text = text
            (mDataBinding as ActivityBaseBinding).tvStep.visible = !TextUtils.isEmpty(text)
        }
        observeViewModel(viewModel)
        // Each record emitted opens the image preview route with that record and false as its two
        // parameters.
        observeLiveData(viewModel.recordLiveData) {
            val activity = requireBetterActivity()
            ARouter.getInstance().build("/app/imageCountPreview")
                .withParcelable("paramOne", it)
                .withBoolean("paramTwo", false)
                .navigation(activity)
        }

        (mDataBinding as ActivityBaseBinding).btnCloseTip.setOnClick {
            (mDataBinding as ActivityBaseBinding).llTip.visible = false
        }
    }

    /**
     * Starts at 0 so the first-step prompt shows before any press.
     */
    val stepLiveData = MutableLiveData(0)
    /**
     * Scoped to the host activity, so the activity and any other fragment in it that asks the same
     * way share this instance.
     */
    val viewModel: AutoMeasureHeightViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        when {
            // mFragment must already be set by initView, or this read throws.
            shouldRefresh -> mFragment.dismissProgress2()
            else -> Unit
        }
    }
}
