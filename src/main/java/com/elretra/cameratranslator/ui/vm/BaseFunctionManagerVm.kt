package com.elretra.cameratranslator.ui.vm

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.hello7890.adapter.DataBindingViewModule
import com.elretra.cameratranslator.model.bean.HomeMenu

/**
 * Base for manager pages, so it takes no activity because a click never opens a menu item.
 */
abstract class BaseFunctionManagerVm<DB : ViewDataBinding>(@LayoutRes resId: Int) :
    DataBindingViewModule<HomeMenu, DB>(resId) {

    init {
        // Items are managed here, so a click does nothing
        setOnItemClickListener { _, _, _ ->

        }
    }
}
