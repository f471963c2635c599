/*
 * Follows the word-capture tool from the home screen's 工具 tab into WordTranslateNewActivity, feeds
 * the camera one synthetic preview frame and waits for translateState 2 before comparing the read
 * text, the saved record and the collect button. Robolectric has no real camera or surface, so
 * @Before registers a back camera with ShadowCamera and grants permissions, and the test fires
 * surfaceCreated itself before reading cameraHelper.camera. The second test routes the stub's OCR
 * endpoint to fail and counts its requests, checking that a frame after a failed one reaches the
 * endpoint again.
 */
package transtools

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity
import com.elretra.cameratranslator.utils.FileUtils
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.HuDunLanguage
import com.hd.trans.network.PreferenceMgr
import com.hd.trans.ui.base.TransInit
import common.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import server.StubServer
import java.io.File
import java.time.Duration

/** Home → 工具 → 取词翻译: the camera pointed at a page, the text read is translated and recorded, and the result collected. */
@RunWith(RobolectricTestRunner::class)
class WordTranslateTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    /** The start's SDK set-up for the translation module, a pair of languages saved, a back camera, the OCR library downloaded. */
    @Before fun device() {
        StubServer.start()
        TransInit.setTransApplicationContext(app)
        com.hd.trans.utils.ToastUtils.init(app)
        DataBaseMgr.init(app)
        DataBaseMgr.getInstance().addLanguages(listOf(
            HuDunLanguage(1L, "英语", "en", "en-GB", "EN", "Y", "", "", 1),
            HuDunLanguage(2L, "法语", "fr", "fr-FR", "FR", "F", "", "", 1)))
        PreferenceMgr.getInstance().translatePreference.saveTansFromLanguage("英语")
        PreferenceMgr.getInstance().translatePreference.saveTansToLanguage("法语")
        // Camera id 0, facing back, sensor orientation 90; tearDown clears it.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // Granted on the application, so every activity the test starts has them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Creates an empty libocr-native-lib.so in the folder FileUtils.getLibSoPath gives;
        // createNewFile leaves an existing file as it is.
        File(FileUtils.getLibSoPath(), "libocr-native-lib.so").createNewFile()
    }

    /**
     * Both the static listener and the ShadowCamera list persist beyond a test, so both are reset;
     * otherwise the next addCameraInfo would meet a list already holding camera 0.
     */
    @After fun tearDown() { WordTranslateNewActivity.listener = null; ShadowCamera.clearCameraInfo() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aWordSeenByTheCameraIsTranslatedRecordedAndCollected() {
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        // Empties the started-activity queue, since each call removes one entry.
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        textViews(home.window.decorView).first { it.isShown && it.text.toString() == "工具" }.performClick()
        idle()
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        idle()
        val grid: RecyclerView = (host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeToolsFragment).binding.rvFun
        // Laid out 1080 by 30000 so every tool row is created and the 取词翻译 label can be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 30000)
        var row: View = textViews(grid).first { it.text.toString() == "取词翻译" }
        while (row.parent !== grid) row = row.parent as View
        row.performClick()
        idle()
        val word = Robolectric.buildActivity(WordTranslateNewActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        assertSame(TranslateLimitListener.createListener(), WordTranslateNewActivity.listener)
        assertEquals("英语", word.languageLabel.text.toString())
        assertEquals("法语", word.targetLangView.text.toString())

        // The preview's surface arrives (Robolectric has no compositor): the camera opens on it.
        val surface = word.cameraPreview.getChildAt(0) as SurfaceView
        // The callbacks are copied into a list before being called, so a callback that adds or
        // removes holders during surfaceCreated does not disturb the iteration.
        shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
        val camera = word.cameraHelper.camera!!
        val size = camera.parameters.previewSize
        // A frame of a page: dark strokes on white.
        val frame = ByteArray(size.width * size.height * 3 / 2) { i -> if (i < size.width * size.height) (if (i % 7 < 2) 20 else 235).toByte() else 128.toByte() }
        shadowOf(camera).invokePreviewCallback(frame)
        // Both conditions are awaited, so the text views below are read only once the result panel
        // is shown.
        await { word.viewModel.translateState.value == 2 && word.resultContainer.visibility == View.VISIBLE }

        val read = word.originalTextView.text.toString()
        assertTrue(read, read.startsWith("识别 "))
        val record = DataBaseMgr.getInstance().getAllRecords(false, false).single()
        assertEquals(read, record.contentOrig)
        // The record's translation is trimmed only for this comparison; the next line requires the
        // shown text to equal it untrimmed.
        assertEquals("[fr] $read", record.contentTranslate.trim())
        assertEquals(record.contentTranslate, word.translatedTextView.text.toString())

        word.collectButton.performClick()
        assertEquals(record.id, DataBaseMgr.getInstance().collectedRecords.single().id)
        // compoundDrawables index 1 is the top drawable; its level must be 2 after collecting.
        assertEquals(2, word.collectButton.compoundDrawables[1].level)
    }

    /** The OCR failing on one frame: the camera's next frame is still read (after a failure no frame was read again). */
    @Test
    fun aFrameAfterAFailedOneIsStillRead() {
        // Counts requests reaching the OCR route, so the test sees how many frames were sent to be
        // read.
        val asked = java.util.concurrent.atomic.AtomicInteger()
        // Every OCR request gets HTTP 500, so each frame fails.
        StubServer.route("/api/v4/quickocr") { asked.incrementAndGet(); StubServer.Response.status(500) }
        try {
            // Opened directly, without the home route.
            val word = Robolectric.buildActivity(WordTranslateNewActivity::class.java).setup().visible().get()
            val surface = word.cameraPreview.getChildAt(0) as SurfaceView
            shadowOf(surface).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surface.holder) }
            val camera = word.cameraHelper.camera!!
            // A flat grey frame of the size the preview reports.
            val frame = ByteArray(camera.parameters.previewSize.let { it.width * it.height * 3 / 2 }) { 128.toByte() }
            shadowOf(camera).invokePreviewCallback(frame)
            await { asked.get() == 1 }
            shadowOf(camera).invokePreviewCallback(frame)
            // The same frame again must cause a second request; if reading stopped after the
            // failure, asked stays at 1 and this await fails with the given message.
            await("second frame read") { asked.get() == 2 }
        } finally {
            // In finally, so the stub's data handlers are installed again even when an await
            // fails, and the 500 route does not reach later tests.
            server.DataHandlers.install()
        }
    }
}
