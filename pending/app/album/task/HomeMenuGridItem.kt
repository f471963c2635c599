package app.album.task

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PdfImageAdapter
import app.data.remote.LocalRepository
import app.album.home.drag.setBusy
import app.analytics.LanguageSelectDialog
import app.ui.binding.BaseBindingFragment
import app.ui.binding2.HomeMenuGridBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import widget.drag.helper.ItemDragHelper

class HomeMenuGridItem(
    val context: Context,
    val functionList: ArrayList<HomeMenu>,
    val listCallback: (List<HomeMenu>) -> Unit,
    val itemCallback: (HomeMenu) -> Unit,
) : BaseBindingFragment(R.layout.home_menu_grid) {

    /**
     * Built once with the caller's list and callbacks; it outlives rebinds of the grid view.
     */
    private val menuVm = HomeMenuManagerVm(functionList, listCallback, itemCallback)

    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemDragHelper? = null

    init {
        menuVm.clickListener = object : LocalRepository {
            // Always consumes the long press, even when no holder is found at that position or the
            // grid has not been bound yet, so no drag starts.
            override fun onItemLongClick(data: Any?, viewType: Int, position: Int): Boolean {
                recyclerView?.findViewHolderForAdapterPosition(position)
                    ?.let {
                        setBusy(false)
                        itemTouchHelper?.startDrag(it)
                    }
                return true
            }

        }
    }

    override fun onBindItem(
        binding: ViewDataBinding,
        data: Any?,
        position: Int,
        viewType: Int
    ) {
        with(binding as HomeMenuGridBinding) {
            // Refreshed on every bind so the long-press handler reaches the view currently shown.
            this@HomeMenuGridItem.recyclerView = this.recyclerView
            (data as List<HomeMenu>).let {
                // Set up the grid only once per view
                if (this.recyclerView.tag == null) {
                    // Three columns.
                    this.recyclerView.layoutManager = GridLayoutManager(context, 3)
                    val adapter = PdfImageAdapter(menuVm)
                    this.recyclerView.adapter = adapter
                    menuVm.adapter = adapter

                    // The list is applied only on first setup; later binds of the same view with
                    // new data leave the grid unchanged.
                    menuVm.updateList(it)

                    val callback = LanguageSelectDialog(menuVm)
                    callback.menuVm = menuVm

                    itemTouchHelper = ItemDragHelper(callback)
                    itemTouchHelper?.attachToRecyclerView(recyclerView)

                    // Any non-null tag skips setup, so nothing else may set a tag on this view.
                    this.recyclerView.tag = "already_load"
                }
            }
        }
    }
}
