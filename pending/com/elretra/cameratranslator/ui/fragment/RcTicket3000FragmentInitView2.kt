/*
 * Stores the received record as the fragment's bean first, then binds that record to the
 * fragment's views.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class RcTicket3000FragmentInitView2(val fragment: RcTicket3000Fragment) : Function1<RCOcrRecordBean, Unit> {
  override fun invoke(p1: RCOcrRecordBean) {
    fragment.bean = p1
    fragment.bindRecord(p1)
  }
}
