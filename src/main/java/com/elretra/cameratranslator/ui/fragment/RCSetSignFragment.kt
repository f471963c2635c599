/*
 * Lets the user place signature images on the pages of an OCR record and then save the record.
 * Pages are listed vertically by PdfAdapter and saved signs horizontally by SignVm. A sign picked
 * from the strip, or lifted off a page through PdfAdapter.selectSign, is shown on the floating
 * overlay binding.test. findThePage2 then drops the overlay onto the visible page it overlaps
 * most, and adds, changes or moves the sign in that page's list. editingSign tells these cases
 * apart. Every click except close first commits the overlay this way and stops if the target page
 * is full.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.analytics.Analytics
import app.data.remote.LocalRepository
import app.ui.binding2.SetSignBinding
import app.ui.binding2.SignBinding
import app.ui.binding2.IconItemBindingBase as SignItemBinding
import app.translator.main.databinding.EmptyBinding3 as SignPlaceholderBinding
import app.service.error.ContextProvider
import app.core.common.di.fragment.SetSignFragmentBase
import app.ui.main.view.dialog2.RCUpdateNewFolderDialog as SaveDialog
import app.common.utils.ui.DimenUtils as ScreenUtils
import com.hello7890.adapter.ModuleAdapter as BinderAdapter
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ViewModule
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCPdfConfig
import com.elretra.cameratranslator.model.bean.RCPdfDirection
import com.elretra.cameratranslator.model.bean.RCPdfSize
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.RCSignBean
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.view.sign.SignView
import com.elretra.cameratranslator.ui.viewmodel.BaseSignViewModel
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.QuickToast
import com.elretra.cameratranslator.utils.ScrollControlLinerLayoutManager
import app.ui.util.ViewUtils

/**
 * Reached through the router; the record, idList and toPdfPreview arguments come from the fragment
 * bundle.
 */
@Route(path = "/app/setSign")
class RCSetSignFragment : SetSignFragmentBase<ViewDataBinding>() {

    /**
     * Obtained with activityViewModels below, so fragments of the same activity that ask for this
     * type share one instance and its signs list.
     */
    class SetSignViewModel(mLocalRepository: LocalRepository) : BaseSignViewModel(mLocalRepository)

    private lateinit var record: RCOcrRecordBean
    override fun readArguments(args: Bundle) {
        // An empty RCOcrRecordBean stands in when the bundle has no record, and its id is still
        // passed to getRecordById in initView.
        record = args.getParcelable("record") ?: RCOcrRecordBean()
    }

    /**
     * Set by the save dialog's callback; while true, close finishes the activity with RESULT_OK
     * instead of going back.
     */
    private var saveAndFinish = false
    private var pageCount = 0
    private var pendingSave = false

    lateinit var liveUser: RCLiveUser

    // The sign currently lifted from a page for editing
    private var editingSign: IndexedSign? = null

    /**
     * Its signs feed the strip, and it deletes and saves signs and records.
     */
    private val setSignViewModel: SetSignViewModel by activityViewModels()

    private val listIds by lazy {
        // Read once; an empty list is used when the argument is absent.
        arguments?.getStringArrayList("idList") ?: arrayListOf()
    }

    private val pdfLayoutManager by lazy {
        // Shared by the page list and PdfAdapter, which sets its dirty flag whenever a page's
        // signs change.
        ScrollControlLinerLayoutManager(requireBetterActivity())
    }

    private val setSignVm by lazy {
        PdfAdapter(
            layoutManager = pdfLayoutManager,
            currentEditBlock = { block ->
                editingSign = block
                val binding = mDataBinding as SetSignBinding
                binding.test.setData(block.sign)
                binding.test.inEdit = true
                binding.test.visibility = View.VISIBLE
            }
        ).apply {
            // Tapping a page only commits the overlay; the result is ignored, so a full page just
            // shows the toast.
            setOnItemClickListener { _, _ ->
                findThePage2()
            }
        }
    }

