/*
 * Builds the screen that turns a captured photo into an ID photo and lets the user pick a
 * background color. The fragment reads the image path and the `IDPhotoConfig` spec, shows the raw
 * photo, then asks the activity-scoped `MakeIdPhotoViewModel` to produce the masked result. The
 * view model posts a map from color key to result image path into `colorMap`. The fragment
 * observes that map to swap the preview, and `ColorAdapter` tracks which color row is highlighted.
 * Confirm passes the selected color's path to the preview route.
 */
package com.elretra.cameratranslator.ui.fragment.identification

import common.router.AppRouter
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter
import app.analytics.Analytics
import app.core.data.source.repository.IdPhotoRepository
import app.service.error.ContextProvider
import app.data.remote.LocalRepository
import app.prefs.UserSessionManager
import app.ui.ui.binding2.IconLabelBinding
import app.ui.binding2.FragmentMakeIdPhotoBinding
import app.ui.dialog2.TipDialogFragment
import app.core.module.hilt.fragment.v2.MakeIdPhotoHiltFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.IDPhotoConfig
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType
import java.util.LinkedHashMap

@Route(path = "/app/makeIdPhoto")
class MakeIdPhotoFragment : MakeIdPhotoHiltFragment<FragmentMakeIdPhotoBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * `colorMap`.
     */
    private val viewModel: MakeIdPhotoViewModel by activityViewModels()

    /**
     * Null when no arguments were set; `initView` then returns before binding anything.
     */
    private val imagePath by lazy {
        arguments?.getString("paramOne")
    }


    /**
     * Must be assigned before `initView` or before the loading dialog is first used; reading it
     * earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var idPhotoConfig: IDPhotoConfig

    override fun getLayoutId(): Int = R.layout.fragment_make_id_photo

    private val colorVm by lazy { ColorAdapter() }

    /**
     * Built on first show or dismiss, so `idPhotoConfig.specInfo` must be non-null by then or the
     * `!!` throws.
     */
    private val loadingDialog by lazy {
        val specInfo = idPhotoConfig.specInfo!!
        TipDialogFragment(getString(R.string.making_id_photo, specInfo.name))
    }

    override fun dismissProgress2() {
        loadingDialog.dismissProgress()
    }

    override fun showProgress2() {
        loadingDialog.show(requireBetterActivity())
    }

    override fun initView(dataBinding: FragmentMakeIdPhotoBinding) {
        Analytics.trackPage("证件照拍照结果页面")

        // With no path the screen stays unbound and no request is made.
        val path = imagePath ?: return
        val specInfo = idPhotoConfig.specInfo!!

        dataBinding.setPresenter(this)
        dataBinding.setSpecName(specInfo.name)

        // Shows the unprocessed photo until the masked result arrives.
        Glide.with(dataBinding.ivPhoto).asBitmap().load(path).into(dataBinding.ivPhoto)

        // Six columns, the same count `ColorAdapter.getSpanCount` reports.
        dataBinding.rvColor.layoutManager = GridLayoutManager(requireBetterActivity(), 6)
        dataBinding.rvColor.adapter = ModuleAdapter(colorVm)
        colorVm.setData(idPhotoConfig.specInfo!!.colors)
        // `key` is the color string of the tapped row, which is used directly as the lookup key
        // into `colorMap`.
        colorVm.setOnItemClickListener { key, position, _ ->
            if (colorVm.selectedIndex != position) {
                colorVm.previousIndex = colorVm.selectedIndex
                colorVm.selectedIndex = position
                // Both rows are rebound, so the selection moves from one to the other.
                dataBinding.rvColor.adapter!!.notifyItemChanged(colorVm.previousIndex)
                dataBinding.rvColor.adapter!!.notifyItemChanged(colorVm.selectedIndex)
            }
            val colorMap = viewModel.colorMap.value//当切换颜色的时候才读数据
            // Before the result is posted, a tap only moves the highlight and the preview keeps
            // the raw photo.
            if (colorMap.isNullOrEmpty()) {
                return@setOnItemClickListener
            }

            val imgPath = viewModel.colorMap.value!![key]
            Glide.with(dataBinding.ivPhoto).load(imgPath).into(dataBinding.ivPhoto)
        }
        //给出证件照的名称和打印尺寸和像素尺寸
        dataBinding.tvSpec.text = specInfo.name
        dataBinding.tvPrintSize.text = getString(R.string.app_2023_print_size, specInfo.width_mm, specInfo.height_mm)
        dataBinding.tvPxSize.text = getString(R.string.app_2023_px_size, specInfo.width, specInfo.height)

        // Each new map shows the image for the first spec color. For example, with colors ["blue",
        // "white"] the "blue" path is loaded. This agrees with the initial highlight at index 0.
        observeLiveData(viewModel.colorMap) {
            val imgPath = it[specInfo.colors[0]]
            Glide.with(dataBinding.ivPhoto).load(imgPath).into(dataBinding.ivPhoto)
        }

        observeViewModel(viewModel)
        // Called last, after the observer is registered and the adapter has its data.
        viewModel.getMask(path, specInfo)
    }


    override fun onViewClick(view: View) {
        binding.run {
            when (view) {
                titleBar.backButton -> requireBetterActivity().finish()
                btnConfirm -> {
                    // Maps the highlighted row back to its color key. This relies on `dataList`
                    // holding the same `specInfo.colors` order given to `setData`.
                    val specKey = colorVm.dataList[colorVm.selectedIndex]
                    // Returns silently if the result has not arrived yet or if it has no path for
                    // that color.
                    val imagePath = viewModel.colorMap.value ?: return
                    val currentPath = imagePath[specKey] ?: return
                    //跳转页面
                    AppRouter.build("/app/idPhotoPreview")
                            .withString("paramOne", currentPath)
                            .navigation(requireBetterActivity())
                }
            }
        }
    }


    class MakeIdPhotoViewModel(
            private val idPhotoRepo: IdPhotoRepository
            , private val localRepo: LocalRepository
    ) : BaseViewModel() {

        /**
         * Only `getMask` writes here. The fragment reads through the read-only `colorMap` view of
         * the same object.
         */
        val resultLive = MutableLiveData<LinkedHashMap<String, String>>()
        val colorMap: LiveData<LinkedHashMap<String, String>> = resultLive
        /**
         * 整个证件照的流程：
         * 1，提交图片，返回第一张抠图的证件照
         *   1，自定义尺寸
         *   2，预制尺寸
         * 2，监听颜色的切换，显示对应颜色的证件照
         * */
        fun getMask(path: String, specInfo: SpecInfo) {
            Log.d("MakeIdPhotoViewModel", "getMask() called with: path = $path, specInfo = $specInfo")
            launch {
                request(true, ToastType.NONE) {
                    // Treated as custom when the name equals the localized custom label or when
                    // `spec` is 0. For example, `spec` 0 sends from=1, while a custom-named spec
                    // of 5 sends from=2.
                    val result = if (specInfo.name == ContextProvider.getContext().getString(R.string.app_2023_id_photo_custom)
                            || specInfo.spec == 0) {
                        //自定义
                        idPhotoRepo.getCustomMask(
                                UserSessionManager.userInfo.username, UserSessionManager.userInfo.usertoken,
                                path, specInfo.width, specInfo.height
                                //from为1表示自定义
                                , if (specInfo.spec == 0) 1 else 2
                        )
                    } else {
                        //预置尺寸
                        idPhotoRepo.getMask(
                                UserSessionManager.userInfo.username, UserSessionManager.userInfo.usertoken,
                                path, specInfo.spec.toString()
                                , specInfo.width, specInfo.height
                        )
                    }

                    // The repository result is used as a file path. If no file exists there,
                    // `OcrException(20020)` is thrown, and that failure ends in the `onError`
                    // toast.
                    if (!FileUtils.isFileExists(result)) {
                        throw OcrException(20020)
                    }

                    // The resulting map is what the fragment looks up by the strings in
                    // `specInfo.colors`.
                    val resultMap = localRepo.buildSpecParams(result, specInfo)
                    // `postValue` can be called from any thread and delivers the map on the main
                    // thread.
                    resultLive.postValue(resultMap)
                }.onError {
                    ContextProvider.showToast(R.string.make_id_photo_failed)
                }
            }
        }
    }


    /**
     * Holds the color keys and the highlight state. `selectedIndex` and `previousIndex` are
     * changed by the fragment, which then rebinds both rows.
     */
    class ColorAdapter : DataBindingViewModule<String, IconLabelBinding>(R.layout.vm_id_photo_bg) {
        var selectedIndex = initialSelection

        var previousIndex = initialSelection

        override fun getSpanCount(): Int = 6

        override fun onBindData(dataBinding: IconLabelBinding, data: String, position: Int, type: Int) {
            // Unknown keys fall back to the gray-gradient icon.
            val resColor = when (data) {
                "blue" -> R.drawable.app_2023_ic_blue
                "red" -> R.drawable.app_2023_ic_red
                "white" -> R.drawable.app_2023_ic_white
                "red_gradual" -> R.drawable.app_2023_ic_red_gradual

                "blue_gradual" -> R.drawable.app_2023_ic_blue_gradual
                "gray_gradual" -> R.drawable.app_2023_ic_gray_gradual

                else -> R.drawable.app_2023_ic_gray_gradual
            }
            // Unknown keys get the same label as "white".
            val colorName = when (data) {
                "blue" -> "蓝"
                "red" -> "红"
                "white" -> "白"
                "red_gradual" -> "红色渐变"

                "blue_gradual" -> "蓝色渐变"
                "gray_gradual" -> "灰色渐变"
                else -> "白"
            }
            dataBinding.textView.text = colorName
            dataBinding.imageView.setImageResource(resColor)
            // Only the row at `selectedIndex` shows as selected. Other rows update only when the
            // fragment calls `notifyItemChanged` on them.
            dataBinding.imageView.isSelected = selectedIndex == position
        }
    }

    companion object {
        /**
         * Index 0 matches the fragment's use of `specInfo.colors[0]` for the first preview.
         */
        private const val initialSelection = 0
    }

}
