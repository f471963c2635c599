/*
 * Drives the ticket result screen in Robolectric from start to finish. ticketScreen writes a blank
 * JPEG, routes a host activity to the crop page, saves the crop and starts the ticket screen,
 * waiting on the main looper at each step. The tests then tap the watermark button and its
 * dialogs, or the share buttons, and read back the fragment's bean, its views, the started intents
 * and the written files. Every activity built by start is kept in hosts so tearDown can destroy it
 * and log the user out. The stub server and base URLs are set up once, before the first test.
 */
package ticketshare

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.core.ui.binding2.PdfDialogWaterMarkSettingBinding
import app.prefs.UserSessionManager
import app.ui.binding2.SettingsLayoutBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.model.bean.RCWaterMarkColor
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.dialog.ClearWaterMarkDialog
import com.elretra.cameratranslator.ui.dialog.redButton
import com.elretra.cameratranslator.ui.dialog.blackButton
import com.elretra.cameratranslator.ui.fragment.CropOneFragment
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment
import com.elretra.cameratranslator.ui.fragment.btnSave
import com.elretra.cameratranslator.ui.fragment.llShareImage
import com.elretra.cameratranslator.ui.fragment.llShareResult
import com.elretra.cameratranslator.ui.fragment.llWatermark
import com.elretra.cameratranslator.ui.fragment.systemShare
import com.elretra.cameratranslator.ui.fragment.tabView
import com.elretra.cameratranslator.ui.fragment.tvWatermark
import com.elretra.cameratranslator.ui.fragment.ivWatermark
import com.elretra.cameratranslator.ui.fragment.viewPager
import common.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The ticket screen's watermark button and its two shares (reached as ticket.TicketTest reaches the screen). */
@RunWith(RobolectricTestRunner::class)
class TicketShareTest {
    @get:Rule val clickGates = common.ClickGateReset()
    /**
     * A getter, so each use reads the running test's application rather than one captured when the
     * instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every controller built by start, destroyed in tearDown so no activity outlives its test.
     */
    private val hosts = ArrayList<ActivityController<out Activity>>()

    companion object {
        // Runs once per class: the server is started before AppUrl.init, and runBlocking waits for
        // that init to finish before any test runs.
        @BeforeClass @JvmStatic fun startServer() { StubServer.start(); runBlocking { AppUrl.init(this) } }
    }

    /**
     * Destroys every host activity and logs out, so a user saved by one test, such as the VIP
     * user, does not carry into the next.
     */
    @After fun tearDown() { hosts.forEach { it.destroy() }; UserSessionManager.logout() }

    /**
     * Drains the main looper before and after the click, so the view is settled when clicked and
     * the click's posted work (dialogs, sheets, started intents) has run when the caller asserts.
     */
    private fun tap(view: View) { idle(); view.performClick(); idle() }

