/*
 * Provides a dialog for editing a PDF watermark's text, size, transparency and color. setMask must
 * run first: it keeps a copy of the incoming mask and fills the controls from the mask being
 * edited. Every control change writes to currentMask and calls the callback with confirm and
 * closed both false, so the caller can redraw a live preview. Confirm reports the edited mask and
 * saves its style to AppSettings. Cancel reports the saved copy, so the caller can restore the
 * watermark as it was before editing.
 */
package com.elretra.cameratranslator.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.dialog.BaseBindingDialog
import app.ui.binding2.AudioSeekBinding
import app.prefs.AppSettings
import app.ui.dialog2.NameInputFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCMask
import com.elretra.cameratranslator.model.bean.RCWaterMarkColor
import com.elretra.cameratranslator.ui.dialog.WaterMarkSettingDialog.WaterMarkActionListener

class PdfWaterMarkSettingDialog(
    private val activity: AppCompatActivity,
    private val scale: Float,
    private val callback: (mask: RCMask?, confirm: Boolean, closed: Boolean) -> Unit
) : BaseBindingDialog<AudioSeekBinding>(
    activity, LayoutInflater.from(activity).inflate(R.layout.pdf_dialog_water_mark_setting, null),
    false
), WaterMarkActionListener {

    /**
     * This is a copy taken in setMask, so the live edits made to currentMask do not reach it.
     * Cancel reports it.
     */
    private var originalMask: RCMask? = null
    /**
     * This stays null until setMask runs. Until then, control changes leave it alone but still
     * call the callback with null.
     */
    private var currentMask: RCMask? = null
    /**
     * The index uses the same order as WATER_MARK_COLORS, from 0 for black to 4 for red.
     */
    private val selectedColorIndex = MutableLiveData<Int>()

    init {
        mDataBinding.setListener(this)
        mDataBinding.sizeSeekBar.max = 30

        // The observer is tied to the activity's lifecycle, not the dialog's. It shows the
        // highlighted drawable on the selected color button and the plain one on all the others.
        selectedColorIndex.observe(activity, Observer { it ->
            mDataBinding.blackButton.setImageResource(if (it == 0) R.drawable.back_black_1 else R.drawable.back_black)
            mDataBinding.whiteButton.setImageResource(if (it == 1) R.drawable.back_white_1 else R.drawable.back_white)
            mDataBinding.blueButton.setImageResource(if (it == 2) R.drawable.back_blue_1 else R.drawable.back_blue)
            mDataBinding.orangeButton.setImageResource(if (it == 3) R.drawable.back_orange_1 else R.drawable.back_orange)
            mDataBinding.redButton.setImageResource(if (it == 4) R.drawable.back_red_1 else R.drawable.back_red)
        })

        mDataBinding.sizeSeekBar.onProgressChanged { progress ->
            currentMask?.let {
                // With a maximum of 30, the text size ranges from 6 to 36. For example, progress
                // 10 gives size 16.
                it.textSize = progress + 6f
            }
            callback(currentMask, false, false)
        }
        // The alpha slider measures transparency: a full slider means a fully transparent mark.
        mDataBinding.alphaSeekBar.onProgressChanged { progress ->
            currentMask?.let {
                // For example, if the maximum were 100, progress 25 would give alpha 0.75.
                it.alpha = 1f - progress.toFloat() / mDataBinding.alphaSeekBar.max
            }
            callback(currentMask, false, false)
        }
    }

    fun selectColor(index: Int) {
        selectedColorIndex.value = index
        // An index outside 0 to 4 makes the list lookup throw an exception.
        currentMask?.textColor = WATER_MARK_COLORS[index]
        callback(currentMask, false, false)
    }

    override fun onOrangeSelected() {
        selectColor(3)
    }

    override fun onWhiteSelected() {
        selectColor(1)
    }

    fun setMask(mask: RCMask?) {
        originalMask = mask?.copy()
        // A null mask is replaced by a new mask built at the dialog's scale.
        currentMask = mask ?: RCMask(scale = scale)
        show()

        if (mask == null) {
            // The caller receives the newly created mask right away, so it has something to
            // preview.
            callback(currentMask, false, false)
        }

        currentMask!!.let {
            mDataBinding.tvText.setText(it.text)
            // This reverses the +6 offset used by the size slider.
            mDataBinding.sizeSeekBar.setProgress((it.textSize - 6f).toInt())
            // This reverses the alpha formula, so an alpha of 1 puts the slider at 0.
            mDataBinding.alphaSeekBar.progress = ((1f - it.alpha) * mDataBinding.alphaSeekBar.max).toInt()
            selectedColorIndex.setValue(
                when (it.textColor) {
                    RCWaterMarkColor.BLACK -> 0
                    RCWaterMarkColor.WHITE -> 1
                    RCWaterMarkColor.BLUE -> 2
                    RCWaterMarkColor.ORANGE -> 3
                    else -> 4
                }
            )
        }
    }

    override fun onBlackSelected() {
        selectColor(0)
    }

    override fun confirm() {
        // The callback receives the final mask before the dialog closes. The style is saved only
        // when a mask exists.
        callback(currentMask, true, true)
        dismiss()
        currentMask?.let {
            AppSettings.PdfWaterMarkAlpha = it.alpha
            AppSettings.PdfWaterMarkSize = it.textSize
            AppSettings.PdfWaterMarkColor = it.textColor
        }
    }

    override fun onCancel() {
        callback(originalMask, false, true)
        dismiss()
    }

    override fun onBlueSelected() {
        selectColor(2)
    }

    override fun onRedSelected() {
        selectColor(4)
    }

    override fun onEditText() {
        // The input fragment starts from the current text, with leading and trailing whitespace
        // removed.
        val content = mDataBinding.tvText.text.toString().trim()
        NameInputFragment.newInstance(content).apply {
            listener = object : NameInputFragment.OnNameConfirmListener {
                override fun onNameConfirm(text: String) {
                    this@PdfWaterMarkSettingDialog.mDataBinding.tvText.text = text
                    // The label, the mask text and the preview are all updated together.
                    currentMask?.text = text
                    callback(currentMask, false, false)
                }
            }
        }.show(activity.supportFragmentManager, "edit_content")
    }

    companion object {
        private val WATER_MARK_COLORS = listOf(
            RCWaterMarkColor.BLACK,
            RCWaterMarkColor.WHITE,
            RCWaterMarkColor.BLUE,
            RCWaterMarkColor.ORANGE,
            RCWaterMarkColor.RED
        )
    }
}
