/*
 * Stores a folder with updateRecord and two file records with insertOrUpdateRecord, then opens
 * /app/MANAGER_FILE_MOVE with the folder as its parcelable data. In the
 * ManagerMoveFileToFolderFragment it waits for three rows and checks that move is off with nothing
 * chosen. It then selects all, expects move to count 2, and taps move. Once the host finishes, it
 * queries the folder's records and expects exactly the two names.
 */
package records

import android.app.Activity
import android.app.Application
import app.di.AppComponent
import com.alibaba.android.arouter.launcher.ARouter
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.router.RouteTables
import com.elretra.cameratranslator.ui.fragment.ManagerMoveFileToFolderFragment
import common.await
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The move route (/app/MANAGER_FILE_MOVE) lists the top-level records; select all and move puts every file into the folder it was given. */
@RunWith(RobolectricTestRunner::class)
class MoveToFolderRouteTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    private fun save(name: String): RCOcrRecordBean {
        val record = RCOcrRecordBean(recordName = name, ocrType = RCOcrType.CameraScan, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/$name.jpg", cropFile = "/sdcard/$name.jpg")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
        return record
    }

    @Test
    fun selectAllAndMovePutsTheFilesIntoTheFolder() {
        val folder = RCOcrRecordBean(recordName = "票据", recordType = RCRecordType.FOLDER, parentId = "")
        runBlocking { repository.updateRecord(folder) }
        save("合同")
        save("发票")
        RouteTables.init(app)
        ARouter.getInstance().build("/app/MANAGER_FILE_MOVE").withParcelable("data", folder).navigation(app)
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val fragment = (host as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as ManagerMoveFileToFolderFragment
        val binding = fragment.mDataBinding
        // Three rows: the folder and both files, while the move button below counts only the 2
        // files.
        await { binding.recyclerView.adapter?.itemCount == 3 }
        // Nothing is selected yet, so move is disabled.
        assertEquals(false, binding.secondText.isEnabled)
        binding.firstText.performClick()
        assertEquals("移动 (2)", binding.secondText.text.toString())
        // past the click gate's interval
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        binding.secondText.performClick()
        // The host finishing is taken as the end of the move before querying.
        await { host.isFinishing }
        // Lists the records whose parent is folder.id, newest createTime first; comparing sets
        // makes that order irrelevant.
        val moved = runBlocking { repository.queryRecord(null, folder.id, false, "createTime", "DESC") }
        assertEquals(setOf("合同", "发票"), moved.map { it.recordName }.toSet())
    }
}
