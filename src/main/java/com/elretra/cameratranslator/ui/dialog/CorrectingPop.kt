/*
 * Popup that formats the given count into the "today remaining correction times" string and closes
 * itself two seconds later.
 */
package com.elretra.cameratranslator.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.TextLayoutBinding
import app.ui.dialog.BindingPopupWindow
import com.elretra.cameratranslator.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 矫正次数
 */
class CorrectingPop(context: AppCompatActivity, debugCount: Int) : BindingPopupWindow<TextLayoutBinding>(
    LayoutInflater.from(context).inflate(R.layout.pop_correcting, null),
    false
) {

    lateinit var activity: AppCompatActivity

    init {
        activity = context
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        dataBinding.textView!!.run {
            text = activity.getString(R.string.today_remaining_correction_times, debugCount)
        }
        // The timer runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before the two seconds pass.
        activity.lifecycleScope.launch {
            delay(2000)
            dismiss()
        }
    }
}
