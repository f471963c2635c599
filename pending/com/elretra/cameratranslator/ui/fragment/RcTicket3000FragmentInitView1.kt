/*
 * Shows the fragment's progress indicator when passed true and dismisses it when passed false.
 */
package com.elretra.cameratranslator.ui.fragment

class RcTicket3000FragmentInitView1(val fragment: RcTicket3000Fragment) : Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    if (p1) {
      fragment.showProgress2()
    } else {
      fragment.dismissProgress2()
    }
  }
}
