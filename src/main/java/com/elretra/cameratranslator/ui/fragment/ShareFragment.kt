/*
 * A bottom share panel that turns an OCR record into a WeChat, QQ, system-share, Word, PDF, text,
 * long-image or original-image share, or a PDF preview. readArguments supplies the mode, the
 * record and its id list. initView then sizes the panel, wires the shared view model's observers,
 * reloads the record and adapts labels to the mode. Clicks go through onViewClick to setShareType,
 * which asks the view model to produce a file. The resulting path is passed to openShareTarget,
 * which opens the chosen target and closes the host activity.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.analytics.AnalyticsPageHolder
import app.frame.ktx.core.base.common.view.setVisible
import app.core.common.di.fragment.ShareFragmentBase
import app.translator.main.ui.fragment.SharePopupSizer
import app.prefs.AppSettings
import app.service.error.ContextProvider
import app.ui.binding2.SettingsLayoutBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel

class ShareFragment : ShareFragmentBase<SettingsLayoutBinding>() {
    companion object {

        /**
         * Lives in the companion, so the fragment is passed in explicitly. It first clears the
         * loading state, then picks the target by type. WORD, LONGPIC and PDF reuse the same
         * system-share call as SYSTEM.
         */
        private fun openShareTarget(fragment: ShareFragment, shareBean: RCShareBean) {
            val vm = fragment.viewModel
            vm.hideLoading()

            when (shareBean.type) {
                RCShareType.WECHAT -> {
                    ContextProvider.openWechat(fragment.requireBetterActivity(), shareBean.path)
                }

                RCShareType.QQ -> {
                    ContextProvider.openQQ(fragment.requireBetterActivity(), shareBean.path)
                }

                RCShareType.SYSTEM -> {
                    ContextProvider.openSystemShare(fragment.requireBetterActivity(), shareBean.path)
                }

                RCShareType.WORD,
                RCShareType.LONGPIC,
                RCShareType.PDF -> {
                    ContextProvider.openSystemShare(fragment.requireBetterActivity(), shareBean.path)
                }

                // The only branch that navigates inside the app, forwarding the file path, the
                // current record and the id list to the preview page.
                RCShareType.PDFPREVIEW -> {
                    ARouter.getInstance().build("/app/pdfPreview")
                        .withString("paramOne", shareBean.path)
                        .withParcelable("paramTwo", fragment.bean)
                        .withStringArrayList("listIds", fragment.listIds)
                        .navigation(fragment.requireBetterActivity())
                }

                else -> { }
            }
            // Runs after every branch, including the empty else one, so any call here ends the
            // share activity.
            fragment.requireBetterActivity().finish()
        }

    }

    /**
     * Scoped to the host activity, so this fragment sees the same instance and LiveData as the
     * activity.
     */
    val viewModel: ShareViewModel by activityViewModels()

    // 0..3, selects which texts and share options the popup shows
    @JvmField
    var shareMode = 0

    /**
     * Set from arguments, with an empty list when absent, and forwarded unchanged to the record
     * lookup and preview pages.
     */
    lateinit var listIds: ArrayList<String>

    /**
     * First taken from arguments, then replaced each time recordLiveData emits, so later shares
     * use the reloaded record.
     */
    lateinit var bean: RCOcrRecordBean

    /**
     * With hidden true, the info text and PDF preview row disappear and the PDF-text row shows.
     * With false, it is the other way round. The info text follows the user's VIP state.
     */
    fun updatePdfVisibility(hidden: Boolean) {
        mDataBinding.txtInfoTxtSharePop.text = if (AppSettings.getUser().isVip()) getString(R.string.share_info_vip) else getString(
            R.string.share_info_free)
        mDataBinding.txtInfoTxtSharePop.setVisible(!hidden)
        mDataBinding.rlPdfPreview.setVisible(!hidden)
        mDataBinding.rlPdfTxtSharePop.setVisible(hidden)
    }

    fun updateTitleText(generateScreen: Boolean) {
        // True gives the file title and false the PDF title.
        mDataBinding.txtTitleTxtSharePop.text = if (generateScreen) getString(R.string.share_title_file) else getString(R.string.share_title_pdf)
    }

    override fun readArguments(args: Bundle) {
        shareMode = args.getInt("paramTwo")
        // The record argument is required: a missing one throws here.
        bean = args.getParcelable<RCOcrRecordBean>("paramOne")!!
        listIds = args.getStringArrayList("listIds") ?: arrayListOf()
    }

    override fun initView(dataBinding: SettingsLayoutBinding) {
        // The sizing runnable is posted, so it runs after the panel has been laid out and only
        // when hosted by ShareActivity.
        if (requireBetterActivity() is ShareActivity) {
            mDataBinding.layoutSharePop.post(
                SharePopupSizer(
                    this
                )
            )
        }

        mDataBinding.imgCopyTxtSharePop.setVisible(false)
        mDataBinding.setClick(this)

        // bean must already be set by readArguments, since the lookup reads its id. The observers
        // are registered before the lookup starts.
        viewModel.apply {
            observeViewModel(this)
            observeLiveData(recordLiveData) { bean = it }
            // Results delivered through shareResult reach the same dispatcher as direct callbacks.
            observeLiveData(shareResult) { shareOb -> openShareTarget(this@ShareFragment, shareOb) }
            getRecordById(bean.id, false, listIds)
        }

        // Odd modes show the long-image label and even ones the original-image label. Modes 0 and
        // 1 hide the PDF preview, while 2 and 3 show it. For example, mode 3 gives the PDF title,
        // the preview row and the long-image label. Other values leave the layout untouched.
        when (shareMode) {
            0 -> {
                updatePdfVisibility(true)
                updatePicText(true)
                updateTitleText(true)
            }

            1 -> {
                updatePdfVisibility(true)
                updatePicText(false)
                updateTitleText(true)
            }

            2 -> {
                updatePdfVisibility(false)
                updatePicText(true)
                updateTitleText(false)
            }

            3 -> {
                updatePdfVisibility(false)
                updatePicText(false)
                updateTitleText(false)
            }
            else -> {

            }
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            // Each tracked button logs the share page event with its own label before delegating
            // to setShareType.
            mDataBinding.wechatShare -> {
                Analytics.track(AnalyticsPageHolder.SHARE, null, null, "微信", 0, "分享", null)
                setShareType(
                    RCShareType.WECHAT
                )
            }

            mDataBinding.qqShare -> {
                Analytics.track(AnalyticsPageHolder.SHARE, null, null, "QQ", 0, "分享", null)
                setShareType(
                    RCShareType.QQ
                )
            }

            mDataBinding.systemShare -> {
                Analytics.track(AnalyticsPageHolder.SHARE, null, null, "更多", 0, "分享", null)
                setShareType(
                    RCShareType.SYSTEM
                )
            }

            // The text share is the one option here that logs no analytics event.
            mDataBinding.txtShare -> setShareType(
                RCShareType.TXT
            )

            mDataBinding.wordShare -> {
                // Non-VIP users are sent to the cashier with a label built from the record's OCR
                // type instead of getting a Word file.
                if (AppSettings.getUser().isVip()) {
                    Analytics.track(AnalyticsPageHolder.SHARE, null, null, "以word分享", 0, "分享", null)
                    setShareType(
                        RCShareType.WORD
                    )
                } else {
                    RouterUtils.startCashier(requireBetterActivity(), "${ContextProvider.ocrTypeLabel(bean.ocrType)}结果-以Word分享")
                }
            }

            // Two different views trigger the same PDF share.
            mDataBinding.norreRen, mDataBinding.pdfTxtShare -> {
                Analytics.track(AnalyticsPageHolder.SHARE, null, null, "以PDF分享", 0, "分享", null)
                setShareType(
                    RCShareType.PDF
                )
            }

            mDataBinding.pdfPreviewShare,
            mDataBinding.rlPdfPreview -> {
                Analytics.track(AnalyticsPageHolder.SHARE, null, null, "预览", 0, "分享", null)
                setShareType(
                    RCShareType.PDFPREVIEW
                )
            }

            mDataBinding.originalImage -> {
                // Matches the label chosen in initView. Modes 1 and 3 produce a long image through
                // the view model. Modes 0 and 2 share the first result's displayed image directly,
                // skipping the view model and openShareTarget.
                when (shareMode) {
                    1, 3 -> {
                        Analytics.track(AnalyticsPageHolder.SHARE, null, null, "以长图分享", 0, "分享", null)
                        setShareType(
                            RCShareType.LONGPIC
                        )
                    }
                    0, 2 -> {
                        Analytics.track(AnalyticsPageHolder.SHARE, null, null, "以原图分享", 0, "分享", null)
                        // firstResult must be non-null or this throws. The activity closes right
                        // after the share sheet is requested.
                        ContextProvider.openSystemShare(requireBetterActivity(), bean.firstResult!!.displayImage)
                        requireBetterActivity().finish()
                    }
                }
            }

            mDataBinding.cancel -> {
                Analytics.track(AnalyticsPageHolder.SHARE, null, null, "取消", 0, "分享", null)
                requireBetterActivity().finish()
            }

        }
    }

    /**
     * File-based types pass a callback that wraps the produced path with the requested type for
     * openShareTarget. LONGPIC and WORD pass no callback. The shareResult observer in initView is
     * the other route into openShareTarget.
     */
    fun setShareType(type: RCShareType) {
        when (type) {
            RCShareType.WECHAT -> {
                viewModel.shareFile(bean) {
                    openShareTarget(
                        this,
                        RCShareBean(type, it)
                    )
                }
            }
            RCShareType.QQ -> {
                viewModel.shareFile(bean) {
                    openShareTarget(
                        this,
                        RCShareBean(type, it)
                    )
                }
            }

            RCShareType.SYSTEM -> {
                viewModel.shareFile(bean) {
                    openShareTarget(
                        this,
                        RCShareBean(type, it)
                    )
                }
            }

            RCShareType.LONGPIC -> viewModel.shareToLongPic(type, bean)
            RCShareType.PDF -> {
                viewModel.shareFile(bean) {
                    openShareTarget(
                        this,
                        RCShareBean(type, it)
                    )
                }
            }

            RCShareType.WORD -> viewModel.toWord(bean, type)
            // Navigates to a different preview route than openShareTarget's PDFPREVIEW branch, and
            // does not finish the activity.
            RCShareType.PDFPREVIEW -> {
                viewModel.image2Pdf(bean) {
                    ARouter.getInstance().build("/app/pdfImagePreView")
                        .withParcelable("record", bean)
                        .withBoolean("backToHome", false)
                        .withStringArrayList("idList", listIds)
                        .withBoolean("isShowFunc", false)
                        .navigation(requireBetterActivity())
                }
            }

            // The shared pages' text, written to a .txt named after the record, goes to the system
            // share sheet.
            RCShareType.TXT -> viewModel.launch {
                viewModel.request(true) {
                    // Page texts are joined one per line, e.g. pages "a" and "b" give "a\nb".
                    val text = bean.ocrResult.joinToString("\n") { it.getTextContent() }
                    // The bean is typed SYSTEM, so openShareTarget sends the text file to the
                    // system share sheet.
                    viewModel.mLocalRepository.createTextShare(bean.recordName, RCShareType.SYSTEM, text, ".txt")
                }.onSuccess { openShareTarget(this@ShareFragment, it) }
            }
            else -> {

            }
        }
    }

    /**
     * True shows the original-image label and false the long-image label.
     */
    fun updatePicText(isLast: Boolean) {
        if (isLast) {
            mDataBinding.txtPicTxtSharePop.text = getString(R.string.share_pic_original)
        } else {
            mDataBinding.txtPicTxtSharePop.text = getString(R.string.share_pic_long)
        }
    }

    fun useEventBus(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.txt_share_pop
    }

    /** The panel sits at the bottom of the screen in a window as high as the panel: no status-bar spacer above it. */
    override fun shouldShowStatusBar() = false
}
