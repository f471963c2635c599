/*
 * Gives the activity's view model store, so view models taken from it live as long as the
 * activity.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RcTicket3000FragmentPagesStoreLambda(val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
