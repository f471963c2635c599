package app.base.recycler.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hello7890.adapter.BaseViewHolder

/** A list row on a data-binding layout: mDataBinding is the row's binding, onBindData fills it. */
abstract class BaseHolder<T, DB : ViewDataBinding>(val mDataBinding: DB) : BaseViewHolder<T>(mDataBinding.root) {
    constructor(layoutId: Int, parent: ViewGroup) :
        this(DataBindingUtil.inflate<DB>(LayoutInflater.from(parent.context), layoutId, parent, false))

    abstract fun onBindData(data: T, position: Int, viewType: Int)

    override fun bindData(data: T, position: Int, viewType: Int) = onBindData(data, position, viewType)
}
