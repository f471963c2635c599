/*
 * Drives the scan-record page of a two-page record through Robolectric. open writes two blank
 * JPEGs and stores them as a CameraScan record through the Hilt component's local repository. It
 * then routes with RouterUtils.openRecordPreview and either builds the started activity itself or
 * hands it to a start.Launcher. Tests act on the fragment's data binding and image view model, and
 * they check routes by the KEY_FRAGMENT_NAME extra of the next started activity. Taps that follow
 * one another are spaced by idling the main looper for a second, and vip() must run before open so
 * the page sees a VIP user.
 */
package mocr

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.MultipleImageOcrFragment
import com.elretra.cameratranslator.ui.fragment.RCMultipleImageOcrActivity
import com.elretra.cameratranslator.ui.fragment.btnCancel
import com.elretra.cameratranslator.ui.fragment.btnDelete
import com.elretra.cameratranslator.ui.fragment.btnManage
import com.elretra.cameratranslator.ui.fragment.btnOcr
import com.elretra.cameratranslator.ui.fragment.btnPdf
import com.elretra.cameratranslator.ui.fragment.tvMiddle
import common.await
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A scan record of two pages opened as the record list opens it (/app/MultipleImageOcr). */
@RunWith(RobolectricTestRunner::class)
class MultipleImageOcrTest {
    /**
     * Shared rule applied around each test; the tests below still idle one second between taps
     * that must pass the click gate.
     */
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Controller of the page only when open builds it itself; it stays null when a launcher hosts
     * the page, so tearDown destroys only what this class built.
     */
    private var host: ActivityController<RCMultipleImageOcrActivity>? = null

    @After
    fun tearDown() {
        // Destroys the page built by open, then logs out so the VIP user saved by vip() does not
        // reach the next test, which may expect the cashier route.
        host?.destroy()
        UserSessionManager.logout()
    }

