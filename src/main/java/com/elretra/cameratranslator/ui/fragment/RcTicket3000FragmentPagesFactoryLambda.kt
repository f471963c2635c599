/*
 * Provides the activity's default view model factory. requireActivity throws when it is called
 * before the fragment attaches or after it detaches.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RcTicket3000FragmentPagesFactoryLambda(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
