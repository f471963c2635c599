package com.elretra.cameratranslator.ui.fragment

import android.view.View
import app.analytics.EventTracker
import app.ui.binding2.ImageButtonsBinding
import app.ui.binding2.ImageButtonsBinding2
import app.ui.ui.binding2.GraffitiLayoutBinding

// The sign drawing screen's names for the generic fields of its bindings. GraffitiLayoutBinding's
// constructor takes its views in the alphabetical order of their first names; read with the layout
// order of the tags (binding_4..8: colour, stroke, undo, redo, delete), that gives the buttons below.
var GraffitiLayoutBinding.click: View.OnClickListener?
    get() = mClick
    set(value) = setClick(value)
val GraffitiLayoutBinding.backBtn get() = imageView
val GraffitiLayoutBinding.tvSave get() = textView1
val GraffitiLayoutBinding.anchorView get() = linearLayout
val GraffitiLayoutBinding.colorBtn get() = frameLayout1
val GraffitiLayoutBinding.deleteBtn get() = frameLayout2
val GraffitiLayoutBinding.redoBtn get() = frameLayout3
val GraffitiLayoutBinding.strokeBtn get() = frameLayout4
val GraffitiLayoutBinding.undoBtn get() = frameLayout5
val GraffitiLayoutBinding.btnUndo get() = undoBtn
val GraffitiLayoutBinding.btnReundo get() = redoBtn
val GraffitiLayoutBinding.btnDelete get() = deleteBtn

// pop_sign_color: black, red, blue in layout order (tags 1, 2, 3); the constructor's order is black, blue, red.
var ImageButtonsBinding.click: View.OnClickListener?
    get() = clickListener
    set(value) = setClick(value)
val ImageButtonsBinding.blackButton get() = firstButton
val ImageButtonsBinding.blueButton get() = secondButton
val ImageButtonsBinding.redButton get() = thirdButton

// pop_sign_stroke (the stroke popup SignStrokePopup): small, medium, large in layout order (tags 1, 2, 3), as the
// Impl hands them to the constructor (a guess: the first commit names no ids).
val ImageButtonsBinding2.buttonSmall get() = firstImage
val ImageButtonsBinding2.buttonMedium get() = secondImage
val ImageButtonsBinding2.buttonLarge get() = thirdImage

/** The stroke popup's size pick: a click with the size as its name. */
fun EventTracker.track(title: String, sizeId: String) = click(title, sizeId)
