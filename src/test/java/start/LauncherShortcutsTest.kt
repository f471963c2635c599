/*
 * Starts the app through Launcher from a state without consent. It checks that no dynamic shortcut
 * exists until the privacy fragment's agree button is pressed, then runs the start to its end.
 * Each of the four shortcut intents is then started through the same Launcher, and the activities
 * it brought up are checked by position.
 */
package start

import android.app.Activity
import android.content.pm.ShortcutManager
import app.prefs.AppState
import app.ui.dialog2.PrivacyPolicyFragment
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.DataHandlers
import server.StubServer
import java.time.Duration

/** The launcher's long-press shortcuts: registered by the start once consent is given; each opens its screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherShortcutsTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val launcher = Launcher()

    /**
     * Clearing consent makes the launch show the privacy fragment that the test agrees to.
     */
    @Before fun server() { StubServer.start(); AppState.isAgreed = false }

    /**
     * Destroys every activity this test started, so none carries over to the next test.
     */
    @After fun close() { launcher.closeAll(); DataHandlers.install() }

    @Test
    fun afterTheFirstStartEachShortcutOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Reads the dynamic shortcuts anew at each call, before and after consent.
        val shortcuts = { app.getSystemService(ShortcutManager::class.java).dynamicShortcuts }
        val first = launcher.launch() as androidx.fragment.app.FragmentActivity
        assertTrue("none before consent", shortcuts().isEmpty())
        (first.supportFragmentManager.findFragmentByTag("PrivacyPolicyFragment") as PrivacyPolicyFragment)
            .dataBinding.agreeButton.performClick()
        // Keeps settling while the splash is on top, then for 10 s more.
        launcher.settleAfterConsent(Duration.ofSeconds(10))

        // A user without VIP also gets the cashier's shortcut.
        val byLabel = shortcuts().associateBy { it.shortLabel.toString() }
        assertEquals(setOf("语音翻译", "拍照翻译", "文本翻译", "会员限时特惠"), byLabel.keys)

        /** The screens the shortcut's intent brings up, the shortcut's own (a trampoline for three of them) first. */
        fun open(label: String): List<Activity> {
            // Only controllers added from here on belong to this shortcut, kept in start order by
            // drop(before).
            val before = launcher.started.size
            launcher.start(byLabel.getValue(label).intent!!)
            launcher.settle(Duration.ofSeconds(2))
            return launcher.started.drop(before).map { it.get() }
        }
        assertTrue(open("拍照翻译")[1] is CameraHomeNewActivity)
        assertTrue(open("语音翻译")[1] is VoiceHomeTwoNewActivity)
        assertTrue(open("文本翻译")[0] is TextHomeNewActivity)
        // FatherActivity hosts the cashier as the routed fragment /app/vip.
        val cashier = open("会员限时特惠")[1]
        assertTrue(cashier is FatherActivity)
        assertEquals("/app/vip", cashier.intent.getStringExtra("KEY_FRAGMENT_NAME"))
    }
}
