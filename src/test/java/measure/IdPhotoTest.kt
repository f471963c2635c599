package measure

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.identification.SearchSpecFragment
import com.elretra.cameratranslator.ui.fragment.identification.SpecTabFragment
import com.elretra.cameratranslator.ui.fragment.identification.SpecsFragment
import app.hilt.fragment.v2.SpecPagerAdapter
import android.view.View
import common.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.io.File

/** ID photos: the spec list from the backend stand-in, and a photo made to a spec's pixel size. */
@RunWith(RobolectricTestRunner::class)
class IdPhotoTest {
    private val app: RecognizeApp = ApplicationProvider.getApplicationContext()
    private val graph get() = app.generatedComponent() as AppComponent

    @Before
    fun setUp() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
    }

    /** The specs screen (/app/idPhotoSpecs) lays the server's specs out by tab, one page a tab, and keeps them locally. */
    @Test
    fun specListComesFromTheServerGroupedByTab() {
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/idPhotoSpecs")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as SpecsFragment
        val pager = screen.binding.viewPager!!
        await { pager.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("常用尺寸", "各类证件", "考试报名", "签证护照"), (0 until 4).map { pager.adapter!!.getPageTitle(it).toString() })
        val firstTab = (pager.adapter as SpecPagerAdapter).fragments[0] as SpecTabFragment
        val rows = firstTab.binding.recyclerView!!
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("一寸照", (rows.getChildAt(0).findViewById<android.widget.TextView>(R.id.name_text)).text)
        assertEquals(3, runBlocking { graph.localRepository().loadLocalSpecs() }.size)
    }

    /** The spec search (/app/searchSpec) lists the kept specs whose name holds the typed key. */
    @Test
    fun searchFindsKeptSpecsByName() {
        runBlocking { graph.localRepository().saveSpecs(graph.idPhotoRepository().getSpec(null).data.toTypedArray()) }
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/searchSpec")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as SearchSpecFragment
        screen.binding.editText.setText("二寸")
        await { screen.viewModel.results.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("二寸照"), screen.viewModel.results.value!!.map { it.name })
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.recyclerView.visibility)
    }

    /** Enter on the spec search's one-line field keeps the found spec (it went in as a newline: nothing was found). */
    @Test
    fun enterInTheSpecSearchKeepsTheFoundSpec() {
        runBlocking { graph.localRepository().saveSpecs(graph.idPhotoRepository().getSpec(null).data.toTypedArray()) }
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/searchSpec")
        val screen = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(R.id.activity_container) as SearchSpecFragment
        val field = screen.binding.editText
        field.setText("二寸")
        field.requestFocus()
        field.setSelection(field.length())
        common.pressEnter(field)
        await { screen.viewModel.results.value?.isNotEmpty() == true }
        assertEquals(listOf("二寸照"), screen.viewModel.results.value!!.map { it.name })
    }

    /** A finger on the first tab's second spec opens that spec (each row was as high as the list, the second off screen), and one on the back arrow leaves. */
    @Test
    fun touchesOnASpecRowAndTheBackArrowReachThem() {
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/idPhotoSpecs")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as SpecsFragment
        await { screen.binding.viewPager!!.adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        val rows = ((screen.binding.viewPager!!.adapter as SpecPagerAdapter).fragments[0] as SpecTabFragment).binding.recyclerView!!
        common.touch(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("/app/specInfo", shadowOf(app).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
        common.touch(screen.binding.toolbar!!.backButton)
        assertTrue(activity.isFinishing)
    }

    /** On the spec search, a finger on the clear icon empties the typed key (the icon was 0x0). */
    @Test
    fun aTouchOnTheSearchsClearIconEmptiesTheKey() {
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/searchSpec")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as SearchSpecFragment
        screen.binding.editText.setText("二寸")
        common.touch(screen.binding.imageView2)
        assertEquals("", screen.binding.editText.text.toString())
    }

    /** A cut-out from the server is laid on each of the spec's background colours at the spec's pixel size. */
    @Test
    fun photoIsMadeToTheSpecSize() {
        val spec = runBlocking { graph.idPhotoRepository().getSpec(2) }.data.first { it.spec == 4 }
        val photo = File(app.cacheDir, "face.jpg")
        photo.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val cutOut = runBlocking {
            graph.idPhotoRepository().getMask("13800002468", "token", photo.path, spec.spec.toString(), spec.width, spec.height)
        }
        val byColour = runBlocking { graph.localRepository().getSpecFields(cutOut, spec) }!!
        assertEquals(listOf("white", "blue", "red"), byColour.keys.toList())
        val made = BitmapFactory.decodeFile(byColour["blue"])
        assertEquals(413 to 579, made.width to made.height)
    }
}
