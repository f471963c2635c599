/*
 * Edit text that passes its whole current text to an optional callback after every change. Both
 * constructors attach an identical watcher, so whichever one the inflater calls, edits reach
 * onEditChange, including programmatic setText calls.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ChangeEditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {


            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // A null Editable is skipped; otherwise the full text, not just the changed range, is
            // turned into a String and passed on.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    onEditChange?.invoke(it.toString())
                }
            }
        });
    }

    /**
     * Null by default, so changes are dropped until a caller assigns it; it is read on every
     * change, so it can be replaced at any time.
     */
    var onEditChange: ((text: String) -> Unit)? = null


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {


            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    onEditChange?.invoke(it.toString())
                }
            }
        });
    }

}
