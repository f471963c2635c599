package ocr

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropMoreViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The crop-more screen's view model, made by its host's Hilt factory, recognises the photos on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CropMoreViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            runBlocking { AppUrl.init(this) }
        }
    }

    @Test
    fun hostFactoryBuildsItAndItsBatchIsSavedAsOneRecord() {
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/cropMore")
        val host = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(host)[CropMoreViewModel::class.java]
        val file = File(app.cacheDir, "more.jpg")
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", file)
        OcrViewModel.batchOcr(vm, listOf(RCOcrResultBean(ocrType = RCOcrType.CameraWords, recordId = "", originalFile = file.path)))
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.loading.value != false && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val saved = runBlocking { graph.localRepository().getRecordById(vm.record.value!!.id) }
        assertEquals(1, saved.ocrResult.size)
        assertTrue(saved.ocrResult[0].txtContentLine!!.startsWith("识别 "))
    }
}
