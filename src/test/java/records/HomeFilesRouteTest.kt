/*
 * Saves two CameraScan records through the repository of the app's Hilt graph, registers the
 * routes, and navigates to /app/files from the application context with OCR_ALL and checkAllFiles
 * set. The started intent is read from the application's shadow, and its activity is built by
 * class name. The test then waits for two rows in the HomeFilesFragment list and checks the count
 * shown in both titles.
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
import com.elretra.cameratranslator.router.RouteTables
import com.elretra.cameratranslator.ui.fragment.home.HomeFilesFragment
import common.idleUntil
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The record list route (/app/files) lists the saved records and counts them in its title. */
@RunWith(RobolectricTestRunner::class)
class HomeFilesRouteTest {
    @get:org.junit.Rule val clickGates = common.ClickGateReset()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    private fun save(name: String) {
        val record = RCOcrRecordBean(recordName = name, ocrType = RCOcrType.CameraScan, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/$name.jpg", cropFile = "/sdcard/$name.jpg")
        // runBlocking returns only after the insert, so both records exist before the route opens.
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
    }

    @Test
    fun listsTheSavedRecordsAndCountsThem() {
        save("合同")
        save("发票")
        // Routes are registered before navigation. navigation only records the start, so the host
        // is then built from that intent.
        RouteTables.init(app)
        ARouter.getInstance().build("/app/files").withSerializable("ocrType", RCOcrType.OCR_ALL)
            .withBoolean("checkAllFiles", true).navigation(app)
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val fragment = (host as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.activity_container) as HomeFilesFragment
        val binding = fragment.mDataBinding
        // Waits until the adapter holds both records, failing with "timed out" otherwise.
        idleUntil("timed out") { binding.recyclerView1.adapter?.itemCount == 2 }
        assertEquals("历史记录(2)", binding.baseTitleBar.titleText.text.toString())
        assertEquals("全部文档(2)", binding.textView4.text.toString())
    }
}
