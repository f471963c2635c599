/*
 * Shows a single-column list of model beans taken from the fragment arguments and reports taps to
 * an optional listener. initView reads the parcelable list, wires a ModuleAdapter around the
 * ModelItemBinder, feeds it the list and forwards each clicked bean to itemClickListener.
 */
package com.elretra.cameratranslator.ui.fragment.scancount

import androidx.recyclerview.widget.GridLayoutManager
import app.di.scancount.ModelListFragmentBase
import app.main.feature.ui.di.scancount.ModelItemBinder
import app.ui.binding2.ListLayoutBinding2
import com.hello7890.adapter.ModuleAdapter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager

class ModelListFragment : ModelListFragmentBase<ListLayoutBinding2>() {

    var itemClickListener: ((ModelManager.ModelBean) -> Unit)? = null
    val modelVm by lazy {
        ModelItemBinder()
    }

    /**
     * Read once on first access. It is null when there are no arguments or no list under the key,
     * in which case initView leaves the RecyclerView unconfigured.
     */
    private val models by lazy {
        arguments?.getParcelableArrayList<ModelManager.ModelBean>("paramOne")
    }

    override fun initView(dataBinding: ListLayoutBinding2) {
        models?.let {
            dataBinding.apply {
                // A span count of 1 gives one item per row.
                recyclerView!!.layoutManager = GridLayoutManager(requireBetterActivity(), 1)
                recyclerView.adapter = ModuleAdapter(modelVm)
                modelVm.setData(it)
                // itemClickListener is read at click time, so it may be assigned after initView;
                // while it is null, taps are ignored.
                modelVm.setOnItemClickListener { model, _, _ ->
                    itemClickListener?.invoke(model)
                }
            }
        }
    }

    override fun shouldShowStatusBar() = false
    override fun getLayoutId() = R.layout.fragment_recyclerview
}
