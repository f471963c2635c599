/*
 * A title-less dialog that inflates an image-and-text layout, exposes its content and cancel text
 * views, and gives the cancel view a click listener built with this dialog.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import com.hd.rectificationlib.R

class RecyclerBindingBase(context: Context) : Dialog(context, R.style.ImageDialog) {

    lateinit var textView: TextView
    lateinit var cancelView: TextView
    var callback: (() -> Unit)? = null

    init {
        // setCancelable(false) runs after this call, which turns cancelable on, so cancelable ends
        // up false.
        setCanceledOnTouchOutside(true)
        setCancelable(false)
        // Must come before setContentView, as Android rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val root = LayoutInflater.from(context).inflate(R.layout.dialog_image_text_layout, null)
        this.textView = root.findViewById(R.id.tvContent)
        this.cancelView = root.findViewById(R.id.tv_cancel)

        cancelView.setOnClickListener(DismissClickListener2(this))
        setContentView(root)
    }
}
