/*
 * Turns A4 image zoom off while the watermark is being edited, and back on otherwise.
 */
package com.elretra.cameratranslator.ui.fragment

class RcTicket3000FragmentWatermarkZoomCallback(val fragment: RcTicket3000Fragment) : Function1<Boolean, Unit> {
  override fun invoke(editingWatermark: Boolean) {
    fragment.zoomA4ImageVm.setZoomEnabled(!editingWatermark)
  }
}
