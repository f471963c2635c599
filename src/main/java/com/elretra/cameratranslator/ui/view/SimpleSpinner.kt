/*
 * Holds a list of texts and an index into it. Setting the list resets the index, and setting the
 * index rewrites the shown text.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line picker label: shows the chosen item's text; a click steps to the next item and tells
 * [onItemSelected].
 */
class SimpleSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var items: List<String> = emptyList()
        set(value) {
            field = value
            // An empty list gives -1, and getOrNull then yields null, so the label shows an empty
            // text.
            selectedIndex = if (value.isEmpty()) -1 else 0
        }
    var selectedIndex = -1
        set(value) {
            field = value
            text = items.getOrNull(value) ?: ""
        }
    var onItemSelected: ((Int) -> Unit)? = null

    init {
        setOnClickListener {
            if (items.isNotEmpty()) {
                // Wraps round: with three items, index 2 steps back to 0.
                selectedIndex = (selectedIndex + 1) % items.size
                onItemSelected?.invoke(selectedIndex)
            }
        }
    }
}
