/*
 * A fragment item that stores pageNumber as its data and, when bound, writes it into the
 * tvPageNumber view of the title layout.
 */
package app.album.task

import androidx.databinding.ViewDataBinding
import app.ui.binding.BaseBindingFragment
import app.ui.binding2.TitleBinding
import com.elretra.cameratranslator.R

class PageNumberItem(val pageNumber: Int) : BaseBindingFragment(
    R.layout.title
) {

    init {
        setData(pageNumber)
    }

    /**
     * The cast throws ClassCastException if data is not an Int.
     */
    override fun onBindItem(binding: ViewDataBinding, data: Any?, position: Int, viewType: Int) {
        // The item data is a string resource id
        (binding as TitleBinding).tvPageNumber.setText(data as Int)
    }

    /**
     * Each item fills one span of the grid.
     */
    override fun getSpanSize(): Int {
        return 1
    }

}
