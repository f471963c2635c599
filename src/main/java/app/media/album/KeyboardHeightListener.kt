/*
 * Estimates the soft keyboard height on each global layout pass and resizes a spacer below the
 * editor to match. When the keyboard closes, it also stores the edited text as a new undo step.
 * Any redo steps past the current one are dropped first. After each change, a delayed check may
 * scroll the editor by the computed target.
 */
package app.media.album

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.ui.main.databinding.EditTransBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.EditTransResultNewActivity

class KeyboardHeightListener(
    private val binding: EditTransBinding,
    private val activity: EditTransResultNewActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastKeyboardHeight = 0

    override fun onGlobalLayout() {
        val r = Rect()
        val rootView = activity.window.decorView
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        // Height hidden below the visible frame; for example, a 2400 px root with a visible bottom
        // of 1500 gives 900.
        val keyboardHeight = screenHeight - r.bottom

        // Layout passes fire often, so work runs only when the height changes, which keeps steps
        // from being recorded twice.
        if (lastKeyboardHeight == keyboardHeight) return
        lastKeyboardHeight = keyboardHeight

        val params = binding.spaceDownEdit.layoutParams
        val base = activity.resources.getDimensionPixelOffset(R.dimen.dp_400dp)
        val target = base - (binding.nestedScrollView.height - (activity.fontSize - binding.nestedScrollView.scrollY)).toInt()

        // Heights under 200 px count as keyboard closed.
        if (keyboardHeight < 200) {
            // 键盘收起，保存当前内容为新的 undo 节点
            params.height = activity.resources.getDimensionPixelOffset(R.dimen.edit_space_down_default)
            run {
                val currentContent = binding.etContent.text.toString()
                // Text equal to the last recorded text adds no step.
                if (currentContent == activity.pendingText) return@run

                println("updateSteps 001 currentContent :$currentContent")

                // With currentStep below zero, nothing is compared or truncated and the text is
                // simply appended.
                if (activity.currentStep >= 0) {
                    if (activity.steps[activity.currentStep] == currentContent) return@run
                    println("updateSteps 002 steps[0] ：${activity.steps[0]}")
                    // Drops redo entries after the current step before appending, so the new text
                    // becomes the latest step.
                    activity.steps = activity.steps.subList(0, activity.currentStep + 1)
                }

                activity.steps.add(currentContent)
                activity.currentStep = activity.steps.size - 1
                activity.pendingText = currentContent

                println("updateSteps 002 currentStep :${activity.currentStep}")
                println("updateSteps 002 string : $currentContent")
                println("updateSteps 002 steps[currentStep] ：${activity.steps[activity.currentStep]}")
                println("updateSteps 002 steps[0] ：${activity.steps[0]}")
                activity.updateStepButtons()
            }
        } else {
            // 键盘弹出，仅改变高度，不记录新 undo
            params.height = target
        }

        binding.spaceDownEdit.layoutParams = params
        binding.spaceDownEdit.invalidate()

        // 延迟检查，必要时按 target 滚动
        binding.nestedScrollView.postDelayed({
            // Runs 100 ms later so the scroll check sees the resized spacer.
            if (activity.fontSize - binding.nestedScrollView.scrollY > target) {
                binding.nestedScrollView.scrollBy(0, target)
            }
        }, 100)
    }
}
