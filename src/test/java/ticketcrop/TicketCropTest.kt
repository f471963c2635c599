/*
 * Checks the crop screen opened from the ticket screen's A4 page: what it shows, its next button,
 * its close bar and its step buttons. ticketScreen builds a ticket screen from one bank-card
 * picture, and idCardTicketScreen builds one from an ID card's front and back through the
 * multi-page crop. Both wait for a page picture and for their recognition results. cropScreen then
 * taps the page and builds the RCTicketCropActivity it starts. Every activity goes through start,
 * so tearDown destroys each controller, and next reads a started intent from the activity's shadow
 * and then the application's, removing it as it reads.
 */
package ticketcrop

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropMoreFragment
import com.elretra.cameratranslator.ui.fragment.CropOneFragment
import com.elretra.cameratranslator.ui.fragment.RCCropImageInnerFragment
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import com.elretra.cameratranslator.ui.fragment.RCReMakeCameraFragment
import com.elretra.cameratranslator.ui.fragment.RCTicketCropActivity
import com.elretra.cameratranslator.ui.fragment.RcTicket3000Fragment
import com.elretra.cameratranslator.ui.fragment.TicketCropFragment
import com.elretra.cameratranslator.ui.fragment.btnNext
import com.elretra.cameratranslator.ui.fragment.btnSave
import com.elretra.cameratranslator.ui.fragment.txtPageCropMore
import com.elretra.cameratranslator.ui.fragment.viewPager
import common.idleUntil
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

/** A tap on the ticket screen's A4 page opens its crop (/app/crop); next saves the page and opens the ticket screen again. */
@RunWith(RobolectricTestRunner::class)
class TicketCropTest {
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
    fun tearDown() = hosts.forEach { it.destroy() }

