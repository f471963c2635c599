/*
 * Inserts two records into a database built for the test, clears the done flag and runs the splash
 * update. It polls until no record has an empty first letter, or until about 300 rounds pass. It
 * then checks the letters and the flag, adds a third record and runs the update again to see that
 * record left as it is.
 */
package start

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.local.AppDataBase
import com.elretra.cameratranslator.ui.activity.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash's one-time database step: every record gets the first letters of its name, once. */
@RunWith(RobolectricTestRunner::class)
class SplashDbUpdateTest {

    @Test
    fun recordsGetTheirFirstLettersOnlyOnce() {
        val dao = AppDataBase.build(ApplicationProvider.getApplicationContext()).ocrRecordDao()
        runBlocking { dao.insertAll(RCOcrRecordBean(recordName = "拍照翻译"), RCOcrRecordBean(recordName = "Scan 2")) }
        AppSettings.isDbUpdated = false

        SplashViewModel(dao).handlerDbUpdate()
        var waited = 0
        // Each round idles the main looper and sleeps 10 ms, because the update finishes
        // asynchronously. The loop stops early once every record has its letters.
        while (runBlocking { dao.queryAll() }.any { it.firstLetter.isEmpty() } && waited++ < 300) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val letters = runBlocking { dao.queryAll() }.associate { it.recordName to it.firstLetter }
        // The Chinese name becomes one lowercase letter per character, while the Latin name is
        // kept whole and lowercased.
        assertEquals("pzfy", letters["拍照翻译"])
        assertEquals("scan 2", letters["Scan 2"])
        assertTrue(AppSettings.isDbUpdated)

        // Done once: a record added later is left as it is.
        runBlocking { dao.insertAll(RCOcrRecordBean(recordName = "文档")) }
        SplashViewModel(dao).handlerDbUpdate()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", runBlocking { dao.queryAll() }.first { it.recordName == "文档" }.firstLetter)
    }
}
