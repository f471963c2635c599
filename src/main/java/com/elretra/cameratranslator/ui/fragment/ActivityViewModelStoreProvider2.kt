/*
 * Returns the hosting activity's ViewModelStore, so view models kept there are shared with the
 * activity and its fragments, and outlive this fragment.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider2(
    private val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val app = thisActivityViewModels.requireActivity()
        return app.viewModelStore

    }
}
