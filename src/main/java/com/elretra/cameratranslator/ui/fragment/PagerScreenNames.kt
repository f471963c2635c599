package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.PagerScreenBinding

// The names the page preview (/app/MultipleImagePreview) uses for the generic fields of its binding
// PagerScreenBinding (fragment_multiple_image_preview), read from the fields' places and kinds: the
// constructor's views stand in alphabetical order of their names (delete, edit, identify: the one
// ConstraintLayout, then share), the VIP badge is the stored image view, the page count the stored
// text. A guess to check.
val PagerScreenBinding.delete get() = leftLayout
val PagerScreenBinding.edit get() = rightLayout
val PagerScreenBinding.identify get() = rootLayout
val PagerScreenBinding.share get() = bottomLayout
val PagerScreenBinding.imgVip get() = imageView
val PagerScreenBinding.tvText get() = titleText
val PagerScreenBinding.viewpager get() = viewPager
