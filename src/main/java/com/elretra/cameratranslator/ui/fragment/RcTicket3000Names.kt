package com.elretra.cameratranslator.ui.fragment

import app.core.ui.binding2.FragmentRcticket3000Binding

// The ticket result screen (fragment_rcticket_3000) names its views by their jobs; the first commit's
// binding names them generically. Which slot is which view is read from the slot order and the view kinds
// (a guess to check): the header (back, title, rename, home, confirm), then the five bottom-bar buttons
// in the order the screen handles them, the toggle, the pager and the watermark button's icon and label.
val FragmentRcticket3000Binding.ivBack get() = firstIcon
val FragmentRcticket3000Binding.txtTitleCorResult get() = secondLabel
val FragmentRcticket3000Binding.ivRename get() = secondIcon
val FragmentRcticket3000Binding.ivHome get() = thirdIcon
val FragmentRcticket3000Binding.tvConfirm get() = titleText
val FragmentRcticket3000Binding.llSave get() = thirdLayout
val FragmentRcticket3000Binding.llWatermark get() = tabRightLayout
val FragmentRcticket3000Binding.llShareImage get() = firstLayout
val FragmentRcticket3000Binding.llShareResult get() = tabLeftLayout
val FragmentRcticket3000Binding.llCopy get() = secondLayout
val FragmentRcticket3000Binding.tabView get() = toggleButton
val FragmentRcticket3000Binding.viewPager get() = pager
val FragmentRcticket3000Binding.contentRoot get() = contentLayout
val FragmentRcticket3000Binding.ivWatermark get() = fourthIcon
val FragmentRcticket3000Binding.tvWatermark get() = firstLabel
