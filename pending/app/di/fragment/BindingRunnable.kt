package app.di.fragment

import app.di.common.util.KeyboardUtils
import app.ui.binding2.RCSearchBinding

/**
 * Opens the soft keyboard for binding.target whenever this runs.
 */
class BindingRunnable(
    private val binding: RCSearchBinding
): Runnable {
    override fun run() {
        KeyboardUtils.showSoftInput(binding.target)
    }

}
