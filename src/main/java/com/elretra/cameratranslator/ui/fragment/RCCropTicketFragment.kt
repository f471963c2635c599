/*
 * Shows a crop screen for the OCR record passed in the arguments and loads its first result into
 * the crop view, with buttons to retake, rotate, switch between two sides and save. readArguments
 * must run before initView, because initView dereferences ocrRecord with !!. Saving goes through
 * the activity-scoped view model. When its record LiveData emits, the edited results are posted on
 * the event bus and the hosting activity finishes.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.view.CropMode
import app.ui.binding2.CropBaseBinding
import app.ui.scroll.tabs.TabBuilder
import app.di.fragment.CropTicketFragmentBase

@Route(path = "/app/cropTicket")
class RCCropTicketFragment : CropTicketFragmentBase<CropBaseBinding>() {

    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with other fragments of that activity.
     */
    val viewModel by activityViewModels<CropTicketViewModel>()

    var ocrRecord: RCOcrRecordBean? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId() = R.layout.fragment_crop_ticket

    override fun getStatusBarColor() = getColor2(R.color.white_ffffff)

    override fun createTitleConfig() = TabBuilder(com.hd.trans.R.mipmap.black_back, null).build()

    override fun readArguments(args: Bundle) {
        // Stays null if the key is absent, which makes initView throw.
        ocrRecord = args.getParcelable("paramOne")
        "bean:$ocrRecord "
    }

    fun showResult(resultBean: RCOcrResultBean?) {
        // A null result returns early and leaves the crop view unchanged.
        mDataBinding.cropView.setData(resultBean ?: return)
    }

    override fun initView(dataBinding: CropBaseBinding) {
        dataBinding.setClick(this)

        observeViewModel(viewModel)

        // Runs after a save: it posts a mutable copy of the record's results to
        // KEY_TICKET_EDIT_UPDATE listeners, then closes the activity.
        observeLiveData(viewModel.record) {
            LiveEventBus.get<RCEvent.UpdateTicket>("KEY_TICKET_EDIT_UPDATE")
                    .post(RCEvent.UpdateTicket(it.ocrResult.toMutableList()))
            requireBetterActivity().finish()
        }

        dataBinding.cropView.onCropModeChange = { mode ->
            when (mode) {
                CropMode.SMART -> {
                    mDataBinding.tvCropMode.setText(R.string.crop_mode_recipe)
                    mDataBinding.ivCropMode.setImageResource(R.drawable.popup_icon_unfold)
                }
                CropMode.FULL -> {
                    mDataBinding.tvCropMode.setText(R.string.recipe_mode_realign)
                    mDataBinding.ivCropMode.setImageResource(R.drawable.popup_icon_back)
                }
            }
        }
        // Only PapersIdForeground records keep the front/back switch panel visible.
        if (RCOcrType.PapersIdForeground != ocrRecord!!.ocrType)
            dataBinding.clIdTicketCrop.visibility = View.GONE
        val resultBean=ocrRecord?.firstResult
        // Throws if the record has no first result.
        mDataBinding.cropView.setData(resultBean!!)
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnRetake -> mDataBinding.cropView.retake()
            mDataBinding.btnRotate -> mDataBinding.cropView.rotateRight()
            mDataBinding.btnSwitch -> {
                //切换正反面
                if (resources.getString(R.string.Positive_side_text) == mDataBinding.txtIdTicketCrop.text) {
                    showResult(ocrRecord?.ocrResult!![0])
                    mDataBinding.ivTicketCrop.setImageResource(R.drawable.ic_front_paper)
                    mDataBinding.txtIdTicketCrop.text = resources.getString(R.string.Opposite_side_text)
                } else {
                    showResult(ocrRecord?.ocrResult!![1])
                    mDataBinding.ivTicketCrop.setImageResource(R.drawable.ic_back_paper)
                    mDataBinding.txtIdTicketCrop.text = resources.getString(R.string.Positive_side_text)
                }
            }
            mDataBinding.btnSave -> {
                "3 bean:${ocrRecord}"
                // The outcome comes back through viewModel.record, which is observed in initView.
                viewModel.saveResult(ocrRecord, false)
            }
        }
    }

}
