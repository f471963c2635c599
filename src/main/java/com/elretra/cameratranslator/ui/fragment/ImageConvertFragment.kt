/*
 * Sets up a screen that previews images in a three-column grid and converts them according to the
 * ImageConvertTypeInfo in argument "paramOne", starting from the paths in "paramTwo". initView
 * uses the conversion type to decide which controls are shown: compress mode, format, quality and
 * resize. It wires the seek bars so scale feeds the grid items and later list rebuilds, then seeds
 * the activity-scoped ImageConvertViewModel through initList. The view model's convertImages
 * LiveData refills the grid adapter. When its progress LiveData reaches 100, the fragment opens
 * the result route and finishes the activity. The convert button checks VIP status or cloud quota
 * before calling convert with the grid items, chosen format and type.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.graphics.Color
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hello7890.adapter.ModuleAdapter
import app.ui.binding2.*
import app.service.error.ContextProvider
import app.camera.translator.ui.fragment.ClarityChangeListener
import app.main.ui.fragment.callback.ClarityRadioListener
import app.translator.main.ui.page.ConvertImageAdapter
import app.core.main.di.fragment.ImageConvertHiltBase
import app.prefs.UserSessionManager
import app.analytics.Analytics
import app.widget.adapter.decoration.GridSpacingDecoration
import app.widget.view.common.ktx.base.ext.setOnProgressChangedListener
import app.widget.view.common.ktx.base.ext.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.ImageConvertTypeInfo
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.ImageTypeDialog
import com.elretra.cameratranslator.utils.QuickToast

//图片转换
@Route(path = "/app/imageConvert")
class ImageConvertFragment : ImageConvertHiltBase<FragmentImageConvertBinding>() {

    /**
     * If this is null, initView finishes the activity before any other setup; most later uses
     * dereference it with !!.
     */
    private val imageConvertTypeInfo by lazy { arguments?.getParcelable<ImageConvertTypeInfo>("paramOne") }
    /**
     * If this is null, initView stops right after tracking the page, so no clicks, seek bars,
     * observers or grid are wired.
     */
    private val photos by lazy { arguments?.getStringArrayList("paramTwo") }
    /**
     * Scoped to the hosting activity, so list, progress and conversion state live as long as that
     * activity, not this fragment.
     */
    private val viewModel: ImageConvertViewModel by activityViewModels()
    /**
     * Must be assigned before the convert button reaches its empty-list or no-resize branch,
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast
    var quality = 100//    质量
    private var scale = 1.0f//缩放比例,  宽高同时满足，宽高保持一定的比例
    private var format: String? = "PNG"//图片的格式 ：PNG
    override fun getLayoutId(): Int = R.layout.fragment_image_convert

    /**
     * Built lazily with !!, so it must not be touched until initView has confirmed
     * imageConvertTypeInfo is non-null.
     */
    val imageVm: ConvertImageAdapter by lazy { ConvertImageAdapter(imageConvertTypeInfo!!.imageConvertType) }

    override fun initView(dataBinding: FragmentImageConvertBinding) {
        if (imageConvertTypeInfo == null) {
            requireBetterActivity().finish()
            return
        }
        Analytics.trackPage(getString(R.string.image_convert_event, getString(imageConvertTypeInfo!!.titleRes)))
        if (photos == null) {
            return
        }
        dataBinding.setClick(this)
        dataBinding.title = getString(imageConvertTypeInfo!!.titleRes)
        dataBinding.tvConvert.setText(imageConvertTypeInfo!!.startTextRes)

        // Seek progress is zero-based, so one is added. Progress 49 gives 50% and scale 0.5, and
        // progress 99 gives 100% and scale 1.0. The new scale is written into every grid item and
        // the whole range is redrawn.
        dataBinding.sbResize.setOnProgressChangedListener {
            val process = it + 1
            dataBinding.tvProgressResize.text = "$process%"
            scale = (process) / 100f
            for (imageConvertModel in imageVm.items) {
                imageConvertModel.scale = scale
            }
            imageVm.notifyItemRangeChanged(0, imageVm.itemCount)
        }
        // ClarityChangeListener receives the quality seek bar events along with the binding and
        // this fragment.
        dataBinding.sbQuality.setOnSeekBarChangeListener(ClarityChangeListener(dataBinding, this, dataBinding))

        // Only types 1, 3, 5, 6, 7, 8 and 9 change control visibility; any other type keeps the
        // layout defaults and format PNG.
        when (imageConvertTypeInfo!!.imageConvertType) {
            5 -> {
                dataBinding.rbCompressMode.setVisible(false)
                dataBinding.rlFormat.setVisible(false)
                dataBinding.llQuality.setVisible(false)
                dataBinding.llResize.setVisible(true)
            }
            6 -> {
                dataBinding.rbCompressMode.setVisible(false)
                dataBinding.rlFormat.setVisible(true)
                dataBinding.llQuality.setVisible(false)
                dataBinding.llResize.setVisible(false)
                // JPG-output mode lets the user open the format dialog, starting from JPG.
                dataBinding.tvFormat.isEnabled = true
                format = "JPG"
                dataBinding.tvFormat.text = format
            }
            7 -> {
                dataBinding.rbCompressMode.setVisible(false)
                dataBinding.rlFormat.setVisible(true)
                dataBinding.llQuality.setVisible(false)
                dataBinding.llResize.setVisible(false)
                // In PNG-output mode the format label is shown but disabled, so it takes no clicks
                // and the format dialog cannot be opened from it.
                dataBinding.tvFormat.isEnabled = false
                format = "PNG"
                dataBinding.tvFormat.text = format
            }
            1 -> {
                //隐藏压缩模式 显示格式选择
                //显示调整大小 显示调整质量度
                dataBinding.rbCompressMode.setVisible(false)
                dataBinding.rlFormat.setVisible(true)
                dataBinding.llQuality.setVisible(true)
                dataBinding.llResize.setVisible(true)

            }
            8,
            9 -> {
                //隐藏压缩模式 显示格式选择
                //隐藏调整大小 隐藏调整质量度
                dataBinding.rbCompressMode.setVisible(false)
                dataBinding.rlFormat.setVisible(true)
                dataBinding.llQuality.setVisible(false)
                dataBinding.llResize.setVisible(false)

            }
            3 -> {
                //显示压缩模式 隐藏格式选择
                //显示调整质量度 隐藏调整大小
                dataBinding.rbCompressMode.setVisible(true)
                dataBinding.rlFormat.setVisible(false)
                dataBinding.llQuality.setVisible(true)
                dataBinding.llResize.setVisible(false)
                // rbCustom is checked after the listener is attached, so any change event from
                // that check reaches ClarityRadioListener.
                dataBinding.rbCompressMode.setOnCheckedChangeListener(ClarityRadioListener(dataBinding, this, dataBinding))
                dataBinding.rbCustom.isChecked = true
                dataBinding.tvProgressResize.text = "50%"//初始化的时候,有缩放比例
            }
        }

        observeViewModel(viewModel)

        // The result screen opens only at exactly 100, with the same type info. Finishing this
        // activity keeps the editing screen out of the back stack.
        observeLiveData(viewModel.progress) {
            if (it == 100) {
                AppRouter.build("/app/imageConvertResult").withParcelable("paramOne", imageConvertTypeInfo!!).navigation(requireBetterActivity())
                requireBetterActivity().finish()
            }
        }
        dataBinding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 3)
        dataBinding.recyclerView.adapter = ModuleAdapter(imageVm)
        // Removing the animator stops change animations from playing on every full-range refresh
        // triggered by the resize seek bar.
        dataBinding.recyclerView.itemAnimator = null
        val decoration = GridSpacingDecoration(imageVm, resources.getDimensionPixelSize(R.dimen.dp_value_6), Color.TRANSPARENT)
        decoration.paint.color = Color.TRANSPARENT
        dataBinding.recyclerView.addItemDecoration(decoration)
        // Each list the view model publishes replaces the grid contents.
        observeLiveData(viewModel.convertImages){
            imageVm.setData(it)
        }

        // Only a clicked item with a null path does anything: it opens a picker and passes along
        // the paths already in the grid.
        imageVm.setOnItemClickListener { t, position, viewType ->
            if (t.path == null) {
                val photos: ArrayList<String> = ArrayList()
                for (item in imageVm.items) {
                    if (item.path != null) {
                        photos.add(item.path)
                    }
                }
                // Types 6, 7, 8 and 9 each use their own picker, and all other types use
                // selectImages. In every case AlbumHelper.clear runs on the returned activity,
                // then initList rebuilds the list with the current scale and quality.
                when (imageConvertTypeInfo!!.imageConvertType) {
                    6 -> {
                        RouterUtils.selectImagesToJpg(requireBetterActivity(), photos) { activity, it ->
                            AlbumHelper.clear(activity)
                            viewModel.initList(it, scale, quality)
                        }
                    }
                    7 -> {
                        RouterUtils.selectImagesToPng(requireBetterActivity(), photos) { activity, it ->
                            AlbumHelper.clear(activity)
                            viewModel.initList(it, scale, quality)
                        }
                    }
                    8 -> {
                        RouterUtils.selectHeicFiles(requireBetterActivity(), photos) { activity, it ->
                            AlbumHelper.clear(activity)
                            viewModel.initList(it, scale, quality)
                        }
                    }
                    9 -> {
                        RouterUtils.selectRawFiles(requireBetterActivity(), photos) { activity, it ->
                            AlbumHelper.clear(activity)
                            viewModel.initList(it, scale, quality)
                        }
                    }
                    else -> {
                        RouterUtils.selectImages(requireBetterActivity(), photos) { activity, it ->
                            AlbumHelper.clear(activity)
                            viewModel.initList(it, scale, quality)
                        }
                    }
                }

            }
        }

        // Seeds the grid from the argument paths with the current scale and quality, which start
        // at 1.0 and 100.
        viewModel.initList(photos!!, scale, quality)
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.tvFormat -> {
                // A source format goes to the dialog only for type 8 (HEIC) and type 9 (RAW);
                // other types pass null.
                val sourceFormat = when (imageConvertTypeInfo!!.imageConvertType) {
                    8 -> "HEIC"
                    9 -> "RAW"
                    else -> null
                }

                // In JPG-output mode, JPG and JPEG are passed to the dialog as exclusions.
                val exclusions = if (imageConvertTypeInfo?.imageConvertType == 6) {
                    arrayOf("JPG", "JPEG")
                } else {
                    null
                }

                // The dialog starts from the label's current text; the picked value updates both
                // the label and the format later sent to convert.
                ImageTypeDialog(mDataBinding.tvFormat.text.toString(), sourceFormat, exclusions) {
                    mDataBinding.tvFormat.text = it
                    format = it
                }.show(requireBetterActivity())
            }
            mDataBinding.titleBar.backButton -> {
                requireBetterActivity().finish()
            }
            mDataBinding.tvConvert -> {
                // The quota key is the localized title string for this tool, so it follows the
                // current locale's text for titleRes.
                val vipKey = ContextProvider.getContext().getString(imageConvertTypeInfo!!.titleRes)
                // Non-VIP users without cloud quota for this key are sent to the cashier, and
                // nothing is converted.
                if (!UserSessionManager.getInstance().isVip() && !Config.hasCloudQuota(vipKey)) {
                    RouterUtils.startCashier(requireBetterActivity(), vipKey)
                    return
                }
                // Called for VIP and non-VIP users alike on each press that gets past the check
                // above.
                Config.consumeCloudQuota(vipKey)
                if (imageVm.items.isNotEmpty()) {
                    if (imageConvertTypeInfo!!.imageConvertType == 5) {
                        // In resize-only mode, progress 99 means 100% and scale 1.0, which would
                        // leave the images unchanged, so a toast is shown instead.
                        if (mDataBinding.sbResize.progress == 99) {
                            quickToast.showResId(R.string.image_can_not_resize)
                            return
                        }
                    }
                   // Items carry the per-item scale set by the resize seek bar. Completion is
                   // reported back through the progress LiveData observed in initView.
                   viewModel.convert(imageVm.items,format,imageConvertTypeInfo!!.imageConvertType)
                } else {
                    // With an empty grid, the type's input hint is shown instead.
                    quickToast.showResId(imageConvertTypeInfo!!.inputTipRes)
                }
            }
        }
    }
}
