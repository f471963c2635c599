/*
 * Wraps the given block so it runs only as the callback of a storage permission request made
 * through the fragment's activity.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.utils.PermissionHelper

class RcTicket3000FragmentInitView3(val fragment: RcTicket3000Fragment) : Function1<() -> Unit, Unit> {
  override fun invoke(p1: () -> Unit) {
    PermissionHelper.requestStoragePermission(fragment.requireBetterActivity(), {
      p1.invoke()
    })
  }
}
