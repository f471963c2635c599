package app.frame.ktx.core.base.common.view

import android.view.View
import app.core.ui.view.setOnClick
import app.ui.util.ViewUtils

/** VISIBLE when [visible], else GONE (the OCR camera's page helpers call it by this name). */
fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

/** A click that drops repeats closer than the throttle interval. */
fun View.singleClick(block: () -> Unit) = setOnClick(block)

/** A click that drops repeats closer than the throttle interval (the AR measuring screens' name). */
fun View.onClick(block: () -> Unit) = setOnClick(block)
