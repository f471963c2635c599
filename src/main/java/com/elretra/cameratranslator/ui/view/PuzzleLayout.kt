/*
 * Lays out string items (passed to each page's setData) on a column of A4-proportioned pages,
 * splitting the data list into pages by the chosen grid mode. Setting mode or calling setData
 * clears every child, rebuilds the pages through fillPages and sets needsLayout so the next
 * onLayout stacks them with margin gaps. Tapping an item inside a page lifts it into this layout
 * as a floating, draggable selected view; touching the empty area, changing mode or lifting
 * another item drops it back into the nearest page. Watermark settings from AppState are pushed
 * into each page, and the parent is cast to CustomScrollView, whose scrolling is switched off
 * while an item floats.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCPdfSize
import app.prefs.AppState
import app.analytics.Analytics
import app.ui.dialog2.ConfirmDialog2
import app.core.lib.ui.widget.drag.DragTouchListener
import app.core.lib.ui.widget.drag.DragTouchListener.DragCallback
import kotlin.math.abs

class PuzzleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle), View.OnTouchListener {
    /**
     * vNum times hNum gives the items per page, so Mode2x3 holds 6 and Mode8x1 holds 8.
     */
    enum class Mode(val vNum: Int, val hNum: Int, val title: String, @DrawableRes val icon: Int) {
        Mode2x1(2, 1, "2x1", R.drawable.ic_mode_2x1),
        Mode1x2(1, 2, "1x2", R.drawable.ic_mode_1x2),
        Mode2x2(2, 2, "2x2", R.drawable.ic_mode_2x2),
        Mode2x3(2, 3, "2x3", R.drawable.ic_mode_2x3),
        Mode3x2(3, 2, "3x2", R.drawable.ic_mode_3x2),
        Mode3x3(3, 3, "3x3", R.drawable.ic_mode_3x3),
        Mode8x1(8, 1, "8x1", R.drawable.ic_mode_8x1),
    }

    /**
     * The floating item is dropped before allPageViews is cleared, because dropSelectedView needs
     * the existing pages to find a target.
     */
    var mode = Mode.Mode2x1
        set(mode) {
            field = mode
            dropSelectedView()
            needsLayout = true
            removeAllViews()
            allPageViews.clear()
            waterMarkViews.clear()
            fillPages()
        }

    var data = ArrayList<String>()

    val allPageViews = ArrayList<PuzzlePageView>()
    val waterMarkViews = ArrayList<WaterMarkView>()

    /**
     * Gates onLayout, so pages are repositioned only after a rebuild and not on every layout pass.
     */
    var needsLayout = false
    var pageCount = 0
    var pageHeight = 0

    /**
     * Used directly as pixels for the gap above, below and between pages and for the side insets.
     */
    val margin = 46

    /**
     * The item currently lifted out of its page and added as a direct child of this layout; null
     * when nothing floats.
     */
    var selectedView: View? = null
    var dragStarted = false
    var showWaterMark: Boolean = false

    init {
        setOnTouchListener(this)
        setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    /**
     * Compares the page count with the item count, not with items per page; e.g. 4 items in
     * Mode2x2 give pageCount 1, which is less than 4, so this returns true.
     */
    fun getHasMorePages(): Boolean {
        return data.isNotEmpty() && pageCount < data.size
    }

    /**
     * Pages whose items have all been lifted out or deleted have no children and are left out.
     */
    fun getPageViews(): List<PuzzlePageView> {
        return allPageViews.filter {
            it.childCount > 0
        }
    }

    /**
     * Applies the stored watermark values at creation, whether or not showWaterMark is set; the
     * page's own flag decides if it is drawn.
     */
    fun addPageView(pageView: PuzzlePageView) {
        addView(pageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        pageView.setBackgroundColor(resources.getColor(R.color.color_ffffff))
        pageView.setWaterMark(
            AppState.getWaterMarkText(),
            AppState.getWaterMarkAlpha(),
            AppState.getWaterMarkSize(),
            AppState.getWaterMarkColor()
        )

        allPageViews.add(pageView)
    }


    /**
     * Showing re-reads every AppState value, so later changes reach all pages; hiding keeps the
     * values and only clears the flag.
     */
    fun updateWaterMarks() {
        if (showWaterMark) {
            allPageViews.forEach {
                it.setWaterMark(AppState.getWaterMarkText(),
                    AppState.getWaterMarkAlpha(),
                    AppState.getWaterMarkSize(),
                    AppState.getWaterMarkColor()
                )
                it.showWaterMark = true
                it.invalidate()
            }
        } else {
            allPageViews.forEach {
                it.showWaterMark = false
                it.invalidate()
            }
        }
    }

    fun setWatermarkText(text: String) {
        allPageViews.forEach {
            it.setText(text)
        }
    }

    fun setWatermarkTextColor(@ColorInt color: Int) {
        allPageViews.forEach {
            it.setTextColor(color)
        }
    }

    fun setWatermarkTextSize(size: Float) {
        allPageViews.forEach {
            it.setTextSize(size)
        }
    }

    fun setWatermarkAlpha(alpha: Float) {
        allPageViews.forEach {
            it.setTextAlpha(alpha)
        }
    }

    fun createPageView(): PuzzlePageView {
        return PuzzlePageView(context, null, 0).also {
            it.mode = mode
            it.showWaterMark = showWaterMark
            it.callBack = (object: PuzzlePageView.OnItemClickListener {
                override fun onItemClick(p: ViewGroup, v: View) {
                    v.setOnClickListener(null)
                    // The item's position is read before removeView and shifted by the page's
                    // offset, so it keeps its place on screen; a page at 46,1000 with the item at
                    // 10,20 puts it at 56,1020 here.
                    val L = v.left
                    val T = v.top
                    val width = v.width
                    val height = v.height
                    p.removeView(v)
                    val l = p.left + L
                    val t = p.top + T
                    addView(v)

                    // Evaluated after the item was removed from its page, so deletion is offered
                    // only while some page still holds an item.
                    val delete = getPageViews().isNotEmpty()
                    DragView.safety<DragView>(v) {
                        it.editMode = true
                        it.canDelete = delete
                        it.invalidate()
                    }
                    // Positioned by hand because onLayout returns early unless needsLayout is set.
                    v.layout(l, t, l + width, t + height)

                    val onTouchListener = DragTouchListener().also {
                        it.callback = object : DragCallback {
                            override fun onDragStart() {
                                dragStarted = true
                            }

                            @SuppressLint("ClickableViewAccessibility")
                            override fun onDragTouch(v: View, motionEvent: MotionEvent) {
                                // A touch inside the drag view's icon rectangle opens the delete
                                // confirmation; any other touch drops the item back into a page.
                                DragView.safety<DragView>(v) { dragView ->
                                    val targetRect = dragView.iconRect
                                    // A touch on the delete icon asks for confirmation before removing the item
                                    if (dragView.canDelete
                                        && motionEvent.getX(0) >= targetRect.left
                                        && motionEvent.getX(0) <= targetRect.right
                                        && motionEvent.getY(0) >= targetRect.top
                                        && motionEvent.getY(0) <= targetRect.bottom) {
                                        ConfirmDialog2(
                                            context,
                                            R.string.puzzle_delete_confirm,
                                            R.string.common_confirm,
                                            R.string.common_cancel
                                        ).apply {
                                            cancelCallback = {
                                                dismiss()
                                            }

                                            // Deleting removes the item's tag from data and the
                                            // view from this layout without rebuilding pages, so
                                            // other items keep their places.
                                            confirmCallback = {
                                                Analytics.trackClick("拼图", "删除图片")
                                                dismiss()

                                                selectedView = null
                                                data.remove(v.tag)
                                                removeView(v)
                                            }

                                            show()
                                        }
                                    } else {
                                        dropSelectedView()
                                    }
                                }

                            }
                        }
                    }
                    v.setOnTouchListener(onTouchListener)
                    // Only one item floats at a time; an earlier one is put back before the new
                    // one is stored.
                    if (selectedView != null) {
                        dropSelectedView()
                    }
                    selectedView = v
                    // Scrolling is disabled so drag gestures move the item instead of the scroll
                    // view.
                    val scrollView = parent as CustomScrollView
                    scrollView.canScroll = false
                }
            })
        }
    }

    // Puts the floating selected view back into the page whose vertical center is closest to it.
    fun dropSelectedView() {
        val dragView = selectedView ?: return
        // Uses y, which includes any translation, plus half the layout height. With pages centered
        // at 600 and 1800 and an item centered at 1500, the differences are 900 and 300, so the
        // second page is chosen.
        val centerY = dragView.y + (dragView.bottom - dragView.top) / 2
        var targetView: PuzzlePageView? = null
        // -1 marks that no page has been compared yet, so the first page always becomes the
        // candidate.
        var dy = -1
        allPageViews.forEach {
            val top = it.top
            val py = top + (it.bottom - it.top) / 2
            val temp = abs(py - centerY).toInt()
            if (dy == -1 || temp < dy) {
                dy = temp
                targetView = it
            }
        }
        targetView?.also {
            val newR = Rect()
            // Converts the item's bounds from this layout's coordinates into the target page's
            // coordinates before handing it over.
            newR.left = dragView.left - it.left
            newR.right = dragView.right - it.left
            newR.top = dragView.top - it.top
            newR.bottom = dragView.bottom - it.top

            removeView(dragView)
            dragView.setOnTouchListener(null)
            it.addItemView(dragView, newR)
            selectedView = null
        }
    }

    fun fillPages() {
        // With empty data there are no pages.
        if (data.isEmpty()) {
            pageCount = 0
            return
        }

        // Ceiling division: 5 items in Mode2x2 give 5 / 4 = 1 plus 1 for the remainder, so 2
        // pages.
        val pageItemCount = mode.vNum * mode.hNum
        pageCount = data.size / pageItemCount
        if(data.size % pageItemCount > 0){
            pageCount += 1
        }

        var pageView: PuzzlePageView?
        var start: Int
        var end: Int
        var temp: List<String>
        for (page in 0 until pageCount) {
            pageView = createPageView()
            addPageView(pageView)
            // Each page takes its slice of data; with 5 items and 4 per page, page 0 gets indexes
            // 0 to 4 and page 1 gets end clamped from 8 to 5.
            start = page * pageItemCount
            end = start + pageItemCount
            if (start > data.size) break
            if(end > data.size){
                end = data.size
            }
            temp = data.subList(start, end)
            pageView.setData(temp)
        }

        invalidate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (!needsLayout) {
            return
        }

        needsLayout = false
        val pageWidth = measuredWidth - margin * 2
        val count = childCount
        // Loops one past the last index; getChildAt returns null there, which the continue skips.
        for (i in 0..count) {
            val child = getChildAt(i) ?: continue

            // Child i sits below i pages and i + 1 gaps; with pageHeight 1000, child 1 gets top
            // 1046 + 46 = 1092.
            val top = (margin + pageHeight) * i + margin
            val left = margin
            val right = left + pageWidth
            val bottom = top + pageHeight

            child.layout(
                left,
                top,
                right,
                bottom
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Page height follows the A4 ratio of the full measured width; 2 pages of height 1000 give
        // 2000 + 3 * 46 = 2138 total.
        pageHeight = (width.toFloat() * RCPdfSize.A4.height / RCPdfSize.A4.width).toInt()
        val h =
            pageHeight * pageCount + (pageCount + 1) * margin
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        )
    }

    /**
     * A touch on the layout itself puts any floating item back and re-enables scrolling; returning
     * true consumes the event.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        dropSelectedView()
        (parent as CustomScrollView).canScroll = true

        return true
    }

    /**
     * Replaces data with a copy of list, so later changes to the caller's list do not reach the
     * pages.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setData(list: List<String>) {
        needsLayout = true
        removeAllViews()
        allPageViews.clear()
        waterMarkViews.clear()
        data.clear()
        data.addAll(list)
        fillPages()
    }
}
