/*
 * Opens the profile page through RouterUtils.openProfile, builds the InOutAnimationActivity that
 * the resulting intent names, and takes the HomeProfileFragment out of its container. Each test
 * acts on the page's views, either with tap, which idles the main looper an hour ahead and calls
 * performClick, or with common.touch, and then reads the next started intent from the shadow
 * application to see where the action led. A login is recognised by the RCLoginActivity class
 * name, the cashier by the fragment name "/app/vip". ClickGateReset and tap's hour of clock time
 * together let repeated clicks through the app's click gate.
 */
package tools

import android.os.Looper
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.RCLoginActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen's profile route shows the signed-out page, whose entries open the login and the cashier. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    /**
     * Resets the app-wide click gate for each test, as the login screen tests also do.
     */
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    /** A tap well after the last one, so the app-wide click gate lets it through. */
    private fun tap(view: android.view.View) {
        // Idling the main looper also runs anything posted to the main thread before the click
        // happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        view.performClick()
    }

    @Test
    fun signedOutProfileOpensLoginAndCashier() {
        RouterUtils.openProfile(app, true)
        val intent = shadowOf(app).nextStartedActivity
        // openProfile only asks for a start; the intent is read back and its activity is built by
        // hand on the next line.
        assertEquals(InOutAnimationActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, intent).setup().get()
        val profile = host.supportFragmentManager
            .findFragmentById(com.elretra.frame.R.id.activity_container) as HomeProfileFragment
        val page = profile.mDataBinding
        // Signed out, the title shows the login text and shareCountView the VIP text; these are
        // the two entries tapped below.
        assertEquals(app.getString(R.string.profile_login), page.titleView.text.toString())
        assertEquals(app.getString(R.string.home_to_vip_lang), page.shareCountView.text.toString())

        tap(page.titleView)
        // nextStartedActivity removes the intent it returns, so each check sees only what the
        // preceding tap started.
        assertEquals(RCLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        tap(page.shareCountView)
        val cashier = shadowOf(app).nextStartedActivity
        assertEquals(FatherActivity::class.java.name, cashier.component!!.className)
        assertEquals("/app/vip", cashier.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** Fingers on the entries' words (they stood on each other) and on their rows and the close box (all three 0×0 before) reach their actions. */
    @Test
    fun touchesOnTheEntriesTheirRowsAndTheCloseBoxReachTheirActions() {
        RouterUtils.openProfile(app, true)
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = (host.supportFragmentManager
            .findFragmentById(com.elretra.frame.R.id.activity_container) as HomeProfileFragment).mDataBinding
        // Each pair is a login target and a cashier target: first the entries' texts, then the
        // rows that hold them.
        for ((login, vip) in listOf(page.titleView to page.shareCountView, page.topBar to page.rootLayout)) {
            common.touch(login)
            assertEquals(RCLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            common.touch(vip)
            assertEquals("/app/vip", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
        }
        // The footer is the page's close box, so a touch on it finishes the hosting activity.
        common.touch(page.footer)
        org.junit.Assert.assertTrue(host.isFinishing)
    }

    /** The page's two lists: the VIP privileges (a tap opens the cashier), and the other entries, each opening its screen. */
    @Test
    fun theListsShowThePrivilegesAndOpenEachEntrysScreen() {
        RouterUtils.openProfile(app, true)
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = (host.supportFragmentManager
            .findFragmentById(com.elretra.frame.R.id.activity_container) as HomeProfileFragment).mDataBinding
        // Idling lets pending main-thread work run, so the privilege list has its children before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        // Eight privilege items are expected, and a tap on the first one opens the cashier.
        assertEquals(8, page.imageList.childCount)
        tap(page.imageList.getChildAt(0))
        assertEquals("/app/vip", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))

        // For each adapter position: scroll it into view so a view holder exists, tap it, and name
        // the started screen by its non-empty title extra, else its fragment name, else its
        // activity's simple class name.
        val opened = (0 until page.commentList.adapter!!.itemCount).map { i ->
            page.commentList.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            tap(page.commentList.findViewHolderForAdapterPosition(i)!!.itemView)
            shadowOf(app).nextStartedActivity.let { it.getStringExtra("title")?.takeIf { t -> t.isNotEmpty() } ?: it.getStringExtra("KEY_FRAGMENT_NAME") ?: it.component!!.className.substringAfterLast('.') }
        }
        // The list follows adapter order; the two entries given as Chinese titles are those whose
        // intents carried a non-empty title extra.
        assertEquals(listOf("/app/Suggestion", "VoicePlaySettingActivity", "/app/Setting", "用户协议", "/app/CommonProblems", "/app/AboutUs", "隐私政策"), opened)
    }
}
