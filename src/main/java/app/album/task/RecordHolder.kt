/*
 * Binds one OCR record to a card row, choosing an icon or cover image, a count label, the time,
 * the name and the controls that depend on the list's handling mode. The adapter builds the holder
 * through the public constructor, which inflates the layout, then calls bindData for each
 * position. The shared mCheckList decides which rows show as checked in MANAGER mode. The
 * viewModel's mode and keyword switch the tag background and highlight the name. Menu clicks go to
 * listener with the bound record and its position.
 */
package app.album.task

import android.annotation.SuppressLint
import android.text.Html
import android.text.TextUtils
import android.view.ViewGroup

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.hello7890.adapter.BaseViewHolder

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm

import app.di.fragment.HomeClickListener
import app.ui.binding2.CardItemBinding

/**
 * Takes an already inflated binding; mCheckList is the caller's list by reference, so later
 * changes to it show up on the next bind.
 */
open class RecordHolder private constructor(
    val mDataBinding: CardItemBinding, var listener: HomeClickListener?,
    val handlerType: HandlerType, val mCheckList: ArrayList<RCOcrRecordBean>, val viewModel: RecordVm?
) : BaseViewHolder<RCOcrRecordBean>(mDataBinding.root) {

    /**
     * Inflates without attaching to parent, leaving the attach to the list itself.
     */
    constructor(parent: ViewGroup, listener: HomeClickListener?, handlerType: HandlerType,
                mCheckList: ArrayList<RCOcrRecordBean>, viewModel: RecordVm?) : this(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.vm_home_record, parent, false),
        listener, handlerType, mCheckList, viewModel
    )

    @SuppressLint("SetTextI18n")
    override fun bindData(data: RCOcrRecordBean, position: Int, viewType: Int) {
        // The icon is chosen by the record type's position in RCOcrType; 2131624152 is the fallback image
        when (data.ocrType.ordinal) {
            24 -> loadIcon(R.mipmap.tool_icon_7f0e00f7)
            25 -> loadIcon(R.mipmap.tool_icon_7f0e00f4)
            35 -> loadIcon(R.mipmap.record_icon_7f0e01f7)
            36, 68 -> loadIcon(R.mipmap.record_icon_7f0e00b5)
            38 -> loadIcon(R.mipmap.record_icon_7f0e00b3)
            12 -> loadIcon(R.mipmap.tool_icon_7f0e00f5)
            13 -> loadIcon(R.mipmap.tool_icon_7f0e00f8)
            14 -> loadIcon(R.mipmap.tool_icon_7f0e00f3)
            104 -> loadIcon(R.mipmap.record_icon_7f0e0241)
            105 -> loadIcon(R.mipmap.record_icon_7f0e0247)
            106 -> loadIcon(R.mipmap.record_icon_7f0e023e)
            107 -> loadIcon(R.mipmap.record_icon_7f0e0243)
            108 -> loadIcon(R.mipmap.record_icon_7f0e0245)
            else -> if (TextUtils.isEmpty(data.cover)) {
                when (data.ocrType.ordinal) {
                    23 -> loadIcon(R.mipmap.tool_icon_7f0e00f6)
                    37 -> loadIcon(R.mipmap.tool_icon_7f0e0190)
                    39 -> loadIcon(R.mipmap.tool_icon_7f0e018f)
                    26 -> loadIcon(R.mipmap.tool_icon_7f0e00fc)
                    27 -> loadIcon(R.mipmap.tool_icon_7f0e00f9)
                    28 -> loadIcon(R.mipmap.tool_icon_7f0e00ea)
                    else -> loadIcon(R.mipmap.cashier_banner_placeholder)
                }
            } else {
                // The cover string is handed to Glide as the load source, with the same error
                // image as loadIcon.
                Glide.with(mDataBinding.ivImage).load(data.cover).error(R.mipmap.cashier_banner_placeholder).into(mDataBinding.ivImage)
            }
        }
        when (data.ocrType) {
            RCOcrType.Pdf2PPT, RCOcrType.Pdf2Word, RCOcrType.Pdf2Excel, RCOcrType.Pdf2Txt, RCOcrType.Pdf2Html,
            RCOcrType.Word2Pdf, RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf,
            RCOcrType.DocumentsTranslate, RCOcrType.FILE_PDF_TRANS, RCOcrType.FILE_WORD_TRANS, RCOcrType.FILE_EXCEL_TRANS,
            RCOcrType.FILE_PPT_TRANS, RCOcrType.FILE_TXT_TRANS, RCOcrType.ImportAudio2Text, RCOcrType.VideoVoice2Text, RCOcrType.ImportAudio2Translate, RCOcrType.VideoVoiceTranslate,
            RCOcrType.PdfMerge, RCOcrType.PdfSplit, RCOcrType.PdfDecryption,RCOcrType.VoiceTranslate,
            RCOcrType.SimultaneousInterpretation
            -> {
                // The suffix depends only on childSize: 3 gives "3个页面", while 1 gives "1个文件".
                mDataBinding.tvCount.text = "${data.childSize}${if (data.childSize > 1) "个页面" else "个文件"}"
            }
            else -> {
                // Every other type counts images, so 4 gives "4张图".
                mDataBinding.tvCount.text = "${data.childSize}张图"
            }
        }
        mDataBinding.tvTime.text = LocalHelper.formatDateTime(data.createTime)
        mDataBinding.tvName.text = data.recordName
        mDataBinding.tvNew.isVisible = !data.isRead
        // The menu and check buttons are never visible together; MANAGER alone shows the check
        // button.
        mDataBinding.btnMenu.isVisible = handlerType != HandlerType.MANAGER
        mDataBinding.btnCheck.isVisible = handlerType == HandlerType.MANAGER
        // A null viewModel takes the else branch, like any mode other than 1.
        if (viewModel != null && viewModel.mode == 1) {
            mDataBinding.tvDes.setBackgroundResource(R.color.color_881675FE)
        } else {
            mDataBinding.tvDes.setBackgroundResource(R.color.color_161675FE)
        }
        if (viewModel != null && viewModel.mode == 2) {
            // In mode 2 with a keyword, every case-sensitive match in the name is wrapped in a
            // colored font tag, so name "Scan note" with keyword "note" becomes "Scan <font
            // color='#1675FE'>note</font>" before HTML parsing.
            if (!TextUtils.isEmpty(viewModel.keyword)) {
                val text = data.recordName
                    .replace(viewModel.keyword!!, "<font color='#1675FE'>${viewModel.keyword}</font>")
                mDataBinding.tvName.text = Html.fromHtml(text)
            } else {
                mDataBinding.tvName.text = data.recordName
            }
        } else {
            mDataBinding.tvName.text = data.recordName
        }
        // Only SHOW and NONE wire the menu click here.
        if (handlerType == HandlerType.SHOW || handlerType == HandlerType.NONE) {
            mDataBinding.btnMenu.setOnClickListener {
                // listener is read when the click happens, so a null listener makes the click do
                // nothing.
                listener?.onItemClick(data, position)
            }
        }
        if (handlerType == HandlerType.MANAGER) {
            // The checked state comes from the list's contains, which relies on RCOcrRecordBean
            // equality.
            mDataBinding.btnCheck.isSelected = mCheckList.contains(data)
            mDataBinding.viewBg.isVisible = !mDataBinding.btnCheck.isSelected
        }
        // Only ordinal 2 shows the dim overlay and disables the row; ordinals 0, 1 and 3 hide it
        // and enable the row; higher ordinals leave both as a previous bind set them.
        when (handlerType.ordinal) {
            0, 1 -> {
                mDataBinding. viewAlpha.isVisible = false
                mDataBinding.root.isEnabled = true
                mDataBinding.tvDes.text = data.ocrType.des
            }
            2 -> {
                mDataBinding.viewAlpha.isVisible = true
                mDataBinding.root.isEnabled = false
                mDataBinding.tvDes.text = data.ocrType.des
            }
            3 -> {
                mDataBinding.viewAlpha.isVisible = false
                mDataBinding.root.isEnabled = true
                mDataBinding.tvDes.text = data.ocrType.des
            }
            else -> {
                mDataBinding.tvDes.text = data.ocrType.des
            }
        }
    }

    /** The record type's icon (2131624152 when it can't be shown). */
    private fun loadIcon(icon: Int) {
        // Passes a resource id to Glide, so icons and covers share the same error fallback.
        Glide.with(mDataBinding.ivImage).load(icon).error(R.mipmap.cashier_banner_placeholder).into(mDataBinding.ivImage)
    }
}
