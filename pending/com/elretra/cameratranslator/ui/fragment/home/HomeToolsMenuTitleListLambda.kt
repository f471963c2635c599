/*
 * Supplies a fixed list of eleven MenuTitleVm entries, each built from a resource id, in display
 * order. INSTANCE is shared because the lambda holds no state.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.core.main.ui.menu.MenuTitleVm
import kotlin.jvm.functions.Function0

internal class HomeToolsMenuTitleListLambda : Function0<List<MenuTitleVm?>?> {
    /**
     * listOf builds a new list on every call, so no two callers share one list.
     */
    override fun invoke(): List<MenuTitleVm> {
        val titles = listOf(
            MenuTitleVm(2131820929),
            MenuTitleVm(2131821124),
            MenuTitleVm(2131821817),
            MenuTitleVm(2131821276),
            MenuTitleVm(2131821292),
            MenuTitleVm(2131821483),
            MenuTitleVm(2131821260),
            MenuTitleVm(2131822104),
            MenuTitleVm(2131821927),
            MenuTitleVm(2131820915),
            MenuTitleVm(2131821031)
        )
        return titles
    }

    companion object {
        @JvmField
        val INSTANCE = HomeToolsMenuTitleListLambda()
    }
}
