/*
 * Shows one recognized ticket record as a two-page screen, with a zoomable image page and an
 * editable info page, and lets the user rename, save the original, add or clear a watermark, share
 * and copy it. The record arrives as a route argument, is shown at once, and is then reloaded by
 * id through pagesViewModel, whose result rebinds both pages. Edits stay in
 * pagesContentVm.ticketInfos until setInfo writes them into bean.a4Image and the record is saved.
 * hasInfoChanged compares the two, so leaving, sharing and copying can save pending edits first.
 * Save, share and copy are gated by canUseVipFeature; other users are sent to the VIP page
 * instead.
 */
package com.elretra.cameratranslator.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.ClipboardManager
import android.view.View
import android.view.WindowManager
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.viewmodel.RCPagesViewModel
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog
import com.elretra.cameratranslator.ui.dialog.PdfWaterMarkSettingDialog
import app.camera.core.ui.anim.SharePopup
import app.camera.core.ui.anim.setOnShareClick
import app.ui.dialog.show
import app.analytics.Analytics
import app.core.ui.binding2.FragmentRcticket3000Binding as FragmentRcTicket3000Binding
import app.ui.dialog2.ConfirmDialog2
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as RenameDialog
import app.service.error.ContextProvider
import com.hello7890.adapter.ModuleAdapter
import app.di.fragment.ViewPagerSizeRunnable
import app.core.main.di.fragment.HiltRcTicket3000FragmentBase
import java.util.Arrays

@Route(path = "/app/ticket")
class RcTicket3000Fragment : HiltRcTicket3000FragmentBase<FragmentRcTicket3000Binding>() {

    /**
     * Current record. It starts as the route argument and is replaced by the reloaded copy in
     * onRecordLoaded, so later clicks act on the freshest data.
     */
    lateinit var bean: RCOcrRecordBean

    override fun readArguments(args: Bundle) {
        // The !! throws if the "paramOne" parcelable is absent, so every route to this screen must
        // supply the record.
        bean = args.getParcelable("paramOne")!!
    }

    override fun getLayoutId(): Int = R.layout.fragment_rcticket_3000

    /**
     * Defaults to true both when there are no arguments and when the key is missing, so leaving
     * goes home unless a caller passes false.
     */
    private val backToHome: Boolean by lazy {  arguments?.getBoolean("backToHome", true) ?: true }


    val zoomA4ImageVm: A4ImageVm by lazy {
        // Becomes page 0 of the pager because it is passed first to the ModuleAdapter below.
        A4ImageVm().apply { setOnLoaded { }; onZoom = RcTicket3000FragmentZoomCallback(this@RcTicket3000Fragment) }
    }

    val pagesContentVm by lazy {
        // Page 1 of the pager. Its ticketInfos holds the user's unsaved edits.
        PagesContentVm { }
    }

    val watermarkState = MutableLiveData(false)

    /**
     * The callback object serves as the lazy initializer, so the clear-watermark dialog is built
     * only on its first use.
     */
    private val mClearWaterMarkDialog by lazy(RcTicket3000FragmentClearDialogCallback(this))


    var scale = 1f

    val hasMask = MutableLiveData<Boolean>()
    /**
     * Captures scale when first accessed. A later change to scale does not reach a dialog that
     * already exists.
     */
    val pdfWaterMaskDialog: PdfWaterMarkSettingDialog by lazy {
        PdfWaterMarkSettingDialog(requireBetterActivity(), scale, RcTicket3000FragmentPdfWaterMaskCallback(this))
    }
    val pagesViewModel: RCPagesViewModel
            by activityViewModels()
    val ocrResultViewModel: OCRResultViewModel
            by activityViewModels()

    override fun initView(dataBinding: FragmentRcTicket3000Binding) {


        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        observeViewModel(pagesViewModel)
        observeLiveData(hasMask) {}
        observeLiveData(watermarkState) {}

        dataBinding.setClick(this)
        // 文件名
        dataBinding.txtTitleCorResult.text = bean.recordName

        // 翻页
        val viewpage2 = mDataBinding.viewPager
        // Adapter order sets the page indexes: 0 is the image page and 1 is the info page. The tab
        // handlers below rely on this.
        val adapter = ModuleAdapter(zoomA4ImageVm, pagesContentVm)


        viewpage2.adapter = adapter
        viewpage2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Swiping is disabled, so pages change only through the tab view.
        viewpage2.isUserInputEnabled = false
        // Opens on the info page (index 1).
        viewpage2.setCurrentItem(1)
        // The right-hand tab action first returns to the info page and then runs the callback the
        // tab view passes in.
        dataBinding.tabView.handlerClickRight = {
            viewpage2.setCurrentItem(1)
            it()
        }
        // The tab enum's ordinal is used directly as the page index, so the tab order must match
        // the adapter order.
        dataBinding.tabView.tabChange = {
            viewpage2.setCurrentItem(it.ordinal, false)
        }
        // Deferred until the root view has been laid out (a plain post can run before the first layout
        // and size the pager to nothing).
        mDataBinding.root.doOnLayout { ViewPagerSizeRunnable(this).run() }
        // Binds the argument record right away, so the pages have content before the reload below
        // completes.
        pagesContentVm.bindRecord(bean)
        zoomA4ImageVm.bindRecord(bean)


        observeViewModel(pagesViewModel)


        // Reacts when the watermark button sets watermarkState to true.
        observeLiveData(watermarkState, RcTicket3000FragmentWatermarkZoomCallback(this))

        observeViewModel(ocrResultViewModel)
        observeLiveData(ocrResultViewModel.shareBean, RcTicket3000FragmentShareCallback(this))

        observeLiveData(pagesViewModel.recordResult) {
            onRecordLoaded(it)
        }
        // Starts the reload. The recordResult observer above receives the result and calls
        // onRecordLoaded.
        pagesViewModel.getRecordById(bean.id)


    }

