/*
 * Lists image-count models as tabs in a view pager, one ModelListFragment per model type, and
 * opens OCR for the model the user taps. On initView it registers itself as the model manager's
 * listener. If the shared view model has no models, it requests them: onModelListStart shows the
 * loading dialog and onModelListLoaded or onModelListFailed dismisses it. Otherwise it builds the
 * tabs straight away. The "paramOne" int argument picks which type's tab is selected first.
 */
package com.elretra.cameratranslator.ui.fragment.scancount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.ImageCountConfig
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.QuickToast
import app.di.scancount.ImageCountModelsFragmentBase
import app.hilt.fragment.v2.SpecPagerAdapter
import app.ui.binding.binding2.TabPagerBinding
import app.ui.dialog2.TitleSubtitleDialogFragment

@Route(path = "/app/imageCountModels")
class ImageCountModelsFragment : ImageCountModelsFragmentBase<TabPagerBinding>(),
    ModelManager.ModelManageListener {

    companion object {
        const val INITIAL_TAB = 0
    }

    lateinit var quickToast: QuickToast

    /**
     * Scoped to the activity, so a list loaded earlier in the same activity is reused and initView
     * skips the request.
     */
    val modelListViewModel: ImageCountModelsViewModel by activityViewModels()

    private val modelType by lazy {
        // Null only when the fragment has no arguments; a missing key gives 0 from getInt, which
        // matches model type 0.
        arguments?.getInt("paramOne")
    }

    /**
     * Lazy, so the instance shown in onModelListStart is the same one dismissed by the loaded and
     * failed callbacks.
     */
    val modelListLoadingDialog by lazy {
        TitleSubtitleDialogFragment(
            getString(R.string.data_model_list),
            getString(R.string.request_model_list)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_count_models
    }

    override fun onModelListLoaded() {
        modelListLoadingDialog.dismiss()
        // A successful load with no models is reported like a failure and builds no tabs.
        if (modelListViewModel.models.isEmpty()) {
            quickToast.showMessage(getString(R.string.load_data_model_list_failed))
            return
        }
        initModelLayout()
    }

    override fun onModelListFailed(code: Int) {
        modelListLoadingDialog.dismiss()
        quickToast.showResId(R.string.load_data_model_list_failed)
    }

    override fun initView(binding: TabPagerBinding) {
        binding.setClick(this)
        binding.setTitle( getString(R.string.count_numbers_title))
        // Registered before the request below so its start and result callbacks reach this
        // fragment.
        modelListViewModel.modelManager.setOnModeManageListener(this)

        if (modelListViewModel.models.isEmpty()) {
            modelListViewModel.requestModeList(requireBetterActivity())
        } else {
            initModelLayout()
        }
    }

    fun initModelLayout() {
        // Stays 0 unless some group's type equals modelType.
        var index = INITIAL_TAB
        val titles = mutableListOf<String>()
        val fragments = arrayListOf<Fragment>()
        // groupBy keeps the order in which types first appear, so types arriving as [1, 0, 1] give
        // a life tab followed by a construction tab.
        modelListViewModel.models.groupBy {
            it.modelType
        }.forEach { (type, models) ->
            // model types: 0 construction site, 1 daily life, anything else general statistics
            val titleRes = when (type) {
                0 -> R.string.construction_model_list
                1 -> R.string.life_model_list
                else -> R.string.statistics_model_list
            }
            titles += getString(titleRes)
            val fragment = ModelListFragment().apply {
                this.arguments = Bundle().apply {
                    // Each tab receives only the models of its own group.
                    putParcelableArrayList("paramOne", ArrayList(models))
                }
            }
            fragment.itemClickListener = { model ->
                ImageCountConfig.modelBean = model
                val ocrType = when (model.modelType) {
                    1 -> RCOcrType.CommonLifeCount
                    2 -> RCOcrType.GeneralStatistics
                    else -> RCOcrType.ConstructionSiteCommonCount
                }
                RouterUtils.startOcr(requireBetterActivity(), ocrType)
            }
            fragments += fragment
            if (type == modelType) {
                // lastIndex is the tab just added; with types arriving as [0, 1] and modelType 1,
                // index becomes 1.
                index = titles.lastIndex
            }
        }
        val adapter = SpecPagerAdapter(
            childFragmentManager,
            fragments,
            titles.toTypedArray()
        )
        mDataBinding.viewPager.adapter = adapter
        // Passing true lets the tabs refresh when the adapter's data changes.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager, true)
        // Page 0 is already current, so only a non-zero index moves the pager.
        if (index > 0) {
            mDataBinding.viewPager.currentItem = index
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.titleLayout.backButton -> requireBetterActivity().finish()
        }
    }

    override fun onModelListStart() {
        modelListLoadingDialog.show(requireBetterActivity().supportFragmentManager, null)
    }

    /**
     * Model download callbacks need no handling on this screen.
     */
    override fun onModelDownloadStart(position: Int) {
    }

    override fun onModelDownloadFailed(position: Int, code: Int) {
    }

    override fun onModelDownloadProgress(position: Int) {
    }

    override fun onModelDownloadFinished(position: Int) {
    }

}