    private val signVm by lazy {
        SignVm().apply {
            onDelete = { _, sign ->
                // Deleted from the saved signs too, or it came back at the next load.
                setSignViewModel.deleteSign(sign)
                recordResults.remove(sign)
                setItems(ArrayList(recordResults))
            }
            setOnItemClickListener { _, sign ->
                if (findThePage2()) {
                    // Cleared so that the next commit adds this sign to a page as a new one.
                    editingSign = null
                    val binding = mDataBinding as SetSignBinding
                    // The overlay gets a new RCSignBean built from the strip item's id, path and
                    // size.
                    binding.test.setSign(RCSignBean(sign.id, sign.path, sign.width, sign.height))
                    binding.test.visibility = View.VISIBLE
                }
            }
            setOnItemLongClickListener { _, _, _ ->
                editable = true
                notifyRangeChanged(0, recordResults.size)
                true
            }
        }
    }

    val mScrollHandler: Handler by lazy {
        // Main-thread handler that runs the edge-scroll runnables below.
        Handler(Looper.getMainLooper())
    }

    private val scrollDownRun by lazy {
        // Each run scrolls the page list down by one touch slop, and only while it can still
        // scroll that way; the overlay posts it again for each outside-scroll event.
        Runnable {
            val recyclerView = (mDataBinding as SetSignBinding).recyclerView
            if (recyclerView.canScrollVertically(1)) {
                recyclerView.scrollBy(0, ViewConfiguration.get(recyclerView.context).scaledTouchSlop)
            }
        }
    }

    private val scrollUpRun by lazy {
        // Same as scrollDownRun, upward.
        Runnable {
            val recyclerView = (mDataBinding as SetSignBinding).recyclerView
            if (recyclerView.canScrollVertically(-1)) {
                recyclerView.scrollBy(0, -ViewConfiguration.get(recyclerView.context).scaledTouchSlop)
            }
        }
    }

    private val toPdfPreview by lazy {
        // Decides where a successful save goes; it defaults to false.
        arguments?.getBoolean("toPdfPreview", false) ?: false
    }

    /**
     * Loads the record and publishes it through recordResult.
     */
    private val recordViewModel: RecordViewModel by activityViewModels()