    /**
     * 用重新读取的记录刷新标题、水印和页面内容
     */
    private fun onRecordLoaded(record: RCOcrRecordBean) {
        bean = record
        mDataBinding.txtTitleCorResult.text = record.recordName
        // Applies the fragment's scale to the mask before hasMask is derived from it. A record
        // without a mask is skipped safely.
        bean.a4Image.mask?.scale = scale
        hasMask.value = bean.a4Image.mask != null
        pagesContentVm.bindRecord(bean)
        zoomA4ImageVm.bindRecord(bean)
        updateWatermarkText(record.a4Image.hasWatermark())
    }

    private fun canUseVipFeature(): Boolean = Config.isVipOrCloudOpen()

    /**
     * Runs action directly when nothing was edited. Otherwise it asks the user: saving writes the
     * edits and runs action only after updateRecordRead calls back, while giving up runs action
     * with the edits discarded.
     */
    private fun exit(action: () -> Unit) {
        if (hasInfoChanged()) {
            ConfirmDialog2(
                requireBetterActivity(),
                R.string.ticket_quit_tips,
                R.string.ticket_save,
                R.string.ticket_give_up
            ).apply {
                confirmCallback = {
                    bean.a4Image.setInfo(pagesContentVm.ticketInfos)
                    pagesViewModel.updateRecordRead(bean) {
                        ContextProvider.hideKeyboard(requireBetterActivity())
                        action()
                        ContextProvider.showToast("已自动保存到文档列表")
                    }
                }
                cancelCallback = { action() }
            }.show()
        } else {
            action()
        }
    }

    override fun onViewClick(view: View) {
        when (view) {

            //首页
            mDataBinding.ivHome -> {
                exit(RcTicket3000FragmentToHomeCallback(this))

            }

            //返回
            mDataBinding.ivBack -> {
                Analytics.trackClick("识别结果", "返回")
                // Hands the back button to the activity instead of leaving directly.
                requireBetterActivity().onBackPressed()
            }

            //重命名
            mDataBinding.txtTitleCorResult, mDataBinding.ivRename -> {
                Analytics.trackClick("识别结果", "重命名")
                RenameDialog(requireBetterActivity(), bean, pagesViewModel) {
                    mDataBinding.txtTitleCorResult.text = bean.recordName
                }.show()
            }


            //原图
            mDataBinding.llSave -> {
                Analytics.trackClick("证件结果页", "保存")
                if (canUseVipFeature()) {

                    // The original image is saved only after storage permission is granted.
                    PermissionHelper.requestStoragePermission(
                        requireBetterActivity(),
                        {
                            ocrResultViewModel.saveOriginTicket(bean)
                        }
                    )
                } else {
                    RouterUtils.toVipPage(requireBetterActivity(), "证件管理-原图-保存")
                }
            }

            //水印
            mDataBinding.llWatermark -> {
                Analytics.trackClick("证件结果页", "水印")
                // The button toggles: a record that already has a watermark opens the clear
                // dialog, and one without opens the PDF watermark settings.
                if (bean.a4Image.hasWatermark()) {
                    mClearWaterMarkDialog.show(requireBetterActivity())
                } else {
                    pdfWaterMaskDialog.apply {
                        // Passes in the current mask, which may be null, so the dialog starts from
                        // the record's state.
                        setMask(bean.a4Image.mask)
                    }.also {
                        watermarkState.value = true
                    }
                }

            }

            //分享原图
            mDataBinding.llShareImage -> {

                // Both share buttons lead to the same popup, and pending edits are saved first so
                // the shared content matches the screen.
                if (canUseVipFeature()) {
                    saveInfoIfChanged()
                    showShareDialog()
                } else {
                    RouterUtils.toVipPage(requireBetterActivity(), "证件管理-原图-分享")
                }


            }

            //分享识别结果
            mDataBinding.llShareResult -> {

                if (canUseVipFeature()) {
                    saveInfoIfChanged()
                    showShareDialog()
                } else {
                    RouterUtils.toVipPage(requireBetterActivity(), "证件管理-识别结果-分享")
                }


            }

            //复制
            mDataBinding.llCopy -> {
                if (canUseVipFeature()) {
                    saveInfoIfChanged()
                    // Reads from bean after saveInfoIfChanged has written the edits into it, so
                    // the copied text includes unsaved changes.
                    val text = bean.a4Image.getInfoContent()
                    val cmb =
                        requireBetterActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.text = text
                    ContextProvider.showToast(R.string.copy_all_tips)
                } else {
                    RouterUtils.toVipPage(requireBetterActivity(), "证件管理-识别结果-复制")
                }
            }

            // 确认编辑
            mDataBinding.tvConfirm -> {
                // Saves even when nothing changed, unlike saveInfoIfChanged, and confirms with a
                // toast.
                bean.a4Image.setInfo(pagesContentVm.ticketInfos)

                pagesViewModel.saveRecord(bean, bean.ocrResult) {
                    ContextProvider.showToast("保存成功")
                    ContextProvider.hideKeyboard(requireBetterActivity())
                }
            }
        }
    }

