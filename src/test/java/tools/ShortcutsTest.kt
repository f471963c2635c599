/*
 * Checks the two launcher-shortcut activities with privacy already agreed. StubServer is started
 * and AppState.isAgreed is set before either activity is built. Each shortcut is then built and
 * resumed, the main looper runs for two virtual seconds, and the test checks the Intent started
 * next and whether the shortcut is finishing.
 */
package tools

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppState
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.shortcuts.CameraTransActivity
import com.elretra.cameratranslator.ui.activity.shortcuts.CashierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.time.Duration

/** The launcher shortcuts: once privacy is agreed, each opens its screen and closes itself. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * idleFor moves Robolectric's looper clock forward and runs the tasks due in those two
     * seconds, so starts the shortcut delays are also carried out.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun cameraShortcutOpensTheHomeScreenAndTheCashierShortcutTheCashier() {
        StubServer.start()
        AppState.isAgreed = true
        val camera = Robolectric.buildActivity(CameraTransActivity::class.java).setup().get()
        idle()
        assertEquals(CameraHomeNewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(camera.isFinishing)

        val cashier = Robolectric.buildActivity(CashierActivity::class.java).setup().get()
        idle()
        var next = shadowOf(app).nextStartedActivity
        // Started Intents with no KEY_FRAGMENT_NAME extra are taken off and skipped; if none
        // carries the extra, next ends as null and the !! below fails.
        while (next != null && next.getStringExtra("KEY_FRAGMENT_NAME") == null) next = shadowOf(app).nextStartedActivity
        assertEquals("/app/vip", next!!.getStringExtra("KEY_FRAGMENT_NAME"))
        assertTrue(cashier.isFinishing)
    }
}
