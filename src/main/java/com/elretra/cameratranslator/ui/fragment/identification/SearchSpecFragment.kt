/*
 * Drives a spec search screen. Text edits go to a SearchKeyWatcher built with the binding and this
 * fragment, and results come from the activity-scoped SearchSpecViewModel. Each result list fills
 * a single-column list or an empty-state layout. Tapping a result opens the spec info route with
 * that item.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import common.router.AppRouter
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import app.hilt.fragment.v2.SearchKeyWatcher
import app.hilt.fragment.v2.SearchSpecHiltFragment
import app.hilt.fragment.v2.SpecInfoBinder
import app.service.error.ContextProvider.hideKeyboard
import app.ui.ui.binding2.ClickBaseBinding
import app.ui.util.ViewUtils.setVisible
import com.hello7890.adapter.ModuleAdapter

@Route(path = "/app/searchSpec")
class SearchSpecFragment : SearchSpecHiltFragment<ClickBaseBinding>() {

    /**
     * This comes from activityViewModels, so the instance belongs to the host activity and
     * outlives a recreated fragment view.
     */
    val viewModel: SearchSpecViewModel by activityViewModels()

    val specAdapter by lazy { SpecInfoBinder() }

    override fun initView(binding: ClickBaseBinding) {
        binding.setClick(this)

        // A GridLayoutManager with a span count of 1 lays items out as a plain vertical list.
        binding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 1)
        binding.recyclerView.adapter = ModuleAdapter(specAdapter)

        binding.editText.addTextChangedListener(SearchKeyWatcher(binding, this))

        // An empty list hides the recycler and shows linearLayout as the empty state. A list of
        // three specs does the reverse.
        observeLiveData(viewModel.results) {
            setVisible(binding.recyclerView, it.isNotEmpty())
            setVisible(binding.linearLayout, it.isEmpty())
            specAdapter.setData(it)
        }

        // The tapped item goes under the "paramOne" key, which the spec info screen reads it by.
        specAdapter.setOnItemClickListener { s, _, _ ->
            AppRouter.build("/app/specInfo")
                .withParcelable("paramOne", s)
                .navigation(requireBetterActivity())
        }
    }

    /**
     * Matches views by identity against the binding, so clicks from any other view do nothing.
     */
    override fun onViewClick(v: View) {
        when (v) {
            mDataBinding.imageView1 -> {
                hideKeyboard(requireBetterActivity())
                requireBetterActivity().finish()
            }
            mDataBinding.imageView2 -> {
                // Setting null clears the field and also fires the attached text watcher.
                mDataBinding.editText.setText(null)
            }
            mDataBinding.textView -> {
                AppRouter.build("/app/setIdPhotoSpec").navigation(requireBetterActivity())
            }
        }
    }

    /**
     * The keyboard is hidden before finishing, and returning true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard(requireBetterActivity())
        requireBetterActivity().finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_spec

    companion object {
        const val DEFAULT_TYPE = 0
    }

}
