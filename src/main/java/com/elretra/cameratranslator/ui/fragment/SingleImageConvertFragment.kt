/*
 * Shows one picked image and, based on the numeric convert type in the "paramOne" argument,
 * collects compression, resize or format settings before handing the job to a view model shared
 * with the host activity. The image path arrives as "paramTwo" or from a file picker and is shared
 * through imagePath and originalSizeKb between showImage, which fills in size details, and
 * onViewClick, which checks input and calls convert. Both resize watchers get this fragment and
 * the same two IntRefs, so they share its flags and counters. Once the view model reports progress
 * 100, the screen opens the result route and closes.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.widget.view.common.ktx.base.ext.setVisible as visibleOrGone
import app.ui.binding2.*
import app.analytics.NumberRangeFilter
import app.di.fragment.ConvertTextWatcher
import app.core.main.di.fragment.HiltSingleImageConvertFragmentBase
import app.translator.main.ui.fragment.ResizeTextWatcher
import app.prefs.AppSettings
import app.service.error.ContextProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.elretra.album.AlbumHelper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.ImageConvertTypeInfo
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.ImageTypeDialog
import com.elretra.cameratranslator.utils.QuickToast
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * EditForm 单个图片处理(转换图片格式)
 */
@Route(path = "/app/singleImageConvert")
class SingleImageConvertFragment : HiltSingleImageConvertFragmentBase<ViewDataBinding>() {

    /**
     * lateinit, so it must be assigned before the start button reports any input error, or the
     * access throws.
     */
    lateinit var quickToast: QuickToast

    /**压缩, 原始大小*/
    private var originalSizeKb = 0

    /**原图文件路径*/
    private var imagePath: String? = null

    /**转换格式*/
    private var targetFormat = "PNG"

    /**
     * Read once from arguments; initView closes the activity when it is null, so every later !!
     * relies on that check running first.
     */
    private val imageConvertTypeInfo: ImageConvertTypeInfo? by lazy {
        arguments?.getParcelable("paramOne")
    }
    /**
     * Cleared while onSizeReady writes both size fields and set back right after.
     */
    var textWatcherEnabled = true

    // The width/height watchers' state (they name it so): the picture's size, their on/off switch (the
    // same as textWatcherEnabled), a flag skipping the change a watcher makes itself, and the limits'
    // first computation.
    var imageSize = android.util.Size(0, 0)
    /**
     * Each alias reads and writes the backing field of the property it wraps, so both names always
     * see the same value; syncEnabled is a read-only view.
     */
    var watchEnabled: Boolean get() = textWatcherEnabled; set(value) { textWatcherEnabled = value }
    val syncEnabled: Boolean get() = textWatcherEnabled
    var skipNextChange = false
    var isSyncing: Boolean get() = skipNextChange; set(value) { skipNextChange = value }
    var pendingSizeUpdate = true
    var sizeInitPending: Boolean get() = pendingSizeUpdate; set(value) { pendingSizeUpdate = value }
    private var isReady = true
    /**
     * Scoped to the activity, so the stored image size and the progress LiveData belong to the
     * host activity rather than this fragment.
     */
    private val viewModel: SingleImageConvertViewModel by activityViewModels()

    /**
     * Reads the fragment's own arguments rather than the passed bundle.
     */
    override fun readArguments(args: Bundle) {
        imagePath = arguments?.getString("paramTwo")
    }

    /**
     * The null check must come before any use of imageConvertTypeInfo!!. showImage runs before the
     * click listener and observers are attached, and only types 2 and 9 get their own panel; every
     * other type gets the resize panel and watchers.
     */
    override fun initView(binding: ViewDataBinding) {
        val dataBinding = binding as EditFormBinding
        if (imageConvertTypeInfo == null) {
            requireBetterActivity().finish()
            return
        }
        Analytics.trackPage(
            getString(
                R.string.image_convert_page_title, getString(imageConvertTypeInfo!!.titleRes)
            ))
        imagePath?.let { showImage(it) }
        dataBinding.title = getString(imageConvertTypeInfo!!.titleRes)
        dataBinding.btnStart.setText(imageConvertTypeInfo!!.startTextRes)
        when (imageConvertTypeInfo!!.imageConvertType) {
            // 压缩
            2 -> dataBinding.rlCompress.visibleOrGone(true)
            // 格式转换
            9 -> dataBinding.rlFormat.visibleOrGone(true)
            // 其余类型显示尺寸调整
            else -> {
                dataBinding.rlResize.visibleOrGone(true)
                // One IntRef object each, handed to both watchers, so a value written by the width
                // watcher is the one the height watcher reads and the other way round.
                val lastTarget = Ref.IntRef()
                val completed = Ref.IntRef()
                dataBinding.etWidth.addTextChangedListener(ResizeTextWatcher(dataBinding, lastTarget, completed, this))
                dataBinding.etHeight.addTextChangedListener(ConvertTextWatcher(dataBinding, lastTarget, completed, this))
            }
        }
        dataBinding.setClickListener(this)

        observeViewModel(viewModel)
        // Only 100 acts: it forwards the same type info to the result screen, then closes this
        // activity so back does not return here.
        observeLiveData(viewModel.progress) { progress: Int ->
            if (progress == 100) {
                // 处理成功
                ARouter.getInstance()
                    .build("/app/imageConvertResult")
                    .withParcelable("paramOne", imageConvertTypeInfo!!)
                    .navigation(requireBetterActivity())
                requireBetterActivity().finish()
            }
        }
    }

