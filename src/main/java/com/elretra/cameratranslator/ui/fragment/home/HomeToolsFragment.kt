/*
 * Builds a tools page with a horizontal strip of group titles above a six-column grid of function
 * modules, plus a promotional banner and a red-packet area. initView puts each title and its
 * content module into one ModuleAdapter for the grid, and builds the strip from the same title
 * list. A tap on the strip goes through selectMenuItem, which highlights the title, centres it and
 * smooth-scrolls the grid to that group. The common-functions module is refilled in onResume,
 * either from DeviceIdHelper.homeMenus directly or from the search view model's menuResultsLive,
 * which initView observes. The banner is rebuilt whenever a KEY_USER_INFO_CHANGED event arrives.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.BannerBean
import com.elretra.cameratranslator.model.bean.HomeMenu
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.DateUtils
import com.elretra.frame.views.CenterLayoutManager
import com.cylavio.wenldbanner.DefaultPageIndicator
import com.cylavio.wenldbanner.holder.HolderCreator
import com.cylavio.wenldbanner.holder.ViewHolder
import app.analytics.ConfigStrings
import app.analytics.DeviceIdHelper
import app.analytics.EventTracker
import app.widget.adapter.decoration.GridSpacingDecoration
import app.prefs.AppSettings
import app.ui.binding2.FragmentHomeToolsBinding
import app.ui.binding2.LayoutBindingBase
import app.album.task.SpaceViewHolder
import app.album.task.FunctionTitleVm
import app.album.task.HomeMenuItem
import app.album.task.FunctionMenuVm
import app.album.task.SingleFunctionItem
import app.album.task.TipsViewHolder
import app.album.task.OcrFunctionVm
import app.home.ui.HiltHomeToolsFragment
import app.home.ui.ToolsSearchClickListener
import app.home.ui.ToolsScrollListener
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter
import app.ui.scroll.MenuSmoothScroller
import com.elretra.cameratranslator.ui.vm.BaseFunctionVm
import javax.inject.Inject

/**
 * Registered with ARouter under this path, so other screens can open it by building "/app/tools".
 */
@Route(path = "/app/tools")
class HomeToolsFragment : HiltHomeToolsFragment<FragmentHomeToolsBinding>() {
    /**
     * Injected user holder; initBanner reads its value for isVip and isForEverNew each time it
     * runs.
     */
    @Inject
    lateinit var liveUser: RCLiveUser

    /**
     * Scoped to the host activity, so other fragments of the same activity share its loading state
     * and menu results.
     */
    val toolsSearchViewModel by activityViewModels<ToolsSearchViewModel>()
    override fun getLayoutId() = R.layout.fragment_tools
    /**
     * Starts as the DeviceIdHelper.homeMenus instance itself. updateFunctionList later replaces it with a
     * copy.
     */
    internal var functionList: ArrayList<HomeMenu> = DeviceIdHelper.homeMenus

    /**
     * Assigned only in initView. updateFunctionList and onResume both use it, so they must not run
     * before initView.
     */
    lateinit var adapter: ModuleAdapter
    /**
     * Cleared when a strip tap starts a programmatic grid scroll, and set back to true by the
     * idle-state listener in initView.
     */
    var shouldScrollMenu: Boolean = true

    /**
     * Horizontal layout manager for the title strip. selectMenuItem uses it to bring the tapped
     * title into view.
     */
    private val mMenuLayoutManager by lazy {
        CenterLayoutManager(requireBetterActivity(), RecyclerView.HORIZONTAL, false)
    }
    /**
     * One scroller instance serves every strip tap; selectMenuItem sets its targetPosition before
     * each start.
     */
    private val mTopSmoothScroller by lazy {
        MenuSmoothScroller(requireBetterActivity())
    }

    /**
     * Six spans per row for the content grid; GridSpacingDecoration instances are attached to this
     * same RecyclerView.
     */
    val mContentLayoutManager by lazy {
        GridLayoutManager(requireBetterActivity(), 6)
    }

    /**
     * Nine default common-function names from resources. initView writes them to
     * AppSettings.commonFunctions once, while commonDefaultMenu is still true.
     */
    private val commonDefault by lazy {
        arrayListOf<String>(
            resources.getString(R.string.home_tab_screen_translate_title),
            resources.getString(R.string.home_tab_file_box_title),
            resources.getString(R.string.home_tab_ocr_title),
            resources.getString(R.string.home_ocr_universal_recognition_title),
            resources.getString(R.string.home_audio2text_title),
            resources.getString(R.string.home_pdf_change_title),
            resources.getString(R.string.home_pdf_scan_title),
            resources.getString(R.string.home_id_photo_title),
            resources.getString(R.string.home_tools_image_title),
        )
    }

