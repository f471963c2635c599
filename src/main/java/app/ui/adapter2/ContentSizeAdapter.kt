/*
 * RecyclerView adapter that shows SettingContentSizeBean entries as selectable text rows. Each
 * bound row takes its text from the bean and its selected state from isSelect. Taps go through
 * ViewUtils.setOnClick to a SizeClickAction built with this adapter and the row position. items is
 * a plain list, so changes to it are not shown until the adapter is notified.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.bean.SettingContentSizeBean
import com.elretra.cameratranslator.ui.tools.adapter.SizeClickAction

class ContentSizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var items = ArrayList<SettingContentSizeBean>()
    var onItemClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ContentSizeViewHolder.
        val contentSizeViewHolder = holder as ContentSizeViewHolder
        contentSizeViewHolder.tvText.text = items[position].text
        contentSizeViewHolder.tvText.isSelected = items[position].isSelect
        // A new click action is set on every bind, so a recycled view reports its current position
        // rather than the one it had before.
        ViewUtils.setOnClick(contentSizeViewHolder.tvText, SizeClickAction(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToRoot false gives the view the parent's layout
        // params and leaves attaching to RecyclerView.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_content_size, parent, false)
        return ContentSizeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal class ContentSizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvText: TextView

        init {
            tvText = itemView.findViewById(R.id.tv_text)
        }
    }
}
