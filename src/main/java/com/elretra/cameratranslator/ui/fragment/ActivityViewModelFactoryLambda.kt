/*
 * Supplies the hosting activity's default ViewModelProvider factory to whoever invokes it.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws if the fragment is detached, so invoke only while attached.
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
