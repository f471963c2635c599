/*
 * Turns one menu row's click into a no-argument function that passes its item and position to the
 * adapter's listener, if any.
 */
package com.elretra.cameratranslator.ui.fragment

import app.di.fragment.MenuAdapter
import app.di.fragment.adapter
import com.elretra.cameratranslator.model.bean.Menu

class MenuBindClick(val holder: MenuAdapter.MenuViewHolder, val data: Menu, val position: Int) : () -> Unit{
    override fun invoke() {
        holder.adapter.onItemClick?.invoke(data, position)
    }
}
