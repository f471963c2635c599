package app.album.task

import android.widget.TextView
import app.ui.binding2.LabelBinding

// The text row's name for its label's text.
val LabelBinding.tvText: TextView get() = labelText
