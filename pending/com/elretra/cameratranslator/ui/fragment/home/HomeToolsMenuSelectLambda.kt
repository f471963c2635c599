/*
 * Forwards a menu title tap to HomeToolsFragment.selectMenuItem with the tapped position and that
 * item's titleRes; the third argument is ignored.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.core.main.ui.menu.MenuTitleVm
import kotlin.jvm.functions.Function3

internal class HomeToolsMenuSelectLambda(private val `this$0`: HomeToolsFragment) :
    Function3<MenuTitleVm, Int, Int, Unit> {
    override fun invoke(data: MenuTitleVm, p2: Int, p3: Int) {
        `this$0`.selectMenuItem(p2, data.titleRes)
    }
}
