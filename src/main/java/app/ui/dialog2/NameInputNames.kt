package app.ui.dialog2

import app.ui.binding2.SearchBarBindingBase
import com.elretra.frame.views.ClearEditTextView
import android.widget.TextView

// The text editor's names for its binding (InputBinding over dialog_edit_water_mark_text): the field,
// the confirm button (the card's right button, bound to onRightClick) and the model variable.
val SearchBarBindingBase.editText: ClearEditTextView get() = clearEdit
val SearchBarBindingBase.tvSure: TextView get() = btnSave
var SearchBarBindingBase.click: ItemModel?
    get() = mModel
    set(value) = setModel(value)
