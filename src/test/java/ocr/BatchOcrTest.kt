package ocr

import android.app.Application
import app.di.AppComponent
import app.ocr.viewmodel.OcrViewModel
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The batch OCR recognises every page on the backend stand-in and saves them as one record. */
@RunWith(RobolectricTestRunner::class)
class BatchOcrTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            runBlocking { AppUrl.init(this) }
        }
    }

    private fun page(name: String): RCOcrResultBean {
        val file = File(app.cacheDir, "$name.jpg")
        ImageIO.write(BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return RCOcrResultBean(ocrType = RCOcrType.CameraWords, recordId = "", originalFile = file.path)
    }

    @Test
    fun twoPagesAreRecognisedAndSavedInOneRecord() {
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val vm = OcrViewModel(graph.localRepository(), graph.ocrRepository())
        OcrViewModel.batchOcr(vm, listOf(page("a"), page("b")))
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.loading.value != false && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(100, vm.ocrProgress.value)
        val saved = runBlocking { graph.localRepository().getRecordById(vm.record.value!!.id) }
        assertEquals(2, saved.ocrResult.size)
        saved.ocrResult.forEach { assertTrue(it.txtContentLine, it.txtContentLine!!.startsWith("识别 ")) }
    }
}
