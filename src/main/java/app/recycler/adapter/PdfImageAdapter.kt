package app.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconTextBinding
import app.ui.common.widget.item.chat.ChatAnswerItem
import com.elretra.cameratranslator.R

/** Shows a chat list's rows (vm_ai_translate_chat), each across the full width of a grid. */
class PdfImageAdapter(private val item: ChatAnswerItem) : RecyclerView.Adapter<PdfImageAdapter.Holder>() {

    class Holder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        item.adapter = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vm_ai_translate_chat, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        item.onBindData(holder.binding, item.dataList[position])
    }

    override fun getItemCount(): Int = item.dataSize()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = manager.spanCount
            }
        }
    }
}
