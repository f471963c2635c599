/*
 * A two-option toggle with left and right buttons over a sliding background view; the two labels
 * come from the view's styled attributes. A click on the tab that is already selected does
 * nothing. A right click goes through handlerClickRight, and the switch happens only if that
 * handler calls the lambda it is given. switchTab sets currentTab, slides the background with a
 * 200 ms translationX animation and then calls tabChange. Text colours come from updateTextColors,
 * which is run once at init.
 */
package com.elretra.cameratranslator.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.camera.ui.anim.ToggleAnimationListener
import app.ui.ui.binding2.TextBaseBinding
import app.core.ui.view.setOnClick
import com.elretra.cameratranslator.R

@SuppressLint("CustomViewStyleable")
class CustomToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Tab {
        LEFT, RIGHT
    }

    private val binding: TextBaseBinding
    var currentTab = Tab.LEFT
        private set
    private var leftText: String? = null
    private var rightText: String? = null
    var tabChange: ((Tab) -> Unit)? = null

    //点击右Tab前拦截
    var handlerClickRight: ((clickRight: () -> Unit) -> Unit) = {
        it()
    }

    //获取CustomToggleButton当前选中Tab
    private val tabValue: Tab
        get() = currentTab

    init {
        // 绑定 XML 或定义的 View 布局
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_excel_toggle_button, this, true)

        // 获取自定义属性
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToggleButton)
        // index 0: left text, index 1: right text
        leftText = attributes.getString(0)
        rightText = attributes.getString(1)
        attributes.recycle()

        // 设置文本
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText

        // 设置点击事件
        binding.btnLeft.setOnClick {
            if (tabValue != Tab.LEFT) {
                switchTab(Tab.LEFT) // 切换到左按钮
            }
        }
        binding.btnRight.setOnClick {
            if (tabValue != Tab.RIGHT) {
                // The default handler switches at once; a replacement can delay the switch or
                // cancel it by never calling the lambda.
                handlerClickRight {
                    switchTab(Tab.RIGHT) // 切换到右按钮
                }
            }
        }

        updateTextColors()
    }

    companion object {
        private const val LEFT_INDEX = 0
    }

    fun switchTab(tab: Tab) {
        currentTab = tab

        val targetPosition = if (currentTab == Tab.LEFT) {
            LEFT_INDEX// 左按钮默认位置
        } else {
            // The right position is one background width from the left; measuredWidth is 0 until
            // the view has been measured, so a switch before that leaves the background at the
            // left.
            binding.viewBg.measuredWidth
        }

        // 使用属性动画移动背景
        val animator = ObjectAnimator.ofFloat(binding.viewBg, "translationX", binding.viewBg.translationX, targetPosition.toFloat())
        animator.addListener(ToggleAnimationListener(this))
        animator.duration = 200
        animator.start()

        // Runs right after the animation starts, not when it ends. It also runs when tab equals
        // the current tab, because switchTab makes no such check.
        tabChange?.invoke(tab)
    }

    /**
     * Colours depend only on currentTab; switchTab does not call this directly.
     */
    fun updateTextColors() {
        if (currentTab == Tab.LEFT) {
            binding.btnLeft.setTextColor(resources.getColor(R.color.colorPrimary, null))
            binding.btnRight.setTextColor(resources.getColor(R.color.colorIFBlack, null))
        } else {
            binding.btnLeft.setTextColor(resources.getColor(R.color.colorIFBlack, null))
            binding.btnRight.setTextColor(resources.getColor(R.color.colorPrimary, null))
        }
    }


    // 动态设置左按钮文本
    fun setLeftText(text: String) {
        leftText = text
        binding.btnLeft.text = leftText
    }

    // 动态设置右按钮文本
    fun setRightText(text: String) {
        rightText = text
        binding.btnRight.text = rightText
    }
}
