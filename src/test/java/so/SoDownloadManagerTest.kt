/*
 * Checks that SoDownloadManager, when asked for two native libraries from the server's so_files
 * folder and one name (libnone.so) is missing there, ends the download with exactly one finish
 * code, 1001. The listener records only finish codes. The test polls downloadedCount until both
 * files were attempted, then waits a little longer so a late finish call would still be recorded.
 */
package so

import com.elretra.cameratranslator.so.DownloadListener
import com.elretra.cameratranslator.so.SoDownloadManager
import com.elretra.cameratranslator.so.bean.SoDownloadResp
import com.elretra.cameratranslator.so.bean.SoFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import java.util.concurrent.CopyOnWriteArrayList

/** The native-library download of SoDownloadManager, from the stand-in's library folder. */
@RunWith(RobolectricTestRunner::class)
class SoDownloadManagerTest {

    @Test
    fun aFileTheServerLacksEndsTheDownloadAsFailedWithNoSuccessAfter() {
        // A thread-safe list, because the test thread reads what the listener callbacks add.
        val codes = CopyOnWriteArrayList<Int>()
        // setListener reports the progress so far, which needs a count.
        val manager = SoDownloadManager().apply { totalCount = 1 }
        manager.setListener(object : DownloadListener {
            override fun onDownloadStart() {}
            override fun onDownloadProgress(filePath: String?, progress: Int) {}
            override fun onDownloadFinish(code: Int) { codes.add(code) }
        })
        manager.startDownload(SoDownloadResp(StubServer.start() + "so_files/", listOf(SoFile("libheif.so", 0), SoFile("libnone.so", 0))))

        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms until both entries were counted or 5 s have passed.
        while (manager.downloadedCount < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Extra time, so a finish callback sent after the count reached 2 still lands in codes
        // before the check.
        Thread.sleep(300)
        // Exactly one recorded code: any second finish call, of any code, fails the test.
        assertEquals(listOf(1001), codes)
    }
}
