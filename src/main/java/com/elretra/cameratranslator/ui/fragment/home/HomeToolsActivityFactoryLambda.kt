/*
 * Returns the hosting activity's default ViewModelProvider.Factory, so view models created through
 * it are scoped to the activity and shared with that activity's other fragments.
 */
package com.elretra.cameratranslator.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class HomeToolsActivityFactoryLambda(private val `$this_activityViewModels`: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this may
     * only run while it is attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val defaultFactory =
            `$this_activityViewModels`.requireActivity().defaultViewModelProviderFactory
        return defaultFactory
    }
}
