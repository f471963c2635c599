package com.elretra.cameratranslator.ui.fragment

import android.view.View
import android.widget.TextView
import app.main.core.databinding.PopCameraLightBinding
import app.ui.binding2.BaseMainPageBinding
import app.ui.binding2.LabelBinding
import app.ui.binding2.ThreeTextBinding2
import app.ui.dialog2.ConfirmDialog2
import app.ui.main.binding2.ClickableBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.dialog.CamaraLightPop

/**
 * The names the OCR camera (MainFunctionFragment, PageHelper and their listeners) give the views of
 * this version's `fragment_main_function` binding (slots read from the click-bound views and the
 * compiler's alphabetical order of the fragment's names; see README part-camera), and of its popups.
 */
val BaseMainPageBinding.btnAlbum get() = linearLayout
val BaseMainPageBinding.btnBack get() = linearLayout2
val BaseMainPageBinding.btnCamera get() = imageButton
val BaseMainPageBinding.btnDelay get() = linearLayout3
val BaseMainPageBinding.btnGrid get() = cardView
// btnHelp is the click-bound slot imageView (between btnGrid and btnIntercept in the constructor's
// alphabetical order); its click clears the shots, so it is PageHelper's btnCameraBack too.
val BaseMainPageBinding.btnHelp get() = imageView
val BaseMainPageBinding.btnCameraBack get() = imageView
val BaseMainPageBinding.btnIntercept get() = view
val BaseMainPageBinding.btnNext get() = cardView2
val BaseMainPageBinding.btnSwitchCamera get() = constraintLayout
val BaseMainPageBinding.btnStart get() = colorButton
val BaseMainPageBinding.btnSwitch get() = springSwitchButton
val BaseMainPageBinding.flashButton get() = cardView3
val BaseMainPageBinding.gridLine get() = gridLineView
val BaseMainPageBinding.imageCover get() = shapeableImageView
val BaseMainPageBinding.ivGrid get() = imageView3
val BaseMainPageBinding.ivLight get() = imageView4
val BaseMainPageBinding.lavTake get() = lottieView
val BaseMainPageBinding.pagesContainer get() = frameLayout
val BaseMainPageBinding.rgMode get() = radioGroup
val BaseMainPageBinding.rlExample get() = relativeLayout
val BaseMainPageBinding.tvDelay get() = textView
val BaseMainPageBinding.tvNum: TextView get() = root.findViewById(R.id.text_view6)
val BaseMainPageBinding.viewTab get() = pickerView
val BaseMainPageBinding.dispatchView get() = pickerView

/** The light popup's binding and its four mode icons. */
val CamaraLightPop.binding get() = dataBinding
val PopCameraLightBinding.autoIcon get() = ivLightAutoIcon
val PopCameraLightBinding.offIcon get() = ivLightCloseIcon
val PopCameraLightBinding.onIcon get() = ivLightOnIcon
val PopCameraLightBinding.torchIcon get() = ivLightTorchIcon

/** The delay popup's three choices, in the layout's order (close, 3 s, 6 s). */
val ThreeTextBinding2.btnDelayClose get() = textView
val ThreeTextBinding2.btnDelay3 get() = textView2
val ThreeTextBinding2.btnDelay6 get() = textView3

/** The exit dialog's confirm action. */
var ConfirmDialog2.callback: (() -> Unit)?
    get() = confirmCallback
    set(value) { confirmCallback = value }

/** The camera guide sheet (`dialog_camera_guide`): its text tries the example, its icon closes it. */
val ClickableBinding.takePhotoButton: View get() = textView
val ClickableBinding.demoButton: View get() = imageView

/** The camera tip's close button is its label. */
val LabelBinding.btn: View get() = labelText

/** The helpers' thumbnail load is the project's `loadImage`. */
fun app.analytics.ImageLoader.load(imageView: android.widget.ImageView, path: Any?, placeholder: Int) =
    loadImage(imageView, path, placeholder)

/**
 * The OCR type of one of the "other" recognitions (RCFuncBean OCR_CAI_PIN..OCR_CUSTOM_FP): the same entries, in the
 * same order, from RCOcrType.OCR_CAI_PIN on (the inverse of RouterUtils.toOcr's table). Stood nowhere.
 */
fun buildOcrType(funcBean: com.elretra.cameratranslator.model.bean.RCFuncBean) =
    com.elretra.cameratranslator.model.bean.RCOcrType.values()[
        com.elretra.cameratranslator.model.bean.RCOcrType.OCR_CAI_PIN.ordinal +
            funcBean.ordinal - com.elretra.cameratranslator.model.bean.RCFuncBean.OCR_CAI_PIN.ordinal]

/** The picker adapter's functions as a list. */
val app.ui.adapter.FuncPickerAdapter.items get() = funcs.asList()
