/*
 * Looks up the view holder at a fixed adapter position and passes it to the adapter's scroll
 * handler, or sets the image view model to loading when no holder is found.
 */
package app.camera.translator.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import app.service.error.ContextProvider

class ScrollToItemRunnable(
    val filter: OcrItemFilter,
    val position: Int
) : Runnable {

    override fun run() {
        val findViewHolderForAdapterPosition: RecyclerView.ViewHolder? = filter.owner.recyclerView.findViewHolderForAdapterPosition(position)
        // Null while that position has no view laid out in the list.
        if (findViewHolderForAdapterPosition == null) {
            filter.fragment.imageVm().setLoading(true)
        } else {
            ContextProvider.setEnabled(false)
            filter.adapter.onScrollTo(findViewHolderForAdapterPosition)
        }
    }
}
