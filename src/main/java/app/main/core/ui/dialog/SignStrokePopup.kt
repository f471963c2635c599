package app.main.core.ui.dialog

import app.ui.dialog2.CardBindingBase

/** The sign screen's stroke popup is the first commit's `CardBindingBase` (pop_sign_stroke: small, medium, large). */
typealias SignStrokePopup = CardBindingBase

/** The width picked (10, 20 or 30), under the name the sign screen sets. */
var CardBindingBase.onStrokeSelected: ((Int) -> Unit)?
    get() = onSelect
    set(value) {
        onSelect = value
    }
