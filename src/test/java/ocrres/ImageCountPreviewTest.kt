/*
 * Runs one steel-tube count from start to finish and checks the result screen. ModelManager
 * fetches its model list and downloads the steel-tube model from the stub server. A blank JPEG is
 * then counted through CropOneViewModel, which is held by a FatherActivity host. The counted
 * record opens the preview route, whose result text must match what copy puts on the clipboard.
 * The steps depend on their order: imageCount needs the downloaded model, and the route needs the
 * record that counting produces.
 */
package ocrres

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropOneViewModel
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StubServer
import java.io.File

/** The counting result screen (/app/imageCountPreview) after a count run: the count shown and copied. */
@RunWith(RobolectricTestRunner::class)
class ImageCountPreviewTest {
    /**
     * Applied around this test, so its taps start from a reset click gate.
     */
    @get:Rule val clickGates = common.ClickGateReset()

    @Test
    fun theCountShowsAndCopyPutsItOnTheClipboard() {
        StubServer.start()
        val app = OcrRun.app
        // Sets the directory where the manager keeps models, as the home screen does; the list and
        // download requests below need it.
        ModelManager.INSTANCE.initialize(app.filesDir.path)
        // Waits for the manager's reports, not its list: a report still queued would reach the screen opened below.
        val reports = mutableListOf<String>()
        // Only successes are recorded, so a failed list or download shows up as an await timeout
        // with its message rather than an exception here.
        ModelManager.INSTANCE.setOnModeManageListener(object : ModelManager.ModelManageListener {
            override fun onModelListStart() {}
            override fun onModelListLoaded() { reports += "list" }
            override fun onModelListFailed(state: Int) {}
            override fun onModelDownloadStart(downloadIdx: Int) {}
            override fun onModelDownloadProgress(progress: Int) {}
            override fun onModelDownloadFinished(downloadIdx: Int) { reports += "model" }
            override fun onModelDownloadFailed(downloadIdx: Int, errorCode: Int) {}
        })
        ModelManager.INSTANCE.requestModelList(app)
        common.await("no models") { "list" in reports }
        // Takes the first listed model whose name appears in SteelTubeCount's des; if none
        // matches, first throws NoSuchElementException.
        val steel = ModelManager.INSTANCE.modelList.first { RCOcrType.SteelTubeCount.des.contains(it.modelName) }
        // Downloads are requested by position in modelList, so the chosen model's index is looked
        // up.
        ModelManager.INSTANCE.requestDownloadModel(app, ModelManager.INSTANCE.modelList.indexOf(steel))
        common.await("no model") { "model" in reports }
        val photo = File(app.cacheDir, "tubes.jpg")
        // A blank 320×240 bitmap saved as a quality-90 JPEG; use closes the stream before the path
        // is handed on.
        photo.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A host activity on the /app/imageCountModels fragment gives ViewModelProvider an
        // activity to scope CropOneViewModel to.
        val host = Robolectric.buildActivity(FatherActivity::class.java,
            Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/imageCountModels")).setup().get()
        val crop = ViewModelProvider(host)[CropOneViewModel::class.java]
        crop.imageCount(RCOcrResultBean(ocrType = RCOcrType.SteelTubeCount, recordId = "c1", originalFile = photo.path, isCropAll = true), steel)
        // recordData stays null until the count finishes, so the record is read only after this
        // wait.
        common.await("no counted record") { crop.recordData.value != null }
        val screen = OcrRun.open<ImageCountPreviewFragment> { RouterUtils.openImageCountPreview(app, crop.recordData.value!!, true) }
        common.await("no count shown") { screen.binding.tvResult.text.isNotEmpty() }
        // The blank picture is expected to count zero.
        assertEquals("总计: 0", screen.binding.tvResult.text.toString())
        screen.binding.btnCopy.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("总计: 0", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
