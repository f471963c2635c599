/*
 * Lists the selectable languages and marks the one saved in the user session. On a tap it saves
 * the new choice, reports it through onLangSelected and dismisses. initView wraps LangAdapter in a
 * ModuleAdapter on a vertical list. LangAdapter's selectedPosition decides which row is drawn as
 * checked.
 */
package com.elretra.cameratranslator.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter
import app.ui.core.dialog.BaseBindingFragment
import app.prefs.AppState
import app.ui.binding2.BannerBinding
import app.ui.binding2.ListPanelBindingBase
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider

class SelectLangDialog : BaseBindingFragment<ListPanelBindingBase>(
    R.layout.dialog_select_lang
) {
    /**
     * Optional callback, invoked with the tapped language after it has been saved.
     */
    var onLangSelected:((RCLangType) -> Unit)? = null
    private val langAdapter = LangAdapter()
    override fun initView() {
        dataBinding.recyclerList.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerList.adapter = ModuleAdapter(langAdapter)
        val langList = UIDataProvider.getLangTypeList(true)
        val lang = AppState.userSessionManager.getLang()
        var langIndex = 0
        // Matches on nameRes; if several entries match, the last one wins, and if none match, row
        // 0 stays selected.
        langList.forEachIndexed { index, rcLangType ->
            if (rcLangType.nameRes == lang.nameRes)
                langIndex = index
        }
        langAdapter.selectedPosition = langIndex
        langAdapter.setData(
            langList
        )
        // Takes the new selection from the callback's second argument. It then rebinds every row
        // so the old check clears and the new one shows, before saving and dismissing.
        langAdapter.setOnItemClickListener { t, intT, position ->
            langAdapter.selectedPosition = intT
            dataBinding.recyclerList.adapter?.notifyDataSetChanged()
            AppState.userSessionManager.saveLang(t)
            onLangSelected?.invoke(t)
            dismiss()
        }
        // Tapping textEmpty dismisses without saving or calling onLangSelected.
        ViewUtils.setOnClick(dataBinding.textEmpty){
            dismiss()
        }
    }

    override fun isCancelableOnBack(): Boolean {
        return true
    }

    class LangAdapter : DataBindingViewModule<RCLangType, BannerBinding>(R.layout.item_select_lang) {
        var selectedPosition: Int = 0
        override fun onBindData(
            itemBinding: BannerBinding,
            item: RCLangType,
            position: Int,
            order: Int
        ) {
            itemBinding.apply {
                messageView.setText(item.nameRes)
                // The check on closeButton and messageView's selected state both follow
                // selectedPosition, so only the row at that position is drawn as chosen.
                ViewUtils.setChecked(closeButton, position == selectedPosition)
                messageView.isSelected = position == selectedPosition
            }
        }
    }
}
