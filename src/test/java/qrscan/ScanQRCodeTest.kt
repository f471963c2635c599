/*
 * The first test reaches the scanner the way the tools menu does. It grants the camera, points
 * ARouter's static context at this test's application, saves a VIP user, and calls
 * RouterUtils.toFunction from a bare activity. It then checks that the started intent names
 * ScanQRCodeActivity, renders a QR code into a bitmap handed to ImageAnalysis.setScene, and builds
 * the scanner from that intent until its hint shows the encoded text. tearDown undoes each change.
 */
package qrscan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.appcompat.app.AppCompatActivity
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.bean.RCVip
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.activity.qrcode.ScanQRCodeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The tools menu's QR reader opens the scanner for a VIP user; the camera pointed at a QR code shows its text. */
@RunWith(RobolectricTestRunner::class)
class ScanQRCodeTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val screens = mutableListOf<ActivityController<*>>()
    // ARouter keeps the application of the test that first initialised it; the route (no caller context) starts from it.
    private val routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }
    /**
     * The context as it stood before the test, restored in tearDown.
     */
    private val oldContext = routerContext.get(null)

    @After fun tearDown() { screens.forEach { it.pause().stop().destroy() }; UserSessionManager.logout(); routerContext.set(null, oldContext); ImageAnalysis.setScene(null) }

    @Test
    fun toolsItemOpensTheScannerWhichShowsTheTextOfAQrFrame() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        routerContext.set(null, app)
        UserSessionManager.saveUser(RCUser(usertoken = "t", vip = mutableListOf(RCVip(auth_value = Long.MAX_VALUE / 2000))))
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { screens += it }.get()

        // Picks the tool whose ocrType is QRCodeRecognize; first() throws if the list holds none.
        RouterUtils.toFunction(home, UIDataProvider.getQRCordTools().first { it.ocrType == RCOcrType.QRCodeRecognize }, "工具页", "二维码")
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ScanQRCodeActivity::class.java.name, opened.component!!.className)

        val matrix = QRCodeWriter().encode("https://example.org/qr", BarcodeFormat.QR_CODE, 200, 200)
        val frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // matrix[x, y] is true for a dark module, so each of the 40,000 pixels becomes black or
        // white.
        for (x in 0 until 200) for (y in 0 until 200) frame.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The frame is set before the scanner is built, and tearDown clears it with null.
        ImageAnalysis.setScene(frame)
        val scanner = Robolectric.buildActivity(ScanQRCodeActivity::class.java, opened).setup().also { screens += it }.get()
        // Polls until the scanner's hint reads exactly the encoded text.
        common.await { scanner.binding.mHint.text.toString() == "https://example.org/qr" }
    }

    /** A finger on the back arrow closes the scanner (the arrow was 0×0). */
    @Test
    fun aTouchOnBackClosesTheScanner() {
        // Camera permission is granted before setup here as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().also { screens += it }.get()
        common.touch(scanner.binding.mBack)
        assertEquals(true, scanner.isFinishing)
    }
}
