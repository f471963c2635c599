/*
 * Checks the path from the multi-image page preview to the full-screen preview. It writes two
 * 400×300 JPEGs, creates a record from them through the app's Hilt component, routes to
 * /app/MultipleImagePreview from a blank FatherActivity, and builds each started activity itself,
 * because Robolectric only records started intents. host builds the activity named in an intent
 * and keeps its controller in hosts, so tearDown destroys every activity a test made. The
 * companion starts the stub server and initialises AppUrl once for the whole class.
 */
package sweep4

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import app.di.fragment.MultipleFullImagePreviewFragment
import app.di.fragment.tvText
import app.di.fragment.viewpager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.RCMultipleImagePreviewFragment
import com.elretra.cameratranslator.ui.fragment.viewpager
import common.router.AppRouter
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

/** A tap on a page of the page preview opens it full screen (/app/MultipleFullImagePreview), counting pages; a tap closes it. */
@RunWith(RobolectricTestRunner::class)
class FullImagePreviewTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hosts = mutableListOf<ActivityController<out Activity>>()

    companion object {
        // Runs once before any test of the class; runBlocking waits until AppUrl.init has
        // finished.
        @BeforeClass @JvmStatic fun startServer() { StubServer.start(); runBlocking { AppUrl.init(this) } }
    }

    @After fun tearDown() = hosts.forEach { it.destroy() }

    private fun host(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        hosts += controller
        return controller.get() as FragmentActivity
    }

    @Test
    fun aTappedPageOpensFullScreenCountsPagesAndClosesOnATap() {
        // Writes full1.jpg and full2.jpg into the cache directory with desktop Java imaging, which
        // runs on the test JVM.
        val paths = (1..2).map { i -> File(app.cacheDir, "full$i.jpg").also { ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path }
        // The application is the generated Hilt component holder; casting to it reaches the
        // AppComponent and its repository.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val record = runBlocking { graph.localRepository().createRecord(ArrayList(paths), RCOcrType.CameraScan) }
        // An empty fragment name gives a plain host activity to navigate from. It is added to
        // hosts so it is destroyed too.
        val from = Robolectric.buildActivity(FatherActivity::class.java, Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "")).setup().also { hosts += it }.get()
        AppRouter.build("/app/MultipleImagePreview").withParcelable("record", record).navigation(from)
        // The started intent may be recorded on the activity's shadow or on the application's, so
        // both are checked.
        val preview = host(shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
        val pages = (preview.supportFragmentManager.findFragmentById(R.id.activity_container) as RCMultipleImagePreviewFragment).mDataBinding.viewpager
        common.idleUntil { pages.childCount > 0 }
        // Cleared so that the next read finds only the intent started by the page click.
        shadowOf(app).clearNextStartedActivities()
        (pages as ViewGroup).getChildAt(0).performClick()
        val next = shadowOf(preview).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals("/app/MultipleFullImagePreview", next.getStringExtra("KEY_FRAGMENT_NAME"))

        val full = host(next)
        val screen = full.supportFragmentManager.findFragmentById(R.id.activity_container) as MultipleFullImagePreviewFragment
        // The counter reads current page plus one over the page count: 0 + 1 over two paths gives
        // "1/2".
        assertEquals("1/2", screen.binding.tvText.text.toString())
        // Turning to item 1 makes the counter 1 + 1 over 2, that is "2/2".
        screen.binding.viewpager.currentItem = 1
        assertEquals("2/2", screen.binding.tvText.text.toString())
        screen.binding.viewpager.getChildAt(0).performClick()
        // Runs the posted work so that the tap's finish has taken effect before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(full.isFinishing)
    }
}
