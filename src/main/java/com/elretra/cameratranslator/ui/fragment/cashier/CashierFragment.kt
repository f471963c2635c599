/*
 * Runs the membership checkout screen. On each opening it counts the visit, reads the A/B group
 * and discount eligibility to pick one package, and lays it out either as a single fixed-price
 * card or as a three-item package grid. It also sets up the banners, agreement link, countdowns
 * and a pulsing pay button. Pay way and payment go through the activity-scoped CashierViewModel:
 * confirm starts a purchase with the current package, and the retain dialog on back press starts
 * one with its own package. onResume and onPause start and stop the midnight countdown; the
 * 4-second timer gates both the close button and the retain dialog.
 */
package com.elretra.cameratranslator.ui.fragment.cashier

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello7890.adapter.ModuleAdapter
import com.cylavio.wenldbanner.holder.HolderCreator
import com.cylavio.wenldbanner.holder.ViewHolder
import app.prefs.AppSettings
import app.analytics.ConfigStrings
import app.analytics.ImageLoader
import app.cashier.ui.adapter.VipAuthorityProvider
import app.cashier.ui.listener.AgreementClickListener
import app.cashier.ui.listener.AgreementSpan
import app.cashier.ui.listener.CashierActionListener
import app.cashier.ui.listener.NoOpPositionListener
import app.cashier.ui.listener.PaymentSelectListener
import app.cashier.ui.listener.ScrollBannerListener
import app.cashier.ui.listener.VipTipsClickListener
import app.core.ui.binding2.FragmentCashierBinding as CashierBinding
import app.service.error.ContextProvider
import app.translator.main.ui.adapter.PurchasedBannerAdapter
import app.ui.binding2.BaseDetailBinding as ItemCashierPackageBinding
import app.ui.dialog2.VipPayListener
import com.hello7890.adapter.DataBindingViewModule
import app.widget.adapter.decoration.GridSpacingDecoration
import app.base.ui.fragment.BaseVmFragment
import app.common.utils.ui.DimenUtils
import app.common.ktx.base.core.lib.ext.observeEvent
import app.common.ktx.base.core.lib.ext.visible
import app.core.ui.view.setOnClick
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.hudun.sensors.utils.ChannelUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.global.PackageForever
import com.elretra.cameratranslator.global.PackageForever2
import com.elretra.cameratranslator.global.PackageForeverCPC
import com.elretra.cameratranslator.global.PackageForeverCPC2
import com.elretra.cameratranslator.global.PackageForeverOther
import com.elretra.cameratranslator.global.PackageMonth
import com.elretra.cameratranslator.global.PackageMonth2
import com.elretra.cameratranslator.global.PackageNotPayForever
import com.elretra.cameratranslator.global.PackageNotPayForeverCPC
import com.elretra.cameratranslator.global.PackageNotPayForeverOther
import com.elretra.cameratranslator.global.PackageRetainForever
import com.elretra.cameratranslator.global.PackageYear
import com.elretra.cameratranslator.global.PackageYear2
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.BannerBean
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCPayWay
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.dialog.RetainDialog
import com.elretra.cameratranslator.ui.dialog.SurpriseBenefitDialog
import com.elretra.cameratranslator.utils.DateUtils
import com.elretra.cameratranslator.utils.MarketingCampaignService
import com.cylavio.wenldbanner.DefaultPageIndicator
import com.cylavio.wenldbanner.CylavioBanner
import com.youth.banner.transformer.AlphaPageTransformer

@SuppressLint("SetTextI18n")
@Route(path = "/app/vip")
class CashierFragment : BaseVmFragment<CashierBinding>(), CashierActionListener {