    /**
     * Runs the main-looper tasks due within one second of paused time; later delayed work stays
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Builds whatever activity class the intent names and takes it through setup; the cast is
     * unchecked because the class is looked up by name, and the intent must carry an explicit
     * component or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { hosts.add(it) }.get() as FragmentActivity

    /**
     * Pops the next activity intent the application started, or null if none is queued.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** A bank card from the album, cropped and recognised: the ticket screen. */
    private fun ticketScreen(): RcTicket3000Fragment {
        // An 856 by 540 RGB image written as a JPEG into the cache directory, the album picture
        // the crop page opens.
        val picture = File(app.cacheDir, "card.jpg").also { ImageIO.write(BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val album = start(Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", ""))
        // Drops the intents queued so far, so the next() below returns the crop page's intent.
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openCrop(album, arrayListOf(picture.path), RCOcrType.PagersBankCard)
        val cropPage = start(next()!!).supportFragmentManager.findFragmentById(R.id.activity_container) as CropOneFragment
        val inner = { cropPage.childFragmentManager.fragments.firstOrNull() as? RCInnerCropOneFragment }
        // Save is clicked only once the crop view has a drawable, which arrives on a later looper
        // turn.
        idleUntil { inner()?.mDataBinding?.cropView?.drawable != null }
        inner()!!.mDataBinding.btnSave.performClick()
        var ticket: Intent? = null
        // Polls until the ticket screen's intent appears; the elvis keeps the first intent found,
        // since next() pops it from the queue.
        idleUntil { ticket = ticket ?: next(); ticket != null }
        val fragment = start(ticket!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RcTicket3000Fragment
        // The screen counts as ready once its pager adapter reports two pages.
        idleUntil { (fragment.mDataBinding.viewPager.adapter?.itemCount ?: 0) == 2 }
        return fragment
    }

    /**
     * The layout root of the newest dialog, from which the tests fetch its data binding to reach
     * its buttons.
     */
    private fun dialogRoot(): View = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)

    @Test
    fun aConfirmedWatermarkIsDrawnOnTheA4PageAndCanBeCleared() {
        val fragment = ticketScreen()
        tap(fragment.mDataBinding.llWatermark)
        val dialog = DataBindingUtil.getBinding<PdfDialogWaterMarkSettingBinding>(dialogRoot())!!
        tap(dialog.redButton)
        tap(dialog.confirmButton)
        assertEquals(RCWaterMarkColor.RED, fragment.bean.a4Image.mask!!.textColor)
        val mark = fragment.mDataBinding.viewPager.findViewById<View>(R.id.mWaterMark)
        idleUntil { mark.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, mark.visibility)
        assertEquals(app.getString(R.string.clearWaterMark), fragment.mDataBinding.tvWatermark.text.toString())

        // Now the button offers to clear it: the clear sheet, then its question.
        tap(fragment.mDataBinding.llWatermark)
        // single() fails the test if the tap opened no clear sheet or more than one.
        val sheet = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ClearWaterMarkDialog>().single()
        tap(sheet.dataBinding.layoutTitle)
        // The question is the newest dialog, and its button is found by its text.
        tap(dialogRoot().withText(R.string.CTA4_SAPI_0501))
        assertNull(fragment.bean.a4Image.mask)
        // Waits until both the mark is hidden and the label is back before asserting each.
        idleUntil { mark.visibility == View.GONE && fragment.mDataBinding.tvWatermark.text == app.getString(R.string.addWatermark) }
        assertEquals(View.GONE, mark.visibility)
        assertEquals(app.getString(R.string.addWatermark), fragment.mDataBinding.tvWatermark.text.toString())
    }

    @Test
    fun theClearSheetsClearButtonTakesATouch() {
        val fragment = ticketScreen()
        tap(fragment.mDataBinding.llWatermark)
        // Confirming without tapping a colour still adds a watermark, so the next tap on the
        // button opens the clear sheet.
        tap(DataBindingUtil.getBinding<PdfDialogWaterMarkSettingBinding>(dialogRoot())!!.confirmButton)
        tap(fragment.mDataBinding.llWatermark)
        val sheet = fragment.requireActivity().supportFragmentManager.fragments.filterIsInstance<ClearWaterMarkDialog>().single()
        // A real touch event, not performClick, so the clear row must take touches for the
        // question to open.
        common.touch(sheet.dataBinding.layoutTitle)
        // the touch reaches the clear action: its question opens over the sheet
        assertNotEquals(sheet.dialog, ShadowDialog.getLatestDialog())
        assertTrue(dialogRoot().withText(R.string.ARA13_SSUI_0027).isShown)
    }

    /**
     * Collects every view under this one whose text contains the string, then returns the first
     * whose whole text equals it; first throws if none matches.
     */
    private fun View.withText(res: Int) = ArrayList<View>().also { findViewsWithText(it, app.getString(res), View.FIND_VIEWS_WITH_TEXT) }
        .first { (it as android.widget.TextView).text.toString() == app.getString(res) }

    @Test
    fun sharingSendsAnUnpaidUserToTheCashierAndAVipUserToThePanel() {
        val fragment = ticketScreen()
        shadowOf(app).clearNextStartedActivities()
        tap(fragment.mDataBinding.llShareResult)
        // The route may be started from the activity or from the application, so both queues are
        // checked.
        assertEquals("/app/vip", (shadowOf(fragment.requireActivity()).nextStartedActivity ?: next())!!.getStringExtra("KEY_FRAGMENT_NAME"))

        // A signed-in user with one VIP entry, so the second share goes to the share panel instead
        // of the cashier.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234", vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        // The info tab shows the recognised rows (what is shared).
        DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(fragment.mDataBinding.tabView.getChildAt(0))!!.btnRight.performClick()
        common.FileProviderRoots.forget()
        tap(fragment.mDataBinding.llShareImage)
        val panel = DataBindingUtil.getBinding<SettingsLayoutBinding>(dialogRoot())!!
        tap(panel.systemShare)
        var sheet: Intent? = null
        idleUntil { sheet = sheet ?: next(); sheet != null }
        assertEquals(Intent.ACTION_CHOOSER, sheet!!.action)
        // single() fails if no file, or more than one file, under filesDir is named after the
        // record.
        val shared = app.filesDir.walk().single { it.name == fragment.bean.recordName + ".txt" }
        assertEquals("类型:jpg2bankcard", shared.readText().lines().first())
        // The share panel must have closed once the system share was chosen.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    /** The watermark button's icon shows adding and clearing apart, and its settings mark the chosen colour (the placeholders of each pair were one). */
    @Test
    fun theWatermarkIconAndColoursShowTheirStates() {
        val fragment = ticketScreen()
        // Drawables are compared through common.look, so each assertNotEquals fails if two states
        // draw alike.
        val adding = common.look(fragment.mDataBinding.ivWatermark.drawable)
        tap(fragment.mDataBinding.llWatermark)
        val dialog = DataBindingUtil.getBinding<PdfDialogWaterMarkSettingBinding>(dialogRoot())!!
        tap(dialog.blackButton)
        // The black button's look is taken while black is chosen and must change once red is
        // chosen instead.
        val blackChosen = common.look(dialog.blackButton.drawable)
        tap(dialog.redButton)
        assertNotEquals(blackChosen, common.look(dialog.blackButton.drawable))
        tap(dialog.confirmButton)
        idleUntil { fragment.mDataBinding.tvWatermark.text == app.getString(R.string.clearWaterMark) }
        // After confirming, the icon must differ from the adding icon captured at the start.
        assertNotEquals(adding, common.look(fragment.mDataBinding.ivWatermark.drawable))
    }
}
