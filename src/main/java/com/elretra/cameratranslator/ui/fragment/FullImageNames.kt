package com.elretra.cameratranslator.ui.fragment

import android.view.View
import app.ui.util.ViewUtils

/** A tap on [view] runs [back] (a full-image page closes its screen), through the throttled click. */
fun ViewUtils.setBackAction(view: View, back: () -> Unit) = setOnClick(view, back)