    /**
     * Called from initView and from both picker callbacks, so it also resets the view after a
     * delete.
     */
    private fun showImage(path: String) {
        (mDataBinding as EditFormBinding).ivAdd.visibleOrGone(false)
        (mDataBinding as EditFormBinding).ivImage.visibleOrGone(true)
        (mDataBinding as EditFormBinding).ivDelete.visibleOrGone(true)
        (mDataBinding as EditFormBinding).tvSize.visibleOrGone(true)
        Glide.with((mDataBinding as EditFormBinding).ivImage)
            .asBitmap()
            .load(path)
            .placeholder(R.drawable.glide_loading_bg)
            .centerCrop()
            .into((mDataBinding as EditFormBinding).ivImage)
        when (imageConvertTypeInfo!!.imageConvertType) {
            // 压缩
            2 -> {
                // A missing or empty path gives 0. The default target is 80 percent truncated, so
                // 500 KB prefills 400.
                originalSizeKb = ((if (!TextUtils.isEmpty(path) && File(path).exists()) File(path).length() else 0L) / 1024).toInt()
                (mDataBinding as EditFormBinding).tvSize.text = getString(R.string.current_size_kb, originalSizeKb)
                (mDataBinding as EditFormBinding).etTargetSize.filters = arrayOf<InputFilter>(
                    NumberRangeFilter(1, originalSizeKb)
                )
                (mDataBinding as EditFormBinding).etTargetSize.setText((0.8f * originalSizeKb).toInt().toString())
            }
            // 尺寸调整
            4 -> {
                // Local function passed as a callback reference. It keeps the original size in
                // imageSize for the watchers and in viewModel.convertType and convertStatus for
                // the check in the start branch.
                fun onSizeReady(imgWidth: Int, imgHeight: Int) {
                    imageSize = android.util.Size(imgWidth, imgHeight)
                    viewModel.convertType = imgWidth
                    viewModel.convertStatus = imgHeight
                    (mDataBinding as EditFormBinding).tvSize.text = getString(R.string.current_size, imgWidth, imgHeight)
                    // Turned off so the two programmatic setText calls below are not treated as
                    // user edits by the watchers.
                    textWatcherEnabled = false
                    (mDataBinding as EditFormBinding).etWidth.setText(imgWidth.toString())
                    (mDataBinding as EditFormBinding).etHeight.setText(imgHeight.toString())
                    textWatcherEnabled = true
                }
                viewModel.getImageSize(path, ::onSizeReady)
            }
            // 格式转换
            9 -> (mDataBinding as EditFormBinding).tvSize.visibleOrGone(false)
        }
    }

