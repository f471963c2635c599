package records

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.ui.binding2.ClickableHeaderBinding
import app.ui.binding2.RecordLayoutBinding
import app.ui.binding2.CardItemBinding
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment
import com.elretra.cameratranslator.ui.fragment.home.RecordFileFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home screen's Records tab and the record list's own menu, over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class RecordsScreenTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()
    private val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).localRepository()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun await(done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(); Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    private fun tap(view: View) {
        idle()
        view.performClick()
        idle()
    }

    private fun save(name: String): RCOcrRecordBean {
        val record = RCOcrRecordBean(recordName = name, ocrType = RCOcrType.CameraScan, parentId = "")
        val page = RCOcrResultBean(recordId = "", originalFile = "/sdcard/$name.jpg", cropFile = "/sdcard/$name.jpg")
        runBlocking { repository.insertOrUpdateRecord(record, true, false, page) }
        return record
    }

    /** Taps 记录 on the home screen and returns the history page of the Records screen it opens. */
    private fun openRecords(): RecordFileFragment {
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        tap(home.mDataBinding.imageTextView4)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("/app/record", intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val host = Robolectric.buildActivity(InOutAnimationActivity::class.java, intent).setup().get()
        val records = host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeRecordFragment
        idle()
        return records.childFragmentManager.fragments.filterIsInstance<RecordFileFragment>().single()
    }

    private fun rows(list: RecyclerView): List<CardItemBinding> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { DataBindingUtil.getBinding<CardItemBinding>(list.getChildAt(it))!! }
    }

    private inline fun <reified T : ViewDataBinding> latestDialog(): T =
        DataBindingUtil.getBinding<T>((ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    @Test
    fun homeRecordsTabShowsSavedRecords() {
        save("合同")
        save("发票")
        val history = openRecords()
        await { rows(history.mDataBinding.recyclerView).size == 2 }
        assertEquals(setOf("合同", "发票"), rows(history.mDataBinding.recyclerView).map { it.tvName.text.toString() }.toSet())
    }

    @Test
    fun recordIsDeletedThroughItsMenu() {
        save("旧文档")
        val history = openRecords()
        await { rows(history.mDataBinding.recyclerView).size == 1 }
        tap(rows(history.mDataBinding.recyclerView)[0].btnMenu)
        tap(latestDialog<RecordLayoutBinding>().deleteView)
        tap(latestDialog<ClickableHeaderBinding>().subtitleText)
        await { runBlocking { repository.queryRecord(null, "", false, "createTime", "DESC") }.isEmpty() }
        assertEquals(0, rows(history.mDataBinding.recyclerView).size)
    }
}