    override fun initView(dataBinding: ViewDataBinding) {
        val binding = dataBinding as SetSignBinding

        // The window resizes when the keyboard opens.
        requireBetterActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.click = this
        binding.txtTitleCorResult.text = this.record.recordName

        // liveUser must be assigned before initView, or this access throws.
        // The layout shows no VIP mark (its binding has no isVip variable): the save button checks VIP itself.
        // Record results replace the argument record, and the pages are rebuilt from them.
        observeLiveData(recordViewModel.recordResult) { result ->
            record = result
            binding.txtTitleCorResult.text = result.recordName
            setSignVm.setItems(result.ocrResult)
        }
        observeLiveData(setSignViewModel.signs) { signs ->
            signVm.setItems(signs)
        }

        // Must be the same instance PdfAdapter holds, because findThePage2 asks it for visible
        // positions and views.
        binding.recyclerView.layoutManager = pdfLayoutManager

        // Built and configured, but not attached to any list
        PlaceholderVm().apply {
            // One dummy item, because the footer has no data of its own.
            addItem(Any())
            setOnItemClickListener { _, _ ->
                onViewClick(binding.btnCreateSign)
            }
        }

        binding.recyclerView.adapter = BinderAdapter(setSignVm)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once the list stops, any queued edge-scroll steps are dropped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mScrollHandler.removeCallbacks(scrollDownRun)
                    mScrollHandler.removeCallbacks(scrollUpRun)
                }
            }
        })

        binding.signRecycler.layoutManager = LinearLayoutManager(
            requireBetterActivity(),
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.signRecycler.adapter = BinderAdapter(signVm)

        // Results arrive through the recordResult observer above, which fills the pages.
        recordViewModel.getRecordById(record.id, true, listIds)
        // Fills the strip through the signs observer.
        setSignViewModel.loadSigns()

        binding.test.canEdit = true
        binding.test.setOnOutSideScroll { dy ->
            mScrollHandler.post(if (dy < 0) scrollUpRun else scrollDownRun)
        }
        // Deleting from the overlay removes the sign from its page only when it was lifted from
        // one; a fresh sign from the strip is just hidden.
        binding.test.setOperationListener(
            onDelete = {
                editingSign?.also { pdf ->
                    setSignVm.removeSign(pdf.index, pdf.sign)
                }
                binding.test.visibility = View.INVISIBLE
                editingSign = null
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads the strip, whatever the request code; the create-sign screen is
        // opened with request code 100.
        if (resultCode == Activity.RESULT_OK) {
            setSignViewModel.loadSigns()
        }
    }

    lateinit var toast: QuickToast

    override fun onViewClick(view: View) {
        val binding = mDataBinding as SetSignBinding
        // Close is checked first, so it leaves without committing the overlay.
        if (view == binding.fragmentClose) {
            if (saveAndFinish) {
                // Reset before finishing, so the flag is used at most once.
                saveAndFinish = false
                requireBetterActivity().setResult(Activity.RESULT_OK)
                requireBetterActivity().finish()
            } else {
                requireBetterActivity().onBackPressed()
            }
            return
        }

        // Any other click ends the strip's delete mode.
        signVm.editable = false
        signVm.notifyRangeChanged(0, signVm.recordResults.size)

        // A full target page stops the click here, and the overlay stays visible for the user to
        // move.
        if (!findThePage2()) return
        if (view == binding.txtTitleCorResult || view == binding.btnSaveTop) {
            // The dialog works on the current record; its callback arms saveAndFinish and
            // refreshes the title from record.recordName.
            SaveDialog(
                requireBetterActivity(), record, recordViewModel,
                block = {
                    saveAndFinish = true

                    binding.txtTitleCorResult.text = record.recordName
                }
            ).show()
        } else if (view == binding.btnCreateSign) {
            // The button's alpha stands for its enabled state: only full opacity opens the
            // create-sign screen.
            if (binding.btnCreateSign.alpha == 1f) {
                AppRouter.build("/app/createSign")
                    .navigation(requireBetterActivity(), 100)
            } else {
                toast.showResId(R.string.ocr_page_left_sign)
            }
        } else if (view == binding.btnVip) {
            // Only VIP users save; others are sent to the VIP screen with the record's OCR type
            // description.
            if (liveUser.value.isVip()) {
                Analytics.track("\u7b7e\u540d\u9875", "\u4fdd\u5b58")
                // Saves the record with all its pages and their placed signs; navigation runs only
                // in the callback.
                setSignViewModel.saveRecord(record, record.ocrResult) {
                    if (toPdfPreview) {
                        // The preview screen gets the saved record and an empty id list, and this
                        // activity finishes without setting a result.
                        AppRouter.build("/app/pdfImagePreView")
                            .withParcelable("record", record)
                            .withBoolean("backToHome", false)
                            .withStringArrayList("idList", arrayListOf<String>())
                            .withBoolean("isShowFunc", true)
                            .navigation(requireBetterActivity())
                        requireBetterActivity().finish()
                    } else {
                        requireBetterActivity().setResult(Activity.RESULT_OK)
                        requireBetterActivity().finish()
                    }
                }
            } else {
                RouterUtils.openVip(requireBetterActivity(), record.ocrType.des)
            }
        }
    }

    /**
     * A page index and the offset that turns overlay coordinates into that page's coordinates.
     */
    private class Pdf(
        val index: Int,
        val offset: Float
    )

    /**
     * Returns true when nothing is left pending, either because nothing was on the overlay or
     * because it was placed or dropped. It returns false only when the target page refused the
     * sign. Among visible pages it takes the first one that contains or is covered by the sign.
     * Otherwise it takes the one with the largest vertical overlap; ties keep the earlier page.
     */
    private fun findThePage2(): Boolean {
        val binding = mDataBinding as SetSignBinding
        /**
         * A hidden overlay has nothing to commit.
         */
        if (binding.test.visibility != View.VISIBLE) {
            return true
        }
        val sign = binding.test.getSignBean() ?: return true
        // maxY is the lower edge of the floating sign, minY its upper edge
        val (maxY, minY) = binding.test.getMaxAndMinY() ?: return true

        /**
         * Only pages laid out on screen are considered; start greater than end skips the loop.
         */
        val start = pdfLayoutManager.findFirstVisibleItemPosition()
        val end = pdfLayoutManager.findLastVisibleItemPosition()

        var max = 0f
        var pdfIndex = 0
        var pdfView: View? = null
        if (start <= end) {
            for (i in start..end) {
                val pdf = pdfLayoutManager.findViewByPosition(i) ?: continue
                val pdfTop = pdf.top.toFloat()
                val pdfBottom = pdf.bottom.toFloat()
                // The sign covers the whole page or lies fully inside it
                if (minY <= pdfTop && maxY >= pdfBottom || minY >= pdfTop && maxY <= pdfBottom) {
                    pdfIndex = i
                    pdfView = pdf
                    break
                }
                // The sign starts inside the page and hangs below it, so the overlap is the part
                // above the page bottom; page 100 to 600 with sign 550 to 650 gives 50.
                if (minY >= pdfTop && maxY > pdfBottom) {
                    val abs = pdfBottom - minY
                    if (abs > max) {
                        max = abs
                        pdfIndex = i
                        pdfView = pdf
                    }
                }
                // The sign starts above the page and reaches into it; page 600 to 1100 with sign
                // 550 to 650 gives 50, which does not beat an equal earlier value.
                if (minY < pdfTop && maxY > pdfTop) {
                    val abs = maxY - pdfTop
                    if (abs > max) {
                        max = abs
                        pdfIndex = i
                        pdfView = pdf
                    }
                }
                Log.d(
                    "zhangsan_RCSetSignFragment",
                    "findThePage() called ${i}====${pdf.top}====${pdf.bottom}"
                )
            }
        }
        /**
         * The offset is minus the page top: a page scrolled to top -200 gives 200, and one at top
         * 150 gives -150.
         */
        val result = pdfView?.let { Pdf(pdfIndex, 0f - it.top) }

        return if (result == null) {
            // No visible page overlaps: the overlay is hidden, and a sign lifted from a page is
            // removed from that page.
            binding.test.inEdit = false
            binding.test.visibility = View.INVISIBLE
            val editing = editingSign
            if (editing != null) {
                setSignVm.removeSign(editing.index, sign.copy())
            }
            true
        } else {
            // The sign's placement is a nine-value 3x3 matrix; only its y translation is shifted,
            // so an overlay translation of 300 over a page at top 100 becomes 200.
            val origin = sign.floatArray
            val matrix = Matrix()
            matrix.setValues(origin)
            matrix.postTranslate(0f, result.offset)
            val floats = FloatArray(9)
            matrix.getValues(floats)
            val newSign = sign.copy(
                floatArray = floats,
                isEdit = false
            )
            val editing = editingSign
            // No editingSign means a new sign; the same page means an update in place; another
            // page means a move.
            val check = if (editing == null) {
                setSignVm.addSign(result.index, newSign)
            } else if (editing.index == result.index) {
                setSignVm.changeSign(result.index, newSign)
            } else {
                // 移动到其他页面
                setSignVm.moveSign(
                    editing.index,
                    result.index,
                    newSign
                )
            }
            // Only addSign and moveSign return false, when the target page's canAddSign refuses;
            // the overlay then stays visible and editable.
            if (check) {
                binding.test.inEdit = false
                binding.test.visibility = View.INVISIBLE
                true
            } else {
                ContextProvider.showToast("\u540c\u4e00\u9875\u9762\u6700\u591a\u6dfb\u52a05\u4e2a\u7b7e\u540d")
                false
            }
        }
    }

    /**
     * The sign object as stored in a page's list, with that page's position.
     */
    class IndexedSign(
        val index: Int,
        val sign: RCSignBean
    )

    override fun getLayoutId(): Int = R.layout.fragment_set_sign

    /**
     * One item per page: it sizes the page, loads its image, and shows up to five placed signs in
     * fixed SignView slots. Each sign view asks baseElevation for its elevation.
     */
    class PdfAdapter(
        config: RCPdfConfig = RCPdfConfig(),
        val layoutManager: ScrollControlLinerLayoutManager,
        val currentEditBlock: (IndexedSign) -> Unit
    ) : DataBindingViewModule<RCOcrResultBean, SignBinding>(R.layout.vm_set_sign), SignView.ElevationProvider {

        companion object {

            /**
             * Payload that makes a rebind refresh only the sign slots.
             */
            private const val SIGN_1 = "changeSigns"

        }

        /**
         * Each read of baseElevation adds one, so the first read returns 1 and each later read
         * returns a higher value.
         */
        private var zoomStep = 0f

        var pdfConfig: RCPdfConfig = config

        /**
         * Page width in pixels: the screen width minus twice dp_36, computed once when the adapter
         * is built.
         */
        var sizeCache = ScreenUtils.screenWidth -
                ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp_36) * 2

        /**
         * Image bounds cached by file path, so each file is measured once per adapter.
         */
        val sizes: MutableMap<String, Size> = mutableMapOf()

        data class Size(var width: Int, var height: Int)

        override val baseElevation: Float
            get() {
                zoomStep += 1
                return zoomStep
            }

        override fun onBindData(bind: SignBinding, bean: RCOcrResultBean, position: Int, type: Int) {
            var size = sizes[bean.cropFile]
            if (size == null) {
                size = try {
                    val options = BitmapFactory.Options().apply {
                        // Only the width and height are read; no pixels are decoded.
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(bean.cropFile, options)
                    Size(options.outWidth, options.outHeight)
                } catch (e: Exception) {
                    // Used when decoding throws.
                    Size(200, 200)
                }
                sizes[bean.cropFile] = size
            }
            val layoutParams = bind.viewParent.layoutParams

            layoutParams.width = sizeCache
            // Auto keeps the image's aspect ratio: width 1000 with a 1200 by 1600 image gives
            // 1000*1600/1200 = 1333 after integer division.
            if (pdfConfig.size == RCPdfSize.Auto) {
                // 跟随图片大小
                layoutParams.height = sizeCache * size.height / size.width
            } else {
                // 按照标准大小
                if (pdfConfig.direction == RCPdfDirection.Horizontal) {
                    // 横向
                    layoutParams.height =
                        sizeCache * pdfConfig.size.width / pdfConfig.size.height
                } else if (pdfConfig.direction == RCPdfDirection.Vertical) {
                    // 纵向
                    layoutParams.height =
                        sizeCache * pdfConfig.size.height / pdfConfig.size.width
                } else {
                    // With no fixed direction, a landscape image gets the landscape proportions of
                    // the paper size and any other image the portrait ones.
                    if (size.width > size.height) {
                        // 自动识别方向
                        layoutParams.height =
                            sizeCache * pdfConfig.size.width / pdfConfig.size.height
                    } else {
                        layoutParams.height =
                            sizeCache * pdfConfig.size.height / pdfConfig.size.width
                    }
                }
            }
            bind.viewParent.layoutParams = layoutParams
            // Both Glide caches are skipped, so the crop file is read again on every bind.
            Glide.with(bind.image)
                .load(bean.cropFile)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(bind.image)
            // Sign i goes into slot i; unused slots are hidden, and signs past the fifth get no
            // slot.
            for ((index, signView) in listOf(
                bind.signView1,
                bind.signView2,
                bind.signView3,
                bind.signView4,
                bind.signView5
            ).withIndex()
            ) {
                signView.setElvProvider(this)
                if (index < bean.signs.size) {
                    val item = bean.signs[index]
                    // Each sign gets the page's laid-out size in pixels to go with its
                    // page-relative matrix.
                    item.pageWidth = layoutParams.width.toFloat()
                    item.pageHeight = layoutParams.height.toFloat()

                    signView.setData(item)
                    // Tapping edit on a placed sign hands it to the overlay through selectSign.
                    signView.setOperationListener(onEdit = {
                        selectSign(position, item, true)
                    })
                    // The sign being edited is hidden on its page because the overlay shows it.
                    signView.visibility = if (item.isEdit) View.INVISIBLE else View.VISIBLE
                } else {
                    signView.visibility = View.INVISIBLE
                }
            }
        }

        override fun onBindData(
            bind: SignBinding,
            bean: RCOcrResultBean,
            position: Int,
            type: Int,
            payloads: MutableList<Any>
        ) {
            // Only the SIGN_1 payload is handled here; the page's size and image are left as they
            // were.
            val layoutParams = bind.viewParent.layoutParams
            if (payloads[0] == SIGN_1) {
                for ((index, signView) in listOf(
                    bind.signView1,
                    bind.signView2,
                    bind.signView3,
                    bind.signView4,
                    bind.signView5
                ).withIndex()
                ) {
                    signView.setElvProvider(this)
                    if (index < bean.signs.size) {
                        val item = bean.signs[index]
                        signView.setData(item)
                        item.pageWidth = layoutParams.width.toFloat()
                        item.pageHeight = layoutParams.height.toFloat()

                        signView.setOperationListener(onEdit = {
                            selectSign(position, item, true)
                        })
                        if (item.isEdit) {
                            signView.visibility = View.INVISIBLE
                        } else {
                            // Non-edited signs reappear after a 20 ms delay.
                            signView.postDelayed({
                                signView.visibility = View.VISIBLE
                            }, 20)
                        }
                    } else {
                        signView.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Only the given sign stays marked as edited on all pages
        fun selectSign(index: Int, sign: RCSignBean, edit: Boolean) {
            // Clears isEdit on every page, but only the given page is rebound here.
            for (page in recordResults) {
                for (item in page.signs) {
                    item.isEdit = false
                }
            }
            sign.isEdit = edit
            layoutManager.dirty = true
            notifyItemChanged(index, SIGN_1)
            currentEditBlock(IndexedSign(index, sign))
        }

        fun removeSign(index: Int, sign: RCSignBean) {
            (recordResults[index].signs as ArrayList<RCSignBean>).remove(sign)
            notifyItemChanged(index, SIGN_1)
        }

        fun addSign(index: Int, sign: RCSignBean): Boolean {
            // A page refused by canAddSign is left untouched and false is returned.
            if (recordResults[index].canAddSign()) {
                layoutManager.dirty = true
                recordResults[index].addSign(sign)
                notifyItemChanged(index, SIGN_1)
                return true
            }
            return false
        }

        fun moveSign(fromIndex: Int, toIndex: Int, sign: RCSignBean): Boolean {
            // The target's capacity is checked before removing from the source, so a refused move
            // leaves the sign on its old page.
            if (recordResults[toIndex].canAddSign()) {
                layoutManager.dirty = true
                (recordResults[fromIndex].signs as ArrayList<RCSignBean>).remove(sign)
                notifyItemChanged(fromIndex, SIGN_1)

                recordResults[toIndex].addSign(sign)
                notifyItemChanged(toIndex, SIGN_1)
                return true
            }
            return false
        }

        fun changeSign(index: Int, sign: RCSignBean): Boolean {
            layoutManager.dirty = true
            val page = recordResults[index]
            // Every sign on the page with the same signId gets the new matrix and edit flag; there
            // is no capacity check, so the result is always true.
            val signs = page.signs.filter {
                it.signId == sign.signId
            }
            for (item in signs) {
                item.floatArray = sign.floatArray
                item.isEdit = sign.isEdit
            }
            notifyItemChanged(index, SIGN_1)
            return true
        }
    }

    /**
     * The strip of saved signs; the delete badge on each item shows only while editable is true.
     */
    class SignVm : DataBindingViewModule<RCSign, SignItemBinding>(R.layout.vm_sign) {
        var onDelete: ((Int, RCSign) -> Unit)? = null
        var editable = false

        override fun onBindData(bind: SignItemBinding, itemObj: RCSign, index: Int, type: Int) {
            Glide.with(bind.image)
                .asBitmap()
                .dontAnimate()
                .load(itemObj.path)
                .into(bind.image)

            ViewUtils.setVisible(bind.ivDelete, editable)
            ViewUtils.setOnClick(bind.ivDelete) {
                // The position is looked up at click time, so it follows earlier deletions.
                onDelete?.invoke(recordResults.indexOf(itemObj), itemObj)
            }
        }
    }

    /**
     * Binds nothing; the layout alone is shown.
     */
    class PlaceholderVm : DataBindingViewModule<Any, SignPlaceholderBinding>(R.layout.vm_sign_foot) {
        override fun onBindData(bind: SignPlaceholderBinding, itemObj: Any, index: Int, type: Int) {
        }
    }
}

// The module list under the names this screen calls its members by.
private val <T> ViewModule<T>.recordResults: ArrayList<T> get() = dataList
/**
 * The module's data is replaced with the given list, which may be null.
 */
private fun <T> ViewModule<T>.setItems(list: List<T>?) = setData(list)
private fun <T> ViewModule<T>.addItem(item: T) { dataList.add(item) }
/**
 * One notifyItemChanged per position from start to start+count-1; a count of 0 does nothing.
 */
private fun ViewModule<*>.notifyRangeChanged(start: Int, count: Int) = (start until start + count).forEach { notifyItemChanged(it) }
private fun <T> ViewModule<T>.setOnItemClickListener(listener: (Int, T) -> Unit) =
    setOnItemClickListener { item: T, position: Int, _: Int -> listener(position, item) }

// The bindings' fields carry the decompiler's names, in the order of the layouts' ids (guessed from
// which views the layout makes clickable).
private val SetSignBinding.btnCreateSign get() = layoutContent
private val SetSignBinding.btnVip get() = imageTopLeft
private val SetSignBinding.fragmentClose get() = imageTopRight
private val SetSignBinding.btnSaveTop get() = textReset
private val SetSignBinding.txtTitleCorResult get() = textHint
private val SetSignBinding.recyclerView get() = recyclerViewTop
private val SetSignBinding.signRecycler get() = recyclerViewBottom
private val SetSignBinding.test get() = signView
/**
 * Reading always gives null; assigning forwards the listener to setClick.
 */
private var SetSignBinding.click: View.OnClickListener?
    get() = null
    set(value) = setClick(value)
private val SignBinding.image get() = icon
private val SignBinding.signView1 get() = topSignView
private val SignBinding.signView2 get() = rightSignView
private val SignBinding.signView3 get() = bottomSignView
private val SignBinding.signView4 get() = leftSignView
private val SignBinding.signView5 get() = centerSignView
private val SignBinding.viewParent get() = rootLayout
private val SignItemBinding.image get() = iconImage
private val SignItemBinding.ivDelete get() = badgeImage
