package com.elretra.cameratranslator.ui.dialog

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding2.AudioSeekBinding

/*
 * The PDF watermark dialog's names for the fields of its binding (pdf_dialog_water_mark_setting on
 * AudioSeekBinding, whose fields carry an audio player's names). The binding's constructor takes the
 * views in the names' alphabetical order (alphaSeekBar, ivBlack, ivBlue, ivEdit, ivOrange, ivRed,
 * ivWhite, the seek layout, sizeSeekBar, tvText), which fits the tags' order and the clicks each
 * view gets.
 */
val AudioSeekBinding.alphaSeekBar: SeekBar get() = seekBarProgress
val AudioSeekBinding.sizeSeekBar: SeekBar get() = seekBarVolume
val AudioSeekBinding.blackButton: AppCompatImageView get() = imagePlay
val AudioSeekBinding.blueButton: AppCompatImageView get() = imageNext
val AudioSeekBinding.orangeButton: AppCompatImageView get() = imageStop
val AudioSeekBinding.redButton: AppCompatImageView get() = imageRepeat
val AudioSeekBinding.whiteButton: AppCompatImageView get() = imageLoop
val AudioSeekBinding.tvText: TextView get() = textTime

/** Reports each progress change (the callers' `onProgressChanged { }`). */
fun SeekBar.onProgressChanged(block: (Int) -> Unit) = setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = block(progress)
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
})

/*
 * The other watermark dialog's names (WaterMarkSettingDialog, on dialog_water_mark_setting's
 * WaterMarkSettingBinding2): the base's constructor takes the views in the same alphabetical order as
 * the PDF twin's (alphaSeekBar, ivBlack, ivBlue, ivEdit, ivOrange, ivRed, ivWhite, the seek layout,
 * sizeSeekBar, tvText).
 */
val app.ui.binding2.WaterMarkSettingBinding2.alphaSeekBar: SeekBar get() = imageView1
val app.ui.binding2.WaterMarkSettingBinding2.ivBlack: AppCompatImageView get() = imageView2
val app.ui.binding2.WaterMarkSettingBinding2.ivBlue: AppCompatImageView get() = imageView3
val app.ui.binding2.WaterMarkSettingBinding2.ivOrange: AppCompatImageView get() = imageView5
val app.ui.binding2.WaterMarkSettingBinding2.ivRed: AppCompatImageView get() = imageView6
val app.ui.binding2.WaterMarkSettingBinding2.ivWhite: AppCompatImageView get() = imageView7
val app.ui.binding2.WaterMarkSettingBinding2.sizeSeekBar: SeekBar get() = textView1
val app.ui.binding2.WaterMarkSettingBinding2.tvText: TextView get() = textView
var app.ui.binding2.WaterMarkSettingBinding2.listener: WaterMarkSettingDialog.WaterMarkActionListener?
    get() = mListener
    set(value) = setListener(value)
