/*
 * Watches a folder-name field in a CameraMenuDialog. After each edit it resets the text colour to
 * black and enables the confirm button only when the trimmed text is not empty.
 */
package app.ui.dialog2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.ui.binding2.ClearEditBaseBinding
import com.hd.trans.R

class FolderNameWatcher(private val dialog: CameraMenuDialog, private val context: Context) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        (dialog.mDataBinding as ClearEditBaseBinding).let {
            it.editText.setTextColor(ContextCompat.getColor(context, R.color.black))
            if (editable.toString().trim().isEmpty()) {
                it.tvSure.isEnabled = false
                // Whitespace-only input such as "  " trims to empty, so the button is disabled and
                // dimmed to 60% opacity.
                it.tvSure.alpha = 0.6f
            } else {
                it.tvSure.isEnabled = true
                it.tvSure.alpha = 1f
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

}
