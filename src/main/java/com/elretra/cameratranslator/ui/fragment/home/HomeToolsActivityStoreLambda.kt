/*
 * Returns the hosting activity's ViewModelStore, so view models are held at activity scope rather
 * than fragment scope; requireActivity throws if the fragment is detached.
 */
package com.elretra.cameratranslator.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class HomeToolsActivityStoreLambda(private val `$this_activityViewModels`: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val store = `$this_activityViewModels`.requireActivity().viewModelStore
        return store
    }
}
