/*
 * Shows the result of a number or count OCR record: a numbered list of the recognized lines, plus
 * a preview of the record's image. The record arrives in the fragment arguments and is handed to
 * an activity-scoped view model. Whatever record that view model later publishes replaces the
 * local one, rebuilds the list and loads the image. Copy, save, rename and share all act on the
 * current record. Save and share first check the membership state, and save also needs storage
 * permission.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.view.CustomToggleButton
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import app.analytics.Analytics
import app.core.base.databinding.FragmentNumberOcrBinding
import app.service.error.ContextProvider
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog
import app.di.fragment.NumberOcrFragmentBase
import app.ui.util.ViewUtils

@Route(path = "/app/OCR_NUMBER_RESULT")
class NumberOcrFragment : NumberOcrFragmentBase<ViewDataBinding>(){
    var recordBean: RCOcrRecordBean? = null
    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity rather
     * than recreated per fragment.
     */
    val viewModel by activityViewModels<NumberOcrViewModel>()
    lateinit var toast: QuickToast

    override fun getLayoutId(): Int = R.layout.fragment_number_ocr

    override fun readArguments(args: Bundle) {
        // Stays null when the "paramOne" key is missing or holds no parcel.
        recordBean = args.getParcelable<RCOcrRecordBean>("paramOne")
    }

    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as FragmentNumberOcrBinding
        ViewUtils.setVisible(dataBinding.ivCountImage, false)
        // Falls back to ImageCount when no record is present, so the analytics title below always
        // carries a type.
        val ocrType = recordBean?.ocrType ?: RCOcrType.ImageCount
        Analytics.trackEvent(
            title = "${ocrType}结果页面"
        )
        dataBinding.click = this
        observeViewModel(viewModel)

        // Reassigning recordBean here means later copy, save, rename and share clicks use the
        // record the view model published, not the argument copy.
        observeLiveData(viewModel.recordLiveData) {
            recordBean = it
            val resultBinding = mDataBinding as FragmentNumberOcrBinding
            val ocrResult = it.firstResult
            if (ocrResult != null) {
                // Example: "12\r\n\r\n34" splits into "12", "" and "34". The empty piece is
                // skipped without using up a number, giving "1、12\n2、34\n".
                val split = ocrResult.getTextContent().split("\r\n")
                val resultContent = StringBuilder()
                // Numbering starts at DEFAULT_INDEX + 1, which is 1.
                var index = DEFAULT_INDEX + 1
                split.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        resultContent.append("${index++}、").append(it).append("\n")
                    }
                }
                resultBinding.tvResult.text = resultContent
                resultBinding.tabToggle.setLeftText(getString(R.string.view_results))
                Glide.with(resultBinding.ivPreview)
                    .load(ocrResult.displayImage)
                    .fitCenter()
                    .into(resultBinding.ivPreview)
            }
        }
        // Copied to a local so the null check smart-casts; recordBean is a mutable property. With
        // no record, the title stays unset and no load is requested.
        val tmpRecord = recordBean
        if (tmpRecord != null) {
            dataBinding.txtTitleOfficePreview.text = tmpRecord.recordName
            viewModel.loadData(tmpRecord)
        }

        // Hidden at start. The tab listener below shows it only while the right tab is active.
        ViewUtils.setVisible(dataBinding.btnShare, false)

        // The right tab's action only runs once storage permission is granted
        dataBinding.tabToggle.handlerClickRight = {
            PermissionHelper.requestStoragePermission(mActivity, {
                it()
            })
        }

        // In each pair (flLeft/flRight, copy/save), exactly one view is visible. The left tab
        // shows copy; the right tab shows save and share.
        dataBinding.tabToggle.tabChange = { _tab ->
            val isLeft = _tab == CustomToggleButton.Tab.LEFT
            ViewUtils.setVisible(dataBinding.flLeft, isLeft)
            ViewUtils.setVisible(dataBinding.flRight, !isLeft)
            ViewUtils.setVisible(dataBinding.btnCopy, isLeft)
            ViewUtils.setVisible(dataBinding.btnSave, !isLeft)
            ViewUtils.setVisible(dataBinding.btnShare, !isLeft)
        }
    }

    override fun onViewClick(view: View) {
        val binding = mDataBinding as FragmentNumberOcrBinding
        when (view) {
            binding.btnCopy -> {
                // Copies the numbered text as displayed, markers included, not the raw OCR text.
                // An empty result copies nothing and shows no toast.
                val result = binding.tvResult.text.toString()
                if (!TextUtils.isEmpty(result)) {
                    val clipboard =
                        ContextProvider.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("simple text", result)
                    clipboard.setPrimaryClip(clip)
                    ContextProvider.showToast(R.string.en_copied)
                }
            }

            binding.btnBack -> {
                isFullScreen()
            }

            binding.btnSave -> {
                // Without membership, the user is sent to the cashier screen instead and nothing
                // is saved.
                if(Config.isVipOrCloudOpen()) {
                    PermissionHelper.requestStoragePermission(mActivity, {
                        val recordFirstResult = recordBean!!.firstResult!!
                        // The cropped file is preferred; the original file is used only when the
                        // crop path is empty.
                        var img = recordFirstResult.cropFile
                        if (TextUtils.isEmpty(img)) {
                            img = recordFirstResult.originalFile
                        }
                        viewModel.save2Album(img) {
                            toast.showResId(R.string.str_save_sucess)
                        }
                    })
                } else {
                    RouterUtils.startCashier(mActivity)
                }
            }

            binding.btnRename -> {
                recordBean?.let { record ->
                    RCUpdateNewFolderDialog(mActivity, record, viewModel) {
                        (mDataBinding as FragmentNumberOcrBinding).txtTitleOfficePreview.text =
                            record.recordName
                        recordBean = record
                    }.show()
                }

            }

            binding.btnShare -> {
                // Like save, this is gated on membership, but it needs no storage permission. It
                // shares the display image rather than the crop or original file.
                if(Config.isVipOrCloudOpen()) {
                    recordBean?.firstResult?.let {
                        ContextProvider.shareFile(mActivity, it.displayImage)
                    }
                } else {
                    RouterUtils.startCashier(mActivity)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun isFullScreen(): Boolean {
        mActivity.finish()

        val intent = Intent(mActivity, CameraHomeNewActivity::class.java)
        val act = mActivity
        // The static listener is assigned before the activity starts, so the new activity can read
        // it when it launches.
        CameraHomeNewActivity.limitListener = TranslateLimitListener.createListener()
        act.startActivity(intent, null)
        // Replaces the default transition with this app's enter and exit animations. It runs after
        // startActivity, as the platform API expects.
        act.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        return true
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
