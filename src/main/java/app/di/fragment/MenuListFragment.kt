/*
 * Shows a horizontal, snapping list of menus taken from the fragment arguments, with the
 * preselected item highlighted and scrolled into view. readArguments must run before initView,
 * because initView fills the adapter from menus and selectedPosition. Item clicks go to a listener
 * built from this fragment.
 */
package app.di.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.MenuListBinding2
import app.ui.scroll.MenuSmoothScroller
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.Menu

class MenuListFragment : BaseBindingFragment<ViewDataBinding>() {
    private var menus: ArrayList<Menu> = arrayListOf()
    var selectedPosition: Int = 0
    var onItemClick: ((Menu, Int) -> Unit)? = null
    override fun getLayoutId(): Int = R.layout.fragment_menu
    lateinit var adapter: MenuAdapter

    override fun readArguments(arguments: Bundle) {
        // A missing list falls back to an empty one, so the adapter gets no items.
        menus = arguments.getParcelableArrayList("paramOne") ?: arrayListOf()
        // getInt returns 0 when the key is absent, so the first item is selected by default.
        selectedPosition = arguments.getInt("paramTwo")
    }

    override fun shouldShowStatusBar(): Boolean = false

    override fun initView(binding: ViewDataBinding) {
        // The cast assumes the layout inflates a MenuListBinding2 binding.
        val binding = binding as MenuListBinding2
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireBetterActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView!!.layoutManager = layoutManager
        adapter = MenuAdapter().apply {
            replaceAll(menus)
        }
        binding.recyclerView.adapter = adapter
        // The snap helper settles a fling with the item closest to the centre.
        val helper = androidx.recyclerview.widget.LinearSnapHelper()
        helper.attachToRecyclerView(binding.recyclerView)

        // Only a position for which getItem returns an item is marked as selected.
        if (adapter.getItem(selectedPosition) != null) {
            adapter.selectedPosition = selectedPosition
            // Items beyond the first few are off screen, so scroll the selection into view
            if (selectedPosition > 4) {
                val linearSmoothScroller = MenuSmoothScroller(activity)
                linearSmoothScroller.targetPosition = selectedPosition
                layoutManager.startSmoothScroll(linearSmoothScroller)
            }
        }

        adapter.onItemClick = com.elretra.cameratranslator.ui.fragment.MenuListItemClick(this)
    }
}