    /**
     * Scoped to the host activity, so payWay and the payment results are shared with anything else
     * in that activity that uses this model.
     */
    val mVm: CashierViewModel by activityViewModels()
    /**
     * Starts as a clone so it has a value before initView. initView swaps in one of the shared
     * package objects for groups A, B and C; for any other group the clone stays.
     */
    private var vipPackage: VipPackage = PackageForever.clone() as VipPackage
    /**
     * Written only by the retain dialog's onPay, together with isRetainPurchase = true.
     */
    var pendingPackage: VipPackage = PackageRetainForever

    /**
     * Indexed 0..6 by weekday in initView, so the list must hold at least seven drawable ids.
     */
    private val dayThemes: List<Int> by lazy(DayThemesLambda)
    /**
     * Built on first access, which happens only in the grid branch (payType 0 or 1). A tap stores
     * the position, and onBindData compares it against selectedIndex to highlight the item.
     */
    private val packageVm by lazy {
        PackageAdapter().apply {
            setOnItemClickListener { _, position, _ ->
                selectedIndex = position
            }
        }
    }
    /**
     * Four-second gate before the close button appears. Ticks come roughly every second; integer
     * division turns about 3998 ms into 3, 2998 ms into 2, and so on.
     */
    private val countDownTimer = object : CountDownTimer(4000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            mDataBinding.secondTextview.text = second.toString()
            // If a tick arrives with under a second left, its 0 ends the wait at once instead of
            // waiting for the timer's own finish.
            if (second <= 0) {
                cancel()
                onFinish()
            }
        }

