/*
 * Shows a two-page pager, history records first and favorites second, with two header tabs kept in
 * step with it. readArguments stores the starting page and OCR type, and initView reads both to
 * pick the first tab and to start the record-size query. selectTab is the shared route for the
 * starting page, for swipes and for outside callers: it marks one tab, restyles the header through
 * updateTabStyle and moves the pager. Counts arrive through bus events and favoritesModel and are
 * written into the two tab titles, and onResume decides whether the red-packet banner shows.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.DateUtils
import androidx.core.view.isVisible
import app.analytics.Analytics
import app.home.ui.HomeRecordActions
import app.home.ui.HomeRecordObserver
import app.prefs.AppSettings
import app.ui.adapter.FragmentListPagerAdapter2
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.HomeRecordBinding
import app.ui.util.addPageChangeListener
import app.common.ktx.base.core.lib.ext.observeEvent

@Route(path = "/app/record")
class HomeRecordFragment : BaseBindingFragment<HomeRecordBinding>() {

    /**默认的显示"历史记录" Tab*/
    private val recordFileFragment: RecordFileFragment by lazy {
        RecordFileFragment()
    }
    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this fragment's
     * view.
     */
    private val favoritesModel: RecordFavoritesModel by activityViewModels()
    private val recordViewModel: RecordViewModel by activityViewModels()
    /**
     * Page index to open on: 0 is records, 1 is favorites. Any nonzero value also swaps the left
     * icon for a back arrow.
     */
    var recordType: Int = DEFAULT_POSITION
    /**
     * Holds the two tab views in pager order and is filled in initView; selectTab and
     * applyTabSelection fail before that.
     */
    private lateinit var menus: Array<View>

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun applyTabSelection(fragment: HomeRecordFragment, view: View) {
            fragment.menus.forEach {
                it.isSelected = it == view
                var position: Int
                if (view == fragment.mDataBinding.llLeftRecord) {
                    position = 0
                    fragment.updateTabStyle(true)
                } else if (view == fragment.mDataBinding.llRightRecord) {
                    position = 1
                    fragment.updateTabStyle(false)
                } else {
                    position = 0
                    fragment.updateTabStyle(true)
                }
                fragment.mDataBinding.recordPager.currentItem = position
            }
        }
    }

    override fun readArguments(args: Bundle) {
        recordType = args.getInt("record", 0)
        // The bundle must carry an RCOcrType under "ocrType"; a missing value fails this non-null
        // cast.
        ocrType = args.getSerializable("ocrType") as RCOcrType
        args.getBoolean("checkAllFiles")
        // The same bundle, including "record" and "ocrType", becomes the records page's arguments.
        recordFileFragment.arguments = args
    }

    override fun initView(dataBinding: HomeRecordBinding) {
        val array = arrayListOf<androidx.fragment.app.Fragment>(
            recordFileFragment,
            RecordFavoritesFragment()
        )

        /**非默认页进入时，显示返回按钮*/
        if (recordType != 0) {
            mDataBinding.ivLeft.isVisible = false
            mDataBinding.ivLeftBack.isVisible = true
        }
        menus = arrayOf<View>(
            dataBinding.llLeftRecord,
            dataBinding.llRightRecord,
        )
        val isLeft = recordType == 0
        updateTabStyle(isLeft)

        // 预加载所有页面
        dataBinding.recordPager.offscreenPageLimit = 4
        // Page order follows the array, so index 0 is records and 1 is favorites, matching the
        // menus order and the DEFAULT_POSITION checks.
        dataBinding.recordPager.adapter = FragmentListPagerAdapter2(childFragmentManager, array)
        dataBinding.recordPager.addPageChangeListener { position: Int  ->
            when (position) {
                DEFAULT_POSITION -> {
                    // Arriving on page 0 is logged as a switch from favorites to history, and page
                    // 1 as the reverse.
                    Analytics.trackEvent(
                        title = "收藏夹",
                        element = "切换到历史记录"
                    )
                }

                DEFAULT_POSITION + 1 -> {
                    Analytics.trackEvent(
                        title = "历史记录",
                        element = "切换到收藏夹"
                    )
                }
            }
            // Keeps the tab highlight and header style in step with swipes, not only with taps.
            selectTab(position)
        }

        favoritesModel.loadRecords()
        // Counts only records of the OCR type received in readArguments, or OCR_ALL by default.
        recordViewModel.queryAllRecordSize(ocrType)
        var state = recordType
        // Must run after menus and the adapter are set, because it indexes menus and sets the
        // pager's current item.
        selectTab(state)
        dataBinding.setActions(HomeRecordActions(dataBinding, this))
        LiveEventBus.get("KEY_FILE_COUNT_CHANGED", RCEvent.FileCount::class.java).observeEvent(this) {
            // For example, a FileCount event with number 12 fills the all_history format string
            // with 12.
            dataBinding.tvTitle.text = String.format(getString(R.string.all_history), it.number)
        }
        // This event and favoritesCount below both write tvTitle2, so whichever arrives last sets
        // the text.
        LiveEventBus.get("KEY_FAVORITES_COUNT_CHANGED", RCEvent.FavoritesCount::class.java).observeEvent(this) {
            dataBinding.tvTitle2.text = String.format(getString(R.string.favorites_history2), it.number)
        }
        observeLiveData(favoritesModel.favoritesCount) { count ->
            dataBinding.tvTitle2.text = String.format(getString(R.string.favorites_history2), count)
        }
        /**监听 COLLECTION_SHOW 事件*/
        LiveEventBus.get<Any>("COLLECTION_SHOW")
            .observe(this, HomeRecordObserver(this))
    }

    override fun onResume() {
        super.onResume()
        val view = mDataBinding.llHongBao
        val session = AppSettings.UserSessionManager
        // Checked on every resume: hidden for users where isForEverNew() is true, shown when no
        // time is stored (0L), and otherwise shown only when DateUtils.isSameDay is false for the
        // stored time.
        view.isVisible = (when {
            session.currentUser().isForEverNew() -> false
            session.getHongBaoTime() == 0L -> true
            else -> !DateUtils.isSameDay(session.getHongBaoTime())
        })
    }

    /**
     * Replaced by readArguments.
     */
    private var ocrType = RCOcrType.OCR_ALL

    /**
     * The active title gets 20sp in LC_Black and the other gets 15sp in LC_Gray02. The records
     * side shows search and the menu icon, while the favorites side shows the clear icon and the
     * back arrow instead. Both underlines stay hidden either way.
     */
    fun updateTabStyle(isLeft: Boolean) {
        if (isLeft) {
            mDataBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            mDataBinding.tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            mDataBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireBetterActivity(),
                    R.color.LC_Black
                )
            )
            mDataBinding.tvTitle2.setTextColor(
                ContextCompat.getColor(
                    requireBetterActivity(),
                    R.color.LC_Gray02
                )
            )

            mDataBinding.ivRight.isVisible = (false)
            mDataBinding.downLine1.isVisible = (false)
            mDataBinding.downLine2.isVisible = (false)
            mDataBinding.llSearch.isVisible = (true)
            mDataBinding.ivLeft.isVisible = (true)
            mDataBinding.ivLeftBack.isVisible = (false)
        } else {
            mDataBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            mDataBinding.tvTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            mDataBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireBetterActivity(),
                    R.color.LC_Gray02
                )
            )
            mDataBinding.tvTitle2.setTextColor(
                ContextCompat.getColor(
                    requireBetterActivity(),
                    R.color.LC_Black
                )
            )

            mDataBinding.ivRight.isVisible = (true)
            mDataBinding.ivRight.setImageResource(R.mipmap.icon_clear)
            mDataBinding.downLine1.isVisible = (false)
            mDataBinding.downLine2.isVisible = (false)
            mDataBinding.llSearch.isVisible = (false)
            mDataBinding.ivLeft.isVisible = false
            mDataBinding.ivLeftBack.isVisible = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_record
    }

    /**从外面控制导航栏的选中状态*/
    fun selectTab(position: Int) {
        // Only the menu at position stays selected; the others are cleared.
        menus.forEach { it.isSelected = false }
        // position must be 0 or 1, since menus holds two views; other values throw.
        menus[position].isSelected = true
        when (position) {
            0 -> {
                updateTabStyle(true)
            }

            1 -> {
                updateTabStyle(false)
            }
        }

        mDataBinding.recordPager.currentItem = position
    }

    /** The page's seven click actions (HomeRecordActions). */
    interface Callback {
        fun onHongBaoClose()
        fun onFavoritesManage()
        fun onHongBaoClick()
        fun onLeftRecordClick()
        fun onRightRecordClick()
        fun onSearchClick()
        fun onBackClick()
    }

    /**
     * Reports that this page doesn't want the status bar shown.
     */
    override fun shouldShowStatusBar(): Boolean {
        return false
    }
}