    /**
     * Opens the record page for a fresh two-page record. With a launcher, the started intent goes
     * to it and its top activity is taken. Otherwise Robolectric builds the activity and host
     * keeps the controller. Returns only once the list shows both pages and the title shows the
     * record's name.
     */
    private fun open(launcher: start.Launcher? = null): MultipleImageOcrFragment {
        // Writes mocr1.jpg and mocr2.jpg, 300x400 RGB JPEGs, into the cache folder and keeps their
        // paths; an untouched BufferedImage is black.
        val paths = (1..2).map { i ->
            File(app.cacheDir, "mocr$i.jpg").also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        // The Hilt application implements GeneratedComponentManager, so its generated component is
        // cast to AppComponent to reach the local repository directly.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // runBlocking waits for the suspending createRecord, so the record exists before the page
        // is routed to it.
        val record: RCOcrRecordBean = runBlocking { graph.localRepository().createRecord(ArrayList(paths), RCOcrType.CameraScan) }
        // A FatherActivity with an empty KEY_FRAGMENT_NAME extra gives openRecordPreview a real
        // activity to start from.
        val from = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().get()
        // Clears earlier starts so the intent read next is the one openRecordPreview made.
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openRecordPreview(from, record)
        // The start is looked for on the source activity first, then on the application, since
        // either may hold it.
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(RCMultipleImageOcrActivity::class.java.name, next.component!!.className)
        // With a launcher, the intent is started through it and its top activity must be the
        // record page; without one, the elvis falls back to building the activity here.
        val page = launcher?.run { start(next); top() as RCMultipleImageOcrActivity }
            ?: Robolectric.buildActivity(RCMultipleImageOcrActivity::class.java, next).setup().also { host = it }.get()
        val fragment = page.supportFragmentManager.findFragmentById(R.id.activity_container) as MultipleImageOcrFragment
        // The list fills asynchronously from the record, so await polls until the adapter counts
        // both pages.
        await { fragment.mDataBinding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(record.recordName, fragment.mDataBinding.tvMiddle.text.toString())
        return fragment
    }

    @Test
    fun theRecordsPagesShowAndBatchModePicksOne() {
        val fragment = open()
        assertEquals(2, fragment.mDataBinding.recyclerView.adapter!!.itemCount)
        org.junit.Assert.assertNotNull("the batch button has no picture", fragment.mDataBinding.btnManage.drawable)
        fragment.mDataBinding.btnManage.performClick()
        assertEquals(View.VISIBLE, fragment.mDataBinding.btnCancel.visibility)
        val list = fragment.mDataBinding.recyclerView
        // The holder at position 1 exists only after layout, hence the await before the click.
        await { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(app.getString(R.string.select_office, "1"), fragment.mDataBinding.tvMiddle.text.toString())
        // Index 1 of allImages is the tapped page, so the picks must be exactly that one entry.
        assertEquals(listOf(fragment.imageVm.allImages()[1]), fragment.imageVm.targetImages())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        fragment.mDataBinding.btnCancel.performClick()
        assertEquals(View.GONE, fragment.mDataBinding.btnCancel.visibility)
    }

    /** The written MultipleImageVm.checkMode bound no page again: batch mode showed no checks until a first pick, and cancel kept them and the picks. */
    @Test
    fun batchModeShowsThePagesChecksAndCancelDropsThePicks() {
        val fragment = open()
        val list = fragment.mDataBinding.recyclerView
        // Reads a card's CardLayoutBinding from its item view; it is called again after each idle,
        // so it sees the holder bound at that moment.
        val card = { i: Int -> androidx.databinding.DataBindingUtil.getBinding<app.translator.main.databinding.CardLayoutBinding>(list.findViewHolderForAdapterPosition(i)!!.itemView)!! }
        fragment.mDataBinding.btnManage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0..1).map { card(it).btnCheck.visibility })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        card(1).root.performClick()
        // Cancel follows the pick with no wait between them. Then the tapped card's check must be
        // hidden. After batch mode is entered again, the title must count 0 picks and that card's
        // tvCheck must not be selected.
        fragment.mDataBinding.btnCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, card(1).btnCheck.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        fragment.mDataBinding.btnManage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.select_office, "0"), fragment.mDataBinding.tvMiddle.text.toString())
        assertEquals(false, card(1).tvCheck.isSelected)
    }

    /** A picked page deleted in batch mode: the title counts the picks left (the reload wrote the record's name over the count). */
    @Test
    fun deletingThePickedPageInBatchModeLeavesNonePickedInTheTitle() {
        val fragment = open()
        val list = fragment.mDataBinding.recyclerView
        fragment.mDataBinding.btnManage.performClick()
        await { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        fragment.mDataBinding.btnDelete.performClick()
        // The delete question is the latest dialog; the first child of its content view carries
        // the ClickableHeaderBinding whose subtitleText is tapped as the confirm, after an idle
        // lets the dialog finish setting up.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        shadowOf(Looper.getMainLooper()).idle()
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ClickableHeaderBinding>(dialog)!!.subtitleText.performClick()
        // Waits for both the list's drop to one page and the title's count of 0, since the two
        // updates need not land together.
        await { list.adapter!!.itemCount == 1 && fragment.mDataBinding.tvMiddle.text.toString() == app.getString(R.string.select_office, "0") }
        assertEquals(app.getString(R.string.select_office, "0"), fragment.mDataBinding.tvMiddle.text.toString())
    }

    @Test
    fun aTappedPageOpensInThePreview() {
        val fragment = open()
        val list = fragment.mDataBinding.recyclerView
        await { list.findViewHolderForAdapterPosition(1) != null }
        shadowOf(app).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var next: Intent? = null
        // The start may come later, so await polls both the activity's and the application's
        // queues and keeps the first intent found in next.
        await { (shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
        assertEquals("/app/MultipleImagePreview", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(1, next!!.getIntExtra("index", -1))
    }

    @Test
    fun recognisingWithoutVipGoesToTheCashier() {
        val fragment = open()
        shadowOf(app).clearNextStartedActivities()
        fragment.mDataBinding.btnOcr.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/vip", next.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /**
     * Makes the session a VIP: starts the stub server, points AppUrl at it, and saves a user with
     * a token and one RCVip whose auth_value is Long.MAX_VALUE / 2000.
     */
    private fun vip() {
        server.StubServer.start()
        runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        UserSessionManager.saveUser(com.elretra.cameratranslator.model.bean.RCUser(usertoken = "t",
            vip = mutableListOf(com.elretra.cameratranslator.model.bean.RCVip(auth_value = Long.MAX_VALUE / 2000))))
    }

    /** 识别 by a VIP: the result screen recognises each page through the server and shows its text; the scan keeps its two pages (they opened empty). */
    @Test
    fun recognisingShowsEachPagesTextOnTheResult() {
        vip()
        val fragment = open()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
        shadowOf(app).clearNextStartedActivities()
        fragment.mDataBinding.btnOcr.performClick()
        var next: Intent? = null
        await { (shadowOf(fragment.requireActivity()).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.also { next = it } != null }
        assertEquals("/app/ocrResult", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
        // The result's activity class is read from the started component and built directly, since
        // the route names only the fragment.
        @Suppress("UNCHECKED_CAST")
        val result = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<androidx.appcompat.app.AppCompatActivity>, next).setup().get()
        val screen = result.supportFragmentManager.findFragmentById(R.id.activity_container) as com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
        // Polls the shown words fragment until its text starts with 识别, the same prefix that both
        // pages' results are checked for next.
        await("no text") { screen.currentWordsFragment?.binding?.txtResultItem?.text?.startsWith("识别") == true }
        assertEquals(listOf(true, true), screen.ocrRecord.ocrResult.map { it.getTextContent().startsWith("识别") })
        // The record reloaded from the repository must still have two pages, each marked as
        // recognised.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(screen.ocrRecord.id) }
        assertEquals(2 to 2, saved.childSize to saved.ocrResult.count { it.isHaveOcr() })
        // The result activity was built outside host, so it is finished here.
        result.finish()
    }

    /** 识别, then back from the result (the system pauses and stops the page under it, and resumes it): the PDF button makes the PDF of the stored pages (识别 deleted the crops the page had) and opens its preview. */
    @Test
    fun afterRecognisingAndBackThePdfButtonOpensThePreview() {
        vip()
        // The launcher starts each activity the page opens and exposes the top one, so back from
        // the result returns to the record page through a real pause, stop and resume. closeAll in
        // finally shuts them all even when an await fails.
        val launcher = start.Launcher()
        try {
            val fragment = open(launcher)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // past the click gate
            fragment.mDataBinding.btnOcr.performClick()
            // Idles the launcher on each poll until the record page has another activity above it.
            await { launcher.idle(); launcher.top() !is RCMultipleImageOcrActivity }
            val result = launcher.top() as androidx.appcompat.app.AppCompatActivity
            val screen = result.supportFragmentManager.findFragmentById(R.id.activity_container) as com.elretra.cameratranslator.ui.fragment.OCRResultPreViewFragment
            // Waits until every page of the result's record is recognised before going back.
            await("no text") { screen.ocrRecord.ocrResult.all { it.isHaveOcr() } }
            result.onBackPressedDispatcher.onBackPressed()
            // Idles until the record page is on top again and each image it lists has its cropFile
            // on disk, which the PDF needs.
            await("the page lists deleted crops") { launcher.idle(); launcher.top() === fragment.requireActivity() && fragment.imageVm.allImages().all { File(it.cropFile).exists() } }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            fragment.mDataBinding.btnPdf.performClick()
            // The PDF preview counts as open once the launcher's top intent names
            // /app/pdfImagePreView.
            await("no preview") { launcher.idle(); launcher.top().intent.getStringExtra("KEY_FRAGMENT_NAME") == "/app/pdfImagePreView" }
        } finally {
            launcher.closeAll()
        }
    }
}
