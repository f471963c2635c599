/*
 * Opens the translation edit screen through its ARouter route with a stored record, checks its
 * header and text, edits the text, and saves with textSecond. It then confirms that the record in
 * the local repository holds the edit. ClickUtils' static lastClick is read by reflection before
 * the test and restored after it. The test sets it to 0 just before the save tap.
 */
package ocr

import android.app.Application
import app.di.AppComponent
import app.ui.common.util.view.click.ClickUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.FatherActivity
import com.elretra.cameratranslator.ui.fragment.TransResultEditFragment
import com.elretra.frame.R
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Photo translation: the edit route opens the translated text, and saving stores the edit in the record. */
@RunWith(RobolectricTestRunner::class)
class TransResultEditTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    // The app-wide click gate keeps its last click in a static field across tests: this test clicks with it
    // open and leaves it as it found it.
    private val gate = ClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }
    /**
     * The lastClick value saved by keepGate and put back by restoreGate.
     */
    private var gateBefore = 0L

    @Before
    fun keepGate() {
        gateBefore = gate.getLong(null)
    }

    @After
    fun restoreGate() = gate.setLong(null, gateBefore)

    @Test
    fun editedTranslationIsSavedToTheRecord() {
        val app: Application = RuntimeEnvironment.getApplication()
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // The result carries the translation "hello" that the edit box is expected to show.
        val result = RCOcrResultBean(ocrType = RCOcrType.CameraTranslate, recordId = "", translateContent = "hello",
            originalFile = java.io.File(app.cacheDir, "photo.jpg").path)
        val record = RCOcrRecordBean(recordName = "photo", ocrType = RCOcrType.CameraTranslate, ocrResult = mutableListOf(result))
        // recordId is set to the record's id before storing, tying the result to its record.
        result.recordId = record.id
        // Stored first, so both the screen and the later lookup find the record by id.
        runBlocking { graph.localRepository().insertOrUpdateRecord(record, true, true, result) }

        ARouter.getInstance().build("/app/cameraTransResultEdit")
            .withParcelable("paramOne", record).withBoolean("paramTwo", true).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FatherActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_container) as TransResultEditFragment
        val binding = screen.binding
        assertEquals("编辑译文", binding.textFirst.text.toString())
        // The edit box is filled from the first result's translateContent.
        assertEquals("hello", binding.editText.text.toString())
        common.assertLaidOut(binding.imageView, binding.textFirst, binding.textSecond, binding.editText)

        binding.editText.setText("bonjour")
        // A lastClick of 0 puts the previous click far in the past, so the save tap is not dropped
        // by the gate.
        gate.setLong(null, 0L)
        binding.textSecond.performClick()
        // Saving finishes the activity asynchronously; the loop idles the looper every 20 ms for
        // up to 5 s.
        val deadline = System.currentTimeMillis() + 5000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        val saved = runBlocking { graph.localRepository().getRecordById(record.id) }
        // The edited text replaced the stored translation.
        assertEquals("bonjour", saved.ocrResult[0].translateContent)
    }
}
