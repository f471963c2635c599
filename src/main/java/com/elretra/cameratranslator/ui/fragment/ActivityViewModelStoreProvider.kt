/*
 * Returns the hosting activity's ViewModelStore, so the view models are scoped to the activity;
 * requireActivity throws when detached.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
