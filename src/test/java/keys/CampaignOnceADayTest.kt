package keys

import app.ui.dialog2.MarketingCampaignDialog
import android.os.Looper
import app.prefs.AppSettings
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.utils.MarketingCampaignService
import com.hd.trans.ui.base.TransInit
import lib.core.base.app.ActivityStack
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StubServer

/** The marketing campaign the home screen starts runs once a day: the day it showed, the home screen leaves it. */
@RunWith(RobolectricTestRunner::class)
class CampaignOnceADayTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()
    private var home: ActivityController<CameraHomeNewActivity>? = null

    @After fun tearDown() {
        home?.destroy()
        AppSettings.lastMarketingTime = 0L
    }

    @Test fun theDayTheCampaignShowedTheHomeScreenDoesNotStartItAgain() {
        StubServer.start()
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build()
        AppSettings.lastMarketingShowTime = System.currentTimeMillis() // what the service records when its dialog shows
        home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        var started = shadowOf(app).nextStartedService
        while (started != null && started.component?.className != MarketingCampaignService::class.java.name) {
            started = shadowOf(app).nextStartedService
        }
        assertNull(started)
    }

    /** The app left before the campaign's delay was up: with no screen open the service stops itself (it crashed the app). */
    @Test fun withNoScreenOpenTheDueCampaignStopsQuietly() {
        val stack = ActivityStack.instance
        ActivityStack.instance = ActivityStack(null)
        try {
            val service = Robolectric.buildService(MarketingCampaignService::class.java).create().startCommand(0, 1).get()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(MarketingCampaignService.DELAY_MILLIS))
            assertTrue(shadowOf(service).isStoppedBySelf)
        } finally {
            ActivityStack.instance = stack
        }
    }

    /** The campaign dialog, shown over a screen as the service shows it, holds its banner with a size inside the window, to be tapped. */
    @Test fun theCampaignDialogsBannerShows() {
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val dialog = MarketingCampaignDialog().apply { show(screen.supportFragmentManager, "MarketingCampaignFrameLibDialog") }
        shadowOf(Looper.getMainLooper()).idle()
        common.assertLaidOut(dialog.binding.actionButton)
    }
}
