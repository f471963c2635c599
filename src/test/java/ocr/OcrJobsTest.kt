/*
 * Tests the OCR and photo-translation view models directly, building each with the repositories
 * taken from the application's Hilt component, while StubServer answers network calls. Each test
 * writes a square JPEG page, starts one job (ocr, cameraScan or translate), and polls that job's
 * LiveData with await. Results are then checked against what localRepository has stored. The
 * server starts and AppUrl is initialised once per class, before setUp first reads the graph.
 */
package ocr

import android.app.Application
import androidx.lifecycle.LiveData
import app.di.AppComponent
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.ui.fragment.CropOneViewModel
import com.elretra.cameratranslator.ui.fragment.MultiplePreviewViewModel
import com.elretra.cameratranslator.ui.fragment.PhotoTransResultViewModel
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The OCR and photo-translation jobs' view models on the application's graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OcrJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var graph: AppComponent

    companion object {
        /** Before the application starts, so the graph's clients are built for the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
            runBlocking { AppUrl.init(this) }
        }
    }

    @Before
    fun setUp() {
        // The view models are built by hand from this graph rather than through a factory.
        graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    }

    /** A square photo of the given side, as the camera would leave it. */
    private fun page(side: Int): RCOcrResultBean {
        // Named by side, so pages of different sizes do not overwrite each other; a side of 200
        // gives page200.jpg.
        val file = File(app.cacheDir, "page$side.jpg")
        val image = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        ImageIO.write(image, "jpg", file)
        // The bean holds only the original file path, with an empty recordId.
        return RCOcrResultBean(ocrType = RCOcrType.CameraWords, recordId = "", originalFile = file.path)
    }

    /**
     * Polls for up to 10 s, running the main looper and sleeping 20 ms each round, until the
     * LiveData holds a non-null value. It returns the first such value, so one already set returns
     * at once, and it returns null on timeout.
     */
    private fun <T> await(live: LiveData<T>): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (live.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return live.value
    }

    @Test
    fun croppedPageIsRecognisedAndSavedAsARecord() {
        val vm = CropOneViewModel(graph.localRepository(), graph.ocrRepository())
        vm.ocr(page(200), null)
        val record = await(vm.recordData)!!
        // Reads the record back by id to show the text was saved and not only posted.
        val saved = runBlocking { graph.localRepository().getRecordById(record.id) }
        // The text itself is the assertion message, so a failure shows what came back.
        assertTrue(saved.ocrResult[0].txtContentLine, saved.ocrResult[0].txtContentLine!!.startsWith("识别 "))
        assertEquals(RCOcrType.CameraWords, saved.ocrType)
        assertEquals(false, vm.loadingData.value)
    }

    @Test
    fun tooSmallPageFailsWithItsMessageAndMakesNoRecord() {
        val vm = CropOneViewModel(graph.localRepository(), graph.ocrRepository())
        // A 20-pixel side is small enough for the job to fail with the expected message.
        vm.ocr(page(20), null)
        assertEquals(false, await(vm.loadingData))
        assertEquals("图片尺寸太小", await(vm.messageLive))
        // A failed job posts no record.
        assertNull(vm.recordData.value)
    }

    @Test
    fun previewedPageOfManyIsRecognisedAndStored() {
        val vm = MultiplePreviewViewModel(graph.localRepository(), graph.ocrRepository())
        val bean = page(120)
        vm.cameraScan(bean)
        val result = await(vm.ocrResult)!!
        // progress is 100 once the page's result is posted, and the crop file written for it must
        // exist.
        assertEquals(100, vm.progress.value)
        assertTrue(result.txtContentLine!!.startsWith("识别 "))
        assertTrue(File(result.cropFile).exists())
    }

    @Test
    fun photoTranslationOfTheEditedTextIsKeptWithTheRecord() {
        val vm = PhotoTransResultViewModel(graph.localRepository(), graph.ocrRepository())
        val bean = page(100).apply { isLine = true }
        val record = RCOcrRecordBean(recordName = "photo", ocrType = RCOcrType.CameraTranslate, ocrResult = mutableListOf(bean))
        // With ZH to EN, the expected translation is the given text prefixed with "[en] ".
        vm.setSourceLang(RCTranLangType.ZH)
        vm.setTargetLang(RCTranLangType.EN)
        vm.translate("你好", record)
        assertEquals("[en] 你好", await(vm.translatedText))
        // The record is looked up by the id it was built with, showing that translate stored it.
        val saved = runBlocking { graph.localRepository().getRecordById(record.id) }
        // The text passed to translate replaces txtContentLine, and the translation goes into
        // translateContent.
        assertEquals("你好", saved.ocrResult[0].txtContentLine)
        assertEquals("[en] 你好", saved.ocrResult[0].translateContent)
    }

    @Test
    fun refusedTranslationShowsTheServersReasonAndKeepsTheText() {
        val vm = PhotoTransResultViewModel(graph.localRepository(), graph.ocrRepository())
        val bean = page(100).apply { isLine = true; txtContentLine = "原文" }
        val record = RCOcrRecordBean(recordName = "photo", ocrType = RCOcrType.CameraTranslate, ocrResult = mutableListOf(bean))
        vm.setSourceLang(RCTranLangType.ZH)
        // AUTO as the target is refused: messageLive carries the server's reason, translatedText
        // stays null, and the bean keeps its old text.
        vm.setTargetLang(RCTranLangType.AUTO)
        vm.translate("你好", record)
        assertEquals("不支持的语种", await(vm.messageLive))
        assertNull(vm.translatedText.value)
        assertEquals("原文", bean.txtContentLine)
    }
}