    /**
     * Receives the functionList reference at creation. updateFunctionList later replaces the
     * fragment's list, so it reassigns this holder's functionList to keep both on the same list.
     */
    private val tipsVm by lazy {
        TipsViewHolder(functionList,"可通过左上角【管理】工具选择添加【常用功能】")
    }

    /**
     * Shows the common functions. updateFunctionList calls setData again each time the list is
     * replaced.
     */
    private val commonVm by lazy {
        HomeMenuItem(requireBetterActivity(), "工具页", "常用工具").apply {
            setData(functionList)
        }
    }
    /**
     * Translation module. updateFunctionList reloads its data, and onResume rebinds its rows by
     * headerCount and data size.
     */
    val transVm by lazy {
        OcrFunctionVm(requireBetterActivity(), "工具页", "翻译工具").apply {
            setData(UIDataProvider.getHomeTransTools())
        }
    }
    /**
     * Each SingleFunctionItem is created on first access with the activity and the page label, and
     * its items are loaded from UIDataProvider once, at that point.
     */
    val arVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getARTools())
        }
    }
    private val wordsDistinguish by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.wordsDistinguish())
        }
    }

    val pdfChange by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.homeToolsPdfChange())
        }
    }
    private val pdfEditVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.homeToolsPdfEdit())
        }
    }

    private val repairVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getRepairTools())
        }
    }

    val universalRecognitionVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getUniversalRecognition())
        }
    }
    val audio2TextVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getAudio2TextTools())
        }
    }
    val idPhotoVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getIdentificationPhotoTools())
        }
    }

    /**
     * Uses FunctionMenuVm rather than SingleFunctionItem; it is the content under title index 2.
     */
    val scanVm by lazy {
        FunctionMenuVm(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getScanTools())
        }
    }

    val imageToolVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getImageTools())
        }
    }
    private val measureVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getMeasureTools())
        }
    }
    val qrCodeVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getQRCordTools())
        }
    }
    val countVm by lazy {
        SingleFunctionItem(requireBetterActivity(), "工具页").apply {
            setData(UIDataProvider.getCountTools())
        }
    }
    /**
     * Module behind the title strip; it keeps its own selectedPosition for the highlight.
     */
    val mToolsMenuVm by lazy {
        HomeToolsMenuAdapter()
    }


    // one title per content group, in the order the content adapter shows them
    val mMenuTitleVmList: ArrayList<FunctionTitleVm> by lazy {
        // Eleven titles, indexes 0 to 10. The strip's tap handler uses an entry's headerCount as
        // the grid position to scroll to.
        arrayListOf(
            FunctionTitleVm("常用工具"),
            FunctionTitleVm("翻译工具"),
            FunctionTitleVm("图片识别工具"),
            FunctionTitleVm("万能识别"),
            FunctionTitleVm("音频转文字"),
            FunctionTitleVm("PDF转换"),
            FunctionTitleVm("计算器"),
            FunctionTitleVm("证件照工具"),
            FunctionTitleVm("图像工具"),
            FunctionTitleVm("AR识物"),
            FunctionTitleVm("二维码"),
        )
    }

    /**
     * Reports to the base class that this page shows no status bar.
     */
    override fun shouldShowStatusBar() = false

    /**
     * The when yields false for a tap on the already-selected title, which then does nothing, not
     * even a content scroll. Any other position updates the highlight, rebinds the strip and
     * scrolls. Example: with 0 selected, a tap on 3 sets selectedPosition to 3, centres title 3
     * and scrolls the grid to mMenuTitleVmList[3].headerCount; a second tap on 3 is ignored.
     */
    fun selectMenuItem(position: Int, contentPosition: Int) {
        when (position) {
            mToolsMenuVm.selectedPosition -> {
                false
            }

            else -> {
                mToolsMenuVm.selectedPosition = position
                mToolsMenuVm.notifyDataSetChanged()
                true
            }
        }.let {
            if (it) {
                // Moves the strip through the CenterLayoutManager with a freshly built
                // RecyclerView.State.
                mMenuLayoutManager.smoothScrollToPosition(
                    (mDataBinding as FragmentHomeToolsBinding).rvMenu, RecyclerView.State(), position
                )
                // A negative contentPosition updates only the strip and leaves the grid where it
                // is.
                if (contentPosition >= 0) {
                    shouldScrollMenu = false
                    mTopSmoothScroller.targetPosition = contentPosition
                    mContentLayoutManager.startSmoothScroll(mTopSmoothScroller)
                }
            }
        }
    }

    /**
     * Runs from initView and again on each KEY_USER_INFO_CHANGED event, so pages, indicator and
     * listeners are set up again from the current user each time.
     */
    fun initBanner() {
        val binding = mDataBinding as FragmentHomeToolsBinding
        val indicator = DefaultPageIndicator<Any>(requireBetterActivity(), null).apply {
            setPaddingRelative(0, 0, 0, 4)
            indicatorDrawables = (
                intArrayOf(
                    R.drawable.main_graph_point_orange,
                    R.drawable.main_graph_point_orange2
                )
            )
            init()
        }

        // This line and the next choose exactly one banner: lavBanner when the user is not
        // forever-new and the group is not "C", otherwise the paging banner.
        binding.lavBanner.isVisible = !liveUser.value.isForEverNew() && AppSettings.getUserGroup() != "C"
        binding.banner.isVisible = liveUser.value.isForEverNew() || AppSettings.getUserGroup() == "C"
        // VIP users get one page (the tab banner); everyone else gets two, the tools banner first
        // and the tab banner second.
        binding.banner.setPages(BannerImageHolderCreator(),
            if (liveUser.value.isVip()) {
                arrayListOf(
                    BannerBean(R.mipmap.im_home_tab_banner,"",""),
                )
            } else {
                arrayListOf(
                    BannerBean(R.mipmap.im_home_tools_banner,"",""),
                    BannerBean(R.mipmap.im_home_tab_banner,"",""),
                )
            }
        )
        // Only for non-VIP users, the banner's current pageIndicator view is removed and replaced
        // by the custom two-drawable indicator built above.
        if (!liveUser.value.isVip()) {
            binding.banner.removeView(binding.banner.pageIndicator)
            binding.banner.pageIndicator = indicator
            binding.banner.addView(indicator)
        }
        val banner = binding.banner.setIndicator(indicator)
            .setIndicatorMargin(12, 14)
        // Looping and auto-scroll are turned on after the indicator and margins are in place.
        banner.viewPager.setCanLoop(true)
        banner.viewPager.setAutoScroll(true)


        // click listener
        binding.banner.setOnItemClickListener { position ->
            if (liveUser.value.isVip()) {
                ARouter.getInstance()
                    .build("/app/tutorial")
                    .navigation(requireBetterActivity())

            } else{
                when(position){
                    0->{
                        // The page name is set first, so it is already in place when the cashier
                        // starts.
                        ConfigStrings.pageName = "工具页"
                        RouterUtils.startCashier(requireBetterActivity(),"工具-新人限时福利banner")

                    }
                    1->{
                        ARouter.getInstance()
                            .build("/app/tutorial")
                            .navigation(requireBetterActivity())}
                }


            }

        }
        // The single-image banner logs a click event and then opens the cashier with its own
        // source label.
        binding.lavBanner.setOnClickListener {
            EventTracker.clickEvent("工具页", name = "工具-新人专享banner")
            RouterUtils.startCashier(requireBetterActivity(), "工具-新人专享banner")
        }
    }
    /**
     * Seeds the default common functions, wires observers and title-bar actions, builds both
     * adapters and attaches the scroll listeners.
     */
    override fun initView(binding: FragmentHomeToolsBinding) {
        // A one-time seed: after the default list is written, the flag is turned off, so later
        // calls keep the user's choices.
        val commonDefaultMenu = AppSettings.commonDefaultMenu
        if (commonDefaultMenu){
            AppSettings.commonFunctions = commonDefault
            AppSettings.commonDefaultMenu = false
        }
        // The loading state is observed, but its handler is empty.
        observeLiveData(toolsSearchViewModel.loadingState){

        }
        // Each search result list is passed to HomeToolsFunctionListLambda together with this
        // fragment.
        observeLiveData(toolsSearchViewModel.menuResultsLive) { HomeToolsFunctionListLambda(this).invoke(it) }
        (mDataBinding as FragmentHomeToolsBinding).rvFun.layoutManager =
            mContentLayoutManager


        binding.layoutTitle.tvTitle.text =  resources.getString(R.string.home_tab_tools_title)

        // The right text view is visible with empty text, while the right icon is hidden; both
        // still get click handlers below.
        binding.layoutTitle.tvRight.text = ""
        binding.layoutTitle.tvRight.visibility = View.VISIBLE
        binding.layoutTitle.ivRight.setImageResource(R.mipmap.nav_rule_white)
        binding.layoutTitle.ivRight.visibility = View.GONE

        // The three title-bar actions are delegated to lambda classes that receive this fragment
        // and the binding.
        binding.layoutTitle.ivLeft.setOnClickListener { HomeToolsBackLambda(this, binding).invoke() }

        binding.layoutTitle.tvRight.setOnClickListener { HomeToolsManagerLambda(this, binding).invoke() }
        binding.layoutTitle.ivRight.setOnClickListener { HomeToolsSearchLambda(this, binding).invoke() }

        // Each group is a title followed by its content item, taking titles 0 to 10 in the same
        // order as mMenuTitleVmList. The strip is built from that same list, so strip position i
        // names the i-th group here. The fixed position in updateFunctionList (1) counts from this
        // argument order.
        adapter = ModuleAdapter(
            mMenuTitleVmList[0],
            tipsVm,
            commonVm,
            mMenuTitleVmList[1],
            transVm,
            mMenuTitleVmList[2],
            scanVm,
            mMenuTitleVmList[3],
            universalRecognitionVm,
            mMenuTitleVmList[4],
            audio2TextVm,
            mMenuTitleVmList[5],
            pdfChange,
            mMenuTitleVmList[6],
            countVm,
            mMenuTitleVmList[7],
            idPhotoVm,
            mMenuTitleVmList[8],
            imageToolVm,
            mMenuTitleVmList[9],
            arVm,
            mMenuTitleVmList[10],
            qrCodeVm,
            SpaceViewHolder(),
        )
        // The grid adapter is set after its layout manager has been given the six-span grid.
        binding.rvFun.adapter = adapter


        // Each call adds one GridSpacingDecoration bound to the given module, with spacing
        // arguments 0 and 14.
        addSpaceDecoration(audio2TextVm)
        addSpaceDecoration(pdfChange)
        addSpaceDecoration(pdfEditVm)
        addSpaceDecoration(transVm)
        addSpaceDecoration(imageToolVm)
        addSpaceDecoration(idPhotoVm)
        addSpaceDecoration(repairVm)
        addSpaceDecoration(qrCodeVm)
        addSpaceDecoration(scanVm)
        addSpaceDecoration(countVm)
        addSpaceDecoration(measureVm)
        addSpaceDecoration(arVm)
        addSpaceDecoration(wordsDistinguish)
        addSpaceDecoration(universalRecognitionVm)

        // Observed with the fragment as lifecycle owner, so banner rebuilds follow its lifecycle.
        LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").observe(this) {
            initBanner()
        }

        // Pairs with selectMenuItem: once the grid comes to rest, shouldScrollMenu is set back to
        // true.
        binding.rvFun.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    shouldScrollMenu = true
                }
            }
        })
        // A second listener on the grid, given both this fragment and the binding.
        binding.rvFun.addOnScrollListener(ToolsScrollListener(this, binding))
        // First banner setup; later setups come from the event observer above.
        initBanner()

        (mDataBinding as FragmentHomeToolsBinding).rvMenu.layoutManager = mMenuLayoutManager
        // The strip gets the same title list that the grid adapter draws its titles from, so strip
        // position i matches title i.
        mToolsMenuVm.setData(mMenuTitleVmList)
        (mDataBinding as FragmentHomeToolsBinding).rvMenu.adapter = ModuleAdapter(mToolsMenuVm)
        // A tap on the strip highlights the group and scrolls the content grid to its title.
        mToolsMenuVm.setOnSelect { position: Int ->
            selectMenuItem(position, mMenuTitleVmList[position].headerCount)
        }
        (mDataBinding as FragmentHomeToolsBinding).searchBar.setOnClickListener(ToolsSearchClickListener(this))


        (mDataBinding as FragmentHomeToolsBinding).ivCancelHB.setOnClickListener {
            // The cancel control of the red-packet area delegates to HomeToolsHongBaoLambda.
            HomeToolsHongBaoLambda(this).invoke()
        }
        (mDataBinding as FragmentHomeToolsBinding).lavHB.setOnClickListener {
            // A tap on the red-packet animation delegates to HomeToolsRouterLambda.
            HomeToolsRouterLambda(this).invoke()
        }


    }

    /**
     * Copies the incoming list, so later changes to the caller's list, such as
     * DeviceIdHelper.homeMenus, do not reach the shown modules. It then points commonVm and tipsVm
     * at the copy and reloads the translation data before rebinding.
     */
    fun updateFunctionList(list: List<HomeMenu>) {
        functionList = ArrayList(list)
        commonVm.setData(functionList)

        (tipsVm).let {
            it.functionList = functionList
        }
        transVm.setData(UIDataProvider.getHomeTransTools())
        adapter.notifyItemChanged(1)
    }

    /**
     * Runs on every return to the page: logs a view event, refreshes the translation rows and the
     * common functions, and then decides whether the red-packet area is shown.
     */
    override fun onResume() {
        super.onResume()
        EventTracker.view(title = "工具")
        // The translation module's rows, whose free badges follow the free uses left.
        adapter.notifyItemRangeChanged(transVm.headerCount, transVm.getDataSize())

        // With no cached menu, the common function names are looked up through the search view
        // model. Otherwise the cached DeviceIdHelper.homeMenus is shown straight away.
        if(DeviceIdHelper.homeMenus.isEmpty()){
            // The lookup runs inside the init callback. Its results arrive through
            // menuResultsLive, which initView observes.
            toolsSearchViewModel.init {
                toolsSearchViewModel.findByFunName(AppSettings.commonFunctions)
            }
        } else {
            // The cached menus are copied into the modules right away, without a lookup.
            updateFunctionList(DeviceIdHelper.homeMenus)
        }
        // Forever-new users never see the red-packet area. Otherwise a stored timestamp of 0 shows
        // it, and any other timestamp shows it only when it falls on a different day than today.
        val binding = mDataBinding as FragmentHomeToolsBinding
        if (AppSettings.currentUser().isForEverNew()){
            binding.llHongBao.isVisible = false
        } else {
            if (AppSettings.getTimestamp()==0L) {
                binding.llHongBao.isVisible = true
            } else {
                binding.llHongBao.isVisible = !DateUtils.isSameDay(AppSettings.getTimestamp())
            }
        }
    }

    /**
     * Needs the view binding, so it must be called only after the view exists.
     */
    fun addSpaceDecoration(vm: BaseFunctionVm<*>) {
        val recyclerView = (mDataBinding as FragmentHomeToolsBinding).rvFun
        recyclerView.addItemDecoration(GridSpacingDecoration(vm, 0, 14))
    }

    /**
     * Every page uses view type 0 and the same banner_item layout.
     */
    class BannerImageHolderCreator : HolderCreator<BannerBean> {
        override fun getViewType(position: Int): Int {
            return 0
        }

        override fun createHolder(context: Context, parent: ViewGroup, position: Int, viewType: Int): ViewHolder {
            return ViewHolder.createViewHolder(context, parent, R.layout.banner_item)
        }

        override fun bind(
            context: Context,
            holder: ViewHolder,
            position: Int,
            data: BannerBean
        ) {
            // Loads the page's drawable with a placeholder, no disk cache and corners rounded by
            // 30.
            val imageRes: Int = data.imageRes
            holder.getView<ImageView>(R.id.iv_banner)?.let {
                Glide.with(it.context).load(imageRes)
                    .apply(
                        RequestOptions().placeholder(R.mipmap.cashier_banner_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(RoundedCorners(30))
                    )
                    .into(it)
            }
        }
    }


    /**
     * Inner class: it renders the titles of mMenuTitleVmList and marks one of them as selected.
     */
    inner class HomeToolsMenuAdapter : DataBindingViewModule<FunctionTitleVm, LayoutBindingBase>(R.layout.vm_tools_menu) {
        /**
         * Starts at 0, so the first title is highlighted before any tap.
         */
        var selectedPosition = 0

        /**
         * Rebinds every row by passing a fresh copy of the current list to setData; selectMenuItem
         * calls it after changing selectedPosition.
         */
        fun notifyDataSetChanged() = setData(ArrayList(dataList))

        /**
         * Adapts the item click listener so the caller receives only the tapped position.
         */
        fun setOnSelect(block: (Int) -> Unit) = setOnItemClickListener { _, position, _ -> block(position) }

        override fun onBindData(binding: LayoutBindingBase, item: FunctionTitleVm, position: Int, viewType: Int) {
            binding.text.text = item.name

            // Sets the selected state of the row's root view, which the row layout can use to
            // style the highlighted title.
            binding.root.isSelected = position == selectedPosition
        }

    }

}
