package app.camera.translator.ui.fragment

import app.ui.binding2.ExpandViewHolder

// The common-problems row's names for the fields of its binding (item_faq), as the list read them before: the group
// heading, the question, the answer and the arrow.
val ExpandViewHolder.txtToolbar get() = detailText
val ExpandViewHolder.txtTitle get() = subtitleText
val ExpandViewHolder.txtInfo get() = titleText
val ExpandViewHolder.imgIcon get() = arrowIcon
