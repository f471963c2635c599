/*
 * Supplies the host activity's default view model factory. requireActivity throws if the fragment
 * is not attached.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RcTicket3000FragmentOcrResultFactoryLambda(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
