package com.elretra.cameratranslator.ui.fragment.cashier

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default factory for activity-scoped view models.
class ActivityViewModelFactoryLambda(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    /**
     * Resolved on every call, so it must only run while the fragment is attached.
     */
    override fun invoke(): ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory
}
