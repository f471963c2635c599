/*
 * Scrolls the language list to the group whose name matches the letter touched on the side index
 * and shows that letter in a bubble. It then reschedules the dialog's hide runnable, so the bubble
 * vanishes 500 ms after the last touch.
 */
package com.hd.trans.framework.dialog

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.hd.trans.databinding.DialogLanguageBinding
import com.hd.trans.db.bean.LanguageGroup
import com.hd.trans.widgets.LetterSlideView

class LetterTouchListener(private val binding: DialogLanguageBinding, private val lanDialog: LanguageDialog) :
    LetterSlideView.OnTouchingChangedListener {

    /**
     * 处理字母触摸回调
     * @param s 触摸到的字母
     */
    override fun onTouchingChanged(s: String) {
        // With no matching group, such as for "#", the index stays 0 and the list scrolls to the
        // top.
        var findIndex = 0
        for ((index, item) in lanDialog.adapter.data.withIndex()) {
            if (item is LanguageGroup) {
                if (s == item.name) {
                    findIndex = index
                    break
                }
            }
        }
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(findIndex, 0)
        layoutManager.stackFromEnd = false
        binding.tvLetter.text = s
        binding.tvLetter.visibility = View.VISIBLE
        // Removing the pending hide first keeps only one scheduled, so fast sliding does not hide
        // the bubble early.
        lanDialog.mHandler.removeCallbacks(lanDialog.hideLetterRunnable)
        lanDialog.mHandler.postDelayed(lanDialog.hideLetterRunnable, 500)
    }

}
