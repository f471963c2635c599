/*
 * Each test opens the ID photo preview through FatherActivity with a blank JPEG as its photo, then
 * waits until the activity's view model holds the result path, so every test starts from a
 * finished sheet. The tests then check the sheet file and the back image, and that a click or a
 * touch on the title text starts the cashier route while a touch on the left image starts the
 * camera home.
 */
package measure

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.identification.IdPhotoPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The ID photo preview (/app/idPhotoPreview): the print sheet of the photo, and saving, which is for VIPs only. */
@RunWith(RobolectricTestRunner::class)
class IdPhotoPreviewTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: RecognizeApp = ApplicationProvider.getApplicationContext()

    private fun open(): IdPhotoPreviewFragment {
        val photo = File(app.cacheDir, "one_inch.jpg")
        // The blank 295 x 413 px bitmap is written as a JPEG at quality 90, and use closes the
        // stream before the screen reads the file by its path.
        photo.outputStream().use { Bitmap.createBitmap(295, 413, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = Intent(app, FatherActivity::class.java)
            .putExtra("KEY_FRAGMENT_NAME", "/app/idPhotoPreview")
            .putExtra("paramOne", photo.path)
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        // The route in KEY_FRAGMENT_NAME decides which fragment fills R.id.activity_container, so
        // this cast fails if the route opens another screen.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as IdPhotoPreviewFragment
        // the sheet is made on a worker; wait for it here, so no result reaches a later test's looper
        val vm = fragment.viewModelForTest()
        // Up to 300 rounds of an idle and a 10 ms sleep give the worker about 3 s; return@repeat
        // only skips a round, so once the value is set the rest pass without waiting, and a sheet
        // that never comes fails later at the !!.
        repeat(300) {
            if (vm.resultData.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return fragment
    }

    @Test
    fun printSheetOfThePhotoIsShown() {
        val fragment = open()
        assertTrue(File(fragment.viewModelForTest().resultData.value!!).isFile)
        assertEquals(View.VISIBLE, fragment.binding.imageBack.visibility)
    }

    @Test
    fun savingWithoutVipOpensTheCashier() {
        val fragment = open()
        // Clearing the starts made while opening leaves the one the click makes as the next
        // started activity.
        shadowOf(app).clearNextStartedActivities()
        fragment.binding.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The start is read from the application's shadow first and from the activity's shadow
        // when the application recorded none.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("/app/vip", next.getStringExtra("KEY_FRAGMENT_NAME"))
    }

    /** Fingers reach save (blank and 0 wide: the cashier for an unpaid user) and home (0x0: the camera home). */
    @Test
    fun touchesOnSaveAndHomeReachThem() {
        val fragment = open()
        shadowOf(app).clearNextStartedActivities()
        common.touch(fragment.binding.titleText)
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("/app/vip", next.getStringExtra("KEY_FRAGMENT_NAME"))
        common.touch(fragment.binding.imageLeft)
        assertEquals("com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity", shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    /**
     * The activity's ViewModelProvider returns one stored instance per activity and class, so
     * repeated calls within a test see the same resultData.
     */
    private fun IdPhotoPreviewFragment.viewModelForTest() =
        androidx.lifecycle.ViewModelProvider(requireActivity())[IdPhotoPreviewFragment.IdPhotoPreviewViewModel::class.java]
}
