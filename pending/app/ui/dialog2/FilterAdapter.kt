package app.ui.dialog2

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elretra.cameratranslator.R

import app.ui.binding.BaseBindingAdapter
import app.ui.binding2.SquareImageBinding

class FilterAdapter : BaseBindingAdapter(R.layout.square_image) {
    /**
     * Position of the highlighted filter, starting at the first item.
     */
    var selectedPosition = 0

    /**
     * This path only refreshes selection and skips the image load and title. Selection changes
     * then avoid reloading bitmaps.
     */
    override fun onBindWithPayloads(
            dataBinding: ViewDataBinding,
            data: Any,
            position: Int,
            layoutType: Int,
            payloads: MutableList<Any>
    ) {
        dataBinding as SquareImageBinding
        dataBinding.root.isSelected = position == selectedPosition
    }

    override fun onBindItem(dataBinding: ViewDataBinding, data: Any, position: Int, layoutType: Int) {
        dataBinding as SquareImageBinding
        data as FilterBean
        Glide.with(dataBinding.image)
                .asBitmap()
                .load(data.bitmap)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.`sR$38Ll`))
                .into(dataBinding.image)
        dataBinding.title.text = data.filter.filterName
        // Selection is set on every full bind too, since a reused view keeps its old state.
        dataBinding.root.isSelected = position == selectedPosition
    }
}
