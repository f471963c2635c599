/*
 * A single-item section that hosts a drag-reorderable grid of HomeMenu tools, three columns wide,
 * inside its own RecyclerView. The list and both callbacks go to a HomeMenuManagerVm, which serves
 * as the inner grid's module, while the outer item's one datum is the whole list. The first bind
 * of a view builds the grid, loads the list into menuVm and attaches an ItemTouchHelper. After
 * that, a long press on a tool finds its holder in the stored recyclerView and starts a drag
 * through that helper.
 */
package app.album.task

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ItemDragCallback
import app.ui.binding2.HomeMenuGridBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter

class HomeMenuGridItem(
    val context: Context,
    val functionList: ArrayList<HomeMenu>,
    val listCallback: (List<HomeMenu>) -> Unit,
    val itemCallback: (HomeMenu) -> Unit,
) : DataBindingViewModule<List<HomeMenu>, HomeMenuGridBinding>(R.layout.vm_manager_tools_common) {

    /**
     * This is built once per item and kept across binds, so the inner grid keeps its data and its
     * listeners.
     */
    private val menuVm = HomeMenuManagerVm(functionList, listCallback, itemCallback)

    /**
     * recyclerView is refreshed on every bind, but itemTouchHelper is set only when a new view is
     * set up, and the long-press listener reads both.
     */
    private var recyclerView: RecyclerView? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    /** The common tools' own grid, which the manager adds a tool to. */
    val listAdapter get() = menuVm

    init {
        // The grid is this section's one item.
        setData(listOf(functionList))
        // The listener returns true to consume the press, and a drag starts only if the pressed
        // position currently has a holder.
        menuVm.setOnItemLongClickListener { _, position, _ ->
                recyclerView?.findViewHolderForAdapterPosition(position)
                    ?.let {
                        itemTouchHelper?.startDrag(it)
                    }
                true
        }
    }

    override fun onBindData(
        binding: HomeMenuGridBinding,
        data: List<HomeMenu>,
        position: Int,
        viewType: Int
    ) {
        with(binding) {
            this@HomeMenuGridItem.recyclerView = this.recyclerView
            data.let {
                // Set up the grid only once per view
                if (this.recyclerView.tag == null) {
                    this.recyclerView.layoutManager = GridLayoutManager(context, 3)
                    val adapter = ModuleAdapter(menuVm)
                    this.recyclerView.adapter = adapter

                    // menuVm gets its list here rather than in init, so it loads only once the
                    // grid exists.
                    menuVm.setData(it)

                    val callback = ItemDragCallback(menuVm)

                    itemTouchHelper = ItemTouchHelper(callback)
                    itemTouchHelper?.attachToRecyclerView(recyclerView)

                    // Any non-null tag marks the view as built, so later binds of the same view
                    // skip this block and do not reload menuVm.
                    this.recyclerView.tag = "already_load"
                }
            }
        }
    }
}
