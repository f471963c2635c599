/*
 * Shows centered toasts that reuse one inflated custom view, and the caller's lambda fills its
 * TextView. Each call cancels the previous toast before creating a new one, so a new message
 * replaces the old one instead of waiting behind it.
 */
package com.elretra.cameratranslator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.elretra.cameratranslator.R

/**
 * The suppression covers the duration of 1000, which is neither LENGTH_SHORT nor LENGTH_LONG.
 */
@SuppressLint("WrongConstant")
class QuickToast(private val context: Context) {
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_toast, null)
    private val textView: TextView = contentView.findViewById(R.id.tv_text)
    private var toast: Toast? = null

    fun display(dis: () -> Unit) {
        toast?.cancel()
        toast = Toast(context)
        toast?.also {
            it.view = contentView
            dis()
            it.setGravity(Gravity.CENTER, 0, 0)
            it.duration = 1000
            it.show()
        }
    }

    fun showMessage(message: String) {
        // With an empty message nothing happens, and any toast already showing stays up.
        if (TextUtils.isEmpty(message)) {
            return
        }
        display {
            textView.text = message
        }
    }

    fun showResId(res: Int) {
        display {
            textView.setText(res)
        }
    }
}
