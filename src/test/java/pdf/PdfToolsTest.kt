package pdf

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.repository.impl.unzip
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.Pdf2HtmlPreviewViewModel
import com.elretra.cameratranslator.ui.fragment.Pdf2ImagePreviewViewModel
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.di.AppUrl
import common.await
import server.DataHandlers
import server.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.di.AppComponent
import app.prefs.LocalService
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.frame.exception.AppException
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The device's PDF tools, reached through the application's repository as the convert screens call it. */
@RunWith(RobolectricTestRunner::class)
class PdfToolsTest {
    private val graph get() = (RuntimeEnvironment.getApplication() as RecognizeApp).generatedComponent() as AppComponent
    private val repository: OcrRepository get() = graph.ocrRepository()
    private val dir get() = RuntimeEnvironment.getApplication().cacheDir

    private fun pdf(name: String, pages: Int, password: String? = null) = PdfFiles.make(dir, name, pages, password)

    private fun text(path: String) = PdfFiles.text(path)

    private fun transform(type: RCOcrType, path: String, pwd: String? = null, pages: List<Int>? = null, options: List<PdfOptions>? = null) =
        runBlocking { repository.quickTransform(path, pwd, type, "job-" + type.name, null, null, pages, options, null)!! }

    @Test
    fun splitKeepsTheChosenPagesInOrder() {
        val result = transform(RCOcrType.PdfSplit, pdf("five.pdf", 5), pages = listOf(1, 2, 4)).single()
        assertEquals(listOf("page 1", "page 2", "page 4"), text(result.downloadFile!!).trim().lines())
        assertTrue(File(result.txtContentLine!!).length() > 0)
    }

    @Test
    fun mergeJoinsTheFilesInListOrder() {
        val options = listOf(PdfOptions(path = pdf("b.pdf", 2)), PdfOptions(path = pdf("a.pdf", 1, "pw"), pwd = "pw"))
        val result = transform(RCOcrType.PdfMerge, "", options = options).single()
        assertEquals(listOf("page 1", "page 2", "page 1"), text(result.downloadFile!!).trim().lines())
    }

    @Test
    fun unlockWritesTheDocumentWithoutItsPassword() {
        val result = transform(RCOcrType.PdfDecryption, pdf("locked.pdf", 2, "secret"), "secret").single()
        Loader.loadPDF(File(result.downloadFile!!)).use { assertEquals(false, it.isEncrypted); assertEquals(2, it.numberOfPages) }
    }

    @Test
    fun pdfToImagesGivesAPageImageEachAndAZip() {
        val results = transform(RCOcrType.Pdf2Image, pdf("two.pdf", 2))
        assertEquals(2, results.size)
        val image = android.graphics.BitmapFactory.decodeFile(results[1].originalFile)
        assertEquals(612 * 180 / 72, image.width)
        assertTrue(File(results[0].downloadFile!!).name.endsWith(".zip"))
    }

    /** The page images (in their folder, the zip and the album) are named in page order after the job. */
    @Test
    fun pdfToImagesNamesThePagesInOrder() {
        val results = transform(RCOcrType.Pdf2Image, pdf("three.pdf", 3))
        assertEquals(listOf("job-Pdf2Image_1.jpg", "job-Pdf2Image_2.jpg", "job-Pdf2Image_3.jpg"), results.map { File(it.originalFile).name })
    }

    /** A PDF whose two pages each draw one picture, 40 and 60 px wide. */
    private fun picturesPdf(): String {
        val file = File(dir, "pictures.pdf")
        PDDocument().use { doc ->
            for (w in listOf(40, 60)) {
                val page = PDPage().also { doc.addPage(it) }
                val image = LosslessFactory.createFromImage(doc, java.awt.image.BufferedImage(w, 30, java.awt.image.BufferedImage.TYPE_INT_RGB))
                PDPageContentStream(doc, page).use { it.drawImage(image, 10f, 10f) }
            }
            doc.save(file)
        }
        return file.absolutePath
    }

    @Test
    fun imageExtractionSavesEveryDrawnImage() {
        val results = transform(RCOcrType.PdfExtractImage, picturesPdf())
        assertEquals(listOf(40, 60), results.map { android.graphics.BitmapFactory.decodeFile(it.originalFile).width })
        assertTrue(results[0].downloadFile!!.endsWith("job-PdfExtractImage.zip"))
    }

