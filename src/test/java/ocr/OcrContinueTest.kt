/*
 * Robolectric tests of RCOcResultContinueFragment's continue row, which branches on the saved
 * user. screen() adds the fragment to a bare FatherActivity. Each test sets vipCallback, clicks
 * linearLayout, and checks whether the callback ran or a /app/vip intent was started. The VIP
 * icon's visibility is checked as well. tearDown logs out so the user saved in one test does not
 * reach the other.
 */
package ocr

import android.app.Application
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCOcResultContinueFragment
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Recognising the remaining pages is for VIP users: others are sent to the cashier, VIP users go on. */
@RunWith(RobolectricTestRunner::class)
class OcrContinueTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = UserSessionManager.logout()

    private fun screen(): RCOcResultContinueFragment {
        // The host with its default content; the result screen that holds this part waits in pending/.
        val intent = android.content.Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val fragment = RCOcResultContinueFragment()
        // commitNow attaches the fragment synchronously into android.R.id.content, so binding is
        // ready on return; idling then runs any work the fragment posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun withoutVipTheContinueRowOpensTheCashier() {
        // Cleared before the screen exists, so any intent read later can only come from the click.
        shadowOf(app).clearNextStartedActivities()
        val fragment = screen()
        var continued = false
        fragment.vipCallback = { continued = true }
        // imageView shows for a user without VIP and is hidden for a VIP user, as the second test
        // checks.
        assertEquals(View.VISIBLE, fragment.binding.imageView.visibility)
        fragment.binding.linearLayout.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("/app/vip", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        // The cashier replaces continuing, so the callback must not have run.
        assertTrue(!continued)
        // The screen's default factory makes the OCR view models from the graph's repositories.
        assertTrue(androidx.lifecycle.ViewModelProvider(fragment)[com.elretra.cameratranslator.ui.fragment.CropOneViewModel::class.java] != null)
    }

    @Test
    fun aVipUserContinuesWithoutTheCashier() {
        // The user is saved before screen() is called, so the fragment sees VIP when it is
        // created.
        UserSessionManager.saveUser(RCUser(usertoken = "t", username = "13800001234",
            vip = mutableListOf(com.elretra.cameratranslator.model.bean.RCVip(auth_value = 4_102_444_800L))))
        shadowOf(app).clearNextStartedActivities()
        val fragment = screen()
        var continued = false
        fragment.vipCallback = { continued = true }
        assertEquals(View.GONE, fragment.binding.imageView.visibility)
        fragment.binding.linearLayout.performClick()
        assertTrue(continued)
        // A VIP continue starts nothing; it only runs vipCallback.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
