/*
 * Passes each selected page position to block; other callbacks keep PageChangeAdapter's behaviour.
 */
package app.ocr.listener

import app.analytics.PageChangeAdapter

class PageSelectedListener(val block: (Int) -> Unit) :
    PageChangeAdapter() {
    override fun onPageSelected(position: Int) = block(position)
}
