package com.hello7890.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView adapter over sections in their order. A view type names its section and the
 * section's own type; in a grid of several sections, a section of n columns gives each of its items
 * spanCount / n spans (a single section uses the grid's columns).
 */
class ModuleAdapter(vararg modules: ViewModule<*>) : RecyclerView.Adapter<BaseViewHolder<Any?>>() {
    private val modules: List<ViewModule<*>> = modules.toList()

    init {
        this.modules.forEach { it.adapter = this }
    }

    override fun getItemCount(): Int = modules.sumOf { it.getDataSize() }

    fun startOf(module: ViewModule<*>): Int = modules.takeWhile { it !== module }.sumOf { it.getDataSize() }

    /** The section holding [position] and the position inside it. */
    @Suppress("UNCHECKED_CAST")
    private fun locate(position: Int): Pair<Int, Int> {
        var local = position
        modules.forEachIndexed { index, module ->
            if (local < module.getDataSize()) return index to local
            local -= module.getDataSize()
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    override fun getItemViewType(position: Int): Int {
        val (index, local) = locate(position)
        return index * TYPES_PER_MODULE + modules[index].getItemViewType(local)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any?> =
        modules[viewType / TYPES_PER_MODULE].onCreateViewHolder(parent, viewType % TYPES_PER_MODULE) as BaseViewHolder<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int) {
        val (index, local) = locate(position)
        val module = modules[index] as ViewModule<Any?>
        val item = module.dataList[local]
        val type = module.getItemViewType(local)
        // The item clicks are set before the row is bound, so a row that sets its own click on its root keeps it.
        // The row's item and place are read when it is tapped: a moved row (notifyItemMoved) is not bound again.
        holder.itemView.setOnClickListener {
            val listener = module.itemClickListener ?: return@setOnClickListener
            val at = placeNow(holder, index, local)
            listener.invoke(if (at == local) item else module.dataList[at], at, type)
            // A click usually changes the rows' state (the selected row), so all are redrawn.
            notifyDataSetChanged()
        }
        holder.itemView.setOnLongClickListener {
            val at = placeNow(holder, index, local)
            module.itemLongClickListener?.invoke(if (at == local) item else module.dataList[at], at, type) ?: false
        }
        holder.bindData(item, local, type)
    }

    /** The row's place in its section now (after moves), else where it was bound. */
    private fun placeNow(holder: RecyclerView.ViewHolder, section: Int, bound: Int): Int {
        val now = holder.bindingAdapterPosition
        if (now !in 0 until itemCount) return bound
        val (index, local) = locate(now)
        return if (index == section) local else bound
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<Any?>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        val (index, local) = locate(position)
        val module = modules[index] as ViewModule<Any?>
        holder.bindData(module.dataList[local], local, module.getItemViewType(local), payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val grid = recyclerView.layoutManager as? GridLayoutManager ?: return
        // A list of one section lays its items out in the grid's own columns.
        if (modules.size < 2) return
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                grid.spanCount / modules[locate(position).first].getSpanCount().coerceIn(1, grid.spanCount)
        }
    }

    private companion object {
        const val TYPES_PER_MODULE = 1000
    }
}
