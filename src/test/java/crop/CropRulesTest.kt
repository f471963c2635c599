/*
 * Saves a 400×300 page through the repository from the app's Hilt component, then reads back the
 * size of the crop file it wrote. The checks show the rotation is applied before the quarter-inset
 * points cut the picture, and that the crop-all flag keeps the full frame.
 */
package crop

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.PointF
import app.di.AppComponent
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** What a saved crop page holds: the picture turned by its rotation, then cut to its points (or kept whole). */
@RunWith(RobolectricTestRunner::class)
class CropRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Normalised corners from 0.25 to 0.75 on both axes keep the middle half of each side, so
     * 400×300 is cut to 200×150.
     */
    private val quarterInset = listOf(PointF(0.25f, 0.25f), PointF(0.75f, 0.25f), PointF(0.75f, 0.75f), PointF(0.25f, 0.75f))

    private fun savedSize(rotate: Int, cropAll: Boolean): Pair<Int, Int> {
        val picture = File(app.cacheDir, "page.jpg")
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val page = RCOcrResultBean(ocrType = RCOcrType.CameraScan, recordId = "", originalFile = picture.path,
            points = quarterInset, rotate = rotate, isCropAll = cropAll)
        // The Robolectric application is Hilt-generated, so its component can be cast to
        // AppComponent to reach the repository.
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val record = runBlocking { graph.localRepository().saveResult(page, true) }
        assertEquals(page.cropFile, record.cover)
        // inJustDecodeBounds reads only the header, which fills outWidth and outHeight without
        // decoding pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(page.cropFile, options)
        return options.outWidth to options.outHeight
    }

    @Test
    fun pointsCutTheTurnedPictureAndCropAllKeepsItWhole() {
        assertEquals(200 to 150, savedSize(0, cropAll = false))
        // A 90° turn first makes the picture 300×400, so half of each side gives 150×200.
        assertEquals(150 to 200, savedSize(90, cropAll = false))
        assertEquals(400 to 300, savedSize(0, cropAll = true))
    }
}