    /**
     * Chooses the branch by comparing the clicked view's identity with the binding's views.
     */
    override fun onViewClick(view: View) {
        if (view === (mDataBinding as EditFormBinding).tvFormat) {
            // The dialog receives the current label, HEIC for type 8 or RAW for type 9 (otherwise
            // null), and JPG/JPEG as an exclusion list only for type 6. Its callback writes the
            // pick to both the label and targetFormat.
            val suffix = when (imageConvertTypeInfo!!.imageConvertType) {
                8 -> "HEIC"
                9 -> "RAW"
                else -> null
            }
            val excludeSuffixes = if (imageConvertTypeInfo != null && imageConvertTypeInfo!!.imageConvertType == 6) {
                arrayOf("JPG", "JPEG")
            } else null
            ImageTypeDialog(
                (mDataBinding as EditFormBinding).tvFormat.text.toString(),
                suffix, excludeSuffixes) { suffix: String ->
                (mDataBinding as EditFormBinding).tvFormat.text = suffix
                targetFormat = suffix
            }.show(requireBetterActivity())
        } else if (view === (mDataBinding as EditFormBinding).titleBar.backButton) {
            requireBetterActivity().finish()
        } else if (view === (mDataBinding as EditFormBinding).ivDelete) {
            (mDataBinding as EditFormBinding).ivImage.visibility = View.INVISIBLE
            (mDataBinding as EditFormBinding).tvSize.visibility = View.INVISIBLE
            (mDataBinding as EditFormBinding).ivAdd.visibleOrGone(true)
            (mDataBinding as EditFormBinding).ivDelete.visibleOrGone(false)
            // Image and size become INVISIBLE rather than gone, so their space stays reserved
            // while the add button returns.
            imagePath = null
        } else if (view === (mDataBinding as EditFormBinding).btnStart) {

            //是否是会员或是否有免费额度
            if(AppSettings.UserSessionManager.getUserInfo().isVip() || Config.hasCloudQuota(
                    ContextProvider.getContext().getString(imageConvertTypeInfo!!.titleRes))){
                // The check and the consumption both use the localized title as the quota key.
                Config.consumeCloudQuota(ContextProvider.getContext().getString(imageConvertTypeInfo!!.titleRes))

                if (imagePath == null) {
                    quickToast.showResId(imageConvertTypeInfo!!.inputTipRes)
                    return
                }

                when (imageConvertTypeInfo!!.imageConvertType) {
                    // 压缩
                    2 -> {
                        val targetSize = (mDataBinding as EditFormBinding).etTargetSize.text.toString()
                        if(TextUtils.isEmpty(targetSize)) {
                            quickToast.showResId(R.string.please_input_size)
                            return
                        }
                        val targetFileSize = targetSize.toInt()
                        if (targetFileSize == originalSizeKb) {
                            quickToast.showResId(R.string.image_same)
                            return
                        }
                        // Converts KB to bytes, so 400 becomes 409600. The zero sizes and null
                        // format mark the unused options.
                        imagePath!!.let { viewModel.convert(it,targetFileSize.toLong() * 1024,0,0,null, imageConvertTypeInfo!!.imageConvertType) }
                    }
                    // 尺寸调整
                    4 -> {
                        val width = (mDataBinding as EditFormBinding).etWidth.text.toString().trim()
                        val height = (mDataBinding as EditFormBinding).etHeight.text.toString().trim()
                        // Empty input or a literal "0" in either field is refused before parsing.
                        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)
                            || width == "0" || height == "0"
                        ) {
                            quickToast.showResId(R.string.image_resize_tip)
                            return
                        }
                        val w = width.toInt()
                        val h = height.toInt()
                        // Compares with the original dimensions from onSizeReady and refuses when
                        // either one matches: from 1920x1080, input 1280x1080 is refused.
                        if (w == viewModel.convertType || h == viewModel.convertStatus) {
                            quickToast.showResId(R.string.image_same_ratio)
                            return
                        }
                        imagePath!!.let{ viewModel.convert(it,0,w,h,null, imageConvertTypeInfo!!.imageConvertType)}
                    }
                    else -> imagePath!!.let{ viewModel.convert(it,0,0,0, targetFormat.lowercase(Locale.ROOT), imageConvertTypeInfo!!.imageConvertType)}
                }

            }else{
                // Taken when the user is neither VIP nor has quota left for this title.
                RouterUtils.startCashier(requireBetterActivity(), ContextProvider.getContext().getString(imageConvertTypeInfo!!.titleRes))
            }

        } else if (view === (mDataBinding as EditFormBinding).ivAdd) {
            // The current path, if any, is passed to the picker as the preselected entry.
            val paths: ArrayList<String> = ArrayList()
            imagePath?.let {
                paths.add(imagePath!!)
            }
            // Type 9 uses the raw-file picker; the others use the general picker limited to one
            // file. Both callbacks clear the album helper, keep the first result and redraw
            // through showImage.
            if (imageConvertTypeInfo!!.imageConvertType == 9) {
                RouterUtils.selectRawFiles(
                    requireBetterActivity(),
                    paths
                ) { activity: Activity, photos: ArrayList<String> ->
                    AlbumHelper.clear(activity)
                    imagePath = photos[0]
                    showImage(photos[0])
                }
            } else {
                RouterUtils.selectFiles(
                    requireBetterActivity(),
                    paths,
                    1
                ) { activity: Activity, photos: ArrayList<String> ->
                    AlbumHelper.clear(activity)
                    imagePath = photos[0]
                    showImage(photos[0])
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_image_convert
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