        // Hiding secondTextview here is what lets onBackPressed open the retain dialog; before
        // this runs, back presses are swallowed.
        override fun onFinish() {
            mDataBinding.ivX.isEnabled = true
            mDataBinding.secondTextview.visible(false)
            mDataBinding.ivX.visible(true)
        }
    }
    private val vipTypeNames = listOf("月卡会员", "年卡会员", "终身卡会员")

    /**
     * Set from the A/B group in initView. Value 2 selects the single-card layout; 0 and 1 select
     * the package grid.
     */
    private var payType = 0 // 0: A, 1: B (CPC), 2: C (Other)
    /**
     * True only while a purchase started from the retain dialog is in flight; onConfirm resets it
     * for normal purchases.
     */
    var isRetainPurchase = false
    /**
     * Holds the midnight countdown. It is cancelled before being replaced, so two timers never
     * write the same text views.
     */
    private var animationTimer: CountDownTimer? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Index values 0, 1 and 2 line up with payType. Any other index leaves the image and text
     * unchanged.
     */
    private fun setTypeImage(index: Int) {
        when (index) {
            0 -> {
                mDataBinding.ivDiscounts.setImageResource(R.drawable.ic_discount_one)
                mDataBinding.tvDiscountsText.text = resources.getString(R.string.cashier_discount_info)
            }
            1 -> {
                mDataBinding.ivDiscounts.setImageResource(R.drawable.ic_discount_two)
                mDataBinding.tvDiscountsText.text = resources.getString(R.string.cashier_discount_info_cpc)
            }
            2 -> {
                mDataBinding.ivDiscounts.setImageResource(R.drawable.ic_discount_three)
                mDataBinding.tvDiscountsText.text = resources.getString(R.string.activity_vip_discounts_tips_bd_text)
            }
        }
    }

    override fun selectWechat() {
        mVm.setPayWay(RCPayWay.WECHAT)
    }

    /**
     * initView increments the open counter before any check, so this turns true from the fifth
     * opening on, or when the remote cashier name matched. On an instance whose initView has not
     * run, randomBanner is false and only the counter decides.
     */
    fun isDiscountEligible(): Boolean {
        return AppSettings.cashierOpenCount >= 5 || randomBanner
    }

    /**
     * Uses whatever vipPackage initView chose. The retain path calls startPay with false and 1
     * instead.
     */
    override fun onConfirm() {
        isRetainPurchase = false
        mVm.startPay(vipPackage, true, 0)
    }

    override fun scrollToFirstSection() {
        // The offset is given in dp and converted to pixels, so the jump lands on the same content
        // across screen densities; the second-section jump uses 410 dp.
        mDataBinding.llTop.scrollY = DimenUtils.dp2px(210f)
    }

    override fun scrollToSecondSection() {
        mDataBinding.llTop.scrollY = DimenUtils.dp2px(410f)
    }

    private var randomBanner = false
    /**
     * The order matters here: randomBanner and the open counter are set before the first
     * isDiscountEligible call in the group switch.
     */
    override fun initView(dataBinding: CashierBinding) {
        // The shared model outlives a screen made again (a rotation): it pays on this one.
        mVm.context = requireActivity()
        dataBinding.setListener(this@CashierFragment)
        randomBanner = ConfigStrings.cashierName == "随机banner"
        // Persisted on every opening. On the fifth opening the value becomes exactly 5, which both
        // makes the discount apply and triggers the surprise dialog at the end.
        AppSettings.cashierOpenCount = AppSettings.cashierOpenCount + 1
        dataBinding.banner1.setAdapter(
            PurchasedBannerAdapter(
                requireBetterActivity(),
                false
            )
        ).setUserInputEnabled(false).setLoopTime(2000).setOrientation(RecyclerView.VERTICAL)
            .setPageTransformer(AlphaPageTransformer())

        dataBinding.banner2.setAdapter(
            PurchasedBannerAdapter(
                requireBetterActivity(),
                true
            )
        ).setUserInputEnabled(false).setLoopTime(2000).setOrientation(RecyclerView.VERTICAL)
            .setPageTransformer(AlphaPageTransformer())
        // Resolves the distribution channel. A NameNotFoundException from ChannelUtil becomes an
        // empty string, and an empty string falls back to the SENSORS_CHANNEL manifest metadata.
        var channel: String? = null
        ContextProvider.context.let { ctx ->
            channel = try {
                ChannelUtil.getChannel(ctx, "")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            if (channel == "") {
                // 渠道为空时改用清单中的 SENSORS_CHANNEL
                try {
                    ctx.packageManager?.getApplicationInfo(
                        ctx.packageName,
                        PackageManager.GET_META_DATA
                    )?.metaData?.let { metaData ->
                        channel = metaData.getString("SENSORS_CHANNEL").toString()
                    }
                } catch (t: PackageManager.NameNotFoundException) {
                    t.printStackTrace()
                }
            }
        }
        // Compared without regard to case; a null channel compares false and hides the tip.
        if (channel.equals("OPPO", false)) {
            mDataBinding.vipTips.visible(true)
            mDataBinding.vipTips.setOnClickListener(VipTipsClickListener(this@CashierFragment))
        } else mDataBinding.vipTips.visible(false)
        // Each group has a regular and a discounted package variant, chosen by eligibility. An
        // unknown group keeps payType 0 and the cloned default package.
        when (AppSettings.abTestGroup) {
            "A" -> {
                payType = 0
                vipPackage =
                    if (isDiscountEligible()) PackageNotPayForever else PackageForever
            }
            "B" -> {
                payType = 1
                vipPackage =
                    if (isDiscountEligible()) PackageNotPayForeverCPC else PackageForeverCPC
            }
            "C" -> {
                payType = 2
                vipPackage =
                    if (isDiscountEligible()) PackageNotPayForeverOther else PackageForeverOther
            }
        }
        // Single-card layout. For example, an originAmount of 398.0 shows as 398 followed by the
        // lifetime suffix, struck through next to the package's desc.
        if (payType == 2) {
            mDataBinding.llDiscountsPrice.visible(true)
            mDataBinding.rvPackage.visible(false)
            mDataBinding.tvPrice.text =
                StringBuilder()
                    .append(vipPackage.originAmount.toInt()).append("/终身").toString()
            mDataBinding.tvPrice.paint.isAntiAlias = true//抗锯齿
            // Assigning flags replaces every paint flag, so anti-aliasing has to be included in
            // this same value; the setting on the line above is overwritten.
            mDataBinding.tvPrice.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            mDataBinding.tvDiscountPriceNew.text = vipPackage.desc
            mDataBinding.tvPriceDay.text = "￥${vipPackage.priceOfMonth}/天"
            mDataBinding.tvPackagePrice.text = "￥${vipPackage.originAmount.toInt()}/终身"
            mDataBinding.tvPackageMark.text = if (isDiscountEligible()) "历史低价" else "直降200"
            mDataBinding.rlPackage.isSelected = true
        } else {
            mDataBinding.rlPackage.visible(false)
            mDataBinding.rvPackage.visible(true)
            mDataBinding.rvPackage.layoutManager = GridLayoutManager(requireBetterActivity(), 3)
            mDataBinding.rvPackage.adapter = ModuleAdapter(packageVm)
            mDataBinding.rvPackage.addItemDecoration(
                GridSpacingDecoration(
                    packageVm,
                    resources.getDimensionPixelSize(R.dimen.px_10),
                    0
                ).apply { setSpacing(0) })
        }
        dataBinding.cbAgree.setOnCheckedChangeListener(AgreementClickListener(this@CashierFragment))
        // The same button reads as renew for current VIPs and as buy-now otherwise.
        dataBinding.tvPay.text = getString(
            if (AppSettings.userInfo.isVip()) R.string.vip_renew else R.string.cashier_buy_now
        )
        mDataBinding.tvDiscountInfo.text = vipPackage.discountInfo
        (vipPackage.discountInfo == PackageForever.discountInfo).let {
            mDataBinding.tvCountDownMm.visible(it)
            mDataBinding.tvCountDown.visible(it)
            mDataBinding.tvCountDown2.visible(it)
        }
        val authorityProvider = VipAuthorityProvider()
        dataBinding.rvVipAuthority.layoutManager = GridLayoutManager(requireBetterActivity(), 4)
        dataBinding.rvVipAuthority.adapter = ModuleAdapter(authorityProvider)
        authorityProvider.setData(UIDataProvider.getMineVipAuthority())

        // The span offsets are fixed character positions in the resource string. Characters 6 to
        // 11 get the colour and 7 to 10 are clickable, so the string must be at least 12
        // characters long, and rewording it means moving these offsets too.
        val string = SpannableString(resources.getString(R.string.cashier_user_agreement))
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#1496D9")),
            6, 12,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        string.setSpan(AgreementSpan(this), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps on AgreementSpan would not reach it.
        mDataBinding.tvUserAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvUserAgreement.text = string

        // init is called only after the drawables are assigned. The bottom padding is 60 raw
        // pixels, not dp.
        val indicator = DefaultPageIndicator<Any>(requireBetterActivity(), null).also { page ->
            page.setPaddingRelative(0, 0, 0, 60)
            page.indicatorDrawables =
                intArrayOf(R.drawable.shape_mine_banner_select, R.drawable.shape_mine_banner)
            page.init()
        }
        // Four local banner images with empty text fields, rendered through BannerPageAdapter.
        mDataBinding.banner.setPages(
            BannerPageAdapter(), arrayListOf(
                BannerBean(R.drawable.img_image_banner, "", ""),
                BannerBean(R.drawable.img_image2_banner, "", ""),
                BannerBean(R.drawable.img_pdf_banner, "", ""),
                BannerBean(R.drawable.img_ppt_banner, "", "")
            )
        )
        mDataBinding.banner.setIndicator(indicator)
        // Swaps the banner's own indicator for the custom one by removing the old view, assigning
        // the new one and adding it back; the banner then loops and auto-scrolls.
        val songBanner = mDataBinding.banner
        songBanner.apply {
            this.removeView(this.pageIndicator)
            this.pageIndicator = indicator
            this.addView(indicator)
            this.setIndicatorMargin(12, 14)
            this.viewPager.setCanLoop(true)
            this.viewPager.setAutoScroll(true)
        }
        mDataBinding.banner.setOnItemClickListener(NoOpPositionListener)

        observeLiveData(mVm.payWay, PayWayLambda(dataBinding))

        observeViewModel(mVm)

        // A paid order closes this screen (after asking a virtual account to sign in).
        observeLiveData(mVm.paySucceeded, LoginResultLambda(this))

        // The observer is tied to this fragment's lifecycle; any LoginSuccess event while it is
        // alive closes the activity.
        LiveEventBus.get("KEY_LOGIN_SUCCESS", RCEvent.LoginSuccess::class.java)
            .observeEvent(this@CashierFragment) {
                requireActivity().finish()
            }

        // Shows the saving as a truncated whole number: originAmount 398.0 and amount 198.0 give
        // -￥200元.
        mDataBinding.tvTimeLimit.text =
            "-￥" + (vipPackage.originAmount - vipPackage.amount).toInt() + "元"
        dataBinding.imgSelectYH.isSelected = true
        dataBinding.imgSelectYH.setOnClick {
            dataBinding.imgSelectYH.isSelected = !dataBinding.imgSelectYH.isSelected
        }
        mDataBinding.tvTitle.visible(false)
        mDataBinding.viewTop.setBackgroundColor(
            ContextCompat.getColor(
                requireBetterActivity(), com.hd.rectificationlib.R.color.transparent
            )
        )
        mDataBinding.llTop.setOnScrollChangeListener(ScrollBannerListener(this))

        // A date already saved means a return visit the same day, so only the 4-second gate runs.
        // Otherwise the date is saved, the weekday theme is chosen (Monday to index 0, Sunday or
        // any other text to 6) and rlAnimation is hidden.
        val todayDate = DateUtils.getWeekText(System.currentTimeMillis())
        val savedDate = AppSettings.lastCashierDate
        if (savedDate == todayDate) {
            countDownTimer.start()
        } else {
            AppSettings.lastCashierDate = todayDate
            val current = DateUtils.getWeekText(System.currentTimeMillis())
            val theme = when (current) {
                "星期一" -> dayThemes[0]
                "星期二" -> dayThemes[1]
                "星期三" -> dayThemes[2]
                "星期四" -> dayThemes[3]
                "星期五" -> dayThemes[4]
                "星期六" -> dayThemes[5]
                else -> dayThemes[6]
            }
            mDataBinding.rlAnimation.visible(false)
            mDataBinding.ivAnimation.setImageResource(theme)
            countDownTimer.start()
        }
        // The pay button shrinks to 80% and back every second, repeating without end.
        ObjectAnimator.ofPropertyValuesHolder(
            mDataBinding.payLinearlayout,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            startDelay = 100
            start()
        }

        // Equality means the dialog appears on exactly one opening, the fifth, not on later ones.
        // payWay must already hold a value here.
        if (AppSettings.cashierOpenCount == 5) {
            SurpriseBenefitDialog(mVm.payWay.value!!).apply {
                listener = PaymentSelectListener(this@CashierFragment)
                show(this@CashierFragment.childFragmentManager, "SurpriseBenefitDialog")
            }
        }
    }

    /** 启动倒计时 */
    fun startCountdownTimer() {
        animationTimer?.cancel() // 取消可能存在的旧计时器
        // Counts down to local midnight. The 100 ms tick lets the fourth field change several
        // times a second.
        val counDownTime = DateUtils.getMillisUntilMidnight()
        animationTimer = object : CountDownTimer(counDownTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                DateUtils.formatCountdown(millisUntilFinished).let {
                    if (!TextUtils.isEmpty(it)) {
                        // A formatted value must split into exactly four parts; any other shape
                        // leaves the previous text in place.
                        it.split(":").let { split ->
                            if (split.size == 4) {
                                mDataBinding.tvCountDownH.text = split[0]
                                mDataBinding.tvCountDownM.text = split[1]
                                mDataBinding.tvCountDownS.text = split[2]
                                mDataBinding.tvCountDownMm.text = split[3]
                            }
                        }
                    }
                }
            }

            override fun onFinish() {
                // At midnight it starts over with a fresh span up to the next midnight.
                startCountdownTimer()
            }
        }
        animationTimer?.start()
    }

    override fun exit() {
        requireBetterActivity().onBackPressed()
    }

    override fun selectAli() {
        mVm.setPayWay(RCPayWay.ALI)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only while the marketing flag is set and no marketing was recorded today. The flag
        // is cleared, a 2-second delay is set, and the service is started from a background
        // thread.
        if (MarketingCampaignService.cashierVisible) {
            if (DateUtils.isSameDay(AppSettings.lastMarketingTime).not()) {
                Thread {
                    MarketingCampaignService.cashierVisible = false
                    MarketingCampaignService.DELAY_MILLIS = 2000
                    val activity = requireBetterActivity()
                    val intent = Intent(activity, MarketingCampaignService::class.java)
                    activity.startService(intent)
                }.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the 100 ms countdown only runs while the screen is in front.
        animationTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startCountdownTimer()
    }

    /**
     * Always returns true, so back never passes through directly. The retain dialog opens only
     * when rlAnimation is hidden and the 4-second gate is over; closing the dialog finishes the
     * activity.
     */
    override fun onBackPressed(): Boolean {
        if (!mDataBinding.rlAnimation.visible) {
            if (!mDataBinding.secondTextview.visible) {
                RetainDialog(mVm.payWay.value!!).apply {
                    listener = object : VipPayListener {
                        override fun close() {
                            requireBetterActivity().finish()
                        }

                        // Marks the purchase as a retain purchase, keeps the chosen package in
                        // pendingPackage, then switches the pay way before paying.
                        override fun onPay(payWay: RCPayWay, vipPackage: VipPackage) {
                            isRetainPurchase = true
                            pendingPackage = vipPackage
                            mVm.setPayWay(payWay)
                            mVm.startPay(vipPackage, false, 1)
                        }
                    }
                }.show(this@CashierFragment.childFragmentManager, "retain")
            }
        }
        return true
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_cashier_new

    /**
     * One view type for every page; each page loads its drawable into the item image, with a
     * placeholder.
     */
    class BannerPageAdapter : HolderCreator<BannerBean> {
        override fun bind(context: Context, holder: ViewHolder, position: Int, data: BannerBean) {
            val imageView = holder.getView<ImageView>(R.id.image_view_8)
            ImageLoader.loadImage(imageView, data.imageRes, R.mipmap.cashier_banner_placeholder)
        }

        override fun createHolder(context: Context, parent: ViewGroup, position: Int, viewType: Int): ViewHolder {
            return ViewHolder.createViewHolder(context, parent, R.layout.item_cashier_banner)
        }

        override fun getViewType(position: Int): Int {
            return 0
        }
    }

    /**
     * A fixed list of three packages: the lifetime variant (the CPC variant for group B, the
     * standard one otherwise), then year, then month.
     */
    class PackageAdapter : DataBindingViewModule<VipPackage, ItemCashierPackageBinding>(R.layout.vm_package) {
        var selectedIndex = 0

        init {
            setData(
                arrayListOf<VipPackage>(
                    if (AppSettings.abTestGroup == "B") {
                        // The throwaway fragment never runs initView, so its randomBanner is false
                        // and only the persisted open count matters here.
                        if (CashierFragment().isDiscountEligible()) PackageNotPayForeverCPC else PackageForeverCPC
                    } else {
                        if (CashierFragment().isDiscountEligible()) PackageNotPayForever else PackageForever
                    },
                    PackageYear, PackageMonth
                )
            )
        }

        /**
         * The selected item shows one price block and unselected items show the other; both hold
         * the same number.
         */
        override fun onBindData(dataBinding: ItemCashierPackageBinding, data: VipPackage, position: Int, viewType: Int) {
            dataBinding.packageRoot.isSelected = position == selectedIndex
            dataBinding.tvTitle.text = data.title
            if (position == selectedIndex) {
                dataBinding.llPriceOfMonth.visible(true)
                dataBinding.llPriceOfMonthU.visible(false)
            } else {
                dataBinding.llPriceOfMonth.visible(false)
                dataBinding.llPriceOfMonthU.visible(true)
            }
            dataBinding.tvOld.text = data.deprecatedDesc
            dataBinding.tvOld.paint.isAntiAlias = true//抗锯齿
            dataBinding.tvOld.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            dataBinding.tvNew.text = data.desc
            // Compares with VipPackage equality against five specific packages; every other
            // package hides the mark.
            dataBinding.ivMark.visible(
                data == PackageForever
                        || data == PackageYear
                        || data == PackageForeverCPC
                        || data == PackageNotPayForever
                        || data == PackageNotPayForeverCPC
            )
            // The unit suffix depends on data.id. For id 1065 the "2" variants get the lifetime
            // suffix and the others get per-day; for 1066 PackageYear2 gets the two-year suffix
            // and the rest per-month.
            when (data.id) {
                1065 -> {
                    if (data != PackageForever2 && data != PackageForeverCPC2) {
                        dataBinding.tvPriceOfMonthUnit.text = "/天"
                        dataBinding.tvPriceOfMonthUUnit.text = "/天"
                    } else {
                        dataBinding.tvPriceOfMonthUnit.text = "/终身"
                        dataBinding.tvPriceOfMonthUUnit.text = "/终身"
                    }
                    // Reads the counter directly, so the mark switches at five openings regardless
                    // of randomBanner.
                    dataBinding.ivMark.text = if (AppSettings.cashierOpenCount >= 5) "历史低价"
                    else RecognizeApp.instance.getString(R.string.cashier_mark_forever)
                    dataBinding.ivMark.background =
                        AppCompatResources.getDrawable(dataBinding.root.context, R.drawable.cashier_mark_forever)
                }
                1066 -> {
                    if (data == PackageYear2) {
                        dataBinding.tvPriceOfMonthUnit.text = "/2年"
                        dataBinding.tvPriceOfMonthUUnit.text = "/2年"
                    } else {
                        dataBinding.tvPriceOfMonthUnit.text = "/月"
                        dataBinding.tvPriceOfMonthUUnit.text = "/月"
                        dataBinding.ivMark.text = RecognizeApp.instance.getString(R.string.cashier_mark_month)
                        dataBinding.ivMark.background =
                            AppCompatResources.getDrawable(dataBinding.root.context, R.drawable.cashier_mark_month)
                    }
                }
                else -> {
                    dataBinding.tvPriceOfMonthUnit.text = "/月"
                    dataBinding.tvPriceOfMonthUUnit.text = "/月"
                }
            }
            // The "2" variants show their original amount as a whole number and hide the old
            // price, new price and mark; the other packages show priceOfMonth.
            if (data != PackageForever2
                && data != PackageYear2
                && data != PackageMonth2
                && data != PackageForeverCPC2
            ) {
                dataBinding.tvNew.visible(true)
                dataBinding.tvOld.visible(true)
                dataBinding.tvPriceOfMonth.text = data.priceOfMonth.toString()
                dataBinding.tvPriceOfMonthU.text = data.priceOfMonth.toString()
            } else {
                dataBinding.ivMark.visible(false)
                dataBinding.tvNew.visible(false)
                dataBinding.tvOld.visible(false)
                dataBinding.tvPriceOfMonth.text = data.originAmount.toInt().toString()
                dataBinding.tvPriceOfMonthU.text = data.originAmount.toInt().toString()
            }
        }

        override fun maxCount(): Int {
            return 3
        }
    }
}
