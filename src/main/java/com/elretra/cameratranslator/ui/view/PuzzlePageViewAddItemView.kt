/*
 * Forwards each invocation to the page's click callback with the stored item view, and does
 * nothing when no callback is set.
 */
package com.elretra.cameratranslator.ui.view

import android.view.View

internal class PuzzlePageViewAddItemView ( private val pageView : PuzzlePageView, private val itemView : View ) : Function0<Unit> {

    override fun invoke() {

        pageView.callBack?.onItemClick (pageView, itemView )
    }

}
