/*
 * Runs bank-card and ID-card flows into the ticket screen (/app/ticket) and checks what it lays
 * out, saves, copies and asks when leaving. ticketScreen writes an 856×540 JPEG, opens the
 * single-page crop through RouterUtils from a blank FatherActivity, waits for the crop picture,
 * presses save and then builds the ticket activity, waiting until its pager has two items; most
 * tests start from there. Every activity is built through start, whose controllers go into hosts
 * and are destroyed in tearDown, which also logs out any VIP user a test saved. next, all and
 * savedInfo read started intents, nested views and the stored record's info map.
 */
package ticket

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropOneFragment
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment
import com.elretra.cameratranslator.ui.fragment.llCopy
import com.elretra.cameratranslator.ui.fragment.llSave
import com.elretra.cameratranslator.ui.fragment.llShareImage
import com.elretra.cameratranslator.ui.fragment.llShareResult
import com.elretra.cameratranslator.ui.fragment.ivBack
import com.elretra.cameratranslator.ui.fragment.ivRename
import com.elretra.cameratranslator.ui.fragment.ivHome
import com.elretra.cameratranslator.ui.fragment.llWatermark
import com.elretra.cameratranslator.ui.dialog.blueButton
import com.elretra.cameratranslator.ui.fragment.btnSave
import com.elretra.cameratranslator.ui.fragment.tvConfirm
import com.elretra.cameratranslator.ui.view.ChangeEditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import common.idleUntil
import org.robolectric.shadows.ShadowDialog
import com.elretra.cameratranslator.ui.fragment.tabView
import com.elretra.cameratranslator.ui.fragment.txtTitleCorResult
import com.elretra.cameratranslator.ui.fragment.viewPager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A bank card picked in the album is cropped, recognised and laid out on an A4 page: the ticket screen (/app/ticket). */
@RunWith(RobolectricTestRunner::class)
class TicketTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hosts = ArrayList<ActivityController<out Activity>>()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            runBlocking { AppUrl.init(this) }
        }
    }

    @After
    fun tearDown() {
        hosts.forEach { it.destroy() }
        // Logs out after the activities are destroyed, so that no VIP session saved by a copy test
        // carries into the next test.
        UserSessionManager.logout()
    }

    /**
     * Builds whichever activity the intent names and takes it to resumed. The intent must carry a
     * component, or the !! throws. The controller is kept so tearDown can destroy it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { hosts.add(it) }.get() as FragmentActivity

    /**
     * Looks at the activity's shadow first and then the application's; each read removes the
     * intent it returns.
     */
    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** The album hands back a card picture for [type]; the crop page saves it and the flow goes on to the ticket screen. */
    private fun ticketScreen(type: RCOcrType = RCOcrType.PagersBankCard): RcTicket3000Fragment {
        val picture = File(app.cacheDir, "card.jpg")
        // A landscape 856×540 picture serves as the card handed to the crop.
        ImageIO.write(BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val album = start(Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", ""))
        // Cleared so that next(album) returns the crop intent and nothing left over from the
        // activity's own start.
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openCrop(album, arrayListOf(picture.path), type)
        val crop = start(next(album)!!)
        val cropPage = crop.supportFragmentManager.findFragmentById(R.id.activity_container) as CropOneFragment
        // The safe casts let the check simply return false until the first child fragment is an
        // RCInnerCropOneFragment whose crop view has a picture; save is pressed only after that.
        idleUntil { (cropPage.childFragmentManager.fragments.firstOrNull() as? RCInnerCropOneFragment)?.mDataBinding?.cropView?.drawable != null }
        (cropPage.childFragmentManager.fragments.first() as RCInnerCropOneFragment).mDataBinding.btnSave.performClick()
        var ticket: Intent? = null
        // ticket ?: next(crop) keeps an intent once found. Because next consumes the intent, a
        // later poll would otherwise read null and overwrite it.
        idleUntil { ticket = ticket ?: next(crop); ticket != null }
        assertEquals("/app/ticket", ticket!!.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = start(ticket!!)
        val fragment = host.supportFragmentManager.findFragmentById(R.id.activity_container) as RcTicket3000Fragment
        // Two pager items: the A4 page at index 0 and the info tab at index 1, the index the
        // info-tab tests assert after pressing that tab.
        idleUntil { (fragment.mDataBinding.viewPager.adapter?.itemCount ?: 0) == 2 }
        return fragment
    }

    @Test
    fun aCardBecomesAnA4PageWithItsRecognisedInfo() {
        val fragment = ticketScreen()
        val record = fragment.bean
        assertEquals(RCOcrType.PagersBankCard, record.ocrType)
        assertEquals(record.recordName, fragment.mDataBinding.txtTitleCorResult.text.toString())
        // The A4 page (2100 x 2970) was made and saved with the record.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Read back from the repository, so the assertions check what was stored rather than the
        // fragment's copy in memory.
        val saved = runBlocking { graph.localRepository().getRecordById(record.id) }
        assertTrue(File(saved.a4Image.imagePathNoMask).isFile)
        // Both the order and the names of the three recognised fields are asserted.
        assertEquals(listOf("类型", "字节", "编号"), saved.a4Image.info.keys.toList())
        // The pager is sized to A4 and shows the page.
        idleUntil { fragment.mDataBinding.viewPager.all(android.widget.ImageView::class.java).any { it.drawable != null && it.width > 0 } }
        val page = fragment.mDataBinding.viewPager.all(android.widget.ImageView::class.java).first { it.drawable != null }
        val b = fragment.mDataBinding
        // 2970 / 2100 ≈ 1.414, allowing 0.02 either way for rounding in layout.
        assertEquals(2970f / 2100f, page.height.toFloat() / page.width, 0.02f)
    }

    @Test
    fun copyNeedsVipAndThenCopiesTheInfo() {
        val fragment = ticketScreen()
        // Cleared so that next() returns only the intent the copy press starts.
        shadowOf(app).clearNextStartedActivities()
        fragment.mDataBinding.llCopy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no user saved, copy routes to /app/vip instead of copying.
        assertEquals("/app/vip", next(fragment.requireActivity())!!.getStringExtra("KEY_FRAGMENT_NAME"))

        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        // The info tab: its rows hold what is copied.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // btnRight in the binding of the tab view's first child switches the pager to index 1, as
        // the next assertion checks.
        androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(fragment.mDataBinding.tabView.getChildAt(0))!!
            .btnRight.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(1, fragment.mDataBinding.viewPager.currentItem)
        fragment.mDataBinding.llCopy.performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first line is compared: the first info entry written as key:value.
        assertEquals("类型:jpg2bankcard", clip.primaryClip!!.getItemAt(0).text.toString().lines().first())
    }

    /** The info tab lays out a row for each of the card's three fields, and the title's and bottom bar's controls show on a 320×470 screen. */
    @Test
    fun theInfoTabsRowsAndTheScreensControlsShow() {
        val fragment = ticketScreen()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(fragment.mDataBinding.tabView.getChildAt(0))!!
            .btnRight.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // all walks the whole pager, so every ChangeEditText on either tab is counted; three rows
        // means one per field.
        val rows = fragment.mDataBinding.viewPager.all(ChangeEditText::class.java)
        assertEquals(3, rows.size)
        with(fragment.mDataBinding) {
            common.assertLaidOut(*rows.toTypedArray(), ivBack, ivRename, ivHome, tvConfirm, llSave, llWatermark, llShareImage, llShareResult, llCopy)
        }
    }

    /** Fingers reach the 信息 tab (the two tabs lay on each other) and then copy (0 high), which sends an unpaid user to the cashier. */
    @Test
    fun touchesOnTheInfoTabAndCopyReachThem() {
        val fragment = ticketScreen()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        common.touch(androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(fragment.mDataBinding.tabView.getChildAt(0))!!.btnRight)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(1, fragment.mDataBinding.viewPager.currentItem)
        shadowOf(app).clearNextStartedActivities()
        common.touch(fragment.mDataBinding.llCopy)
        assertEquals("/app/vip", next(fragment.requireActivity())!!.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** A finger on the watermark button opens its settings, and one on the blue colour there (the colours lay under the sliders) turns the page's mark blue. */
    @Test
    fun touchesOnWatermarkAndItsBlueColourMarkThePageBlue() {
        val fragment = ticketScreen()
        common.touch(fragment.mDataBinding.llWatermark)
        // The watermark touch opens the dialog at once, with no looper idling needed before
        // isShowing is checked.
        assertTrue(fragment.pdfWaterMaskDialog.dialog.isShowing)
        common.touch(fragment.pdfWaterMaskDialog.dataBinding.blueButton)
        // The colour is read from the fragment's record, so the blue press has already been
        // applied to the record's mask.
        assertEquals(com.elretra.cameratranslator.model.bean.RCWaterMarkColor.BLUE, fragment.bean.a4Image.mask!!.textColor)
    }

    /**
     * Depth-first: the view itself comes first and then each child in order, recursively; a
     * non-group view yields at most itself. This order makes rows[0] the first field's row.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    /**
     * Reads the record again by the fragment's record id on every call, so idleUntil can poll it
     * until a save lands.
     */
    private fun savedInfo(fragment: RcTicket3000Fragment): Map<String, String> {
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        return runBlocking { graph.localRepository().getRecordById(fragment.bean.id) }.a4Image.info
    }

    @Test
    fun editedInfoIsSavedByConfirmAndAskedForOnLeaving() {
        val fragment = ticketScreen()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(fragment.mDataBinding.tabView.getChildAt(0))!!
            .btnRight.performClick()
        // Waits for the three rows, since the info tab binds them after the tab switch.
        idleUntil { fragment.mDataBinding.viewPager.all(ChangeEditText::class.java).size == 3 }
        val rows = fragment.mDataBinding.viewPager.all(ChangeEditText::class.java)
        // The first row shows the value of 类型, the first key.
        assertEquals("jpg2bankcard", rows[0].text.toString())
        rows[0].setText("银行卡")
        fragment.mDataBinding.tvConfirm.performClick()
        // Confirm saves in the background; polling the stored map waits for the write.
        idleUntil { savedInfo(fragment)["类型"] == "银行卡" }
        assertEquals("银行卡", savedInfo(fragment)["类型"])

        // A further edit, then back: the question shows; giving up leaves without saving it.
        rows[0].setText("卡")
        @Suppress("DEPRECATION") fragment.requireActivity().onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The give-up button is found by matching its text against the ticket_give_up string among
        // all the TextViews in the dialog.
        dialog.window!!.decorView.all(TextView::class.java).first { it.text.toString() == app.getString(R.string.ticket_give_up) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireActivity().isFinishing)
        // The stored value is still the confirmed one, so giving up dropped "卡".
        assertEquals("银行卡", savedInfo(fragment)["类型"])
    }

    /** A saved licence with more fields than the info tab shows, opened as the records list opens it: scrolling the fields reuses
     *  their rows, and confirming saves each field's own value (a reused row wrote its new field's text into the one it showed before). */
    @Test
    fun scrollingTheInfoFieldsKeepsEachFieldsValue() {
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val picture = File(app.cacheDir, "licence.jpg").also { ImageIO.write(BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // The assertions at the end expect exactly the fifteen values below, in order, so the info
        // of this created record holds nothing else.
        val record = runBlocking { graph.localRepository().createRecord(arrayListOf(picture.path), RCOcrType.PagersBankCard) }
        (1..15).forEach { record.a4Image.info["字段$it"] = "值$it" }
        runBlocking { graph.localRepository().updateRecord(record) }
        // Started from the application context, so the intent is taken from the application's
        // shadow.
        RouterUtils.openRecordPreview(app, record)
        val fragment = start(shadowOf(app).nextStartedActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as RcTicket3000Fragment
        // The preview hands the record over without its pages; the screen reads it back in the background. Confirming before
        // that read has landed would save a record without pages, which deletes it.
        idleUntil { fragment.bean.ocrResult.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        androidx.databinding.DataBindingUtil.findBinding<app.ui.ui.binding2.TextBaseBinding>(fragment.mDataBinding.tabView.getChildAt(0))!!
            .btnRight.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The field list is the RecyclerView whose adapter holds all fifteen fields.
        val fields = fragment.mDataBinding.viewPager.all(androidx.recyclerview.widget.RecyclerView::class.java).first { it.adapter?.itemCount == 15 }
        // Fewer children than items proves that rows are recycled, which is what the scrolling
        // below exercises.
        assertTrue(fields.childCount < 15)
        (14 downTo 0).forEach { fields.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle() }
        fragment.mDataBinding.tvConfirm.performClick()
        // The success toast marks the end of the save before the stored map is read.
        idleUntil { common.Toasts.latestText() == "保存成功" }
        // Values are compared in the map's key order, so each field must keep its own value in its
        // own place.
        assertEquals((1..15).map { "值$it" }, savedInfo(fragment).values.toList())
    }

    /** The info tab is not shown yet: copying copies the recognised info, and leaving unedited asks nothing and keeps it. */
    @Test
    fun copyAndLeavingBeforeTheInfoTabKeepTheRecognisedInfo() {
        val fragment = ticketScreen()
        // The VIP user is saved first, so copy goes to the clipboard instead of /app/vip.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(RCVip(auth_value = 4_102_444_800L))))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fragment.mDataBinding.llCopy.performClick()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("类型:jpg2bankcard", clip.primaryClip!!.getItemAt(0).text.toString().lines().first())
        @Suppress("DEPRECATION") fragment.requireActivity().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.requireActivity().isFinishing)
        // Leaving without edits keeps all three recognised keys in storage.
        assertEquals(listOf("类型", "字节", "编号"), savedInfo(fragment).keys.toList())
    }

    @Test
    fun anIdCardsTwoSidesGoFromTheMultiPageCropToOneA4Page() {
        val sides = listOf("front", "back").map { side ->
            File(app.cacheDir, "$side.jpg").also { ImageIO.write(BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val album = start(Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", ""))
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openCropMore(album, ArrayList(sides), RCOcrType.PapersIdForeground, false)
        val crop = start(next(album)!!)
        val cropPage = crop.supportFragmentManager.findFragmentById(R.id.activity_container) as com.elretra.cameratranslator.ui.fragment.CropMoreFragment
        // Save is pressed only once a resumed inner page has its four corner points.
        idleUntil { cropPage.childFragmentManager.fragments.filterIsInstance<com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment>()
            .any { it.isResumed && it.ocrResult.points.size == 4 } }
        shadowOf(app).clearNextStartedActivities()
        cropPage.mDataBinding.btnSave.performClick()
        var ticket: Intent? = null
        idleUntil { ticket = ticket ?: next(crop); ticket != null }
        assertEquals("/app/ticket", ticket!!.getStringExtra("KEY_FRAGMENT_NAME"))
        val fragment = start(ticket!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RcTicket3000Fragment
        // Two results, one for each side, show that both sides went through recognition.
        idleUntil { fragment.bean.ocrResult.size == 2 }
        assertEquals(RCOcrType.PapersIdForeground, fragment.bean.ocrType)
        // Both sides were read; a field on both keeps the back's value.
        assertEquals("jpg2idcardback", fragment.bean.a4Image.info["类型"])
    }
}
