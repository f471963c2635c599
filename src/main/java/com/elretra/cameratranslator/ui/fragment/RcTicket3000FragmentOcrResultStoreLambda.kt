/*
 * Returns the activity's view model store, so view models obtained through it are shared across
 * the whole activity.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RcTicket3000FragmentOcrResultStoreLambda(val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
