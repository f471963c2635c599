/*
 * Binds one model entry per list row: name and description text, its big thumbnail loaded through
 * ImageLoader, and a bottom divider.
 */
package app.main.feature.ui.di.scancount

import android.view.View
import app.image.loader.ImageLoader
import app.ui.binding2.ModelItemBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager
import com.hello7890.adapter.DataBindingViewModule

class ModelItemBinder : DataBindingViewModule<ModelManager.ModelBean, ModelItemBinding>(R.layout.vm_image_count_model) {

    override fun onBindData(binding: ModelItemBinding, item: ModelManager.ModelBean, position: Int, viewTypes: Int) {
        binding.tvName.text = item.modelName
        binding.tvDesc.text = item.description

        ImageLoader.get(binding.image).load(item.thumbBigUrl).into(binding.image)
        // The divider hides only on the last row; with 5 items, position 4 gets GONE and positions
        // 0 to 3 stay VISIBLE.
        binding.bottomLine.visibility = if (position == getDataCount() - 1) View.GONE else View.VISIBLE
    }
}
