package com.hello7890.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** One section of a list: its items, their view types and holders, its columns and its item clicks. */
abstract class ViewModule<T> {
    val dataList = ArrayList<T>()
    internal var adapter: ModuleAdapter? = null
    internal var itemClickListener: ((T, Int, Int) -> Unit)? = null
    internal var itemLongClickListener: ((T, Int, Int) -> Boolean)? = null

    /** How many columns the section lays its items out in (in a grid). */
    open fun getSpanCount(): Int = 1

    open fun getItemViewType(position: Int): Int = 0

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    /** Items shown at most. */
    open fun maxCount(): Int = Int.MAX_VALUE

    fun getDataSize(): Int = minOf(dataList.size, maxCount())

    /** The rows the section takes in its list: none while it is in no list (a spacing set on it then spaces nothing). */
    fun getDataCount(): Int = if (adapter == null) 0 else getDataSize()

    /** Where the section starts in its adapter: the rows of the sections before it. */
    val headerCount: Int
        get() = adapter?.startOf(this) ?: 0

    fun getItem(position: Int): T? = dataList.getOrNull(position)

    open fun setData(list: List<T>?) {
        dataList.clear()
        if (list != null) dataList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /** Empties the section. */
    fun clear() = setData(null)

    /** Redraws all the section's rows. */
    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun remove(item: T) {
        if (dataList.remove(item)) adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (T, Int, Int) -> Unit) {
        itemClickListener = listener
    }

    /** Told the item, its position in the section and its view type on a long press; true consumes it. */
    fun setOnItemLongClickListener(listener: (T, Int, Int) -> Boolean) {
        itemLongClickListener = listener
    }

    /** Rebinds one item of the section; a payload makes it a partial rebind. */
    fun notifyItemChanged(position: Int, payload: Any? = null) {
        adapter?.notifyItemChanged(headerCount + position, payload)
    }

    /** Tells the adapter that [count] items were put in at [position] of the section. */
    fun notifyItemInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(headerCount + position, count)
    }
}

/** A section whose rows are one data-binding layout, each bound through its binding. */
abstract class DataBindingViewModule<T, DB : ViewDataBinding>(@LayoutRes val layoutId: Int) : ViewModule<T>() {

    abstract fun onBindData(binding: DB, item: T, position: Int, viewType: Int)

    /** A partial rebind with the payloads the section was notified with; a full bind unless overridden. */
    open fun onBindData(binding: DB, item: T, position: Int, viewType: Int, payloads: MutableList<Any>) =
        onBindData(binding, item, position, viewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val binding = DataBindingUtil.inflate<DB>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return object : BaseViewHolder<T>(binding.root) {
            override fun bindData(data: T, position: Int, viewType: Int) {
                onBindData(binding, data, position, viewType)
                binding.executePendingBindings()
            }

            override fun bindData(data: T, position: Int, viewType: Int, payloads: MutableList<Any>) {
                onBindData(binding, data, position, viewType, payloads)
                binding.executePendingBindings()
            }
        }
    }
}
