package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.CropMoreBinding

// The names the crop-more screen uses for the generic fields of its binding, CropMoreBinding
// (fragment_crop_more). A binding's views stand in the alphabetical order of their names, so each
// name is read from its field's place and kind.
val CropMoreBinding.btnBack get() = imageView1
val CropMoreBinding.btnCrop get() = constraintLayout1
val CropMoreBinding.btnDelete get() = constraintLayout2
val CropMoreBinding.btnFilter get() = constraintLayout3
val CropMoreBinding.btnRetake get() = constraintLayout4
val CropMoreBinding.btnRotateLeft get() = constraintLayout5
val CropMoreBinding.btnRotateRight get() = constraintLayout6
val CropMoreBinding.btnSave get() = constraintLayout7
val CropMoreBinding.hsContent get() = horizontalScrollView
val CropMoreBinding.llLang get() = linearLayout2
val CropMoreBinding.llTop get() = relativeLayout
val CropMoreBinding.tvLang get() = textView1
val CropMoreBinding.tvSave get() = textView2
val CropMoreBinding.txtPageCropMore get() = textView4
val CropMoreBinding.viewSpace get() = xian
val CropMoreBinding.vpCropMore get() = zhaoping
val CropMoreBinding.layoutBottom get() = layout65
