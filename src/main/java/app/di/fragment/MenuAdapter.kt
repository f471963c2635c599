/*
 * Lists menu entries, each with an icon, a name and a check mark shown only on the row at
 * selectedIndex. Each bind gives the row a MenuBindListener built from its holder, item and
 * position. Rows are inflated from LayoutIdPhotoMaskVmBinding and wrapped in MenuViewHolder.
 */
package app.di.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.model.bean.Menu
import com.elretra.cameratranslator.ui.fragment.MenuBindClick as MenuBindListener

class MenuAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((Menu, Int) -> Unit)? = null

    val items = ArrayList<Menu>()
    /**
     * This value drives only the check marks, so after changing it the affected rows must be
     * rebound for the marks to move.
     */
    var selectedIndex = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as MenuViewHolder
        if (items.size >= itemCount) {
            val item = items[position]
            // The listener is rebuilt on every bind, so it carries the position the row currently
            // shows.
            ViewUtils.setOnClick(vh.binding.root, MenuBindListener(vh, item, position))
            ViewUtils.setChecked(vh.binding.ivSelect, selectedIndex == position)
            vh.binding.ivIcon.setImageResource(item.icon)
            vh.binding.tvName.setText(item.nameRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutIdPhotoMaskVmBinding.inflate(inflater, parent, false)
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(val binding: LayoutIdPhotoMaskVmBinding): RecyclerView.ViewHolder(binding.root)

}
