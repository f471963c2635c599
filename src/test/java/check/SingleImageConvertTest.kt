/*
 * Each test opens the one-picture tool by its route for a numeric type, presses start and judges
 * the outcome by what lands in the DCIM directory, which toast shows and whether the activity
 * finishes. Types 2 and 4 run on the device and are checked against the source's size. Type 9 goes
 * through the local stub server, so `StubServer.start` and `AppUrl.init` must run before its
 * screen opens. The free-use flag is set before each test and every preference is cleared after
 * it.
 */
package check

import app.ui.binding2.EditFormBinding
import app.ui.binding2.btnStart
import app.ui.binding2.etHeight
import app.ui.binding2.etTargetSize
import app.ui.binding2.etWidth
import app.ui.binding2.ivDelete
import app.ui.binding2.ivImage
import app.ui.binding2.tvSize
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.fragment.SingleImageConvertFragment
import com.elretra.cameratranslator.utils.FileUtils
import common.router.AppRouter
import ocrres.OcrRun
import ocrres.OcrRun.noisyJpeg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import javax.imageio.ImageIO

/** One picture compressed or resized (/app/singleImageConvert), opened as the tools' single pick opens it. */
@RunWith(RobolectricTestRunner::class)
class SingleImageConvertTest {
    /**
     * The rule resets the click gates between tests, so a tap in one test is not held back by a
     * tap from an earlier one.
     */
    @get:Rule val clickGates = common.ClickGateReset()
    private val out get() = File(FileUtils.getDcimDirectory())

    /**
     * The DCIM directory's parent is created up front, because the tests list the directory's
     * files and compare them with the source.
     */
    @Before fun device() {
        out.parentFile!!.mkdirs()
        Config.getPrefs().edit().putBoolean("is_cloud_control_open", true).commit() // the free uses
    }

    /**
     * Clearing every preference takes the free-use flag away, along with anything a test's run
     * stored, before the next test begins.
     */
    @After fun closeFreeUses() { Config.getPrefs().edit().clear().commit() }

