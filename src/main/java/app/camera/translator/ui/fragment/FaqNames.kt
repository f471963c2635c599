package app.camera.translator.ui.fragment

import app.ui.binding2.ExpandItemBindingBase

// The common-problems row's names for the fields of its binding (item_faq), as the list read them before: the group
// heading, the question, the answer and the arrow.
val ExpandItemBindingBase.txtToolbar get() = detailText
val ExpandItemBindingBase.txtTitle get() = subtitleText
val ExpandItemBindingBase.txtInfo get() = titleText
val ExpandItemBindingBase.imgIcon get() = arrowIcon
