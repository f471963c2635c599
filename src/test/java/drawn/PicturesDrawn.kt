/*
 * Runs three picture-producing flows under Robolectric's native graphics and checks pixels of the
 * pictures they write. picture draws test images with java.awt into the cache directory, open
 * hosts each started intent in the activity class it names, and tap idles a second before
 * clicking. Each test moves through the app's screens, keeping each next started intent before
 * opening it, then waits with idleUntil on view-model or view state before decoding the result
 * bitmaps: a disc count from an album photo, an ID photo's recoloured background, and a watermark
 * on a PDF page preview.
 */
package drawn

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.ui.binding2.PdfDialogWaterMarkSettingBinding
import app.di.AppComponent
import app.prefs.AppSettings
import app.prefs.AppState
import app.prefs.UserSessionManager
import app.ui.binding2.FragmentSearchPdfBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.ImageCountConfig
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.dialog.redButton
import com.elretra.cameratranslator.ui.fragment.CropOneViewModel
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.fragment.RCInnerCropOneFragment
import com.elretra.cameratranslator.ui.fragment.RCPdfImagePreViewFragment
import com.elretra.cameratranslator.ui.fragment.RCSearchPDFFragment
import com.elretra.cameratranslator.ui.fragment.btnAlbum
import com.elretra.cameratranslator.ui.fragment.identification.MakeIdPhotoFragment
import common.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.awt.Color as AwtColor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Screens whose result is a drawn picture, on Robolectric's native graphics (the suite's legacy graphics draw nothing).
 * They run in a JVM of their own (pom: the native-graphics run), as a second graphics mode beside the suite's would load
 * the app's native library in a second class loader.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicturesDrawn {
    @get:Rule val clicks = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Draws on a w by h RGB image with the given block, saves it as JPEG, which is lossy so
     * colours come back approximate, and returns the file path.
     */
    private fun picture(name: String, w: Int, h: Int, draw: java.awt.Graphics2D.() -> Unit) = File(app.cacheDir, name).also {
        ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { createGraphics().draw() }, "jpg", it)
    }.path

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent?) =
        Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get() as AppCompatActivity

    private fun fragment(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentById(R.id.activity_container)!!

    /**
     * Lets a second of main-looper time pass before the click, so a click gate left by the
     * previous tap is past.
     */
    private fun tap(view: android.view.View) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); view.performClick() }

    /** Counting: an album picture of 24 dark discs, 开始计数 on its crop: the result counts 24 and marks each disc (the model found none). */
    @Test
    fun aPictureOfDiscsCountsEachDisc() {
        val discs = picture("discs.jpg", 600, 400) {
            color = AwtColor(230, 230, 230); fillRect(0, 0, 600, 400)
            // A 6 by 4 grid of 60-pixel discs on a 95-pixel pitch: disc i sits at x = 20 + (i % 6)
            // * 95, y = 20 + (i / 6) * 95, so disc 7 starts at (115, 115) and disc 23 spans x 495
            // to 555 and y 305 to 365, inside the 600 by 400 picture.
            color = AwtColor(40, 40, 40); repeat(24) { fillOval(20 + it % 6 * 95, 20 + it / 6 * 95, 60, 60) }
        }
        StubServer.start()
        // Initialises the shared model manager on the app's files directory; its listener is
        // cleared at the end of the test.
        ModelManager.INSTANCE.initialize(app.filesDir.path)
        AppState.guideShown = false
        AppSettings.isFirstRun = false
        // Camera and storage permissions are granted up front so the camera and album screens need
        // not ask.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A plain AppCompatActivity is the screen startOcr launches from.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RouterUtils.startOcr(home, RCOcrType.SteelTubeCount)
        val camera = open(shadowOf(home).nextStartedActivity)
        idleUntil("no model") { ImageCountConfig.modelBean?.hasUpdate() == false }
        tap((fragment(camera) as MainFunctionFragment).mDataBinding.btnAlbum)
        shadowOf(Looper.getMainLooper()).idle()
        val album = open(shadowOf(camera).nextStartedActivity)
        // Hands the disc picture's path to the album's result listener, as a pick in the album
        // would.
        com.elretra.album.AlbumHelper.resultListener!!.invoke(album, arrayListOf(discs))
        var next: Intent? = null
        // nextStartedActivity pops the intent, so it is kept in next the moment it appears instead
        // of being read twice.
        idleUntil("no crop") { shadowOf(album).nextStartedActivity?.also { next = it } != null }
        val crop = open(next)
        // The crop screen's inner fragment may not exist yet, so the lookup gives null until it
        // does.
        fun inner() = fragment(crop).childFragmentManager.fragments.firstOrNull() as? RCInnerCropOneFragment
        // Waits until the crop has its four corner points before Save is tapped.
        idleUntil("no crop corners") { inner()?.ocrResultBean?.points?.size == 4 }
        tap(inner()!!.mDataBinding.btnSave)
        idleUntil("no count") { shadowOf(crop).nextStartedActivity?.getStringExtra("KEY_FRAGMENT_NAME") == "/app/imageCountPreview" }
        val page = androidx.lifecycle.ViewModelProvider(crop)[CropOneViewModel::class.java].recordData.value!!.ocrResult[0]
        // The count text reads 24, one per drawn disc.
        assertEquals("总计: 24", page.getTextContent())
        // The crop file is the picture before marking, the download file the marked result.
        val (plain, marked) = listOf(page.cropFile, page.downloadFile).map { BitmapFactory.decodeFile(it) }
        // Inside the first disc, above its number, the marked picture lays the model's red over it.
        val x = 50 * plain.width / 600
        // Scales the drawing point (50, 28) to the decoded size: the first disc spans 20 to 80 on
        // both axes, so the point lies inside it near its top; at 600 by 400 it stays (50, 28), at
        // 1200 by 800 it becomes (100, 56).
        val y = 28 * plain.height / 400
        // At that point the marked picture is more than 40 redder than the plain one.
        assertTrue(Color.red(marked.getPixel(x, y)) - Color.red(plain.getPixel(x, y)) > 40)
        // Clears the listener on the shared ModelManager instance so it does not outlive this
        // test.
        ModelManager.INSTANCE.setOnModeManageListener(null)
    }

    /** ID photo: the person is cut out of the photo's grey wall, so the chosen blue shows behind the head (it kept its wall). */
    @Test
    fun theChosenColourShowsBehindThePerson() {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        ((app as RecognizeApp).generatedComponent() as AppComponent).idPhotoConfig().specInfo =
            SpecInfo(4, 2, "二寸", 300, 413, 579, 35, 49, colors = listOf("white", "blue"))
        val portrait = picture("portrait.jpg", 600, 800) {
            color = AwtColor(200, 200, 200); fillRect(0, 0, 600, 800)
            // A grey wall of 200 on every channel, a dark head oval from 180 to 420 on both axes,
            // and a body from x 150 to 450 running from y 420 to the bottom.
            color = AwtColor(50, 40, 30); fillOval(180, 180, 240, 240); fillRect(150, 420, 300, 380)
        }
        // Opens the ID-photo maker route with the portrait's path.
        ARouter.getInstance().build("/app/makeIdPhoto").withString("paramOne", portrait).navigation(app)
        val maker = open(shadowOf(app).nextStartedActivity)
        val vm = androidx.lifecycle.ViewModelProvider(maker)[MakeIdPhotoFragment.MakeIdPhotoViewModel::class.java]
        // colorMap maps each colour name to the file of the photo made on that background.
        idleUntil("no photo made") { vm.colorMap.value != null }
        val blue = BitmapFactory.decodeFile(vm.colorMap.value!!["blue"])
        // The wall's corner is the blue #3C90E8; the head keeps its dark colour.
        assertTrue(Color.blue(blue.getPixel(5, 5)) - Color.red(blue.getPixel(5, 5)) > 100)
        // The pixel at (206, 217) keeps red below 100, so it was not recoloured.
        assertTrue(Color.red(blue.getPixel(206, 217)) < 100)
    }

    /** PDF watermark: a PDF picked for 添加水印, the mark confirmed in red: the page preview shows the page with the red mark, as the PDF has it (it showed the bare page). */
    @Test
    fun theConfirmedMarkShowsOnThePreviewsPages() {
        // Puts a two-page PDF in the Download folder and makes the fake media store return its
        // path.
        pdf.PdfPickTest.FakeMediaStore.path = pdf.PdfFiles.make(File(android.os.Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }, "two.pdf", 2)
        // Registers the fake provider under the media authority so the picker's query reaches it.
        Robolectric.setupContentProvider(pdf.PdfPickTest.FakeMediaStore::class.java, "media")
        // Saves a logged-in user with a VIP entry before the picker opens.
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        // Opens the PDF picker for the watermark tool.
        ARouter.getInstance().build("/app/searchPDF").withSerializable("paramTwo", RCOcrType.PdfWatermark).navigation(app)
        val picker = fragment(open(shadowOf(app).nextStartedActivity)) as RCSearchPDFFragment
        val list = (picker.binding as FragmentSearchPdfBinding).recyclerView
        idleUntil("no PDF listed") { list.childCount > 0 }
        // Tapping the first listed PDF starts the preview.
        tap(list.getChildAt(0))
        var next: Intent? = null
        idleUntil("no preview") { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val preview = fragment(open(next)) as RCPdfImagePreViewFragment
        idleUntil("no watermark dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's binding is found from the first child of its content view.
        val dialog = DataBindingUtil.getBinding<PdfDialogWaterMarkSettingBinding>(ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        tap(dialog.redButton)
        // Red is picked before confirming, so the mark is drawn in red.
        tap(dialog.confirmButton)
        // Gives null until the first page's ImageView holds a bitmap drawable; the wait below
        // samples every second pixel in each direction and ends as soon as one has red exceeding
        // green by more than 60.
        fun page() = ((preview.mDataBinding.pageList.getChildAt(0) as? ImageView)?.drawable as? BitmapDrawable)?.bitmap
        // The test page is black on white: red pixels are the mark's.
        idleUntil("the page shows no red mark") { page()?.let { b -> (0 until b.width step 2).any { x -> (0 until b.height step 2).any { y ->
            b.getPixel(x, y).let { Color.red(it) - Color.green(it) > 60 } } } } == true }
    }
}
