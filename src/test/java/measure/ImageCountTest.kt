package measure

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.CropOneViewModel
import com.elretra.cameratranslator.ui.fragment.scancount.ImageCountViewModel
import common.await
import org.robolectric.Robolectric
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import java.io.File

/** Image counting: the model list and a model from the CDN stand-in, then a count run on the PyTorch stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImageCountTest {
    private val app: RecognizeApp = ApplicationProvider.getApplicationContext()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        StubServer.start()
        // As the home screen's create does (HomeFunHandler).
        ModelManager.INSTANCE.initialize(app.filesDir.path)
        ModelManager.INSTANCE.setOnModeManageListener(object : ModelManager.ModelManageListener {
            override fun onModelListStart() { events += "listStart" }
            override fun onModelListLoaded() { events += "listLoaded" }
            override fun onModelListFailed(state: Int) { events += "listFailed$state" }
            override fun onModelDownloadStart(downloadIdx: Int) { events += "downloadStart$downloadIdx" }
            override fun onModelDownloadProgress(progress: Int) {}
            override fun onModelDownloadFinished(downloadIdx: Int) { events += "downloaded$downloadIdx" }
            override fun onModelDownloadFailed(downloadIdx: Int, errorCode: Int) { events += "downloadFailed$downloadIdx" }
        })
    }

    @After
    fun tearDown() {
        ModelManager.INSTANCE.setOnModeManageListener(null)
        ModelManager.INSTANCE.modelList.clear() // a later screen must not take this test's models for the CDN's
    }

    private fun await(event: String) = await("no $event in $events") { event in events }

    /** The model list as the last load stored it (fresh for a day, so a load reads it instead of the CDN). */
    private fun cacheModelList(json: String) = app.getSharedPreferences("mode_list_config", 0).edit()
        .putString("model_list_json", json).putLong("model_list_json_stamp", System.currentTimeMillis()).commit()

    /** Two list loads that overlap (the screen made again while its list loads) leave each model once (both filled one shared list). */
    @Test
    fun overlappingListLoadsLeaveEachModelOnce() {
        cacheModelList((1..3000).joinToString(",", "[", "]") { """{"name":"m$it","model":"models/m$it.zip"}""" })
        ModelManager.INSTANCE.requestModelList(app)
        ModelManager.INSTANCE.requestModelList(app)
        await("two loads ended in $events") { events.count { it == "listLoaded" } == 2 }
        assertEquals(3000, ModelManager.INSTANCE.modelList.size)
        assertEquals(3000, ModelManager.INSTANCE.modelList.distinctBy { it.modelName }.size)
    }

    /** A model whose archive can't be unpacked is reported as a failed download and stays to be fetched (it was reported finished and installed). */
    @Test
    fun aModelArchiveThatCannotBeUnpackedIsReportedAsFailed() {
        StubServer.route("/android_cloud_json/com.example.scancounter/models/broken.zip") { StubServer.Response.bytes("application/zip", "no archive".toByteArray()) }
        cacheModelList("""[{"name":"broken","model":"models/broken.zip","modelVersion":1}]""")
        ModelManager.INSTANCE.requestModelList(app)
        await("listLoaded")
        ModelManager.INSTANCE.requestDownloadModel(app, 0)
        await("no end of the download in $events") { "downloaded0" in events || "downloadFailed0" in events }
        assertEquals("downloadFailed0", events.last())
        assertTrue(ModelManager.INSTANCE.getModelBeanByIdx(0).hasUpdate())
    }

    @Test
    fun countRunOnADownloadedModelGivesTheMarkedImageAndNoObjects() {
        ModelManager.INSTANCE.requestModelList(app)
        await("listLoaded")
        val steel = ModelManager.INSTANCE.modelList.first { RCOcrType.SteelTubeCount.des.contains(it.modelName) }
        assertTrue(steel.hasUpdate())
        ModelManager.INSTANCE.requestDownloadModel(app, ModelManager.INSTANCE.modelList.indexOf(steel))
        await("downloaded0")
        assertFalse(steel.hasUpdate())

        val photo = File(app.cacheDir, "tubes.jpg")
        photo.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val result = RCOcrResultBean(ocrType = RCOcrType.SteelTubeCount, recordId = "r1", originalFile = photo.path, isCropAll = true)
        val graph = app.generatedComponent() as AppComponent
        // The counter answers on the main thread, so the run waits off it, as in the view model's coroutine.
        var out: Pair<String, String>? = null
        Thread { out = runBlocking { graph.localRepository().resolveModelPaths("tubes", result, steel) } }.start()
        await("no count result") { out != null }
        val (marked, count) = out!!
        assertTrue(File(marked).isFile)
        assertTrue(File(result.cropFile).isFile)
        assertEquals("总计: 0", count)
    }

    @Test
    fun countRunFromTheHostActivitysViewModelsIsReadBackByTheCountViewModel() {
        ModelManager.INSTANCE.requestModelList(app)
        await("listLoaded")
        val steel = ModelManager.INSTANCE.modelList.first { RCOcrType.SteelTubeCount.des.contains(it.modelName) }
        ModelManager.INSTANCE.requestDownloadModel(app, ModelManager.INSTANCE.modelList.indexOf(steel))
        await("downloaded0")
        val photo = File(app.cacheDir, "tubes.jpg")
        photo.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The counting flow's host activity; its Hilt factory serves both view models.
        val intent = Intent(app, FatherActivity::class.java).putExtra("KEY_FRAGMENT_NAME", "/app/imageCountModels")
        val host = ViewModelProvider(Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get())
        val crop = host[CropOneViewModel::class.java]
        crop.imageCount(RCOcrResultBean(ocrType = RCOcrType.SteelTubeCount, recordId = "r2", originalFile = photo.path, isCropAll = true), steel)
        await("no counted record") { crop.recordData.value != null }
        val counts = host[ImageCountViewModel::class.java]
        counts.loadData(crop.recordData.value!!)
        await("no record read back") { counts.recordLiveData.value != null }
        assertEquals("总计: 0", counts.recordLiveData.value!!.firstResult!!.getTextContent())
    }
}
