package com.elretra.cameratranslator.ui.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.HomeFragmentBindingBase
import com.elretra.cameratranslator.ui.dialog.TransSelectLangDialog

// The names the photo-translation camera (/app/photoTrans) uses for the fields of its binding,
// HomeFragmentBindingBase (fragment_photo_trans), and for its view model's language pair.
val HomeFragmentBindingBase.albumButton get() = imageTextRight
val HomeFragmentBindingBase.ivClose get() = iconPrimary
val HomeFragmentBindingBase.ivLightIcon get() = imageViewBottom
val HomeFragmentBindingBase.ivPhoto get() = iconSecondary
val HomeFragmentBindingBase.ivSwitch get() = imageViewTop
val HomeFragmentBindingBase.lightButton get() = cardContainer
val HomeFragmentBindingBase.lyFrom get() = linearLeft
val HomeFragmentBindingBase.lyTo get() = linearRight
val HomeFragmentBindingBase.recordButton get() = imageTextLeft
val HomeFragmentBindingBase.tvFrom get() = textPrimary
val HomeFragmentBindingBase.tvTo get() = textSecondary
var HomeFragmentBindingBase.click: View.OnClickListener?
    get() = mClick
    set(value) = setClick(value)

val PhotoTranViewModel.langLiveData get() = startLang
val PhotoTranViewModel.tranLangLiveData get() = endLang
fun PhotoTranViewModel.setSourceLang(lang: com.elretra.cameratranslator.model.bean.RCLangType) = setStartLang(lang)
fun PhotoTranViewModel.setTargetLang(lang: com.elretra.cameratranslator.model.bean.RCTranLangType) = setEndLang(lang)

/** Opens the language-pair picker on the target list ([target]) or the source list; the pair picked becomes the screen's. */
fun PhotoTranViewModel.showSelectLangDialog(activity: FragmentActivity, target: Boolean) {
    val dialog = TransSelectLangDialog(target)
    dialog.onConfirmListener = { langType, tranLangType ->
        setStartLang(langType)
        setEndLang(tranLangType)
    }
    dialog.show(activity.supportFragmentManager, null)
}
