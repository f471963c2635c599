/*
 * Shows document type rows in a RecyclerView, marks each row selected from its bean's isSelected
 * flag, and reports taps through onItemSelected with the row position. The adapter never changes
 * selection itself, so the caller has to update items and refresh the list.
 */
package app.translator.main.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.bean.ItemDocumentTypeBean

import app.shared.library.core.ui.view.click.setClickListener

class ItemDocumentTypeAdapter : RecyclerView.Adapter<ItemDocumentTypeAdapter.DocumentTypeViewHolder>() {
    var items = ArrayList<ItemDocumentTypeBean>()

    var onItemSelected: ((type: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DocumentTypeViewHolder, position: Int) {
        // Both the row and its text get the selected state, so any state-dependent background or
        // color on either view follows the bean.
        holder.rlItem.isSelected = items[position].isSelected
        holder.tvContent.isSelected = items[position].isSelected
        holder.tvContent.text = items[position].text
        holder.rlItem.setClickListener {
            // Passes the position captured when this row was bound.
            onItemSelected?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document_type, parent, false)
        return DocumentTypeViewHolder(view)
    }

    class DocumentTypeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rlItem = view.findViewById<RelativeLayout>(R.id.rlItem)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
    }
}
