/*
 * Returns the host activity's ViewModelStore, so view models taken from it outlive the fragment
 * and are shared across the activity.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Lazy ViewModel delegates
internal class ViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
