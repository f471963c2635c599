package com.elretra.cameratranslator.ui.fragment.identification

import common.router.AppLog
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import app.main.core.ui.fragment.v2.SearchKeyWatcher
import app.main.core.ui.fragment.v2.SearchSpecHiltFragment
import app.main.core.ui.fragment.v2.SpecInfoBinder
import app.ui.adapter.PdfImageAdapter
import app.main.core.databinding.ClickBaseBinding
import app.main.core.ui.util.keyboard.hideKeyboard
import app.common.frame.util.ktx.view.visibility.setVisible

@Route(path = "/app/searchSpec")
class SearchSpecFragment : SearchSpecHiltFragment() {

    /**
     * Scoped to the host activity, so the results outlive this fragment's view and are shared with
     * anything else in that activity using the same view model.
     */
    private val viewModel: SearchSpecViewModel by activityViewModels()

    val specAdapter by lazy { SpecInfoBinder() }

    override fun initView(binding: ClickBaseBinding) {
        binding.setClick(this)

        binding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 1)
        binding.recyclerView.adapter = PdfImageAdapter(specAdapter)

        binding.etSearch.addTextChangedListener(SearchKeyWatcher(binding, this))

        // Exactly one of the list and the empty view is visible: an empty result shows llEmpty,
        // anything else shows the list.
        observeLiveData(viewModel.results) {
            setVisible(binding.recyclerView, it.isNotEmpty())
            setVisible(binding.llEmpty, it.isEmpty())
            specAdapter.setData(it)
        }

        // The tapped item is passed as the parcelable "paramOne" to the spec info screen.
        specAdapter.setOnItemClickListener { s, _, _ ->
            AppLog.build("/app/specInfo")
                .withParcelable("paramOne", s)
                .navigation(requireBetterActivity())
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            mDataBinding.btnBack -> {
                // The keyboard is hidden while the activity still has its window, before finish()
                // tears it down.
                hideKeyboard(requireBetterActivity())
                requireBetterActivity().finish()
            }
            mDataBinding.ivClear -> {
                mDataBinding.etSearch.setText(null)
            }
            mDataBinding.btnIdPhotoSpec -> {
                AppLog.build("/app/setIdPhotoSpec").navigation(requireBetterActivity())
            }
        }
    }

    override fun isFullScreen(): Boolean {
        hideKeyboard(requireBetterActivity())
        requireBetterActivity().finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_spec

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