    private fun saveInfoIfChanged() {
        if (hasInfoChanged()) {
            bean.a4Image.setInfo(pagesContentVm.ticketInfos)
            // Passes no callback, so this save gives no toast and does not hide the keyboard.
            pagesViewModel.saveRecord(bean, bean.ocrResult, null)
        }
    }

    /**
     * 水印按钮：根据是否已加水印切换文字和图标
     */
    fun updateWatermarkText(b: Boolean) {
        // true shows the clear-watermark label and watermark icon; false shows the add label and
        // logo icon.
        val active = b
        val txtRedVip = mDataBinding.tvWatermark
        if (active) {
            txtRedVip.text = resources.getString(R.string.clearWaterMark)
            mDataBinding.ivWatermark.setImageResource(R.drawable.icon_ocr_watermark)
        } else {
            txtRedVip.text = resources.getString(R.string.addWatermark)
            mDataBinding.ivWatermark.setImageResource(R.drawable.img_rc_logo)
        }
    }

    private fun showShareDialog() {
        // The content is read once when the popup opens. Every text-based share type uses this
        // same snapshot.
        val content = bean.a4Image.getInfoContent()

        val pop = SharePopup(requireBetterActivity(), 4, true)

        pop.apply {
            show()
        }.also {
            it.setOnShareClick { type ->
                when (type) {
                    RCShareType.WECHAT -> {

                        StatsReporter.onEvent(
                            "识别结果",
                            label = "微信",
                            category = "分享"
                        )

                        // WeChat, QQ and system sharing all send the text as a .txt file. Only
                        // WORD differs, using .doc.
                        ocrResultViewModel.shareContent(
                            bean.recordName,
                            type,
                            content,
                            ".txt"
                        )
                    }

                    RCShareType.QQ -> {

                        StatsReporter.onEvent(
                            "识别结果",
                            label = "QQ",
                            category = "分享"
                        )

                        ocrResultViewModel.shareContent(
                            bean.recordName,
                            type,
                            content,
                            ".txt"
                        )
                    }

                    RCShareType.SYSTEM -> {

                        StatsReporter.onEvent(
                            "识别结果",
                            label = "更多",
                            category = "分享"
                        )

                        ocrResultViewModel.shareContent(
                            bean.recordName,
                            type,
                            content,
                            ".txt"
                        )
                    }

                    RCShareType.WORD -> {

                        StatsReporter.onEvent(
                            "识别结果",
                            label = "以word分享",
                            category = "分享"
                        )

                        ocrResultViewModel.shareContent(
                            bean.recordName,
                            type,
                            content,
                            ".doc"
                        )
                    }

                    RCShareType.PIC -> {

                        StatsReporter.onEvent(
                            "识别结果",
                            label = "以原图分享",
                            category = "分享"
                        )

                        // The original-image option shares the record's image file, not the
                        // recognized text.
                        ContextProvider.shareFile(
                            requireBetterActivity(),
                            bean.a4Image.imagePath
                        )
                    }

                    else -> {
                    }
                }
                // Runs after every choice, including unhandled types, so the popup always closes
                // after a tap.
                pop.dismiss()
            }

        }
    }

    /**
     * Compares the string forms of the saved and edited info lists. This depends on each element's
     * toString and on order. Example: saved [A, B] against edited [A, B] gives equal strings and
     * returns false, while [B, A] returns true.
     */
    private fun hasInfoChanged(): Boolean {
        val oldInfo = bean.a4Image.infoTicketList()
        val newInfo = pagesContentVm.ticketInfos

        val oldInfoStr = Arrays.toString(oldInfo.toTypedArray())
        val newInfoStr = Arrays.toString(newInfo.toTypedArray())
        return oldInfoStr != newInfoStr
    }

    /**
     * Always returns true, so the back press is consumed here and the exit prompt decides whether
     * to go home or finish the activity.
     */
    override fun onBackPressed(): Boolean {
        println("RcTicket3000Fragment backToHome 01 = $backToHome")
        if (backToHome) {
            exit(RcTicket3000FragmentToHomeCallback(this))
        } else {
            exit {
                requireBetterActivity().finish()
            }
        }
        return true
    }
}
