/*
 * Robolectric tests that open the OCR camera's ID-scan mode through RouterUtils.startOcr from a
 * bare AppCompatActivity, pick a card, press start and shoot, then check which crop route the
 * shots lead to. openIdScan builds the started activity and returns its main fragment with the
 * single card-picker child fragment. cards lays the picker out so its rows exist, while shoot and
 * nextScreen poll the main looper because capture and navigation finish later. The first-run flag
 * is overwritten for each test and, with the host activity, put back or torn down in close.
 */
package pages

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppSettings
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.PageHelper
import com.elretra.cameratranslator.ui.fragment.RCPagesFragment
import com.elretra.cameratranslator.ui.fragment.btnCamera
import com.elretra.cameratranslator.ui.fragment.btnStart
import com.elretra.cameratranslator.ui.fragment.ivMask
import com.elretra.cameratranslator.ui.fragment.titleText
import common.ClickGateReset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The OCR camera's ID-scan tab (证件管理) with its card picker, opened through RouterUtils as the scan tools open it. */
@RunWith(RobolectricTestRunner::class)
class IdScanTest {
    @get:Rule val clicks = ClickGateReset()
    private val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var host: ActivityController<out Activity>? = null
    /**
     * Read when the test instance is built, before openIdScan clears it, so close restores the
     * value the settings held.
     */
    private val firstRun = AppSettings.isFirstRun

    @After fun close() {
        host?.pause()?.stop()?.destroy()
        AppSettings.isFirstRun = firstRun
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * idle only runs tasks already due; tap first moves the looper clock on a second so delayed
     * tasks run before the click.
     */
    private fun tap(view: View) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); view.performClick() }

    @Suppress("UNCHECKED_CAST")
    private fun openIdScan(): Pair<MainFunctionFragment, RCPagesFragment> {
        AppSettings.isFirstRun = false
        // Granted before the screen is created, so the camera check there finds it.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        RouterUtils.startOcr(home, RCOcrType.PapersIdForeground)
        val intent = shadowOf(home).nextStartedActivity
        // The activity class comes from the started intent's component, and the same intent is
        // passed so its extras reach the screen.
        host = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle()
        val screen = (host!!.get() as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.activity_container) as MainFunctionFragment
        // Confirms the route chose the ID-scan helper, which the card and mask checks below depend
        // on.
        assertTrue(screen.pageHelper is PageHelper.OcrIdScan)
        // single() fails if the picker fragment is absent or appears twice.
        return screen to screen.childFragmentManager.fragments.filterIsInstance<RCPagesFragment>().single()
    }

    /** The picker's card list, laid out so its rows exist. */
    private fun cards(pages: RCPagesFragment): RecyclerView =
        pages.mDataBinding.recyclerView.apply {
            // Without a measured size the RecyclerView binds no rows and
            // findViewHolderForAdapterPosition returns null.
            measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1200, 200)
        }

    /** A shot, waited for (the camera stand-in saves on its own thread). */
    private fun shoot(screen: MainFunctionFragment) {
        val before = screen.pageHelper!!.photoList.size
        tap(screen.mDataBinding.btnCamera)
        // Up to 100 rounds of about 50 ms (about 5 s) until photoList grows; later rounds do
        // nothing, and a timeout returns quietly, leaving the next assertion to fail.
        repeat(100) { if (screen.pageHelper!!.photoList.size == before) { idle(); Thread.sleep(50) } }
    }

    private fun nextScreen(from: Activity): Intent? {
        // Same budget; the first intent started from this activity is returned, or null after 100
        // rounds, which the callers' !! turns into a failure.
        repeat(100) { idle(); shadowOf(from).nextStartedActivity?.let { return it }; Thread.sleep(50) }
        return null
    }

    private fun text(view: View) = (view as TextView).text.toString()

    /** The six cards are offered with the ID card chosen; start shows its mask, and its two sides go to the multi-page crop. */
    @Test
    fun idCardTwoSidesGoToTheMultiPageCrop() {
        val (screen, pages) = openIdScan()
        val rows = cards(pages)
        assertEquals(6, rows.adapter!!.itemCount)
        assertEquals("身份证", text(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_title)))
        // Until start is pressed, the shutter stays hidden and only the card list shows.
        assertEquals(View.GONE, screen.mDataBinding.btnCamera.visibility)
        tap(screen.mDataBinding.btnStart)
        assertEquals(View.VISIBLE, pages.mDataBinding.ivMask.visibility)
        assertEquals(View.GONE, pages.mDataBinding.recyclerView.visibility)
        assertEquals(pages.getString(R.string.fil_upload_id_front), text(pages.mDataBinding.titleText))
        shoot(screen)
        // The title moving to the back-side prompt shows the first shot counted as the front.
        assertEquals(pages.getString(R.string.scan_back), text(pages.mDataBinding.titleText))
        shoot(screen)
        val next = nextScreen(screen.requireActivity())!!
        assertEquals("/app/cropMore", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(RCOcrType.PapersIdForeground, next.getSerializableExtra("paramTwo"))
        // paramOne carries one path per shot, so two here for the two sides.
        assertEquals(2, next.getStringArrayListExtra("paramOne")!!.size)
    }

    /** Another card (the bank card) takes one shot, which goes to the single crop with the card's type. */
    @Test
    fun bankCardOneShotGoesToTheSingleCrop() {
        val (screen, pages) = openIdScan()
        // Row 1 is the bank card, as the type asserted below shows.
        tap(cards(pages).findViewHolderForAdapterPosition(1)!!.itemView)
        tap(screen.mDataBinding.btnStart)
        assertEquals(pages.getString(R.string.fil_upload_bank_card), text(pages.mDataBinding.titleText))
        shoot(screen)
        val next = nextScreen(screen.requireActivity())!!
        assertEquals("/app/cropOne", next.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(RCOcrType.PagersBankCard, next.getSerializableExtra("paramTwo"))
    }
}
