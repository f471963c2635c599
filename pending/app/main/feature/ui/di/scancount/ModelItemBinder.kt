package app.main.feature.ui.di.scancount

import android.view.View
import androidx.databinding.ViewDataBinding
import app.image.loader.ImageLoader
import app.main.feature.binding2.TitleItemBaseBinding
import app.main.ui.binding.BaseItemBinder
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager

class ModelItemBinder : BaseItemBinder(R.layout.view_image_model) {

    /**
     * data must be a ModelManager.ModelBean, or the cast throws.
     */
    override fun bind(dataBinding: ViewDataBinding, data: Any, position: Int, viewTypes: Int) {
        val binding = dataBinding as TitleItemBaseBinding
        val item = data as ModelManager.ModelBean

        binding.tvName.text = item.modelName
        binding.tvDesc.text = item.description

        ImageLoader.get(binding.image).load(item.thumbBigUrl).into(binding.image)
        // Hides the divider under the last row only. With five items, position 4 is GONE and 0 to
        // 3 are VISIBLE.
        binding.bottomLine.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }
}
