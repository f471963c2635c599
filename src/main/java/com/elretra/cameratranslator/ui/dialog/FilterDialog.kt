/*
 * Shows a bottom popup with a horizontal strip of filter previews for one image and reports the
 * user's choices through callbacks. On construction it sets up the list and buttons. It then loads
 * a 150x150 bitmap of origin on the IO dispatcher, renders one preview per filter from
 * UIDataProvider, and gives the list to the adapter on the main thread. Tapping a preview moves
 * the highlight and passes its filter to block. show resets the checkbox and highlight before
 * displaying the popup.
 */
package com.elretra.cameratranslator.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello7890.adapter.ModuleAdapter
import app.ui.binding2.ToggleListBinding
import app.ui.dialog.BindingPopupWindow
import app.ui.dialog2.FilterAdapter
import app.ui.dialog2.FilterBean
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.model.local.LocalHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

// filter 筛选框
class FilterDialog(
    var context: AppCompatActivity,
    origin: String,
    currentFilter: RCFilter,
    isApplyAll: Boolean,
    block: (filter: RCFilter) -> Unit
) : BindingPopupWindow<ToggleListBinding>(
    LayoutInflater.from(context).inflate(R.layout.dialog_filter, null),
    false
) {
    /**
     * Holds both the preview data and selectedIndex; the adapter wraps it, so index changes must
     * be followed by notifyItemChanged to redraw.
     */
    val selectionState = FilterAdapter()
    var dismissCallback: ((show: Boolean) -> Unit)? = null
    var confirmCallback: ((clickAll: Boolean) -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    init {
        dataBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dataBinding.recyclerView.adapter = ModuleAdapter(selectionState)

        // INVISIBLE rather than GONE, so the layout keeps its space when isApplyAll is false.
        if (isApplyAll) {
            dataBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            dataBinding.emptyLayout.visibility = View.INVISIBLE
        }

        dataBinding.addButton.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }
        // Passes the checkbox state to confirmCallback after dismissing.
        dataBinding.deleteButton.setOnClickListener {
            dismiss()
            confirmCallback?.invoke(dataBinding.checkBox.isChecked)
        }

        val filterList = UIDataProvider.getFilterList()
        val list = ArrayList<FilterBean>()
        context.lifecycleScope.launch {
            // Stays 0 when no filter is the same instance as currentFilter (=== below), so the
            // first preview is highlighted.
            var currentIndex = 0
            withContext(Dispatchers.IO) {
                val bitmap = try {
                    Glide.with(context).asBitmap().load(origin)
                        .submit(150, 150)
                        .get()
                } catch (e: ExecutionException) {
                    // On load failure the IO block ends early; the main block below still runs and
                    // sets an empty list.
                    return@withContext
                }
                filterList.forEachIndexed { index, filter ->
                    if (currentFilter === filter) {
                        currentIndex = index
                    }
                    // Every filter is applied to the same source bitmap, so previews are
                    // comparable.
                    list.add(FilterBean(filter, LocalHelper.applyFilter(filter, bitmap)))
                }
            }
            withContext(Dispatchers.Main) {
                selectionState.selectedIndex = currentIndex
                selectionState.setData(list)
            }
        }

        selectionState.setOnItemClickListener { item, index, _ ->
            val oldIndex = selectionState.selectedIndex
            selectionState.selectedIndex = index
            // Refreshing both old and new rows moves the highlight; negative indexes are skipped.
            if (oldIndex >= 0) {
                dataBinding.recyclerView.adapter?.notifyItemChanged(oldIndex)
            }
            if (selectionState.selectedIndex >= 0) {
                dataBinding.recyclerView.adapter?.notifyItemChanged(selectionState.selectedIndex)
            }
            // Called on every tap, even when the tapped item was already selected.
            block(item.filter)
        }
    }


    fun show(currentFilter: RCFilter) {
        dataBinding.checkBox.isChecked = false
        val filterList = UIDataProvider.getFilterList()
        // Matches by equals here, unlike the identity check in init; a missing filter falls back
        // to index 0.
        var currentIndex = filterList.indexOf(currentFilter)

        if (currentIndex < 0) {
            currentIndex = 0
        }
        val oldIndex = selectionState.selectedIndex
        selectionState.selectedIndex = currentIndex
        if (oldIndex >= 0) {
            dataBinding.recyclerView.adapter?.notifyItemChanged(oldIndex)
        }
        if (selectionState.selectedIndex >= 0) {
            dataBinding.recyclerView.adapter?.notifyItemChanged(selectionState.selectedIndex)
        }
        // Reports true before the popup appears; onDismissed reports false.
        dismissCallback?.invoke(true)
        animationStyle = R.style.PopupAnimationFadeIn
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    override fun onDismissed() {
        dismissCallback?.invoke(false)
    }
}
