package app.main.core.ui.dialog

import app.ui.dialog2.SignStrokePopup

/** The width picked (10, 20 or 30), under the name the sign screen sets. */
var SignStrokePopup.onStrokeSelected: ((Int) -> Unit)?
    get() = onSelect
    set(value) {
        onSelect = value
    }
