package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.di.fragment.RCPdfImagePreHiltBase
import app.di.fragment.PdfMenuAdapter
import app.main.ui.fragment.callback.DelayedInitTask
import app.ui.dialog.show
import app.ui.binding2.FragmentPdfImagePreViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.hello7890.adapter.ModuleAdapter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCMask
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.drawMask
import com.elretra.cameratranslator.model.local.drawSigns
import com.elretra.cameratranslator.ui.dialog.PdfAdjustDirectionDialog
import com.elretra.cameratranslator.ui.dialog.PdfAdjustSizeDialog
import com.elretra.cameratranslator.ui.dialog.PdfCompressDialog
import com.elretra.cameratranslator.ui.dialog.PdfWaterMarkSettingDialog
import com.elretra.cameratranslator.ui.dialog.SetPdfPwdDialog
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import common.router.AppRouter

/**
 * The PDF's page preview (/app/pdfImagePreView), where the edit tools end: the record's pages are
 * listed and the tool's dialog opens on arrival ([DelayedInitTask]); each confirmed setting is
 * written to the record's PDF config and the PDF made again from the pages.
 * Written: the class stands nowhere in the first commit; only its Hilt base, injector and the
 * helpers that call [getRecord] and the show* members do.
 */
@Route(path = "/app/pdfImagePreView")
class RCPdfImagePreViewFragment : RCPdfImagePreHiltBase<FragmentPdfImagePreViewBinding>() {

    lateinit var record: RCOcrRecordBean

    val recordViewModel: RecordViewModel by activityViewModels()

    private val pages = PageAdapter()

    /** The tools the PDF can still be given (isShowFunc): each opens its dialog, the sign tool its screen. */
    private val menus = PdfMenuAdapter()

    /** Set when the sign screen has saved the pages' signs: the record loaded again makes its PDF again. */
    private var remakeOnLoad = false

    override fun getLayoutId(): Int = R.layout.fragment_pdf_image_preview

    override fun initView(dataBinding: FragmentPdfImagePreViewBinding) {
        record = requireArguments().getParcelable("record")!!
        dataBinding.setClick(this)
        dataBinding.pageList.layoutManager = LinearLayoutManager(requireBetterActivity())
        dataBinding.pageList.adapter = pages
        if (requireArguments().getBoolean("isShowFunc")) {
            dataBinding.thumbList.layoutManager = GridLayoutManager(requireBetterActivity(), PdfMenu.values().size)
            dataBinding.thumbList.adapter = ModuleAdapter(menus)
            menus.setOnItemClickListener { menu, _, _ -> openTool(menu) }
        }
        observeViewModel(recordViewModel)
        var loaded = false
        observeLiveData(recordViewModel.recordResult) {
            record = it
            pages.images = it.ocrResult
            pages.mask = it.pdfConfig.mask
            pages.notifyDataSetChanged()
            PdfMenu.PdfAddWater.isSelect = it.pdfConfig.mask != null
            PdfMenu.PdfSecret.isSelect = it.pdfConfig.password.isNotEmpty()
            menus.setData(PdfMenu.values().toList())
            if (remakeOnLoad) {
                remakeOnLoad = false
                remakePdf()
            }
            // The tool's dialog opens once the record and its pages are loaded.
            if (!loaded) dataBinding.root.post(DelayedInitTask(this))
            loaded = true
        }
        recordViewModel.getRecordById(record.id, false, requireArguments().getStringArrayList("idList") ?: arrayListOf())
    }

    override fun onViewClick(view: View) {
        if (view == mDataBinding.backButton) requireBetterActivity().finish()
    }

    /** Saves the changed PDF config and makes the record's PDF again from its pages (with their signs). */
    private fun remakePdf() {
        recordViewModel.image2Pdf(record)
    }

