package check

import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding2.FragmentImageConvertBinding
import app.ui.binding2.ivAdd
import app.ui.binding2.rlFormat
import app.ui.binding2.rbCompressMode
import app.ui.binding2.sbQuality
import app.ui.binding2.llResize
import app.ui.binding2.sbResize
import app.ui.binding2.tvConvert
import app.ui.binding2.tvFormat
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.ui.fragment.ImageConvertFragment
import com.elretra.cameratranslator.utils.FileUtils
import common.router.AppRouter
import ocrres.OcrRun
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Image conversion (/app/imageConvert), opened as the tools' album picks open it. */
@RunWith(RobolectricTestRunner::class)
class ImageConvertTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val out get() = File(FileUtils.getDcimDirectory())

    @Before fun device() {
        out.parentFile!!.mkdirs()
    }

    private fun png(name: String, w: Int, h: Int) = File(OcrRun.app.cacheDir, name).also { f ->
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f)
    }.path

    private fun open(type: Int, vararg paths: String): ImageConvertFragment {
        val screen = OcrRun.open<ImageConvertFragment>(AppRouter.build("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(type))
            .withStringArrayList("paramTwo", arrayListOf(*paths)))
        common.await("pictures not listed") { screen.imageVm.items.size == paths.size }
        return screen
    }

    /** The app's toasts show their text in their own view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.elretra.cameratranslator.R.id.tv_text)?.text?.toString()

    private fun freeUses(open: Boolean) = Config.getPrefs().edit().putBoolean("is_cloud_control_open", open).commit()

    @After fun closeFreeUses() { Config.getPrefs().edit().clear().commit() }

    @Test
    fun aPngIsWrittenAsJpegAndTheResultPageOpens() {
        freeUses(true)
        val screen = open(6, png("a.png", 40, 30))
        val binding = screen.binding as FragmentImageConvertBinding
        assertEquals("JPG", binding.tvFormat.text.toString())
        assertEquals(View.VISIBLE, binding.rlFormat.visibility)
        assertEquals(2, screen.imageVm.itemCount) // the picture and the add slot
        val add = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding2.ConvertImageItemBinding>(binding.recyclerView.getChildAt(1))!!
        common.assertLaidOut(add.ivAdd) // the add slot's mark was 0×0: nothing showed where to add
        binding.tvConvert.performClick()
        common.await("no result page") { screen.requireActivity().isFinishing }
        val jpg = out.listFiles()!!.first { it.name.endsWith(".jpg") }
        val head = jpg.readBytes()
        assertEquals(0xFF.toByte(), head[0]); assertEquals(0xD8.toByte(), head[1]) // a JPEG
        val next = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals("/app/imageConvertResult", next.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** 图片格式转换 on the tools page (its libraries in place): the picked picture opens the format converter, which writes the format chosen there. */
    @Test
    fun theFormatToolWritesTheChosenFormat() {
        freeUses(true)
        listOf("libMagickCore-7.so", "libheif.so", "libMagickWand-7.so").forEach { File(FileUtils.getLibSoPath(), it).createNewFile() }
        shadowOf(OcrRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val tools = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val menu = UIDataProvider.getImageTools().first { tools.getString(it.nameRes) == "图片格式转换" }
        com.elretra.cameratranslator.router.RouterUtils.toFunction(tools, menu, "工具页", "图片工具")
        val album = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java, shadowOf(OcrRun.app).nextStartedActivity).setup().get()
        // The album hands its pick on as its import does.
        val screen = OcrRun.open<ImageConvertFragment> { com.elretra.album.AlbumHelper.resultListener!!.invoke(album, arrayListOf(png("w.png", 30, 20))) }
        common.await("pictures not listed") { screen.imageVm.items.size == 1 }
        val binding = screen.binding as FragmentImageConvertBinding
        assertEquals("图片格式转换", (screen.binding as app.ui.binding2.ImageConvertBinding).title)
        common.touch(binding.tvFormat)
        ShadowLooper.idleMainLooper()
        val picking = (screen.requireActivity().supportFragmentManager.findFragmentByTag("ImageTypeDialog")
            as com.elretra.cameratranslator.ui.dialog.ImageTypeDialog).dataBinding as app.ui.binding2.WheelBinding
        picking.wheelView.selectedItemPosition = (0 until picking.wheelView.data.size).first { picking.wheelView.data[it] == "WEBP" }
        picking.textConfirm.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the tap gate
        binding.tvConvert.performClick()
        common.await("no result page") { screen.requireActivity().isFinishing }
        // (Robolectric's bitmaps write PNG bytes for WEBP: the written file's type is its name.)
        assertEquals(listOf("webp"), out.listFiles()!!.map { it.extension })
    }

    /** 图片格式转换 to BMP writes a BMP, which Android has no encoder for (ImageMagick's coder writes it). */
    @Test
    fun theFormatConversionWritesABmp() {
        freeUses(true)
        val screen = open(1, png("m.png", 30, 20))
        val binding = screen.binding as FragmentImageConvertBinding
        common.touch(binding.tvFormat)
        val picking = (screen.requireActivity().supportFragmentManager.findFragmentByTag("ImageTypeDialog")
            as com.elretra.cameratranslator.ui.dialog.ImageTypeDialog).dataBinding as app.ui.binding2.WheelBinding
        picking.wheelView.selectedItemPosition = picking.wheelView.data.indexOf("BMP")
        picking.textConfirm.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the tap gate
        binding.tvConvert.performClick()
        common.await("no result page") { screen.requireActivity().isFinishing }
        assertEquals("BM", String(out.listFiles()!!.single { it.extension.lowercase() == "bmp" }.readBytes(), 0, 2))
    }

    @Test
    fun theFormatBoxOpensThePickerAndThePickedFormatIsShown() {
        val screen = open(6, png("f.png", 20, 20))
        val binding = screen.binding as FragmentImageConvertBinding
        common.touch(binding.tvFormat)
        ShadowLooper.idleMainLooper()
        val picker = screen.requireActivity().supportFragmentManager.findFragmentByTag("ImageTypeDialog")
            as com.elretra.cameratranslator.ui.dialog.ImageTypeDialog
        val picking = picker.dataBinding as app.ui.binding2.WheelBinding
        val wheel = picking.wheelView
        wheel.selectedItemPosition = (wheel.selectedItemPosition + 1) % 2
        val picked = wheel.selectedItemData as String
        picking.textConfirm.performClick()
        assertEquals(picked, binding.tvFormat.text.toString())
    }

    /** Batch compression writes at the preset picked: 标准 sets 60, 最小 40 (their words stood on each other's radios, so 最小 wrote larger files); the presets stood outside their radio group, so none set the quality and the photo was written at 100 %, larger than it was. */
    @Test
    fun aBatchCompressionWritesAtThePickedPreset() {
        freeUses(true)
        val source = File(OcrRun.noisyJpeg(200, 150))
        val screen = open(3, source.path)
        val modes = (screen.binding as FragmentImageConvertBinding).rbCompressMode
        fun tap(word: String) = (0 until modes.childCount).map { modes.getChildAt(it) as android.widget.RadioButton }
            .single { it.text == word }.performClick().let { screen.imageVm.items.single().quality }
        assertEquals(60, tap("标准"))
        assertEquals(40, tap("最小"))
        (screen.binding as FragmentImageConvertBinding).tvConvert.performClick()
        common.await("no result page") { screen.requireActivity().isFinishing }
        assertTrue(out.listFiles()!!.single { it.name.endsWith(".jpg") }.length() < source.length())
    }

    @Test
    fun aFingerOnTheStartButtonReachesItNotTheSliders() {
        freeUses(false)
        val screen = open(7, png("t.jpg", 20, 20))
        val binding = screen.binding as FragmentImageConvertBinding
        common.touch(binding.tvConvert)
        assertEquals("/app/vip", shadowOf(screen.requireActivity()).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    @Test
    fun aFingerOnAPicturesDeleteIconRemovesIt() {
        val kept = png("d2.png", 20, 20)
        val screen = open(6, png("d1.png", 20, 20), kept)
        val grid = (screen.binding as app.ui.binding2.ImageConvertBinding).recyclerView
        common.touch(grid.getChildAt(0).findViewById(com.elretra.cameratranslator.R.id.back_image_3))
        // The list that conversion reads keeps the other picture, and the grid shows it with the add slot.
        assertEquals(listOf(kept), screen.imageVm.items.map { it.path })
        assertEquals(2, grid.adapter!!.itemCount)
    }

    @Test
    fun spentFreeUsesGoToTheCashierAndAnUnchangedSizeOrFormatIsRefused() {
        // No free use (cloud control closed) and no VIP: the cashier opens, nothing is converted.
        freeUses(false)
        var screen = open(6, png("b.png", 20, 20))
        (screen.binding as FragmentImageConvertBinding).tvConvert.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("/app/vip", shadowOf(screen.requireActivity()).nextStartedActivity.getStringExtra("KEY_FRAGMENT_NAME"))
        assertFalse(out.listFiles()?.any { it.name.endsWith(".jpg") } == true)

        // Resizing at 100 % changes nothing and is refused.
        freeUses(true)
        screen = open(5, png("c.png", 20, 20))
        val binding = screen.binding as FragmentImageConvertBinding
        assertEquals(View.VISIBLE, binding.llResize.visibility)
        binding.sbResize.progress = 99
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // past the tap gate
        binding.tvConvert.performClick()
        assertEquals(screen.getString(com.elretra.cameratranslator.R.string.image_can_not_resize), toast())

        // BMP (one of ImageMagick's own coders) is written; a format it has no delegate for (HEIC) fails
        // with the conversion error and nothing is written.
        val vm = androidx.lifecycle.ViewModelProvider(screen.requireActivity() as FragmentActivity)[com.elretra.cameratranslator.ui.fragment.ImageConvertViewModel::class.java]
        var message: String? = null
        vm.messageLive.observeForever { message = it }
        vm.convert(screen.imageVm.items, "BMP", 7)
        common.await("no BMP written") { out.listFiles().orEmpty().any { it.name.endsWith(".bmp") && it.length() > 0 } }
        assertEquals("BM", String(out.listFiles()!!.first { it.name.endsWith(".bmp") }.readBytes(), 0, 2))
        vm.convert(screen.imageVm.items, "HEIC", 7)
        common.await("no error shown") { message != null }
        assertTrue(out.listFiles().orEmpty().none { it.name.endsWith(".heic") && it.length() > 0 })

        // A picture the repository refuses (over 50 MB, type 9) fails the run through ConvertErrorHandler.
        val big = File(OcrRun.app.cacheDir, "big.heic").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(52428801) } }
        message = null
        vm.convert(listOf(com.elretra.cameratranslator.model.bean.ConvertImageInfo(big.path)), "jpg", 9)
        common.await("no conversion failure shown") { message == "转换失败" }
        big.delete()
    }

    /** Compression shows its four modes, each with its word, the quality slider and the start button; the format and size controls stay hidden with their rows. */
    @Test
    fun compressionShowsItsModesAndSliderAndHidesTheFormat() {
        val b = open(3, png("k.png", 20, 20)).binding as FragmentImageConvertBinding
        val modes = (0 until b.rbCompressMode.childCount).map { b.rbCompressMode.getChildAt(it) as android.widget.RadioButton }
        common.assertLaidOut(*modes.toTypedArray(), b.sbQuality, b.tvConvert)
        assertTrue(modes.all { it.text.isNotEmpty() })
        assertFalse(b.tvFormat.isShown || b.sbResize.isShown)
    }

    /** The LZW coder's bit writer sends the bytes it still holds when flushed, the last one zero-padded, and ends sub-blocks (they stayed in its buffer). */
    @Test
    fun theBitWriterSendsItsLastBytesWhenFlushed() {
        fun bytes(subBlocks: Boolean) = java.io.ByteArrayOutputStream().also { image.png.encoder.BitWriter(it, subBlocks).apply { write(5, 3); write(0x1FF, 9); flush() } }
            .toByteArray().map { it.toInt() and 0xFF }
        assertEquals(listOf(2, 0xFD, 0x0F, 0), bytes(true))
        assertEquals(listOf(0xBF, 0xF0), bytes(false))
    }

    /** A GIF whose pixels the LZW coder packed reads back whole once the coder is finished, and the end code takes the width a decoder has reached (the last code and the end code were never written). */
    @Test
    fun anLzwCodedGifReadsBackWholeOnceFinished() {
        val pixels = ByteArray(100 * 100).also { java.util.Random(1).nextBytes(it) }
        val gif = java.io.ByteArrayOutputStream()
        gif.write("GIF89a".toByteArray()); gif.write(byteArrayOf(100, 0, 100, 0, 0xF7.toByte(), 0, 0)) // 256 greys
        repeat(256) { gif.write(byteArrayOf(it.toByte(), it.toByte(), it.toByte())) }
        gif.write(byteArrayOf(0x2C, 0, 0, 0, 0, 100, 0, 100, 0, 0, 8))
        image.png.encoder.LzwEncoder(gif, 8, false).apply { encode(pixels, 0, pixels.size); finish() }
        gif.write(0x3B)
        val read = javax.imageio.ImageIO.read(java.io.ByteArrayInputStream(gif.toByteArray())).raster
        assertEquals(pixels.map { it.toInt() and 0xFF }, pixels.indices.map { read.getSample(it % 100, it / 100, 0) })
        // Early change: clear and 254 codes at 9 bits, then the end code (257) at 10 bits and 7 padding bits.
        val tiff = java.io.ByteArrayOutputStream().also { image.png.encoder.LzwEncoder(it, 8, true).apply { encode(ByteArray(254) { i -> i.toByte() }, 0, 254); finish() } }
        assertEquals(289 to 257, tiff.size() to (java.math.BigInteger(1, tiff.toByteArray()).shiftRight(7).toInt() and 0x3FF))
    }
}
