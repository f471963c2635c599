package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.FragmentActivity
import app.main.core.databinding.PopCameraLightBinding
import app.ui.ui.binding2.ImageGridBaseBinding
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.dialog.TransSelectLangDialog

// The names the old photo-translation home (PhotoTransMainFragment) uses for the fields of its
// binding, ImageGridBaseBinding (fragment_photo_trans_main): its twelve clickable views, matched by
// kind (the four captioned icons of the bottom bar, the three plain icons, the light card, the two
// language boxes and the camera-permission row), the light card's icon and the two language labels.
val ImageGridBaseBinding.ivAlbum get() = imageTextView1
val ImageGridBaseBinding.ivProfile get() = imageTextView2
val ImageGridBaseBinding.ivRecord get() = imageTextView3
val ImageGridBaseBinding.ivTools get() = imageTextView4
val ImageGridBaseBinding.ivClose get() = imageView1
val ImageGridBaseBinding.ivSwitch get() = imageView2
val ImageGridBaseBinding.ivTakePhoto get() = imageView3
val ImageGridBaseBinding.lightSwitch get() = cardView
val ImageGridBaseBinding.ivLight get() = imageView4
val ImageGridBaseBinding.lyFrom get() = linearLayout1
val ImageGridBaseBinding.lyTo get() = linearLayout2
val ImageGridBaseBinding.rlPermissionCamera get() = relativeLayout
val ImageGridBaseBinding.tvFrom get() = textView1
val ImageGridBaseBinding.tvTo get() = textView2

// The light popup's four mode icons (its binding is read as in MainFunctionNames.kt).
val PopCameraLightBinding.ivAuto get() = ivLightAutoIcon
val PopCameraLightBinding.ivOn get() = ivLightOnIcon
val PopCameraLightBinding.ivOff get() = ivLightCloseIcon
val PopCameraLightBinding.ivTorch get() = ivLightTorchIcon

// The view model's language pair under the names the home and its swap animation use.
val PhotoTranMainViewModel.fromLang get() = startLang
val PhotoTranMainViewModel.toLang get() = endLang
fun PhotoTranMainViewModel.setFromLang(lang: RCLangType) = setStartLang(lang)
fun PhotoTranMainViewModel.setToLang(lang: RCTranLangType) = setEndLang(lang)
fun PhotoTranMainViewModel.updateStartLang(lang: RCLangType) = setStartLang(lang)
fun PhotoTranMainViewModel.updateEndLang(lang: RCTranLangType) = setEndLang(lang)

/** Opens the language-pair picker on the target list ([target]) or the source list; the pair picked becomes the home's. */
fun PhotoTranMainViewModel.showSelectLangDialog(activity: FragmentActivity, target: Boolean) {
    val dialog = TransSelectLangDialog(target)
    dialog.onConfirmListener = { langType, tranLangType ->
        setStartLang(langType)
        setEndLang(tranLangType)
    }
    dialog.show(activity.supportFragmentManager, null)
}
