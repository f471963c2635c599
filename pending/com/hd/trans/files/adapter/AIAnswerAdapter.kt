/*
 * Drives a RecyclerView chat list from an in-memory list of AIAnswer records. Each record's
 * dataType code picks one of five row layouts, and the adapter binds text, avatars and click
 * handlers to it. Callers append rows with addItem and refresh the newest answer in place with
 * updateLastAnswer, and both redraw the whole list. A question row's more button opens the popup
 * built by showPopupMenu, which forwards copy, delete and delete-all taps to the public callback
 * properties; an unassigned callback leaves a tap doing nothing but closing the menu. A single
 * PopupWindow and its measured heights are kept across menus.
 */
package com.hd.trans.files.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hd.trans.R
import com.hd.trans.databinding.ItemAiAnswerBinding
import com.hd.trans.databinding.ItemAiDefaultBinding
import com.hd.trans.databinding.ItemAiExploreBinding
import com.hd.trans.databinding.ItemAiLoadingBinding
import com.hd.trans.databinding.ItemAiTitleTimeBinding
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.hd.trans.network.bean.aiTrans.AIDataType
import com.hd.trans.network.bean.aiTrans.TaskStatus
import com.hd.trans.utils.ScreenUtil

import app.ai.adapter.click.ExampleQuestionClickListener1
import app.ai.adapter.click.ExampleQuestionClickListener2
import app.ai.adapter.click.ExampleQuestionClickListener3
import app.ai.adapter.click.ExploreQuestionClickListener
import app.ai.adapter.click.LoadingMoreClickListener
import app.util.CommonUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * 滚动消息适配器
 */
class AIAnswerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; an index here is the adapter position, and within this class only
     * addItem and updateLastAnswer change the list.
     */
    private val items = ArrayList<AIAnswer>()

    /**
     * Created on the first showPopupMenu call and reused afterwards, with its content view
     * replaced by a freshly inflated menu each time.
     */
    private var popupWindow : PopupWindow? = null
    /**
     * Measured only when popupWindow is first created, so every later menu is placed using the
     * first menu's height.
     */
    private var popupHeight = 0
    /**
     * Set by the delete-all tap to the card's pixel width and height at that moment; once set,
     * every later menu's card is given these same layout params before it is shown.
     */
    private var cardLayoutParams : ViewGroup.LayoutParams? = null
    /**
     * Anchor height, measured once like popupHeight and used with it to decide whether the menu
     * fits below the anchor.
     */
    private var anchorHeight = 0

    /**
     * The example-question and explore holders receive this value when they are created, so a
     * value assigned later does not reach holders that already exist.
     */
    var onQuestionClickListener : ((question: String) -> Unit)? = null
    var onCopyClickListener : ((result: String) -> Unit)? = null
    /**
     * Receives the position captured when the row was bound, together with its record; the adapter
     * does not remove the row itself.
     */
    var onDeleteClickListener : ((position: Int, answer: AIAnswer) -> Unit)? = null
    var onRetryClickListener : (() -> Unit)? = null
    var onDeleteAllClickListener : (() -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: AIAnswer) {
        // Appends at the end and rebinds every row instead of notifying a single insertion.
        items.add(item)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLastAnswer(result: AIAnswer) {
        // Does nothing on an empty list or when the newest row is not an answer, for example right
        // after a question was added; only output and status are copied into the stored record.
        if (items.size > 0 && items[items.size - 1].dataType == AIDataType.ANSWER) {
            items[items.size - 1].output = result.output
            items[items.size - 1].status = result.status
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the record's numeric dataType code, which onCreateViewHolder maps back
        // to a holder class.
        return items[position].dataType.dataType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Guards against a position past the end of the list, binding nothing in that case.
        if (position >= items.size) {
            return
        }
        val answer = items[position]
        val dataType = items[position].dataType.dataType
        // Each branch casts the holder to the class that onCreateViewHolder made for the same
        // code; a code with no branch here leaves the row unbound.
        when (dataType) {
            AIDataType.QUESTION.dataType -> {
                (holder as ItemAiAnswerViewHolder).bind(answer, position)
            }
            // Answer rows use the loading holder and show the answer text, plus a more button that
            // is visible only once the status is DONE.
            AIDataType.ANSWER.dataType -> {
                val ItemAiAnswerViewHolder = holder as ItemAiLoadingViewHolder
                ItemAiAnswerViewHolder.binding.tvContent.text = answer.output
                CommonUtils.setVisible(ItemAiAnswerViewHolder.binding.ivMore, answer.status == TaskStatus.DONE)
                val layoutParams = ItemAiAnswerViewHolder.binding.tvContent.layoutParams as RelativeLayout.LayoutParams
                // 150 dp is converted with the system display metrics, so a density of 3.0 gives
                // 450 px after toInt truncation; any other status lets the text wrap its content.
                if (answer.status == TaskStatus.WAIT) {
                    // 等待解析时，固定width
                    layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, Resources.getSystem().getDisplayMetrics()).toInt()
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Reassigning the params applies the new width, including on recycled rows that
                // held the other width.
                ItemAiAnswerViewHolder.binding.tvContent.layoutParams = layoutParams
                // The position is captured at bind time for the more-button handler.
                ItemAiAnswerViewHolder.binding.ivMore.setOnClickListener(LoadingMoreClickListener(ItemAiAnswerViewHolder, answer, position))
                // 头像
                Glide.with(ItemAiAnswerViewHolder.binding.ivHead.context)
                    .load(answer.placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(CircleCrop()).placeholder(answer.placeholder)
                            .error(answer.placeholder)
                    )
                    .into(ItemAiAnswerViewHolder.binding.ivHead)
            }
            AIDataType.TITLE.dataType -> {
                val ItemAiTimeViewHolder = holder as ItemAiTimeViewHolder
                ItemAiTimeViewHolder.binding.tvContent.text = answer.output
            }
            AIDataType.COMM_TIPS.dataType -> {
                val ItemAiDefaultViewHolder = holder as ItemAiDefaultViewHolder
                ItemAiDefaultViewHolder.binding.tvContent.text = answer.output
                // Only the prompts that exist are written; with fewer than three, the remaining
                // TextViews keep their layout text or text from an earlier bind.
                if (answer.questionList.size > 0) {
                    ItemAiDefaultViewHolder.binding.tvQuestion1.text = answer.questionList[0]
                }
                if (answer.questionList.size > 1) {
                    ItemAiDefaultViewHolder.binding.tvQuestion2.text = answer.questionList[1]
                }
                if (answer.questionList.size > 2) {
                    ItemAiDefaultViewHolder.binding.tvQuestion3.text = answer.questionList[2]
                }
                // All three listeners are attached whatever the prompt count, each given the
                // binding, the holder and the record.
                ItemAiDefaultViewHolder.binding.tvQuestion1.setOnClickListener(
                    ExampleQuestionClickListener1(ItemAiDefaultViewHolder.binding, ItemAiDefaultViewHolder, answer)
                )
                ItemAiDefaultViewHolder.binding.tvQuestion2.setOnClickListener(
                    ExampleQuestionClickListener2(ItemAiDefaultViewHolder.binding, ItemAiDefaultViewHolder, answer)
                )
                ItemAiDefaultViewHolder.binding.tvQuestion3.setOnClickListener(
                    ExampleQuestionClickListener3(ItemAiDefaultViewHolder.binding, ItemAiDefaultViewHolder, answer)
                )
                // 头像
                Glide.with(ItemAiDefaultViewHolder.binding.ivHead.context)
                    .load(answer.placeholder)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(ItemAiDefaultViewHolder.binding.ivHead)
            }
            // Only the avatar image gets a click handler on explore rows.
            AIDataType.EXPLORE_TOP.dataType -> {
                val ItemAiExploreViewHolder = holder as ItemAiExploreViewHolder
                ItemAiExploreViewHolder.binding.tvTitle.text = answer.explore.title
                ItemAiExploreViewHolder.binding.tvQuestion.text = answer.explore.question
                ItemAiExploreViewHolder.binding.ivHead.setOnClickListener(
                    ExploreQuestionClickListener(ItemAiExploreViewHolder, answer)
                )
            }
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any code other than the four tested here falls through to the explore holder.
        return if (viewType == AIDataType.QUESTION.dataType) {
            ItemAiAnswerViewHolder(ItemAiAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == AIDataType.ANSWER.dataType) {
            ItemAiLoadingViewHolder(ItemAiLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == AIDataType.TITLE.dataType) {
            ItemAiTimeViewHolder(ItemAiTitleTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == AIDataType.COMM_TIPS.dataType) {
            // The adapter's current onQuestionClickListener is copied into the holder at creation.
            ItemAiDefaultViewHolder(ItemAiDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false), onQuestionClickListener)
        } else {
            ItemAiExploreViewHolder(ItemAiExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false), onQuestionClickListener)
        }
    }

    /**
     * Shows the copy/delete menu for one row; answer and position are captured by the tap handlers
     * and passed to the callbacks unchanged.
     */
    fun showPopupMenu(view: View, answer: AIAnswer, position: Int) {
        // 新建弹窗
        val popupView = LayoutInflater.from(view.context).inflate(R.layout.dialog_ai_pop_item, null)
        val cardView = popupView.findViewById<CardView>(R.id.card_view)
        val itemFirst = popupView.findViewById<View>(R.id.ll_first)
        val itemSecond = popupView.findViewById<View>(R.id.ll_second)
        // Every menu opens on the first panel; the second panel is the delete-all confirmation.
        itemFirst.isVisible = true
        itemSecond.isVisible = false
        cardLayoutParams?.let {
            cardView.layoutParams = it
        }
        // Window setup and height measurement run only on the first call; the transparent
        // background together with focusable and outside-touchable lets a tap outside the menu
        // dismiss it.
        if (popupWindow == null) {
            popupWindow = PopupWindow(view.context)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            popupWindow!!.isFocusable = true
            popupWindow!!.isOutsideTouchable = true
            // UNSPECIFIED specs yield the views' natural heights without parent limits.
            popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popupHeight = popupView.measuredHeight
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            anchorHeight = view.measuredHeight
        }
        popupWindow!!.contentView = popupView

        popupView.findViewById<View>(R.id.item_copy).setOnClickListener {
            // 复制内容
            onCopyClickListener?.invoke(answer.output)
            // 关闭弹窗
            popupWindow!!.dismiss()
        }
        popupView.findViewById<View>(R.id.item_delete).setOnClickListener {
            // 删除内容
            onDeleteClickListener?.invoke(position, answer)
            popupWindow!!.dismiss()
        }
        // Calls no callback itself. It recolours the card and switches to the confirm panel, first
        // fixing the card at its current pixel size so that the panel swap does not resize it.
        popupView.findViewById<View>(R.id.item_delete_all).setOnClickListener {
            // 切换样式
            cardView.setCardBackgroundColor(view.context.resources.getColor(R.color.color_EB4D3D))
            cardLayoutParams = cardView.layoutParams
            cardLayoutParams?.width = cardView.width
            cardLayoutParams?.height = cardView.height
            cardView.layoutParams = cardLayoutParams
            itemFirst.isVisible = false
            itemSecond.isVisible = true
        }
        // The confirm tap calls onDeleteAllClickListener and then closes the menu.
        itemSecond.setOnClickListener {
            // 确认删除全部
            onDeleteAllClickListener?.invoke()
            popupWindow!!.dismiss()
        }
        // location receives the anchor's screen x and top y. With a screen of 2000, popupHeight
        // 300 and anchorHeight 60, the limit is 1640: an anchor at y 1500 gets the menu below it,
        // while one at y 1700 gets it drawn at y 1400, ending at the anchor's top.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // 判断底部距离
        if (ScreenUtil.getScreenHeight(view.context) - popupHeight - anchorHeight > location[1]) {
            // 显示在视图下方
            popupWindow!!.showAsDropDown(view)
        } else {
            // 显示在视图上方
            popupWindow!!.showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                location[0],
                location[1] - popupHeight
            )
        }
    }

    // 用户提问
    inner class ItemAiAnswerViewHolder(val binding: ItemAiAnswerBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a question row: the more button opens the shared popup menu, the avatar falls back
         * to a default image when headUrl is empty, and the time adds the year when createTime is
         * not on today's date.
         */
        fun bind(item: AIAnswer, position: Int) {
            // 更多按钮点击
            binding.ivMore.setOnClickListener {
                showPopupMenu(binding.ivMore, item, position)
            }

            // 头像
            if (TextUtils.isEmpty(item.headUrl)) {
                // The default avatar is loaded without the circle crop.
                Glide.with(binding.ivHead.context)
                    .load(R.mipmap.icon_chat_user_default)
                    .into(binding.ivHead)
            } else {
                // A remote avatar is circle-cropped, with the default image shown while loading
                // and on error.
                Glide.with(binding.ivHead.context)
                    .load(item.headUrl)
                    .apply(
                        RequestOptions.bitmapTransform(CircleCrop())
                            .placeholder(R.mipmap.icon_chat_user_default)
                            .error(R.mipmap.icon_chat_user_default)
                    )
                    .into(binding.ivHead)
            }
            binding.tvContent.text = item.output
            // createTime is treated as epoch milliseconds, since it is compared against
            // System.currentTimeMillis and passed to Date; because the compared day strings
            // include the year, the same calendar day in another year still counts as not today.
            val createTime = item.createTime
            // 非当天的记录带上年份
            val pattern = if (CommonUtils.formatDate(createTime, "yyyy/MM/dd") != CommonUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd")) {
                "yyyy MM\u6708dd\u65e5 ahh:mm"
            } else {
                "MM\u6708dd\u65e5 ahh:mm"
            }
            val dateTime = Date(createTime)
            // The formatter uses the default locale; "a" adds the AM/PM marker next to the 12-hour
            // hh field.
            val format = SimpleDateFormat(pattern)
            binding.tvCreateTime.text = format.format(dateTime)
        }
    }

    // 答案
    inner class ItemAiLoadingViewHolder(val binding: ItemAiLoadingBinding)
        : RecyclerView.ViewHolder(binding.root)

    // 时间
    inner class ItemAiTimeViewHolder(val binding: ItemAiTitleTimeBinding)
        : RecyclerView.ViewHolder(binding.root)

    // 默认问题
    inner class ItemAiDefaultViewHolder(val binding: ItemAiDefaultBinding, var onQuestionClickListener: ((question: String) -> Unit)?)
        : RecyclerView.ViewHolder(binding.root)

    // 顶部探索
    inner class ItemAiExploreViewHolder(val binding: ItemAiExploreBinding, var onQuestionClickListener: ((question: String) -> Unit)?)
        : RecyclerView.ViewHolder(binding.root)
}
