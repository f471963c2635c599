/*
 * Shows a watermark editor where the user changes the text, picks one of five colors, and sets
 * alpha and size with two seek bars. The color choice is held as an index in an activity-scoped
 * view model. Observing that index swaps the five swatch images, and each color tap also reports
 * the color to the callback right away. onStart loads the saved AppSettings into the views.
 * confirm reads the views back into AppSettings, reports the text and dismisses, while cancel only
 * notifies and dismisses.
 */
package com.elretra.cameratranslator.ui.dialog

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCWaterMarkColor
import com.elretra.frame.base.BaseViewModel
import app.ui.dialog2.WaterMarkSeekBarListener
import app.ui.dialog2.WatermarkSeekListener
import app.prefs.AppSettings
import app.ui.binding2.WaterMarkSettingBinding2 as ContentBinding
import app.ui.core.dialog.BaseBindingFragment
import app.ui.dialog2.NameInputFragment

class WaterMarkSettingDialog : BaseBindingFragment<ContentBinding>(R.layout.dialog_water_mark_setting) {

    /**
     * Scoped to the host activity, so the selected index is shared with other fragments that use
     * activityViewModels on the same activity.
     */
    val mViewModel: WaterSettingViewModel by activityViewModels()

    /**
     * Every notification goes through a safe call, so with no callback set, confirm still saves to
     * AppSettings.
     */
    var callback: WaterMarkCallback? = null

    var initialText: String = ""

    interface WaterMarkCallback {
        fun onTextPreview(text: String)
        fun onTextConfirmed(text: String)
        fun onColorChanged(color: Int)
        fun onSizeChanged(progress: Float)
        fun onAlphaChanged(progress: Float)
        fun onDismissed()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class WaterSettingViewModel : BaseViewModel() {
        private val mutableSelectIndex = MutableLiveData<Int>()
        val selectIndex: LiveData<Int>
            get() = mutableSelectIndex

        fun setSelectIndex(index: Int) {
            mutableSelectIndex.value = index
        }
    }

    interface WaterMarkActionListener {
        fun onEditText()
        fun confirm()
        fun onCancel()
        fun onBlackSelected()
        fun onWhiteSelected()
        fun onBlueSelected()
        fun onOrangeSelected()
        fun onRedSelected()
    }

    /**
     * The order here fixes indices 0 to 4, which the select handlers, the swatch observer and the
     * onStart mapping all rely on.
     */
    private val colorList = listOf(
        RCWaterMarkColor.BLACK, RCWaterMarkColor.WHITE, RCWaterMarkColor.BLUE,
        RCWaterMarkColor.ORANGE, RCWaterMarkColor.RED
    )

    private val actionListener = object : WaterMarkActionListener {
        override fun onEditText() {
            // The edited name updates the preview and the label only; AppSettings is written
            // later, in confirm.
            val editor = dataBinding.tvText.text.toString().trim()
            NameInputFragment.newInstance(editor).apply {
                listener = object : NameInputFragment.OnNameConfirmListener {
                    override fun onNameConfirm(name: String) {
                        callback?.onTextPreview(name)
                        this@WaterMarkSettingDialog.dataBinding.tvText.text = name
                    }
                }
            }.show(childFragmentManager, "edit_content")
        }

        override fun confirm() {
            AppSettings.waterMarkText = dataBinding.tvText.text.toString().trim()
            // Alpha is stored as a fraction of the bar's max, for example progress 50 on a max of
            // 100 gives 0.5.
            AppSettings.waterMarkAlpha = dataBinding.alphaSeekBar.progress.toFloat() / dataBinding.alphaSeekBar.max
            // The size seek bar starts at a minimum text size of 6
            AppSettings.waterMarkSize = dataBinding.sizeSeekBar.progress.toFloat() + 6
            // Assumes onStart has already set an index, because the non-null assertion throws when
            // selectIndex holds no value.
            AppSettings.waterMarkColor = colorList[mViewModel.selectIndex.value!!]
            callback?.onTextConfirmed(dataBinding.tvText.text.toString().trim())
            dismissDialog()
        }

        override fun onCancel() {
            callback?.onDismissed()
            dismissDialog()
        }

        override fun onBlackSelected() {
            mViewModel.setSelectIndex(0)
            callback?.onColorChanged(colorList[0])
        }

        override fun onWhiteSelected() {
            mViewModel.setSelectIndex(1)
            callback?.onColorChanged(colorList[1])
        }

        override fun onBlueSelected() {
            mViewModel.setSelectIndex(2)
            callback?.onColorChanged(colorList[2])
        }

        override fun onOrangeSelected() {
            mViewModel.setSelectIndex(3)
            callback?.onColorChanged(colorList[3])
        }

        override fun onRedSelected() {
            mViewModel.setSelectIndex(4)
            callback?.onColorChanged(colorList[4])
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or "text" key gives an empty string, which onStart swaps for
        // the default watermark text.
        initialText = arguments?.getString("text", "") ?: ""
    }

    override fun onStart() {
        super.onStart()
        dataBinding.listener = actionListener
        // Each value marks one swatch with its "_1" image and resets the other four, so an index
        // outside 0 to 4 leaves all swatches unmarked.
        mViewModel.selectIndex.observe(this, {
            dataBinding.ivBlack.setImageResource(if (it == 0) R.drawable.back_black_1 else R.drawable.back_black)
            dataBinding.ivWhite.setImageResource(if (it == 1) R.drawable.back_white_1 else R.drawable.back_white)
            dataBinding.ivBlue.setImageResource(if (it == 2) R.drawable.back_blue_1 else R.drawable.back_blue)
            dataBinding.ivOrange.setImageResource(if (it == 3) R.drawable.back_orange_1 else R.drawable.back_orange)
            dataBinding.ivRed.setImageResource(if (it == 4) R.drawable.back_red_1 else R.drawable.back_red)
        })
        // Any saved color other than the first four, including one not in colorList, selects index
        // 4.
        val colorIndex = when (AppSettings.waterMarkColor) {
            RCWaterMarkColor.BLACK -> 0
            RCWaterMarkColor.WHITE -> 1
            RCWaterMarkColor.BLUE -> 2
            RCWaterMarkColor.ORANGE -> 3
            else -> 4
        }
        mViewModel.setSelectIndex(colorIndex)

        dataBinding.tvText.text = if (initialText.isEmpty()) {
            getString(R.string.watermark_text_default)
        } else {
            initialText
        }
        dataBinding.alphaSeekBar.setOnSeekBarChangeListener(WatermarkSeekListener(this))
        // The listener is attached before the restored progress is set, so this programmatic
        // change can reach it.
        dataBinding.alphaSeekBar.progress = (AppSettings.waterMarkAlpha * dataBinding.alphaSeekBar.max).toInt()
        // With a max of 30 and the +6 offset, sizes range from 6 to 36. The max is set before the
        // progress so that a saved size is not clamped to an older max; for example, a size of 20
        // restores as progress 14.
        dataBinding.sizeSeekBar.max = 30
        dataBinding.sizeSeekBar.setOnSeekBarChangeListener(WaterMarkSeekBarListener(this))
        dataBinding.sizeSeekBar.progress = (AppSettings.waterMarkSize - 6f).toInt()
    }

    override fun isFullScreen(): Boolean = false
    override fun initView() {}

    override fun getDimAmount(): Float = 0f
}
