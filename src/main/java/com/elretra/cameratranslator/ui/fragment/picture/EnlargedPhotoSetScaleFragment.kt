/*
 * Shows an image-enlargement setup screen. It loads the image from the fragment arguments, shows
 * its pixel size, and offers a three-column grid of scale choices (2, 3 and 4). On confirm, the
 * chosen scale and the OCR result go to the OCR repository, a new record is saved locally, and the
 * record is posted to an activity-scoped view model. Observing that LiveData opens the result
 * preview and finishes the activity. The chosen cell lives in the adapter's selectedIndex, which
 * the bind step reads to mark one cell as selected.
 */
package com.elretra.cameratranslator.ui.fragment.picture

import common.router.AppRouter
import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ui.binding2.TranslatorPageBinding
import app.ui.binding2.SingleTextBinding3
import app.di.picture.EnlargedPhotoSetScaleFragmentBase
import app.analytics.Analytics
import app.widget.adapter.decoration.GridSpacingDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

@Route(path = "/app/enlargedPhotoSetScale")
class EnlargedPhotoSetScaleFragment: EnlargedPhotoSetScaleFragmentBase<TranslatorPageBinding>() {

    private val scaleVm by lazy {
        ScaleAdapter()
    }

    /**
     * Scoped to the hosting activity, so it outlives this fragment's view and is shared with
     * anything else in that activity that asks for the same type.
     */
    private val viewModel: EnlargedViewModel by activityViewModels()

    /**
     * Read once on first access. If the argument is missing this is null: initView then sets only
     * the handler and title, and confirm does nothing.
     */
    private val ocrResult by lazy {
        arguments?.getParcelable<RCOcrResultBean>("paramOne")
    }

    override fun initView(dataBinding: TranslatorPageBinding) {
        Analytics.trackPage(getString(R.string.tpwsfdxcsym))
        dataBinding.apply {
            setHandler(this@EnlargedPhotoSetScaleFragment)
            setTitle(getString(R.string.enlarged_photo_title))

            ocrResult?.let {
                Glide.with(ivScale).load(it.displayImage).into(ivScale)
                // Runs in the fragment's lifecycleScope, so the dimension text is set only after
                // getBitmapOptions returns, and the job is cancelled if the lifecycle is destroyed
                // first.
                lifecycleScope.launch {
                    val options = BitmapUtils.getBitmapOptions(true, it.displayImage)
                    tvPx.text = getString(R.string.text_pixel_viewer, options.outWidth, options.outHeight)
                }

                rvScale.layoutManager = GridLayoutManager(requireBetterActivity(), 3)
                rvScale.adapter = ModuleAdapter(scaleVm)
                GridSpacingDecoration(
                    scaleVm,
                    resources.getDimensionPixelSize(R.dimen.padding_xs),
                    0
                ).apply {
                    // The zero edge margin above puts spacing only between cells, not at the grid's
                    // outer edges.
                    paint.color = Color.TRANSPARENT
                    rvScale.addItemDecoration(this)
                }
                // The position is stored, not the scale value. Rebinding every cell clears the old
                // highlight and sets the new one. For example, tapping position 1 sets
                // selectedIndex to 1, all three cells rebind, and only the middle one is selected.
                scaleVm.setOnItemClickListener { _, position, _ ->
                    scaleVm.selectedIndex = position
                    rvScale.adapter!!.notifyItemRangeChanged(0, scaleVm.dataList.size)
                }

                observeViewModel(viewModel)

                // Fires once confirm writes recordData. It passes the record's asLite form on,
                // then closes this activity.
                observeLiveData(viewModel.liveRecord) { _record ->
                    AppRouter.build("/app/enlargedPhotoResultPreview")
                        .withParcelable("paramOne", _record.asLite())
                        .navigation(requireBetterActivity())
                    requireBetterActivity().finish()
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.toolbar.backButton ->{
                requireBetterActivity().finish()
            }
            binding.confirmBtn ->{
                ocrResult?.run {
                    // With no tap, selectedIndex stays 0, which maps to scale 2.
                    val scale = scaleVm.dataList[scaleVm.selectedIndex]
                    viewModel.launch {
                        viewModel.request(showLoading = true) {
                            // Here this@run is the OCR result. If enlargedPhoto throws, the record
                            // below is neither built nor saved.
                            viewModel.mOcrRepository.enlargedPhoto(scale, this@run)
                            val record = RCOcrRecordBean(
                                recordName = LocalHelper.buildTimestampedName(ocrType.des),
                                ocrType = ocrType,
                                cover = displayImage
                            )
                            viewModel.mLocalRepository.insertOrUpdateRecord(record, true, true, this@run)
                            // Setting this value triggers the liveRecord observer in initView,
                            // which navigates away.
                            viewModel.recordData.value = record
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_enlarged_photo_set_scale

    /**
     * Backs the scale grid. Items are the scale factors, and selectedIndex is shared between the
     * click listener and onBindData.
     */
    class ScaleAdapter : DataBindingViewModule<Int, SingleTextBinding3>(R.layout.vm_scale) {
        init {
            setData(listOf(2,3,4))
        }
        var selectedIndex = 0

        override fun getSpanCount() = 3

        override fun onBindData(dataBinding: SingleTextBinding3, item: Int, position: Int, orientation: Int) {
            dataBinding.run {
                // Any value other than 2 or 3 falls through to the count-4 label.
                text.text = when (item) {
                    2 -> text.context.getString(R.string.text_count_2)
                    3 -> text.context.getString(R.string.text_count_3)
                    else -> text.context.getString(R.string.text_count_4)
                }
                root.isSelected = selectedIndex == position
            }
        }
    }

    /**
     * Holds the repositories that confirm calls. Only the fragment writes recordData, and
     * observers read it through the read-only liveRecord.
     */
    class EnlargedViewModel(
        var mLocalRepository: LocalRepository,
        var mOcrRepository: OcrRepository
    ): BaseViewModel() {

        val recordData = MutableLiveData<RCOcrRecordBean>()
        val liveRecord: LiveData<RCOcrRecordBean> = recordData
    }

}
