package com.elretra.cameratranslator.ui.dialog

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.adapter.PdfImageAdapter
import app.main.base.adapter.BindingAdapter
import app.ui.core.dialog.BaseBindingFragment
import app.prefs.AppState
import app.main.core.databinding.BannerBinding
import app.main.core.databinding.ListPanelBindingBase
import app.toolkit.android.common.ui.view.ext.ViewUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider

/**
 * Language picker. The chosen language is saved, passed to onLangSelected, and the dialog closes.
 */
class SelectLangDialog : BaseBindingFragment<ListPanelBindingBase>(
    R.layout.dialogoptionlang
) {
    var onLangSelected:((RCLangType) -> Unit)? = null
    private val langAdapter = LangAdapter()
    override fun initView() {
        dataBinding.rcySelectLang.layoutManager = LinearLayoutManager(context)
        dataBinding.rcySelectLang.adapter = PdfImageAdapter(
            arrayOf(
                langAdapter
            )
        )
        val langList = UIDataProvider.getLangTypeList(true)
        val lang = AppState.userSessionManager.getLang()
        // Stays on the first entry when no item matches the saved language. Items match by
        // nameRes, and the last match wins.
        var langIndex = 0
        langList.forEachIndexed { index, rcLangType ->
            if (rcLangType.nameRes == lang.nameRes)
                langIndex = index
        }
        langAdapter.selectedPosition = langIndex
        langAdapter.notifyChanged()
        langAdapter.setItems(
            langList
        )
        langAdapter.setOnItemClick { t, intT, position ->
            langAdapter.selectedPosition = intT
            langAdapter.notifyChanged()
            // Saves before notifying the caller, so the stored language is already updated when
            // onLangSelected runs.
            AppState.userSessionManager.saveLang(t)
            onLangSelected?.invoke(t)
            dismissDialog()
        }
        ViewUtils.setOnClick(dataBinding.cancelDialog){
            dismissDialog()
        }
    }

    override fun isCancelableOnBack(): Boolean {
        return true
    }

    /**
     * Single choice: only the row at selectedPosition shows the check mark and the selected text
     * state.
     */
    class LangAdapter : BindingAdapter(R.layout.panel_banner_binding) {
        var selectedPosition: Int = 0
        override fun bindItem(
            itemBinding: ViewDataBinding,
            item: Any?,
            position: Int,
            order: Int
        ) {
            (itemBinding as BannerBinding).apply {
                txtNameLang.setText((item as RCLangType).nameRes)
                ViewUtils.setChecked(imgCheckLang, position == selectedPosition)
                txtNameLang.isSelected = position == selectedPosition
            }
        }
    }
}
