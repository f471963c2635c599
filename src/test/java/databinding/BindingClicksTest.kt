/*
 * Opens the ID-photo specs screen inside FatherActivity against a stub server and taps two binding
 * views. The binding's backButton must start an activity routed to /app/searchSpec, and the
 * toolbar's backButton must finish the host. openSpecs has to run first, since it starts the
 * server, initialises AppUrl and sets the host that close destroys.
 */
package databinding

import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment
import kotlinx.coroutines.runBlocking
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
import server.StubServer

/** Taps on views whose binding hands them the screen's click listener (binding audit). */
@RunWith(RobolectricTestRunner::class)
class BindingClicksTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app: RecognizeApp = ApplicationProvider.getApplicationContext()
    /**
     * Set by openSpecs and destroyed after each test; it stays null if the test failed before
     * opening.
     */
    private var host: ActivityController<FatherActivity>? = null

    @After fun close() {
        host?.destroy()
    }

    private fun openSpecs(): SpecsFragment {
        StubServer.start()
        // AppUrl.init runs to completion inside runBlocking, so the screen's requests go to the
        // stub server started just above.
        runBlocking { AppUrl.init(this) }
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/idPhotoSpecs")
        host = Robolectric.buildActivity(FatherActivity::class.java, intent).setup()
        // Drains queued main-thread work so the fragment is attached before it is looked up; the
        // cast fails if another fragment fills the container.
        shadowOf(Looper.getMainLooper()).idle()
        return host!!.get().supportFragmentManager.findFragmentById(R.id.activity_container) as SpecsFragment
    }

    /** The ID-photo specs page (/app/idPhotoSpecs): its title bar's back arrow closes it, its search icon opens the search. */
    @Test
    fun specsPageBackArrowAndSearchIconWork() {
        val screen = openSpecs()
        // performClick returns true only when a click listener is set, so this also proves the
        // binding wired one.
        assertTrue(screen.binding.backButton!!.performClick())
        // nextStartedActivity takes the most recent started intent off Robolectric's queue; a null
        // here fails the comparison below.
        val search = shadowOf(host!!.get()).nextStartedActivity
        assertEquals("/app/searchSpec", search?.getStringExtra("KEY_FRAGMENT_NAME"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the click gate
        // The toolbar's own backButton finishes the host activity instead of starting another.
        screen.binding.toolbar!!.backButton.performClick()
        assertTrue(host!!.get().isFinishing)
    }
}