    /** A selected password tool (PDF解密) takes the password off. */
    private fun openTool(menu: PdfMenu) = when (menu) {
        PdfMenu.PdfAddWater -> showWaterMarkDialog(this)
        PdfMenu.PdfSecret -> if (menu.isSelect) {
            record.pdfConfig.password = ""
            remakePdf()
        } else showSetPasswordDialog(this)
        PdfMenu.PdfSign -> AppRouter.build("/app/setSign").withParcelable("record", record)
            .withStringArrayList("idList", arrayListOf<String>()).navigation(requireBetterActivity(), SIGN)
        PdfMenu.PdfCompress -> showCompressDialog(this)
        PdfMenu.PdfFixDirection -> showAdjustDirectionDialog(this)
        PdfMenu.PdfFixSize -> showAdjustSizeDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SIGN && resultCode == Activity.RESULT_OK) {
            remakeOnLoad = true
            recordViewModel.getRecordById(record.id, false, requireArguments().getStringArrayList("idList") ?: arrayListOf())
        }
    }

    /** Each page's picture with its signs where they were placed and the PDF's text mark, drawn as LocalPicToPDF draws them into the PDF. */
    class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var images: List<RCOcrResultBean> = emptyList()
        var mask: RCMask? = null
        override fun getItemCount() = images.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                adjustViewBounds = true
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = images[position]
            Glide.with(holder.itemView).asBitmap().load(page.displayImage)
                .into(object : CustomViewTarget<ImageView, Bitmap>(holder.itemView as ImageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val signed = resource.copy(Bitmap.Config.ARGB_8888, true)
                        val canvas = Canvas(signed)
                        canvas.drawSigns(page.signs, signed.width.toFloat(), null)
                        // The mark is drawn in pixels of the shown page's width, as the PDF draws it on a page the screen's width.
                        val k = signed.width / view.width.toFloat()
                        canvas.scale(k, k)
                        canvas.drawMask(mask, signed.width / k, signed.height / k, Paint(Paint.ANTI_ALIAS_FLAG))
                        view.setImageBitmap(signed)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceCleared(placeholder: Drawable?) = view.setImageDrawable(placeholder)
                })
        }
    }

    companion object {
        private const val SIGN = 300

        fun getRecord(fragment: RCPdfImagePreViewFragment): RCOcrRecordBean = fragment.record

        /** The sign tool: its signs were placed and saved on the sign screen; the PDF is made again with them. */
        fun remakePdf(fragment: RCPdfImagePreViewFragment) = fragment.remakePdf()

        /**
         * The watermark tool: each change is set on the record's PDF config at once, a cancel puts
         * back the mask from before, a confirm makes the PDF again with the mark on every page.
         */
        fun showWaterMarkDialog(fragment: RCPdfImagePreViewFragment) {
            val config = fragment.record.pdfConfig
            PdfWaterMarkSettingDialog(fragment.requireBetterActivity(), 1f) { mask, confirm, _ ->
                config.mask = mask
                if (confirm) fragment.remakePdf()
            }.setMask(config.mask)
        }

        fun showCompressDialog(fragment: RCPdfImagePreViewFragment) {
            val config = fragment.record.pdfConfig
            PdfCompressDialog(fragment.requireBetterActivity(), config.compressSize) { level ->
                config.compressLevel = level
                fragment.remakePdf()
            }.show()
        }

        fun showSetPasswordDialog(fragment: RCPdfImagePreViewFragment) {
            SetPdfPwdDialog().apply {
                onPasswordSet = { pwd ->
                    fragment.record.pdfConfig.password = pwd
                    fragment.remakePdf()
                }
            }.show(fragment.requireBetterActivity())
        }

        fun showAdjustDirectionDialog(fragment: RCPdfImagePreViewFragment) {
            PdfAdjustDirectionDialog(fragment.record.pdfConfig) { fragment.remakePdf() }.show(fragment.requireBetterActivity())
        }

        fun showAdjustSizeDialog(fragment: RCPdfImagePreViewFragment) {
            PdfAdjustSizeDialog(fragment.record.pdfConfig) { fragment.remakePdf() }.show(fragment.requireBetterActivity())
        }
    }
}
