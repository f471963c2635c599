package app.hilt.measure.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.recycler.ItemDelegate
import app.ui.recycler.ViewHolder
import com.elretra.cameratranslator.R

  internal class RecyclerBindingBase : ItemDelegate {

    /**
     * Every row uses the same view type.
     */
    override fun getItemViewType(position: Int): Int {
      return 0
    }

    override fun createHolder(context: Context, parent: ViewGroup, position: Int,
            viewType: Int): ViewHolder {
      // Each row is inflated from the single ruler item layout.
      return ViewHolder.createViewHolder(context, parent, R.layout.recycler_ruler_item)
    }

    override fun bind(context: Context, holder: ViewHolder, position: Int, item: Any?) {
      // Items must be Int drawable resource ids; any other type throws ClassCastException.
      val drawable = item as Int
      holder.getView<ImageView>(R.id.iv_ruler).setImageResource(drawable)
    }
  }
