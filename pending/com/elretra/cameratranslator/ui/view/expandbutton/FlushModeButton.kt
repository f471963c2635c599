/*
 * A camera flash-mode picker: a card with four rows, where the first row shows the current mode
 * and opens or closes the list, and the other three offer the remaining modes. Picking one of rows
 * 2–4 collapses the list, moves that mode to the front of `modes`, relabels every row from the new
 * order and notifies `flashModeChangeListener`. The `expanded` flag drives visibility of rows 2–4,
 * the spacers and the first label, through a transition on the parent. The flag survives save and
 * restore via `SavedState`, and the card radius is recomputed after layout to half the view
 * height.
 */
package com.elretra.cameratranslator.ui.view.expandbutton

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.di.core.ui.common.view.ext.setOnClickAction
import app.di.core.ui.common.view.ext.setVisible
import app.ui.widget.binding2.CardInfoBinding2
import com.elretra.album.camerax.CameraLightMode
import com.elretra.cameratranslator.R

@SuppressLint("CustomViewStyleable")
class FlushModeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
) {

    var flashModeChangeListener: FlashModeChangeListener? = null
    private var expanded: Boolean = false

    /**
     * Applies visibility directly with no transition, so init can set the starting state without
     * animating.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        val b = binding
        setVisible(b.ll2, expanded)
        setVisible(b.ll3, expanded)
        setVisible(b.ll4, expanded)
        updateSpacerVisibility(expanded)
    }

    /**
     * Declared before the init block, so it is initialised by the time init runs.
     */
    private val binding = CardInfoBinding2.inflate(LayoutInflater.from(context), this, true)
    private var toggleTransition: Transition? = null
    private var duration: Long = 100L
    /**
     * Index i is shown in row i+1, and index 0 is the current mode. Example: [OPEN, AUTO, CLOSE,
     * ALWAYS], then tapping row 3 selects CLOSE and gives [CLOSE, OPEN, AUTO, ALWAYS].
     */
    var modes: ArrayList<CameraLightMode> = arrayListOf(
        CameraLightMode.OPEN,
        CameraLightMode.AUTO,
        CameraLightMode.CLOSE,
        CameraLightMode.ALWAYS,
    )
    /**
     * Filled with four rows in init, and `setFlashMode` relabels only while `modes` has this same
     * size.
     */
    val buttonViews: ArrayList<View> = ArrayList<View>()
    /**
     * Lazy lists whose positions line up with `modes` indices.
     */
    private val mImageViewList by lazy { arrayListOf(binding.iv1, binding.iv2, binding.iv3, binding.iv4) }
    private val mTextViewList by lazy { arrayListOf(binding.tv1, binding.tv2, binding.tv3, binding.tv4) }

    init {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.FloatingActionButtonExpandable,
            0, 0
        )

        // Attributes are read by position in the styleable array, with a duration in milliseconds
        // that defaults to 100.
        duration = a.getInteger(1, 100)
            .toLong()
        val mainButtonColor = a.getColor(
            0,
            ContextCompat.getColor(
                context,
                com.elretra.cameratranslator.R.color.app_gray_65
            )
        )
        val iconSize = a.getDimensionPixelSize(
            3,
            resources.getDimensionPixelSize(com.elretra.cameratranslator.R.dimen.size_34)
        )
        // Defaults to true, so without the attribute the view starts expanded.
        val startExpanded = a.getBoolean(
            2,
            true
        )
        a.recycle()

        binding.cardView.setCardBackgroundColor(mainButtonColor)

        toggleTransition = TransitionInflater.from(context)
            .inflateTransition(com.elretra.cameratranslator.R.transition.expland_button_toggle)
        setExpanded(startExpanded)

        updateCardRadius()

        buttonViews.clear()
        buttonViews.add(binding.ll1)
        buttonViews.add(binding.ll2)
        buttonViews.add(binding.ll3)
        buttonViews.add(binding.ll4)

        // Row 1 only toggles and does not select, because it already shows index 0.
        binding.ll1.setOnClickAction { toggleExpanded() }
        // Each row passes its own index. Collapsing first means the relabeling happens while the
        // list is hidden.
        binding.ll2.setOnClickAction {
            collapseExpanded()
            selectModeAt(1)
        }
        binding.ll3.setOnClickAction {
            collapseExpanded()
            selectModeAt(2)
        }
        binding.ll4.setOnClickAction {
            collapseExpanded()
            selectModeAt(3)
        }
    }

    /**
     * When collapsed, row 1 also hides its text, so only its icon shows.
     */
    private fun updateSpacerVisibility(visible: Boolean) {
        val b = binding
        setVisible(b.space1, visible)
        setVisible(b.space2, visible)
        setVisible(b.tv1, visible)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * When `animated` is false, the duration is set to 0, so changes still go through the
     * transition but finish at once.
     */
    private fun applyExpandTransition(animated: Boolean) {
        val b = binding
        toggleTransition?.duration = if (animated) duration else 0L
        // The transition must begin before the visibility changes so the framework records the
        // start state.
        TransitionManager.beginDelayedTransition(b.root.parent as ViewGroup, toggleTransition)

        updateCardRadius()

        setVisible(b.ll2, expanded)
        setVisible(b.ll3, expanded)
        setVisible(b.ll4, expanded)
    }

    fun setBackgroundButtonColor(color: Int) {
        binding.cardView.setCardBackgroundColor(color)
    }


    /**
     * Spacers change after the transition has begun, so they animate together with the rows.
     */
    fun toggleExpanded(animated: Boolean = true) {
        expanded = !expanded
        applyExpandTransition(animated)
        updateSpacerVisibility(expanded)
    }

    /**
     * Does nothing when already collapsed, so no transition starts.
     */
    fun collapseExpanded(animated: Boolean = true) {
        if (expanded) {
            expanded = false
            applyExpandTransition(animated)
            updateSpacerVisibility(expanded)
        }
    }

    private fun selectModeAt(selectedIndex: Int) {
        val mode = modes[selectedIndex]
        setFlashMode(mode)
        flashModeChangeListener?.onModeSelected(mode)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Toggles, with animation, only when the saved flag differs from the current one.
            if (expanded != state.expanded) toggleExpanded()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).apply {
        expanded = this@FlushModeButton.expanded
    }

    internal class SavedState : BaseSavedState {
        var expanded: Boolean = false

        constructor(source: Parcel) : super(source) {
            // Stored as one byte where nonzero means true, so the read order must match
            // `writeToParcel`.
            expanded = source.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte(if (expanded) 1 else 0)
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }


    /**
     * Waits for the next layout so that `height` is measured, then the listener removes itself.
     * Each call adds one new one-shot listener. Example: a height of 96 px gives a radius of 48.
     */
    private fun updateCardRadius() {
        binding.cardView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器以避免重复调用
                binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 确保视图已经测量完成，然后更新半径
                binding.cardView.radius = (height / 2).toFloat()
            }
        })
    }

    interface FlashModeChangeListener {
        fun onModeSelected(mode: CameraLightMode)
    }

    /**
     * Moves `mode` to index 0 and then relabels all rows from the list.
     */
    fun setFlashMode(mode: CameraLightMode) {
        // The selected mode moves to the first slot
        modes.remove(mode)
        // If `mode` was not in the list, `remove` does nothing and the list grows to five. The
        // size check then fails and no row is relabeled.
        modes.add(0, mode)
        if (modes.size == buttonViews.size) {
            modes.forEachIndexed { index, mode ->
                val imageView = mImageViewList[index]
                val textView = mTextViewList[index]
                val modeName: String
                val image = when (mode) {
                    CameraLightMode.OPEN -> {
                        modeName = "开启"
                        R.mipmap.open_flush
                    }

                    CameraLightMode.AUTO -> {
                        modeName = "自动"
                        R.mipmap.auto_flush
                    }

                    CameraLightMode.CLOSE -> {
                        modeName = "关闭"
                        R.mipmap.close_flush
                    }

                    CameraLightMode.ALWAYS -> {
                        modeName = "常亮"
                        R.mipmap.always_flush
                    }
                }
                textView.text = modeName
                imageView.setImageResource(image)
            }
        }
    }

    /**
     * 设置按钮内部的内边距。
     * @param padding 内边距大小，以像素为单位。
     */
    fun setPaddingInsideButton(padding: Int) {
        // Padding changes the card height, so the radius is recomputed.
        binding.container.setPadding(padding, padding, padding, padding)
        updateCardRadius()
    }
}
