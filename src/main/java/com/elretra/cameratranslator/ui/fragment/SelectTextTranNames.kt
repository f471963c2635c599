package com.elretra.cameratranslator.ui.fragment

import app.ui.main.binding2.CameraOverlayBinding

// The text-selection screen (fragment_select_text_tran) and its helpers name the views by their jobs; the
// first commit's CameraOverlayBinding names them generically. Which slot is which view is read from the
// slot order (the constructor takes them in the order of their names), the view kinds and which slots get
// the click listener: a guess to check.
val CameraOverlayBinding.btnBack get() = imageClose
val CameraOverlayBinding.btnCopy get() = imageTextFirst
val CameraOverlayBinding.btnExpand get() = textTitle
val CameraOverlayBinding.btnSave get() = imageTextSecond
val CameraOverlayBinding.btnSelectAll get() = imageTextSecond
val CameraOverlayBinding.btnTranslate get() = imageTextThird
val CameraOverlayBinding.etContent get() = editText
val CameraOverlayBinding.selectText get() = editText
val CameraOverlayBinding.ivNext get() = frameLayoutFirst
val CameraOverlayBinding.ivPrevious get() = frameLayoutSecond
val CameraOverlayBinding.ivNextVeil get() = viewBottom
val CameraOverlayBinding.ivPreviousVeil get() = viewFooter
val CameraOverlayBinding.ocrView get() = boxView
val CameraOverlayBinding.lyContent get() = layoutRelativeFirst
val CameraOverlayBinding.rlNextPrevious get() = layoutRelativeSecond
val CameraOverlayBinding.scanView get() = lottieView
val CameraOverlayBinding.tvEmptyResult get() = textHint
