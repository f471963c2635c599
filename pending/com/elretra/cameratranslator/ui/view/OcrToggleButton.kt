/*
 * A FrameLayout control that shows a single scan button before and during OCR, and a two-tab
 * selector with a sliding indicator once OCR is done. updateState sets the width of the indicator
 * background, toggles visibility and writes the tab into a LiveData. The tab buttons also write to
 * that LiveData. The LiveData is observed only after the view is posted and a view-tree lifecycle
 * owner is found. The observer animates the indicator (only in OCR state) and forwards every tab
 * value to tabChange, while startOcr is called from the scan button.
 */
package com.elretra.cameratranslator.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.base.ui.binding.ShadowCardBinding
import app.common.lib.core.ui.view.ext.setOnClick
import app.common.lib.core.ui.view.ext.setVisible
import com.elretra.cameratranslator.R

class OcrToggleButton : FrameLayout {
    private val mDataBing: ShadowCardBinding
    /**
     * Assigning this directly changes only the field, and only updateState applies the matching
     * layout and visibility.
     */
    var state: State = State.NO_OCR
    private val collapsedWidth: Int
    private val expandedWidth: Int
    private val indicatorOffset: Int
    /**
     * Read through tabValue, which substitutes TAB_FILE for null.
     */
    private val tabLiveData = MutableLiveData(Tab.TAB_FILE)

    var startOcr: (() -> Unit)? = null
    var tabChange: ((Tab) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        mDataBing = DataBindingUtil.inflate<ShadowCardBinding>(LayoutInflater.from(getContext()), 2131493402, this, true)
        collapsedWidth = resources.getDimensionPixelOffset(R.dimen.shadow_card_collapsed_width)
        expandedWidth = resources.getDimensionPixelOffset(R.dimen.shadow_card_expanded_width)
        indicatorOffset = resources.getDimensionPixelOffset(R.dimen.shadow_card_indicator_offset)

        // 初始化状态
        updateState(state, Tab.TAB_FILE)

        mDataBing.btnOcr.setOnClick {
            startOcr?.invoke()
        }

        mDataBing.btnInfo.setOnClick {
            // Skipping a same-value write avoids notifying the observer again, which would replay
            // the indicator animation and call tabChange twice for one tab.
            if (tabValue != Tab.TAB_INFO) {
                tabLiveData.setValue(Tab.TAB_INFO)
            }
        }

        mDataBing.btnFile.setOnClick {
            if (tabValue != Tab.TAB_FILE) {
                tabLiveData.setValue(Tab.TAB_FILE)
            }
        }

        // Before the view is attached, findViewTreeLifecycleOwner finds no owner, so the lookup is
        // deferred. If no owner is found even then, nothing observes the tab and tabChange is
        // never called.
        post {
            // 视图挂载后再观察标签变化
            val viewTreeLifecycleOwner = findViewTreeLifecycleOwner()
            if (viewTreeLifecycleOwner != null) {
                // On becoming active, LiveData delivers its current value, so this runs once right
                // away with whatever tab updateState last set.
                tabLiveData.observe(viewTreeLifecycleOwner) {
                    if (state == State.OCR) {
                        updateIndicator()
                    }
                    tabChange?.invoke(it)
                }
            }
        }
    }

    private val tabValue: Tab
        get() = tabLiveData.value ?: Tab.TAB_FILE

    private fun updateIndicator() {
        if (tabValue == Tab.TAB_INFO) {
            mDataBing.btnInfo.setTextColor(Color.WHITE)
            mDataBing.btnFile.setTextColor(Color.parseColor("#285AF5"))
        } else {
            mDataBing.btnFile.setTextColor(Color.WHITE)
            mDataBing.btnInfo.setTextColor(Color.parseColor("#285AF5"))
        }

        // Example: TAB_INFO slides the indicator to 0 and TAB_FILE slides it to indicatorOffset.
        // Starting from the current translationX lets a tap during a running slide continue from
        // mid-way.
        val targetX = if (tabValue == Tab.TAB_INFO) 0 else indicatorOffset
        val animator = ObjectAnimator.ofFloat(
            mDataBing.viewToggle, "translationX", mDataBing.viewToggle.translationX, targetX.toFloat()
        )
        animator.duration = 200
        animator.start()
    }

    /**
     * Example: updateState(OCR, TAB_INFO) widens the indicator, shows the tabs, hides the scan
     * button and emits TAB_INFO. updateState(NO_OCR, TAB_INFO) ignores the tab and emits TAB_FILE.
     */
    fun updateState(state: State, tab: Tab) {
        this.state = state
        val layoutParams: ViewGroup.LayoutParams = mDataBing.viewToggle.layoutParams
        when (state) {
            State.NO_OCR -> {
                layoutParams.width = collapsedWidth
                mDataBing.viewInfo.setVisible(false)
                mDataBing.btnOcr.setVisible(true)
                mDataBing.ivScan.setVisible(true)
                mDataBing.tvScan.setVisible(true)
                mDataBing.tvScan.text = "提取信息"
                // Any state other than OCR forces the file tab, so observers always see TAB_FILE
                // here.
                tabLiveData.value = Tab.TAB_FILE
            }

            State.OCR_ING -> {
                layoutParams.width = collapsedWidth
                mDataBing.viewInfo.setVisible(false)
                mDataBing.btnOcr.setVisible(true)
                mDataBing.ivScan.setVisible(false)
                mDataBing.tvScan.setVisible(true)
                mDataBing.tvScan.text = "正在提取信息···"
                tabLiveData.value = Tab.TAB_FILE
            }

            State.OCR -> {
                layoutParams.width = expandedWidth
                mDataBing.viewInfo.setVisible(true)
                mDataBing.btnOcr.setVisible(false)
                // Only the OCR state uses the caller's tab.
                tabLiveData.value = tab
            }
        }

        // Reassigning the params requests a new layout, and mutating the width alone would not.
        mDataBing.viewToggle.layoutParams = layoutParams
    }

    enum class Tab {
        TAB_INFO, TAB_FILE
    }

    enum class State {
        NO_OCR, OCR_ING, OCR
    }
}
