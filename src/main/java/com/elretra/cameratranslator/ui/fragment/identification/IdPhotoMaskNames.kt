package com.elretra.cameratranslator.ui.fragment.identification

import app.ui.binding2.FragmentContainerBindingBase

/**
 * The ID-photo mask's names for the views of `fragment_id_photo_c` (FragmentContainerBinding; slots in the
 * compiler's alphabetical order: ivMask, ivWeddingMsk, the menu container, the root), and the IDPhoto helper's
 * name for its toast.
 */
val FragmentContainerBindingBase.ivMask get() = imageView1
val FragmentContainerBindingBase.ivWeddingMsk get() = imageView2
val IdPhotoMaskFragment.toast get() = quickToast
