/*
 * Handles a menu click by storing its position as the fragment's selection, then notifying the
 * fragment's listener, if any.
 */
package com.elretra.cameratranslator.ui.fragment

import app.di.fragment.MenuListFragment
import com.elretra.cameratranslator.model.bean.Menu

class MenuListItemClick(val menuList: MenuListFragment) : (Menu, Int) -> Unit{
    override fun invoke(menu: Menu, position: Int) {
        menuList.selectedPosition = position
        menuList.onItemClick?.invoke(menu, position)
    }
}
