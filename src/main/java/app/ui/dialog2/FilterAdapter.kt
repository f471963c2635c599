/*
 * List module that binds each FilterBean to a square image cell. The bean's bitmap is loaded
 * through Glide, the filter name becomes the label, and the cell is marked selected when its
 * position equals selectedIndex.
 */
package app.ui.dialog2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elretra.cameratranslator.R

import app.ui.binding2.SquareImageBinding
import com.hello7890.adapter.DataBindingViewModule

class FilterAdapter : DataBindingViewModule<FilterBean, SquareImageBinding>(R.layout.vm_item_filter) {
    /**
     * Changing this does not rebind rows by itself; visible rows keep their old highlight until
     * refreshed.
     */
    var selectedIndex = 0

    override fun onBindData(dataBinding: SquareImageBinding, data: FilterBean, position: Int, layoutType: Int) {
        Glide.with(dataBinding.image)
                .asBitmap()
                .load(data.bitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(dataBinding.image)
        dataBinding.label.setText(data.filter.filterName)
        dataBinding.root.isSelected = position == selectedIndex
    }
}