    /** The images of two extraction jobs, each saved to the album from its result page: the second keeps the first's. */
    @Test
    fun extractedImagesOfTwoJobsAllStayInTheAlbum() {
        val album = File(com.elretra.cameratranslator.utils.FileUtils.getDcimDirectory()).apply { mkdirs() }
        val vm = hostVm("/app/quickTransformResult", com.elretra.cameratranslator.ui.fragment.PdfTransformResultViewModel::class.java)
        for ((job, key) in listOf("提取图片_1", "提取图片_2").withIndex()) {
            val results = runBlocking { repository.quickTransform(picturesPdf(), null, RCOcrType.PdfExtractImage, key, null, null, null, null, null)!! }
            vm.save2Album(RCOcrRecordBean(key, RCOcrType.PdfExtractImage, ocrResult = ArrayList(results)))
            for (i in 0 until 100) { if (album.list()!!.size >= 2 * (job + 1)) break; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        assertEquals(4, album.list()!!.size)
    }

    @Test
    fun textBecomesPdfAndWord() = runBlocking {
        val service: LocalService = graph.localService()
        val long = (1..80).joinToString("\n") { "line $it" }
        val pdf = service.textToPDF(long, File(dir, "t.pdf").absolutePath)
        Loader.loadPDF(File(pdf)).use { assertEquals(2, it.numberOfPages) }
        assertTrue(text(pdf).contains("line 80"))
        val word = service.textToWord("hello word", File(dir, "t.docx").absolutePath)
        org.apache.poi.xwpf.usermodel.XWPFDocument(File(word).inputStream()).use { assertEquals("hello word", it.paragraphs[0].text) }
    }

    /** A text PDF made for a VIP user carries the app's name as a watermark over the page. */
    @Test
    fun vipTextPdfCarriesTheWatermark() = runBlocking {
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        try {
            val pdf = graph.localService().textToPDF("body", File(dir, "vip.pdf").absolutePath)
            // The rotated rows come out of the text extractor broken into short lines.
            assertTrue(text(pdf).replace("\n", "").contains("Camera Translator"))
        } finally {
            UserSessionManager.logout()
        }
    }

    /** A VIP text over two pages carries the watermark on the first page too (it went only on the last). */
    @Test
    fun vipWatermarkIsOnEveryPage() = runBlocking {
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        try {
            val pdf = graph.localService().textToPDF((1..80).joinToString("\n") { "line $it" }, File(dir, "vip2.pdf").absolutePath)
            val first = Loader.loadPDF(File(pdf)).use { org.apache.pdfbox.text.PDFTextStripper().apply { endPage = 1 }.getText(it) }
            assertTrue(first.replace("\n", "").contains("Camera Translator"))
        } finally {
            UserSessionManager.logout()
        }
    }

    /** A wrong password fails unlocking (and leaves no file); empty inputs fail merge and split. */
    @Test
    fun wrongPasswordAndEmptyInputFail() {
        val locked = pdf("locked2.pdf", 1, "secret")
        try { transform(RCOcrType.PdfDecryption, locked, "nope"); fail() } catch (e: AppException) { assertEquals("密码错误", e.message) }
        assertEquals(false, File(graphPdfDir(), "job-PdfDecryption.pdf").exists())
        try { transform(RCOcrType.PdfMerge, "", options = emptyList()); fail() } catch (e: OcrException) { assertEquals(20025, e.errorCode) }
        try { transform(RCOcrType.PdfSplit, locked, "nope", pages = listOf(1)); fail() } catch (e: OcrException) { assertEquals(20024, e.errorCode) }
        try { transform(RCOcrType.Pdf2Image, locked, "nope"); fail() } catch (e: OcrException) { assertEquals(20012, e.errorCode) }
    }

    /** The preview pages' view models: a PDF-to-images record shows its page images, a PDF-to-HTML one the page unpacked from the server's zip. */
    @Test
    fun previewsShowTheConvertedPages() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val pages = transform(RCOcrType.Pdf2Image, pdf("two-more.pdf", 2))
        val images = hostVm("/app/pdf2ImagePreview", Pdf2ImagePreviewViewModel::class.java)
        images.getImagesList(RCOcrRecordBean("pages", RCOcrType.Pdf2Image, ocrResult = ArrayList(pages)))
        await { images.images.value != null }
        assertEquals(pages.map { it.originalFile }, images.images.value)

        // PDF to HTML runs on the server (the backend stand-in); its zip is unpacked beside the download.
        val result = transform(RCOcrType.Pdf2Html, pdf("web.pdf", 1)).single()
        val vm = hostVm("/app/pdf2HtmlPreview", Pdf2HtmlPreviewViewModel::class.java)
        vm.getHtmlPath(RCOcrRecordBean("h", RCOcrType.Pdf2Html, ocrResult = arrayListOf(result)))
        await { vm.htmlPath.value != null }
        assertEquals(File(result.unZipDir, "index.html").absolutePath, vm.htmlPath.value)
        assertTrue(File(vm.htmlPath.value!!).readText().contains("<p>"))
    }

    /** A Word file made a PDF on the server comes back as a PDF that the PDF tools read again (the file screens count its pages on a pick). */
    @Test
    fun aWordFileConvertedOnTheServerIsAPdf() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val word = File(dir, "w.docx").apply { writeText("hello") }
        val result = transform(RCOcrType.Word2Pdf, word.absolutePath).single()
        assertTrue(result.downloadFile!!.endsWith(".pdf"))
        assertEquals(1, com.elretra.cameratranslator.model.local.LocalPicToPDF.getPageCount(result.downloadFile!!, ""))
    }

