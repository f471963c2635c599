package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.CropBaseBinding

// The names the ticket crop screen (/app/cropTicket) uses for the fields of its binding,
// CropBaseBinding (fragment_crop_ticket). A binding's views stand in the alphabetical order of
// their names, so each name is read from its field's place and kind; the four clickable views come
// last in the binding and are the screen's four buttons.
val CropBaseBinding.btnRetake get() = handleTop
val CropBaseBinding.btnRotate get() = handleBottom
val CropBaseBinding.btnSave get() = handleLeft
val CropBaseBinding.btnSwitch get() = handleRight
val CropBaseBinding.clIdTicketCrop get() = cropContainer
val CropBaseBinding.cropView get() = cropImageView
val CropBaseBinding.ivCropMode get() = rotateLeftButton
val CropBaseBinding.ivTicketCrop get() = rotateRightButton
val CropBaseBinding.tvCropMode get() = labelText
val CropBaseBinding.txtIdTicketCrop get() = valueText
