/*
 * Shows one OCR result record from image counting or measuring, with a text tab and an image tab.
 * The record comes in as a parcelable argument and is passed to the activity-scoped
 * ImageCountViewModel to load. Whatever the view model then publishes replaces the local record
 * and is drawn by fillResult. Clicks reach onViewClick, where copying works on the shown text,
 * while saving and sharing run only when Config.isVipOrCloudOpen holds and otherwise open the
 * cashier screen. The record field is shared by the live data observer, the rename dialog callback
 * and the click handlers.
 */
package com.elretra.cameratranslator.ui.fragment.scancount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import app.analytics.Analytics
import app.di.scancount.ImageCountPreviewFragmentBase
import app.service.error.ContextProvider
import app.ui.binding2.FragmentImageCountPreviewBinding
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog
import app.ui.util.ViewUtils
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast

@Route(path = "/app/imageCountPreview")
class ImageCountPreviewFragment : ImageCountPreviewFragmentBase<FragmentImageCountPreviewBinding>() {

    /**
     * Scoped to the host activity, so this fragment shares one view model instance with the
     * activity and any other fragment that asks for it the same way.
     */
    val viewModel: ImageCountViewModel by activityViewModels()

    private var record: RCOcrRecordBean? = null

    /**
     * Must be assigned before a save finishes, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toast: QuickToast

    override fun readArguments(args: Bundle) {
        // If the bundle has no "paramOne" entry, record stays null, so initView sets no title and
        // loads nothing.
        record = args.getParcelable("paramOne")
    }

    override fun initView(dataBinding: FragmentImageCountPreviewBinding) {
        // With no record, the analytics title falls back to the ImageCount type.
        val ocrType = record?.ocrType ?: RCOcrType.ImageCount
        Analytics.trackEvent(title = "${ocrType}结果页面")

        // Binding the fragment as the click target lets the layout send taps to onViewClick.
        dataBinding.click = this

        observeViewModel(viewModel)

        // The record read back replaces the stored record before redrawing, so later save, share and
        // rename act on the newest one.
        observeLiveData(viewModel.recordLiveData) {
            record = it
            fillResult(this)
        }

        record?.let { record ->
            dataBinding.txtTitleOfficePreview.text = record.recordName

            /**
             * The loaded record comes back through recordLiveData, whose observer is registered
             * above.
             */
            viewModel.loadData(record)

        }

        // The right tab click continues only through the callback handed to
        // requestStoragePermission.
        dataBinding.tabToggle.handlerClickRight = {
            PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                it()
            })
        }

        // The left tab shows the text result, the right tab the image result
        dataBinding.tabToggle.tabChange = { _tab ->
            val visible = _tab == CustomToggleButton.Tab.LEFT
            ViewUtils.setVisible(dataBinding.flLeft, visible)
            ViewUtils.setVisible(dataBinding.flRight, !visible)
            ViewUtils.setVisible(dataBinding.btnCopy, visible)
            ViewUtils.setVisible(dataBinding.btnSave, !visible)
        }

    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnCopy -> {
                val contentText = mDataBinding.tvResult.text.toString()
                if (!TextUtils.isEmpty(contentText)) {
                    val clip = ContextProvider.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("simple text", contentText)
                    clip.setPrimaryClip(clipData)
                    ContextProvider.showToast(R.string.txt_copy_clipboard)
                }
            }
            mDataBinding.ivBack -> {
                requireBetterActivity().finish()
            }
            mDataBinding.btnSave -> {
                if(Config.isVipOrCloudOpen()) {
                    PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                        // Prefers the cropped file and uses the original only when the crop path
                        // is empty. The !! operators throw if the record or its first result is
                        // null.
                        var url = record!!.firstResult!!.cropFile
                        if (TextUtils.isEmpty(url)) {
                            url = record!!.firstResult!!.originalFile
                        }
                        viewModel.save2Album(url) {
                            toast.showResId(R.string.txt_toast_down2album_success)
                        }
                    })
                }else{
                    RouterUtils.startCashier(requireBetterActivity())
                }
            }
            mDataBinding.btnEdit, mDataBinding.txtTitleOfficePreview -> {
                record?.let {
                    /**
                     * Once the record is renamed, the callback shows the new name and keeps the
                     * returned record for later actions.
                     */
                    RCUpdateNewFolderDialog(requireBetterActivity(), it, viewModel){
                        mDataBinding.txtTitleOfficePreview.text = it.recordName
                        record = it
                    }.show()
                }

            }
            mDataBinding.btnShare -> {
                if(Config.isVipOrCloudOpen()) {
                    record?.firstResult?.let {
                        /**
                         * On the text tab, sharing opens downloadFile, or an empty path when that
                         * is null. On the image tab, it opens displayImage.
                         */
                        if (mDataBinding.tabToggle.currentTab == CustomToggleButton.Tab.LEFT) {
                            ContextProvider.openFile(requireBetterActivity(), it.downloadFile.orEmpty())
                        } else {
                            ContextProvider.openFile(requireBetterActivity(), it.displayImage)
                        }
                    }
                }else{
                    RouterUtils.startCashier(requireBetterActivity())
                }
            }
        }

    }

    /**
     * Each call finishes the host activity before reporting full screen.
     */
    override fun isFullScreen(): Boolean {
        requireBetterActivity().finish()
        return true
    }

    override fun getLayoutId(): Int = R.layout.fragment_image_count_preview

    companion object {

        const val defaultPosition = 0

        // Shows the first result of the current record: its text and both images
        fun fillResult(fragment: ImageCountPreviewFragment) {
            val binding = fragment.mDataBinding
            // Returns early, leaving the current views unchanged, when there is no record or it
            // has no first result.
            val result = fragment.record ?: return
            val firstResult = result.firstResult ?: return

            binding.tvResult.text = firstResult.getTextContent()

            // Only the three measure types relabel the left tab. Every other type keeps the label
            // set in the layout.
            if (firstResult.ocrType == RCOcrType.AreaMeasure || firstResult.ocrType == RCOcrType.AreaMeasureAuto
                || firstResult.ocrType == RCOcrType.HeightMeasure
            ) {
                binding.tabToggle.setLeftText(fragment.getString(R.string.measure_result))
            }

            val originalFile = firstResult.downloadFile
            // The left image loads only when downloadFile is present, while the right image is
            // always given displayImage.
            if (originalFile != null) {
                Glide.with(binding.ivLeft).load(originalFile).fitCenter().into(binding.ivLeft)
            }

            val cropFile = firstResult.displayImage
            Glide.with(binding.ivRight).load(cropFile).fitCenter().into(binding.ivRight)

        }

    }

}
