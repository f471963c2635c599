/*
 * Base for home-menu list modules whose item clicks open the tapped menu entry through
 * RouterUtils, passing the page and tab names given at construction.
 */
package com.elretra.cameratranslator.ui.vm

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.router.RouterUtils

abstract class BaseFunctionVm<DB : ViewDataBinding>(
    activity: AppCompatActivity,
    @LayoutRes resId: Int,
    pageName: String,
    hdTabName: String
) : DataBindingViewModule<HomeMenu, DB>(resId) {

    init {
        // Only the first listener argument, the item, is used.
        setOnItemClickListener { item, _, _ ->
            RouterUtils.openHomeMenu(activity, item, pageName, hdTabName)
        }
    }
}
