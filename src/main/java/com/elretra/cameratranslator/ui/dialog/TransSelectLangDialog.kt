/*
 * Shows a dialog for picking a source language and a target language from two lists, with only one
 * list visible at a time. Two header texts show the current choices, and tapping a header switches
 * which list is visible through setTranTypeStatus. The choices live in selectedFromLang and
 * selectedToLang: they start from AppSettings, the adapters' item callbacks update them, and
 * confirm passes them to onConfirmListener. initView must run before any click arrives, because it
 * sets the click handler and the adapters.
 */
package com.elretra.cameratranslator.ui.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.util.ViewUtils
import app.ui.core.dialog.BaseBindingFragment
import app.ui.ui.binding.AbstractPageBinding
import app.ui.dialog2.LanguageCheckAdapter
import app.prefs.AppSettings
import com.hello7890.adapter.ModuleAdapter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider

/**
 * initialStatus is passed to setTranTypeStatus: true opens on the target list and false opens on
 * the source list.
 */
class TransSelectLangDialog(
    private val initialStatus: Boolean,
) : BaseBindingFragment<AbstractPageBinding>(R.layout.dialog_tran_select_lang),
    View.OnClickListener {

    /**
     * Called on confirm with the chosen source and target; when null, confirm only reloads the
     * source list and dismisses.
     */
    var onConfirmListener: ((RCLangType, RCTranLangType) -> Unit)? = null

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    private val beforeAdapter by lazy {
        SelectLangDialog.LangAdapter()
    }

    private val afterAdapter by lazy {
        LanguageCheckAdapter()
    }

    // The combined Chinese/English source language is offered here as plain Chinese
    private var selectedFromLang = if (AppSettings.fromLang == RCLangType.CHN_ENG) {
        RCLangType.CHN_
    } else {
        AppSettings.fromLang
    }
    private var selectedToLang = AppSettings.toLang

    private fun loadBeforeLanguages() {
        dataBinding.rvBefore.layoutManager = LinearLayoutManager(context)
        dataBinding.rvBefore.adapter = ModuleAdapter(beforeAdapter)
        val items = UIDataProvider.getLangTypeList(false)
        // Items are matched by name resource, and a later match overwrites an earlier one; if
        // nothing matches, the first row stays highlighted.
        var target = DEFAULT_POSITION
        items.forEachIndexed { index, item ->
            if (item.nameRes == selectedFromLang.nameRes) {
                target = index
            }
        }
        beforeAdapter.selectedPosition = target
        beforeAdapter.notifyDataSetChanged()
        beforeAdapter.setData(items)
    }


    override fun initView() {
        dataBinding.click = this
        setTranTypeStatus(initialStatus)
        loadBeforeLanguages()
        dataBinding.rvAfter.layoutManager = LinearLayoutManager(context)
        dataBinding.rvAfter.adapter = ModuleAdapter(afterAdapter)
        val items = UIDataProvider.getTranLangTypeList(false)
        var target = DEFAULT_POSITION
        items.forEachIndexed { index, item ->
            if (item.nameRes == selectedToLang.nameRes) {
                target = index
            }
        }
        afterAdapter.selectedPosition = target
        afterAdapter.notifyDataSetChanged()
        afterAdapter.setData(items)

        dataBinding.txtStartTran.text = context?.getString(selectedFromLang.nameRes)
        dataBinding.txtEndTran.text = context?.getString(selectedToLang.nameRes)
        // Each tap moves the highlight, updates the header and stores the choice in memory;
        // nothing goes back to AppSettings from here.
        beforeAdapter.setOnItemSelected { item, pos, isSelected ->
            beforeAdapter.selectedPosition = pos
            beforeAdapter.notifyDataSetChanged()
            dataBinding.txtStartTran.text = context?.getString(item.nameRes)
            selectedFromLang = item
        }
        afterAdapter.setOnItemSelected { item, pos, isSelected ->
            afterAdapter.selectedPosition = pos
            afterAdapter.notifyDataSetChanged()
            dataBinding.txtEndTran.text = context?.getString(item.nameRes)
            selectedToLang = item
        }

    }

    override fun onClick(v: View?) {
        when (v) {
            dataBinding.btnConfirm -> {
                onConfirmListener?.invoke(selectedFromLang, selectedToLang)
                // Rebuilds the source list from the current selection before the dialog closes.
                loadBeforeLanguages()
                dismiss()
            }

            dataBinding.txtStartTran -> {
                setTranTypeStatus(false)
            }

            dataBinding.txtEndTran -> {
                setTranTypeStatus(true)
            }

            dataBinding.btnCancel -> {
                this@TransSelectLangDialog.dismiss()
            }
        }
    }


    /**
     * Exactly one list is visible, and the header for that list is marked selected: true shows
     * rvAfter and selects txtEndTran, while false shows rvBefore and selects txtStartTran.
     */
    fun setTranTypeStatus(b: Boolean) {
        ViewUtils.setVisible(dataBinding.rvBefore, !b)
        ViewUtils.setVisible(dataBinding.rvAfter, b)
        dataBinding.txtEndTran.isSelected = b
        dataBinding.txtStartTran.isSelected = !b
    }

    /**
     * Lets the back key close the dialog without calling the confirm listener.
     */
    override fun isCancelableOnBack(): Boolean {
        return true
    }

}
