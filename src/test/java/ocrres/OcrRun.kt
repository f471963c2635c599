package ocrres

import android.app.Application
import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.ocr.viewmodel.OcrViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.di.AppUrl
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Test helper: an OCR run of pictures on the backend stand-in, and a route followed to its screen. */
object OcrRun {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A JPEG of random pixels (it compresses poorly), in the cache; answers its path. */
    fun noisyJpeg(w: Int, h: Int) = File(app.cacheDir, "p$w.jpg").also { f ->
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val random = java.util.Random(1)
        for (x in 0 until w) for (y in 0 until h) image.setRGB(x, y, random.nextInt())
        ImageIO.write(image, "jpg", f)
    }.path

    /** The batch OCR (as the crop screens start it); answers the saved record. */
    fun record(type: RCOcrType, vararg pages: String): RCOcrRecordBean {
        StubServer.start()
        runBlocking { AppUrl.init(this) }
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val vm = OcrViewModel(graph.localRepository(), graph.ocrRepository())
        OcrViewModel.batchOcr(vm, pages.map { name ->
            val file = File(app.cacheDir, "$name.jpg")
            ImageIO.write(BufferedImage(100 + name.length * 10, 100, BufferedImage.TYPE_INT_RGB), "jpg", file)
            RCOcrResultBean(ocrType = type, recordId = "", originalFile = file.path)
        })
        common.await("no OCR result") { vm.loading.value == false }
        return runBlocking { graph.localRepository().getRecordById(vm.record.value!!.id) }
    }

    /** Follows the route: its host activity is started as the app asks, and its content fragment answered. */
    fun <F : Fragment> open(postcard: Postcard): F = open { postcard.navigation(app) }

    fun <F : Fragment> open(navigate: () -> Unit): F {
        shadowOf(app).clearNextStartedActivities()
        navigate()
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentById(R.id.activity_container) as F
    }
}
