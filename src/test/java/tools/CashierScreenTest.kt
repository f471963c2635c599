package tools

import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.prefs.AppSettings
import app.prefs.UserSessionManager
import app.ui.binding2.BaseDetailBinding
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.global.PackageMonth
import com.elretra.cameratranslator.global.PackageYear
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.SurpriseBenefitDialog
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.elretra.frame.R
import androidx.databinding.DataBindingUtil
import common.await
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The cashier route opens the cashier screen; buying there with Alipay, which answers unpaid, unlocks nothing. */
@RunWith(RobolectricTestRunner::class)
class CashierScreenTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        UserSessionManager.setPayTipShown(false)
    }

    @After
    fun signOut() {
        UserSessionManager.logout()
    }

    private fun openCashier(): CashierFragment {
        RouterUtils.startCashier(app, "拍照翻译", 0, "页面收银台", "")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FatherActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().also { host = it }.get()
        return activity.supportFragmentManager.findFragmentById(R.id.activity_container) as CashierFragment
    }

    /** The last cashier's screen opened, to send to the background and back. */
    private var host: org.robolectric.android.controller.ActivityController<FatherActivity>? = null

    @Test
    fun cashierRouteShowsThePackages() {
        val cashier = openCashier()
        val list: RecyclerView = cashier.mDataBinding.rvPackage
        list.measure(0, 0)
        list.layout(0, 0, 1080, 600)
        assertEquals(3, list.adapter!!.itemCount)
        val titles = (0 until list.childCount).map {
            DataBindingUtil.getBinding<BaseDetailBinding>(list.getChildAt(it))!!.tvTitle.text.toString()
        }
        assertEquals(listOf(PackageYear.title, PackageMonth.title), titles.drop(1))
    }

    /** The agreement line's colour and link spans (fixed offsets) cover the bracketed agreement name. */
    @Test
    fun theAgreementLinkCoversTheAgreementsName() {
        val line = openCashier().mDataBinding.tvUserAgreement.text as Spanned
        val colour = line.getSpans(0, line.length, ForegroundColorSpan::class.java).single()
        val link = line.getSpans(0, line.length, ClickableSpan::class.java).single()
        val linkText = line.substring(line.getSpanStart(link), line.getSpanEnd(link))
        assertEquals("《$linkText》", line.substring(line.getSpanStart(colour), line.getSpanEnd(colour)))
    }

    @Test
    fun anAlipayPurchaseLeftUnpaidUnlocksNothing() {
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val user = runBlocking { graph.userRepository().phoneLogin("13800001234", "1234", null).userinfo }
        graph.rcLiveUser().value = user
        val cashier = openCashier()
        cashier.mDataBinding.layoutA.performClick()      // Alipay
        cashier.mDataBinding.contentLayout.performClick() // buy
        await { UserSessionManager.isPayTipShown() }
        assertFalse(graph.rcLiveUser().value.isVip())
    }

    /** After the cashier is made again (a rotation) its kept model pays on the screen shown (it kept the first, destroyed screen). */
    @Test
    fun aPurchaseAfterARecreateStartsOnTheScreenShown() {
        openCashier()
        host!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val cashier = host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as CashierFragment
        assertSame(host!!.get(), cashier.mVm.context)
    }

    /** The picked pay way and the discount pick show apart from the unpicked (their marks had no art and no size). */
    @Test
    fun thePickedPayWayAndDiscountShow() {
        val cashier = openCashier()
        val b = cashier.mDataBinding
        b.layoutA.performClick() // Alipay
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.imgAli.isSelected && !b.imgWechat.isSelected)
        assertNotEquals(common.look(b.imgWechat.background?.current), common.look(b.imgAli.background?.current))
        val discount = common.look(b.imgSelectYH.background?.current)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the tap gate
        b.imgSelectYH.performClick()
        assertFalse(b.imgSelectYH.isSelected)
        assertNotEquals(discount, common.look(b.imgSelectYH.background?.current))
    }

    /** Back on the day's second cashier (its close countdown over) offers the retain dialog, as on the first. */
    @Test
    fun backOnTheDaysSecondCashierOffersTheRetainDialog() {
        openCashier().requireActivity().finish()
        val again = openCashier()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        again.requireActivity().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.childFragmentManager.findFragmentByTag("retain") != null)
    }

    /** The retain dialog that back offers once the cashier's close countdown is over. */
    private fun retainByBack(cashier: CashierFragment): com.elretra.cameratranslator.ui.dialog.RetainDialog {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        cashier.requireActivity().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        return cashier.childFragmentManager.findFragmentByTag("retain") as com.elretra.cameratranslator.ui.dialog.RetainDialog
    }

    /** Back on the retain dialog leaves it open: only its close, pay or timer end it (back cancelled it before). */
    @Test
    fun backOnTheRetainDialogLeavesItOpen() {
        val dialog = retainByBack(openCashier()).requireDialog()
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
    }

    /** The retain dialog's countdown running out while the app is in the background closes it (dismiss threw there, the state saved). */
    @Test
    fun theRetainDialogsCountdownEndingInTheBackgroundClosesIt() {
        val cashier = openCashier()
        retainByBack(cashier)
        host!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(4))
        host!!.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cashier.childFragmentManager.findFragmentByTag("retain") == null)
    }

    /** A finger on the close, its countdown over, offers the retain dialog (the close was a 0×0 view under the rest). */
    @Test
    fun aTouchOnTheCloseOffersTheRetainDialog() {
        val cashier = openCashier()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        common.touch(cashier.mDataBinding.ivX)
        assertTrue(cashier.childFragmentManager.findFragmentByTag("retain") != null)
    }

    /** A finger on the retain dialog's pay button buys the retain package (the button was a 0×0 view). */
    @Test
    fun aTouchOnTheRetainDialogsPayButtonBuysTheRetainPackage() {
        val cashier = openCashier()
        common.touch(retainByBack(cashier).dataBinding.container)
        assertTrue(cashier.isRetainPurchase)
    }

    /** The day's first cashier shows the picture of today's weekday (it showed Sunday's every day). */
    @Test
    fun theDaysFirstCashierShowsTheWeekdaysPicture() {
        val zone = java.util.TimeZone.getDefault()
        // A zone where today is no Sunday, whose picture the fault showed every day.
        java.util.TimeZone.setDefault(listOf("Pacific/Kiritimati", "Etc/GMT+12").map { java.util.TimeZone.getTimeZone(it) }
            .first { java.util.Calendar.getInstance(it).get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.SUNDAY })
        try {
            AppSettings.lastCashierDate = ""
            val picture = openCashier().mDataBinding.ivAnimation.drawable
            val day = (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7
            assertEquals(com.elretra.cameratranslator.ui.fragment.cashier.DayThemesLambda.invoke()[day], shadowOf(picture).createdFromResId)
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** On the fifth opening the surprise-benefit dialog shows inside the screen; a finger on its pay button buys its package (the button was 0×0). */
    @Test
    fun aTouchOnTheSurpriseDialogsPayButtonBuysItsPackage() {
        AppSettings.cashierOpenCount = 4
        val cashier = openCashier()
        val surprise = cashier.childFragmentManager.findFragmentByTag("SurpriseBenefitDialog") as SurpriseBenefitDialog
        assertTrue("the dialog is wider than the screen", surprise.requireDialog().window!!.decorView.width <= app.resources.displayMetrics.widthPixels) // it was 351dp on a 320dp screen
        common.assertLaidOut(surprise.dataBinding.closeButton, surprise.dataBinding.imgWechat, surprise.dataBinding.imgAli)
        common.touch(surprise.dataBinding.actionBar)
        assertTrue(cashier.isRetainPurchase)
    }

    /** The cashier's controls show inside the screen, the close and pay at once, the packages and pay ways once the page is scrolled to them; the privileges' names do not run into each other. */
    @Test
    fun theCashiersControlsShowInsideTheScreen() {
        val b = openCashier().mDataBinding
        shadowOf(Looper.getMainLooper()).idle()
        common.assertLaidOut(b.ivX, b.banner, b.rvVipAuthority, b.contentLayout, b.tvPay, b.cbAgree, b.tvUserAgreement)
        val names = (0 until b.rvVipAuthority.childCount).map { b.rvVipAuthority.getChildAt(it) }
        assertTrue(names.size >= 4 && names.all { it.width >= (it as android.view.ViewGroup).getChildAt(1).width })
        b.llTop.scrollTo(0, b.llTop.getChildAt(0).height)
        shadowOf(Looper.getMainLooper()).idle()
        common.assertLaidOut(b.rvPackage.getChildAt(0), b.rvPackage.getChildAt(2), b.relativeLayout, b.layoutA, b.imgWechat, b.imgAli, b.imgSelectYH)
    }
}
