/*
 * Lists the SpecInfo items passed in its arguments as a single-column grid. Tapping an item opens
 * the "/app/specInfo" route with that item under "paramOne", the key SpecInfoFragment reads.
 * newInstance stores the list under the same key that specList reads.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.SpecInfo
import app.hilt.fragment.v2.SpecInfoBinder
import app.core.module.hilt.fragment.v2.SpecTabHiltFragment
import com.hello7890.adapter.ModuleAdapter
import common.router.AppRouter
import app.ui.binding2.ListLayoutBinding2

class SpecTabFragment : SpecTabHiltFragment<ListLayoutBinding2>() {
    val specVm by lazy { SpecInfoBinder() }
    /**
     * This falls back to an empty list when the arguments or the entry are missing, so the list
     * then shows nothing.
     */
    private val specList by lazy { arguments?.getParcelableArrayList<SpecInfo>("paramOne") ?: ArrayList() }
    override fun getLayoutId(): Int {
        return R.layout.fragment_recyclerview
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun initView(binding: ListLayoutBinding2) {
        binding.apply {
            // A span count of 1 gives a single column.
            recyclerView!!.layoutManager = GridLayoutManager(requireBetterActivity(),1)
            recyclerView.adapter = ModuleAdapter(specVm)
            specVm.setData(specList)
            specVm.setOnItemClickListener { item, _, _ ->
                AppRouter.build("/app/specInfo").apply {
                    withParcelable("paramOne",item)
                }.navigation(requireBetterActivity())
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(specList:ArrayList<SpecInfo>): SpecTabFragment {
            val fragment = SpecTabFragment()
            val args = Bundle()
            // The key must match the one specList reads.
            args.putParcelableArrayList("paramOne", specList)
            fragment.arguments = args
            return fragment
        }
    }
}
