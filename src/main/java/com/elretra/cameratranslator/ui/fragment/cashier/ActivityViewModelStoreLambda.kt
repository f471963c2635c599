package com.elretra.cameratranslator.ui.fragment.cashier

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore for activity-scoped view models.
class ActivityViewModelStoreLambda(val fragment: Fragment) : Function0<ViewModelStore> {
    /**
     * Throws IllegalStateException if called while the fragment is detached from its activity.
     */
    override fun invoke(): ViewModelStore = this.fragment.requireActivity().viewModelStore
}
