package app.di.fragment

import app.service.error.ContextProvider
import app.ui.binding2.RCSearchBinding

/**
 * Opens the soft keyboard for the search field whenever this runs.
 */
class BindingRunnable(
    private val binding: RCSearchBinding
): Runnable {
    override fun run() {
        ContextProvider.showKeyboard(binding.etSearch)
    }

}
