/*
 * Shows ID photo specs in four tabbed pages fed by a SpecsViewModel scoped to the host activity.
 * initView registers the click handler and the specs observer before asking the view model to
 * load, so the posted map reaches the observer. The observer turns the map into one
 * SpecTabFragment per page and binds them to the pager and tab layout. An optional argument picks
 * the opening page.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import common.router.AppRouter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding2.TabLayoutBinding
import app.hilt.fragment.v2.SpecPagerAdapter
import app.hilt.fragment.v2.SpecsHiltFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R

@Route(path = "/app/idPhotoSpecs")
class SpecsFragment : SpecsHiltFragment<TabLayoutBinding>() {

    private val viewModel by activityViewModels<SpecsViewModel>()

    private val paramIndex by lazy {
        // A missing argument gives 0, the first page; for example "paramOne" = 2 opens the third
        // page.
        arguments?.getInt("paramOne") ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_specs
    }

    override fun initView(dataBinding: TabLayoutBinding) {
        dataBinding.apply {
            setClick(this@SpecsFragment)
            observeViewModel(viewModel)
            // Runs on every posted map and rebuilds the whole adapter each time.
            observeLiveData(viewModel.specs) {
                setTitle(getString(R.string.idp_specs_title))
                lifecycleOwner = this@SpecsFragment
                val fragments = arrayListOf<Fragment>().apply {
                    // Map keys 2 to 5 become pages in this order; a missing key gives an empty
                    // page, so positions still line up with the titles.
                    add(SpecTabFragment.newInstance(ArrayList(it[2] ?: emptyList())))
                    add(SpecTabFragment.newInstance(ArrayList(it[3] ?: emptyList())))
                    add(SpecTabFragment.newInstance(ArrayList(it[4] ?: emptyList())))
                    add(SpecTabFragment.newInstance(ArrayList(it[5] ?: emptyList())))
                }
                // Order must match the fragments list above, or tabs get the wrong labels.
                val titles = arrayOf(
                    getString(R.string.identiphoto_specs_subtitle_name),
                    getString(R.string.identiphoto_specs_subtitle_certificate),
                    getString(R.string.identiphoto_specs_subtitle_examiantion),
                    getString(R.string.identiphoto_specs_subtitle_visa)
                )
                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                viewPager!!.adapter = SpecPagerAdapter(childFragmentManager, fragments, titles)
                tabLayout!!.setupWithViewPager(viewPager,true)
                // Page 0 is already shown by default, so only positive indexes move the pager.
                if (paramIndex > 0) {
                    viewPager.currentItem = paramIndex
                }
            }
            // Called after the observer is registered.
            viewModel.getSpecs()
        }
    }

    override fun onViewClick(view: View) {
        binding.apply {
            when (view) {
                // The toolbar's back button closes the whole host activity, not just this
                // fragment.
                toolbar!!.backButton -> {
                    requireBetterActivity().finish()
                }
                // The binding's own backButton opens the "/app/searchSpec" route instead.
                backButton -> {
                    requireBetterActivity().let {
                        AppRouter.build("/app/searchSpec").navigation(it)
                    }
                }
            }
        }
    }

}
