/*
 * Lets the user pick a document type from a one-row grid of pages, shows that type's sample or a
 * sized mask over the camera, and passes captured photos on to cropping. readArguments picks the
 * starting position and builds the page list, and initView then loads that list into a
 * PageSelectAdapter. selectedPosition is the shared state: the selection listener writes it, and
 * updateHintForPosition, getPages and toNextPage read it. toNextPage crops camera photos to the
 * mask's share of the root view off the main thread, then opens a single or multi-photo crop
 * screen with the OCR type that matches the position.
 */
package com.elretra.cameratranslator.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.EventTracker
import app.ui.binding2.BaseRecyclerPageBinding
import app.di.fragment.PageSelectAdapter
import app.di.fragment.PagesFragmentBase
import app.common.utils.ui.DimenUtils
import com.hello7890.adapter.ModuleAdapter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCPages
import com.elretra.cameratranslator.model.bean.RCTicketType
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.QuickToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.router.AppRouter
import app.frame.ktx.core.base.common.view.setVisible

class RCPagesFragment : PagesFragmentBase<BaseRecyclerPageBinding>() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Assigned in initView, so any method reading it before initView runs throws.
     */
    lateinit var pageViewModel: PageSelectAdapter

    /**
     * Built in readArguments, which must run before initView because initView sizes the grid from
     * it.
     */
    lateinit var pagesList: ArrayList<RCPages>

    var selectedPosition = START_INDEX

    lateinit var toast: QuickToast

    override fun getLayoutId(): Int = R.layout.fragment_pages

    /**
     * A missing or null "ocrType" argument falls back to PapersIdForeground.
     */
    override fun readArguments(args: Bundle) {

        val ocrType = args.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PapersIdForeground

        // Page position by the OCR type's declaration order
        selectedPosition = when (ocrType.ordinal) {
            // Ordinals 6 to 10 map to positions 1 to 5. For example, ordinal 8 opens on position
            // 3, and any other ordinal opens on START_INDEX.
            6 -> 1
            7 -> 2
            8 -> 3
            9 -> 4
            10 -> 5
            else -> START_INDEX
        }
        pagesList = idCardPages()
    }

    /**
     * Sets the title and mask image for the item's type. The position must hold an item, or the !!
     * throws.
     */
    fun updateHintForPosition(position: Int) {
        val item = pageViewModel.getItem(position)!!
        when (item.type) {
            RCTicketType.TICKET_ID_POSITIVE -> {
                mDataBinding.titleText.setText(R.string.fil_upload_id_front)
                resizeMask()
                mDataBinding.ivMask.setImageResource(R.mipmap.bg_idcard_mask)
            }
            RCTicketType.TICKET_BANK_CARD -> {
                mDataBinding.titleText.setText(R.string.fil_upload_bank_card)
                resizeMask()
                mDataBinding.ivMask.setImageResource(R.mipmap.bg_id_mask)
            }
            RCTicketType.TICKET_BUSINESS_LICENCE -> {
                mDataBinding.titleText.setText(R.string.fil_upload_business)
                resizeMask()
                mDataBinding.ivMask.setImageResource(R.mipmap.bg_id_mask)
            }
            RCTicketType.TICKET_PASSPORT -> {
                mDataBinding.titleText.setText(R.string.filter_upload_passport)
                resizeMask()
                mDataBinding.ivMask.setImageResource(R.mipmap.bg_id_mask)
            }
            RCTicketType.TICKET_DRIVING_LICENCE -> {
                mDataBinding.titleText.setText(R.string.fil_upload_driver)
                resizeMask()
                mDataBinding.ivMask.setImageResource(R.mipmap.bg_id_mask)
            }
            RCTicketType.TICKET_VEHICLE_LICENSE -> {
                mDataBinding.titleText.setText(R.string.fil_upload_driving)
                // The vehicle licence mask is tall rather than wide. On a 1080 px screen it is 756
                // px wide and 1.36 × 756 = 1028 px high.
                val width = DimenUtils.getScreenWidth() * 0.7f

                mDataBinding.ivMask.apply {
                    val params = layoutParams
                    params.width = width.toInt()
                    params.height = (1.36f * width).toInt()
                    layoutParams = params
                    setImageResource(R.mipmap.bg_license_maks)
                }

            }

        }


    }


    override fun initView(dataBinding: BaseRecyclerPageBinding) {



        // The span count equals the page count, so every page sits in one row.
        dataBinding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), pagesList.size)

        pageViewModel = PageSelectAdapter(pagesList.size)
        dataBinding.recyclerView.adapter = ModuleAdapter(pageViewModel)

        pageViewModel.data = pagesList

        // Sets the hint and mask now, while they are still hidden, so the first showMask already
        // has the right sizes.
        updateHintForPosition(selectedPosition)

        pageViewModel.getItem(selectedPosition)?.also {
            val newPos = selectedPosition
            val oldPos = pageViewModel.getSelectedIndex()
            // Marks the start position as selected, then redraws both the new and the previous
            // item so the old highlight clears.
            pageViewModel.setSelectedIndex(newPos)
            pageViewModel.refreshItem(newPos)
            pageViewModel.refreshItem(oldPos)
            dataBinding.ivDemo.setImageResource(it.demoIcon)
        }

        // Only stores the position and updates the highlight and sample. The mask and hint for the
        // new type are applied later, when showMask calls updateHintForPosition.
        pageViewModel.setOnItemSelectedListener { data, position, tag ->
            selectedPosition = position

            val newPos = position
            val oldPos = pageViewModel.getSelectedIndex()
            pageViewModel.setSelectedIndex(newPos)
            pageViewModel.refreshItem(newPos)
            pageViewModel.refreshItem(oldPos)

            dataBinding.ivDemo.setImageResource(data.demoIcon)

            // Sends the page title as both title and content.
            EventTracker.trackEvent("拍照", "证件管理", title = data.title, content = data.title)
        }


    }

    /**
     * Sizes the card mask to 90% of the screen width with a 0.629 height ratio. On a 1080 px
     * screen this gives 972 × 611 px.
     */
    fun resizeMask() {

        val width = DimenUtils.getScreenWidth() * 0.9f

        mDataBinding.ivMask.apply {
            val params = layoutParams
            params.width = width.toInt()
            params.height = (0.629f * width).toInt()
            layoutParams = params
        }
    }


    /**
     * True for the start position, which toNextPage treats as needing two photos.
     */
    fun isFirstPage() = selectedPosition == START_INDEX

    /** The chosen card's mask and hint over the camera; the list and the sample go away (the camera's start button). */
    fun showMask() {
        updateHintForPosition(selectedPosition)
        mDataBinding.ivMask.setVisible(true)
        mDataBinding.titleText.setVisible(true)
        mDataBinding.ivDemo.setVisible(false)
        mDataBinding.recyclerView.setVisible(false)
    }

    /** Back to choosing a card: the list and the chosen card's sample, no mask (the camera's back button). */
    fun hideMask() {
        // The camera may clear its photos before this page was ever shown.
        if (!isAdded) return
        mDataBinding.ivMask.setVisible(false)
        mDataBinding.titleText.setVisible(false)
        mDataBinding.ivDemo.setVisible(true)
        mDataBinding.recyclerView.setVisible(true)
    }

    /** The chosen card. */
    fun getPages(): RCPages? = pageViewModel.getItem(selectedPosition)

    /**
     * Swaps the title and mask between the back and front ID card images. The mask size is left
     * unchanged.
     */
    fun setBackMode(backMode: Boolean) {
        if (backMode) {
            mDataBinding.titleText.setText(R.string.scan_back)
            mDataBinding.ivMask.setImageResource(R.mipmap.bg_idcard_mask_back)
        } else {
            mDataBinding.titleText.setText(R.string.fil_upload_id_front)
            mDataBinding.ivMask.setImageResource(R.mipmap.bg_idcard_mask)
        }
    }

    /**
     * Nothing is cropped or opened unless the photo count check passes.
     */
    fun toNextPage(photoList: ArrayList<String>, context: Activity, fromCamera: Boolean, completeBlock: (() -> Unit)?) {

        // The start position needs at least two photos. Every other position needs at least one.
        if (isFirstPage()) {
            if (photoList.size < 2) {
                toast.showMessage("至少2张图片")
                return
            }
        } else {
            if (photoList.size < 1) {
                toast.showMessage(getString(R.string.atleast_one_photo))
                return
            }
        }


        lifecycleScope.launch {


            // Reverses the position mapping from readArguments. Position 0 and any unlisted
            // position use PapersIdForeground.
            val ocrType = when (selectedPosition) {
                1 -> RCOcrType.PagersBankCard
                2 -> RCOcrType.PagersBusiness
                3 -> RCOcrType.PagersPassport
                4 -> RCOcrType.PagersDriver
                5 -> RCOcrType.PagersDriving
                else -> RCOcrType.PapersIdForeground
            }


            val rectList = mutableListOf<PointF>()
            // Measured sizes are read when the coroutine runs, so they reflect the current layout
            // of the root and the mask.
            val parentWidth = mDataBinding.root.measuredWidth
            val parentHeight = mDataBinding.root.measuredHeight


            val cropWidth = mDataBinding.ivMask.measuredWidth
            val cropHeight = mDataBinding.ivMask.measuredHeight

            // Gives the mask's size as a fraction of the root. For example, a 972 × 611 mask in a
            // 1080 × 1920 root gives wf = 0.9 and wh ≈ 0.318.
            val wf = 1f * cropWidth / parentWidth
            val wh = 1f * cropHeight / parentHeight

            val ltx = (1 - wf) / 2f
            val lty = (1 - wh) / 2f

            log("log() called with: parentWidth = " + parentWidth + ", parentHeight = " + parentHeight + ", cropWidth = " + cropWidth + ", cropHeight = " + cropHeight + ", wf = " + wf + ", wh = " + wh);


            // Adds the corners of a centred rectangle in relative coordinates, clockwise from
            // top-left. With the numbers above they are (0.05, 0.341), (0.95, 0.341), (0.95,
            // 0.659) and (0.05, 0.659).
            rectList.add(PointF(ltx, lty))
            rectList.add(PointF(1 - ltx, lty))
            rectList.add(PointF(1 - ltx, 1 - lty))
            rectList.add(PointF(ltx, 1 - lty))

            val targetList = arrayListOf<String>()

            // Bitmap decoding, cropping and saving run on the IO dispatcher. targetList keeps the
            // input order.
            withContext(Dispatchers.IO) {
                photoList.forEach { path ->
                    val bitmapIn = BitmapUtils.getBitmapFromPath(path)
                    var pathOut = path
                    // Only files under the media output folder are cropped to the mask rectangle.
                    // Other paths pass through unchanged.
                    if (path.startsWith(FileUtils.getMediaOutput().absolutePath)) {
                        val points = BitmapUtils.getCropPoints(bitmapIn, false, rectList)
                        val bitmapOut = BitmapUtils.cropBitmap(bitmapIn, points);
                        // If saving returns null, the uncropped original path is kept.
                        pathOut = FileUtils.saveBitmap(bitmapOut) ?: path;
                    }


                    targetList.add(pathOut)
                }
            }

            // One path opens the single crop screen. Two or more open "/app/cropMore" with request
            // code 1, so the result comes back to the given activity.
            if (targetList.size == 1) {
                RouterUtils.openCrop(context, targetList, ocrType, fromCamera);
            } else {
                AppRouter.build("/app/cropMore")
                        .withStringArrayList("paramOne", targetList)
                        .withSerializable("paramTwo", ocrType)
                        .withBoolean("isAdd", fromCamera)
                        .navigation(context, 1)
            }
            // The callback runs 500 ms after navigation starts, inside the same lifecycle-bound
            // coroutine.
            completeBlock?.also {
                delay(500)
                it.invoke()
            }
        }


    }


    private fun log(msg: String) {
        Log.d("zhangsan", msg)
    }


    override fun getStatusBarColor() = Color.TRANSPARENT

    /**
     * Keeps the status bar hidden over the camera, together with the transparent status bar
     * colour.
     */
    override fun shouldShowStatusBar(): Boolean {
        return false
    }

}