    /** A result download the server answers with 404 fails the conversion: no error page is kept as the converted file. */
    @Test
    fun aResultTheServerCannotHandOverFailsTheConversion() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        StubServer.route("/data_files/*") { StubServer.Response.status(404) }
        val word = File(dir, "w.docx").apply { writeText("hello") }
        try { transform(RCOcrType.Word2Pdf, word.absolutePath); fail() } catch (e: retrofit2.HttpException) { assertEquals(404, e.code()) }
    }

    /** A result query that the server keeps failing (500) ends a server conversion and a picture conversion with that error after 35 queries (each was retried forever). */
    @Test
    fun aResultQueryThatKeepsFailingFailsTheConversion() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val queries = java.util.concurrent.atomic.AtomicInteger()
        // Past 50 failures the server drops the task, so a poll without a limit ends too.
        StubServer.route("/api/v4/taskstate") { if (queries.incrementAndGet() > 50) StubServer.Response.json("{\"code\":12001,\"message\":\"任务不存在\",\"requestUrl\":\"taskstate\"}") else StubServer.Response.status(500) }
        val word = File(dir, "w.docx").apply { writeText("hello") }
        for (convert in listOf<suspend () -> Any?>({ repository.quickTransform(word.absolutePath, null, RCOcrType.Word2Pdf, "job", null, null, null, null, null) },
                { repository.convertImageToJpg(word.absolutePath, "png") })) {
            queries.set(0)
            try { runBlocking(NoWait) { convert() }; fail() } catch (e: retrofit2.HttpException) { assertEquals(500, e.code()) }
            assertEquals(35, queries.get())
        }
    }

    /** Runs in place and lets each delay pass at once, so a poll's waits take no time. */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private object NoWait : kotlinx.coroutines.CoroutineDispatcher(), kotlinx.coroutines.Delay {
        override fun isDispatchNeeded(context: kotlin.coroutines.CoroutineContext) = false
        override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = block.run()
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: kotlinx.coroutines.CancellableContinuation<Unit>) =
            continuation.resumeWith(Result.success(Unit))
    }

    @After fun restoreRoutes() = DataHandlers.install()

    private fun <T : androidx.lifecycle.ViewModel> hostVm(route: String, type: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", route)
        return ViewModelProvider(Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get())[type]
    }

    /** Unpacking a result zip keeps its files and skips an entry that climbs out of the folder. */
    @Test
    fun unzipSkipsEntriesOutsideTheFolder() {
        val zip = File(dir, "r.zip")
        java.util.zip.ZipOutputStream(zip.outputStream()).use {
            for (name in listOf("index.html", "../evil.html")) { it.putNextEntry(java.util.zip.ZipEntry(name)); it.write(name.toByteArray()); it.closeEntry() }
        }
        val out = File(dir, "r")
        assertEquals(out.absolutePath, unzip(zip, out))
        assertEquals("index.html", File(out, "index.html").readText())
        assertEquals(false, File(dir, "evil.html").exists())
    }

    private fun graphPdfDir() = com.elretra.cameratranslator.utils.FileUtils.getPdfDirectory()
}