    /**
     * Builds the activity named by the intent's component and takes it to resumed; a missing
     * component throws at the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { hosts.add(it) }.get() as FragmentActivity

    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /**
     * Depth-first: the view itself first, then its children in order, recursively.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    /** A bank card from the album, cropped and recognised: the ticket screen with its A4 page. */
    private fun ticketScreen(): RcTicket3000Fragment {
        val picture = File(app.cacheDir, "card.jpg")
        // A landscape 856×540 picture stands for the card.
        ImageIO.write(BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val album = start(Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", ""))
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openCrop(album, arrayListOf(picture.path), RCOcrType.PagersBankCard)
        val crop = start(next(album)!!)
        val cropPage = crop.supportFragmentManager.findFragmentById(R.id.activity_container) as CropOneFragment
        idleUntil { (cropPage.childFragmentManager.fragments.firstOrNull() as? RCInnerCropOneFragment)?.mDataBinding?.cropView?.drawable != null }
        (cropPage.childFragmentManager.fragments.first() as RCInnerCropOneFragment).mDataBinding.btnSave.performClick()
        var ticket: Intent? = null
        // ticket ?: next(crop) keeps an intent once found, since next removes the intent it
        // returns.
        idleUntil { ticket = ticket ?: next(crop); ticket != null }
        val fragment = start(ticket!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RcTicket3000Fragment
        // Waits for both a page drawable and recognition results: cropScreen taps the page that
        // has a drawable, and the first test compares the results' files.
        idleUntil { fragment.mDataBinding.viewPager.all(ImageView::class.java).any { it.drawable != null } && fragment.bean.ocrResult.isNotEmpty() }
        return fragment
    }

    /** An ID card's two sides through the multi-page crop: the ticket screen with their A4 page. */
    private fun idCardTicketScreen(): RcTicket3000Fragment {
        val sides = listOf("front", "back").map { side ->
            File(app.cacheDir, "$side.jpg").also { ImageIO.write(BufferedImage(856, 540, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path
        }
        val album = start(Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", ""))
        shadowOf(app).clearNextStartedActivities()
        RouterUtils.openCropMore(album, ArrayList(sides), RCOcrType.PapersIdForeground, false)
        val crop = start(next(album)!!)
        val cropPage = crop.supportFragmentManager.findFragmentById(R.id.activity_container) as CropMoreFragment
        idleUntil { cropPage.childFragmentManager.fragments.filterIsInstance<RCCropImageInnerFragment>().any { it.isResumed && it.ocrResult.points.size == 4 } }
        cropPage.mDataBinding.btnSave.performClick()
        var ticket: Intent? = null
        idleUntil { ticket = ticket ?: next(crop); ticket != null }
        val fragment = start(ticket!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RcTicket3000Fragment
        // Two results, one per side, before the crop is opened.
        idleUntil { fragment.mDataBinding.viewPager.all(ImageView::class.java).any { it.drawable != null } && fragment.bean.ocrResult.size == 2 }
        return fragment
    }

    /** The ticket screen's A4 page tapped: its crop screen, with its pages shown. */
    private fun cropScreen(ticket: RcTicket3000Fragment): TicketCropFragment {
        // Cleared so that the intent read next is the one the page tap starts.
        shadowOf(app).clearNextStartedActivities()
        ticket.mDataBinding.viewPager.all(ImageView::class.java).first { it.drawable != null }.performClick()
        val cropIntent = next(ticket.requireActivity())!!
        // The tap must start RCTicketCropActivity; the class name is compared before the activity
        // is built.
        assertEquals(RCTicketCropActivity::class.java.name, cropIntent.component!!.className)
        val page = start(cropIntent).supportFragmentManager.findFragmentById(R.id.activity_container) as TicketCropFragment
        // Waits until the crop page has added its child fragments.
        idleUntil { page.childFragmentManager.fragments.isNotEmpty() }
        return page
    }

    @Test
    fun tappingTheA4PageOpensItsCropAndNextSavesTheTicket() {
        val ticket = ticketScreen()
        val record = ticket.bean
        val page = cropScreen(ticket)
        val crop = page.requireActivity()
        // One card page, its picture in the crop pager.
        assertEquals("1/1", page.mDataBinding.txtPageCropMore.text.toString())
        // The crop pager holds the same original files as the record's results, in the same order.
        assertEquals(record.ocrResult.map { it.originalFile }, page.dataList.map { it.originalFile })
        assertEquals(app.getString(R.string.common_next), page.mDataBinding.btnNext.text.toString())

        shadowOf(app).clearNextStartedActivities()
        page.mDataBinding.btnNext.performClick()
        var result: Intent? = null
        // Polls until next starts the ticket screen again, keeping the intent once found.
        idleUntil { result = result ?: next(crop); result != null }
        assertEquals("/app/ticket", result!!.getStringExtra("KEY_FRAGMENT_NAME"))
        // The paramOne extra carries the saved record; the same id shows the existing record was
        // updated rather than replaced by a new one.
        val saved = result!!.getParcelableExtra<RCOcrRecordBean>("paramOne")
        assertEquals(record.id, saved!!.id)
        assertTrue(File(saved.a4Image.imagePathNoMask).isFile)
    }

    @Test
    fun aTouchOnTheCropsCloseLeavesIt() {
        val page = cropScreen(ticketScreen())
        // The touch is dispatched on the title bar itself, and the screen finishes from it.
        common.touch(page.mDataBinding.layoutTop)
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun theCropsTitleAndBottomBarsShowTheirControls() {
        val page = cropScreen(ticketScreen())
        val b = page.mDataBinding
        // Lists the title bar, the page counter, the bottom bar and step controls, and next, the
        // views that must be laid out on screen.
        common.assertLaidOut(b.layoutTop, b.txtPageCropMore, b.layoutBottom, b.layoutMiddle, b.layoutStep, b.btnNext)
    }

    /** An ID card on A4: 跳过 turns to the back, 上一张 to the front again, and 重拍's shot takes the front's place. */
    @Test
    fun theStepsTurnThePagesAndARetakenShotReplacesThePage() {
        val page = cropScreen(idCardTicketScreen())
        val b = page.mDataBinding
        assertEquals("1/2", b.txtPageCropMore.text.toString())
        // layoutStep turns from the front (1/2) to the back (2/2).
        b.layoutStep.performClick()
        idleUntil("跳过") { b.txtPageCropMore.text.toString() == "2/2" }
        // layoutBottom turns back to the front, 1/2.
        b.layoutBottom.performClick()
        idleUntil("上一张") { b.txtPageCropMore.text.toString() == "1/2" }
        // The files are recorded before the retake, so the replaced page and the untouched page
        // can be told apart.
        val sides = page.dataList.map { it.originalFile }
        // The camera permission is granted before the retake is pressed, so the retake can open
        // its camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).clearNextStartedActivities()
        b.layoutMiddle.performClick()
        val camera = start(next(page.requireActivity())!!).supportFragmentManager.findFragmentById(R.id.activity_container) as RCReMakeCameraFragment
        // The test expects this press on the camera screen to end with a new file at the front's
        // index.
        camera.binding.backButton.performClick()
        idleUntil("重拍") { page.dataList[0].originalFile != sides[0] }
        // The new front file decodes to an image of positive width.
        assertTrue(ImageIO.read(File(page.dataList[0].originalFile)).width > 0)
        // Only the front was replaced; the back keeps its original file.
        assertEquals(sides[1], page.dataList[1].originalFile)
    }
}
