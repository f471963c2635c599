package app.core.main.ui.fragment

import app.camera.translator.ui.fragment.FaqBinder
import com.elretra.cameratranslator.model.bean.RCFaqBean

/** The common-problems list that the screen names `PageHost` is the first commit's list module `FaqBinder` (item_faq). */
typealias PageHost = FaqBinder

fun FaqBinder.setItems(items: List<RCFaqBean>) = setData(items)