    /**
     * The route carries the type's info as paramOne and the single picture path as paramTwo, the
     * same two parameters the tools' single pick passes.
     */
    private fun open(type: Int, picture: String) = OcrRun.open<SingleImageConvertFragment>(AppRouter.build("/app/singleImageConvert")
        .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(type)).withString("paramTwo", picture))

    @Test
    fun aPictureIsCompressedBelowTheAskedSize() {
        val source = noisyJpeg(300, 200)
        val screen = open(2, source)
        val binding = screen.binding as EditFormBinding
        // Integer division truncates the size to whole KB: a 51,700-byte file gives 50, so the
        // form should offer 40 (0.8 × 50 truncated) as the target.
        val kb = File(source).length() / 1024
        assertEquals("图片压缩", binding.title) // type 2 compresses
        assertEquals("当前大小：${kb}KB", binding.tvSize.text.toString())
        assertEquals((0.8f * kb).toInt().toString(), binding.etTargetSize.text.toString())
        binding.btnStart.performClick()
        common.await("no result page") { screen.requireActivity().isFinishing }
        // The bound is the offered target in bytes: with the 50 KB example the output must be at
        // most 40 × 1024 = 40,960 bytes.
        assertTrue(out.listFiles()!!.single().length() <= (0.8f * kb).toInt() * 1024)
        assertEquals("/app/imageConvertResult", shadowOf(screen.requireActivity()).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun aResizeKeepsTheRatioAndAnUnchangedSizeIsRefused() {
        val screen = open(4, noisyJpeg(300, 200))
        val binding = screen.binding as EditFormBinding
        // The width field is filled only after the picture's size has been read, so the test waits
        // until it shows 300.
        common.await("size not read") { binding.etWidth.text.toString() == "300" }
        common.assertLaidOut(binding.ivImage, binding.ivDelete, binding.tvSize, binding.etWidth, binding.etHeight, binding.btnStart) // all stood at the top-left, the delete 0×0
        binding.etWidth.setText("150")
        // The height follows the width at the source's 300:200 ratio: 150 × 200 / 300 = 100.
        assertEquals("100", binding.etHeight.text.toString())
        binding.btnStart.performClick()
        common.await("no result page") { screen.requireActivity().isFinishing }
        val size = ImageIO.read(out.listFiles()!!.single())
        assertEquals(150, size.width); assertEquals(100, size.height)

        // A fresh 300×200 picture is left unedited, so start must be refused rather than writing a
        // second file.
        val again = open(4, noisyJpeg(300, 200))
        val form = again.binding as EditFormBinding
        common.await("size not read") { form.etWidth.text.toString() == "300" }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the tap gate
        form.btnStart.performClick()
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
            ?.findViewById<android.widget.TextView>(com.elretra.cameratranslator.R.id.tv_text)?.text.toString()
        assertEquals("尺寸与原图相同，请修改", toast)
    }

    /** RAW to PNG on the backend stand-in: a file that is no picture fails with the server's message; a picture comes back as a PNG in the album (it came back as text). */
    @Test
    fun aRawPictureBecomesAPngAndAFileThatIsNoPictureIsRefused() {
        server.StubServer.start()
        kotlinx.coroutines.runBlocking { com.elretra.cameratranslator.di.AppUrl.init(this) }
        fun convert(raw: String) {
            val screen = open(9, raw)
            (screen.binding as EditFormBinding).btnStart.performClick()
            val (end, toasts) = System.currentTimeMillis() + 10_000 to org.robolectric.shadows.ShadowToast.shownToastCount()
            // The loop polls for up to 10 seconds, idling the main looper 500 ms each pass, and
            // stops once a new toast has shown or any file exists in the output directory.
            while (System.currentTimeMillis() < end && org.robolectric.shadows.ShadowToast.shownToastCount() == toasts && out.listFiles().isNullOrEmpty()) {
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(10)
            }
        }
        // A text file given a .cr2 name has to produce the server's message and leave the output
        // directory empty.
        convert(File(OcrRun.app.cacheDir, "a.cr2").apply { writeText("no picture") }.path)
        assertEquals("无法识别的图片", common.Toasts.latestText())
        assertTrue(out.listFiles().isNullOrEmpty())
        // A real 40×30 JPEG is copied under a .cr2 name, and the PNG that comes back must keep its
        // 40-pixel width.
        convert(noisyJpeg(40, 30).let { File(it).copyTo(File("$it.cr2")).path })
        assertEquals(40, ImageIO.read(out.listFiles()!!.single()).width)
    }

    /** A resize that fails (a GIF, whose format it doesn't write) is reported and opens no result page (it went on as done, with no file). */
    @Test
    fun aFailedResizeIsReportedAndOpensNoResult() {
        val gif = File(OcrRun.app.cacheDir, "p.gif").also { ImageIO.write(ImageIO.read(File(noisyJpeg(300, 200))), "gif", it) }
        val screen = open(4, gif.path)
        val binding = screen.binding as EditFormBinding
        common.await("size not read") { binding.etWidth.text.toString() == "300" }
        binding.etWidth.setText("150")
        binding.btnStart.performClick()
        common.await("no failure shown") { common.Toasts.latestText() == "图片修改尺寸失败" }
        // The activity still standing shows that the failure did not go on to the result page.
        assertFalse(screen.requireActivity().isFinishing)
    }

    /** The size fields take digits only: a letter typed into either is not taken (their watchers crashed on it). */
    @Test
    fun aLetterTypedIntoTheSizeIsNotTaken() {
        val binding = open(4, noisyJpeg(300, 200)).binding as EditFormBinding
        common.await("size not read") { binding.etWidth.text.toString() == "300" }
        binding.etWidth.append("a")
        binding.etHeight.append("x")
        // Both fields keep their original 300 and 200, so neither appended letter was taken.
        assertEquals("300" to "200", binding.etWidth.text.toString() to binding.etHeight.text.toString())
    }
}
