/*
 * The tests open the counting models screen through FatherActivity with the /app/imageCountModels
 * route. The first waits for the pager's adapter, checks the three tab titles and the first tab's
 * single row, then clicks it and checks both the kept model and the start of the cashier route.
 * The second shows the loading dialog by calling onModelListStart, recreates the activity and
 * checks that no TitleSubtitleDialogFragment is left. The third only touches the back arrow, so it
 * starts no server.
 */
package measure

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ModelItemBinding
import androidx.test.core.app.ApplicationProvider
import app.hilt.fragment.v2.SpecPagerAdapter
import app.ui.dialog2.TitleSubtitleDialogFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.ImageCountConfig
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountModelsFragment
import com.elretra.cameratranslator.ui.fragment.scancount.ModelListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The counting models screen (/app/imageCountModels): the CDN's models by type, one tab a type. */
@RunWith(RobolectricTestRunner::class)
class ImageCountModelsTest {
    private val app: RecognizeApp = ApplicationProvider.getApplicationContext()

    @Test
    fun modelsComeFromTheCdnByTypeAndChoosingOneKeepsItThenAsksAnUnpaidUserToPay() {
        // The server runs before the activity is built, so the list the screen loads can reach it.
        StubServer.start()
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/imageCountModels")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ImageCountModelsFragment
        val pager = screen.binding.viewPager
        // Up to 500 rounds of an idle and a 10 ms sleep, about 5 s, wait for the adapter; once it
        // is set a round does nothing, and an adapter that never comes fails at the next !!.
        repeat(500) { if (pager.adapter == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // One more idle runs the work posted while the adapter was set before the titles are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("工地计数", "生活计数", "通用计数"), (0 until 3).map { pager.adapter!!.getPageTitle(it).toString() })
        val rows = ((pager.adapter as SpecPagerAdapter).fragments[0] as ModelListFragment).binding.recyclerView!!
        // Measuring the list exactly at 1080 x 1920 and laying it out gives it room to bind rows,
        // so getChildAt(0) holds the first row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("钢管", DataBindingUtil.getBinding<ModelItemBinding>(rows.getChildAt(0))!!.tvName.text)
        // The idle after the click runs the posted work before ImageCountConfig.modelBean and the
        // started activity are read.
        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("钢管", ImageCountConfig.modelBean!!.modelName)
        // An unpaid user is sent to the cashier before counting (toOcr's purchase check).
        assertEquals("/app/vip", shadowOf(activity).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** The list's loading dialog showing when the models screen is made again (a rotation): it closes and the screen stands (it had no no-argument constructor, so the rebuild threw). */
    @Test
    fun theLoadingDialogShowingAtARecreateCloses() {
        StubServer.start()
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/imageCountModels")
        val controller = Robolectric.buildActivity(FatherActivity::class.java, intent).setup()
        val screen = controller.get().supportFragmentManager.findFragmentById(R.id.activity_container) as ImageCountModelsFragment
        // Waiting for the list first lets the screen's own load end, so the single dialog counted
        // next is the one from the direct onModelListStart call.
        common.idleUntil("no models") { screen.binding.viewPager.adapter != null }
        screen.onModelListStart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is TitleSubtitleDialogFragment })

        // recreate destroys the activity and builds a new one from its saved state, and
        // controller.get() then returns the new activity, whose fragment manager is checked next.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, controller.get().supportFragmentManager.fragments.count { it is TitleSubtitleDialogFragment })
    }

    /** A finger on the back arrow (laid below the list, off the window) leaves the models screen. */
    @Test
    fun aTouchOnTheBackArrowLeaves() {
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/imageCountModels")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        common.touch((activity.supportFragmentManager.findFragmentById(R.id.activity_container) as ImageCountModelsFragment).binding.titleLayout.backButton)
        // isFinishing turns true once the back arrow's touch has made the activity call finish.
        assertEquals(true, activity.isFinishing)
    }
}
