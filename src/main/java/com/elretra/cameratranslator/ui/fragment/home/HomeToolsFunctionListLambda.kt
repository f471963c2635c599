/*
 * Receives the home menu list and replaces the contents of the shared DeviceIdHelper.homeMenus
 * with its non-null entries. It then hands the same filtered entries to updateFunctionList.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.analytics.DeviceIdHelper
import com.elretra.cameratranslator.model.bean.HomeMenu
import kotlin.jvm.functions.Function1

internal class HomeToolsFunctionListLambda(private val `this$0`: HomeToolsFragment) :
    Function1<List<HomeMenu?>?, Unit> {
    override fun invoke(menus: List<HomeMenu?>?) {
        DeviceIdHelper.homeMenus.clear()
        // A null list throws NullPointerException here, after homeMenus has already been cleared
        // and before the fragment is updated.
        DeviceIdHelper.homeMenus.addAll(menus!!.filterNotNull())
        `this$0`.updateFunctionList(menus.filterNotNull())
    }
}
