/*
 * Banner holder factory for ruler images. Every position uses one view type and one item layout.
 * Each item is shown in that layout's image view.
 */
package app.hilt.measure.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.cylavio.wenldbanner.holder.HolderCreator
import com.cylavio.wenldbanner.holder.ViewHolder
import com.elretra.cameratranslator.R

  internal class RulerHolderCreator : HolderCreator<Int> {

    override fun getViewType(position: Int): Int {
      // There is a single view type, so the position is ignored.
      return 0
    }

    override fun createHolder(context: Context, parent: ViewGroup, position: Int,
            viewType: Int): ViewHolder {
      return ViewHolder.createViewHolder(context, parent, R.layout.recycler_ruler_item)
    }

    override fun bind(context: Context, holder: ViewHolder, position: Int, item: Int) {
      // Items are drawable resource ids.
      val drawable = item
      // The id is passed straight to the image view with no lookup or caching.
      holder.getView<ImageView>(R.id.iv_ruler).setImageResource(drawable)
    }
  }
