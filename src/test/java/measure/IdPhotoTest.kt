package measure

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.SpecsViewModel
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

    private fun await(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    /** The specs screen's view model (as /app/idPhotoSpecs gets it from its host) groups the server's specs by tab and keeps them locally. */
    @Test
    fun specListComesFromTheServerGroupedByTab() {
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/idPhotoSpecs")
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(activity)[SpecsViewModel::class.java]
        vm.getSpecs()
        await { vm.specs.value != null }
        val specs = vm.specs.value!!
        assertEquals(listOf("一寸照", "二寸照"), specs[1]!!.map { it.name })
        assertEquals(listOf("英语四六级照"), specs[2]!!.map { it.name })
        assertEquals(3, runBlocking { graph.localRepository().loadLocalSpecs() }.size)
    }

    /** A cut-out from the server is laid on each of the spec's background colours at the spec's pixel size. */
    @Test
    fun photoIsMadeToTheSpecSize() {
        val spec = runBlocking { graph.idPhotoRepository().getSpec(1) }.data.first { it.spec == 4 }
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
