// Stand-in for the module-adapter library com.hello7890.adapter (not served on any registry): the
// members the app calls. A list is built from sections (ViewModule), each with its items, view types,
// holders, columns and item clicks; ModuleAdapter lays the sections out one after another.
package com.hello7890.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A row: one view, bound with one item at a time. */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    constructor(@LayoutRes layoutId: Int, parent: ViewGroup) :
        this(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    abstract fun bindData(data: T, position: Int, viewType: Int)

    /** A partial rebind with payloads; a full bind unless overridden. */
    open fun bindData(data: T, position: Int, viewType: Int, payloads: MutableList<Any>) = bindData(data, position, viewType)
}
