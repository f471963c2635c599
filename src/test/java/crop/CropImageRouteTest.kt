/*
 * Checks the crop route end to end under Robolectric. The test writes a plain 400×300 JPEG, wraps
 * it in a page whose four corners lie at a quarter and three quarters of each side, and navigates
 * ARouter to `/app/CropImage`. Robolectric only records the started activity, so the test builds
 * that activity from the recorded intent and takes its `SmartCropFragment`. After the crop view
 * has its four points, a click on `layoutTop` saves, and the test reads only the bounds of the
 * written crop file.
 */
package crop

import android.app.Activity
import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.PointF
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouteTables
import app.di.fragment.SmartCropFragment
import common.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The crop route (/app/CropImage) shows a page at its saved corners; save writes the cut picture as the page's crop file. */
@RunWith(RobolectricTestRunner::class)
class CropImageRouteTest {
    /**
     * Resets the static click gates around each test so the save click is not refused.
     */
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun saveWritesThePictureCutAtItsCorners() {
        val picture = File(app.cacheDir, "crop-route.jpg")
        // A solid orange fill, so the JPEG has content to cut.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).apply { createGraphics().apply { color = java.awt.Color.ORANGE; fillRect(0, 0, 400, 300) } }, "jpg", picture)
        // The corners are fractions of the picture: 0.25 to 0.75 of 400 is 100 to 300 (200 wide),
        // and of 300 is 75 to 225 (150 high), which gives the expected 200×150 below.
        val page = RCOcrResultBean(ocrType = RCOcrType.CameraScan, recordId = "", originalFile = picture.path,
            isCropAll = false, points = listOf(PointF(0.25f, 0.25f), PointF(0.75f, 0.25f), PointF(0.75f, 0.75f), PointF(0.25f, 0.75f)))
        RouteTables.init(app)
        ARouter.getInstance().build("/app/CropImage").withParcelable("result", page).navigation(app)
        // Takes the intent the navigation recorded on the application, which names the host
        // activity class and carries the page.
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val fragment = (host as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as SmartCropFragment
        await { fragment.mDataBinding.cropImage.cropPoints?.size == 4 }
        fragment.mDataBinding.layoutTop.performClick()
        // Waits until the page's `cropFile` is set and the file is on disk.
        await { fragment.ocrResult.cropFile.isNotEmpty() && File(fragment.ocrResult.cropFile).exists() }
        // `inJustDecodeBounds` fills in only the width and height, without decoding pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(fragment.ocrResult.cropFile, options)
        assertEquals(200 to 150, options.outWidth to options.outHeight)
    }
}
