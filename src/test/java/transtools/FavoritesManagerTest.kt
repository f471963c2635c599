/*
 * Walks from the camera home screen to the records page and then to the favourites manager, with
 * two translation records stored and only one of them collected. Each screen is built by hand from
 * the intent that the previous tap started, so the intents queued by Robolectric carry the flow
 * between activities. In the manager it waits for one listed item and drives manage, select-all,
 * delete and the dialog's confirm. Finally it checks that the database still holds both records
 * and that the first is no longer collected.
 */
package transtools

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.TranslateRecord
import com.hd.trans.ui.activity.FavoritesManagerActivity
import com.hd.trans.ui.base.TransInit
import common.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home → 记录 → the favourites' manage button: the collected translation records, listed and taken out of the favourites. */
@RunWith(RobolectricTestRunner::class)
class FavoritesManagerTest {
    @get:Rule val clickGates = common.ClickGateReset()
    private val app = RuntimeEnvironment.getApplication()

    /** What the start's SDK set-up does for the translation module. */
    @Before fun module() { TransInit.setTransApplicationContext(app); DataBaseMgr.init(app) }

    /**
     * Advances the main looper by one second, so posted and delayed work after each tap has run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Stores a text record stamped with the current time, whose translation is the original
     * prefixed with [fr]. apply returns the stored record.
     */
    private fun record(text: String, collected: Boolean) = TranslateRecord().apply {
        isVoice = false; isNation = false; isCollected = collected
        contentOrig = text; contentTranslate = "[fr] $text"; triggerTime = System.currentTimeMillis()
        DataBaseMgr.getInstance().addTranslateRecord(this)
    }

    @Test
    fun theManageButtonListsTheCollectedRecordsAndUncollectsThem() {
        val home = Robolectric.buildActivity(CameraHomeNewActivity::class.java).setup().get()
        idle()
        // Drains every intent started during home setup, so the next one read is the one from the
        // tap below.
        while (shadowOf(app).nextStartedActivity != null) { /* the cashier shown to a user without VIP */ }
        record("bonjour", true)
        record("merci", false)
        // This control opens the records page, as the route check on the started intent shows.
        home.mDataBinding.imageTextView4.performClick()
        idle()
        val toRecords = shadowOf(app).nextStartedActivity
        assertEquals("/app/record", toRecords.getStringExtra("KEY_FRAGMENT_NAME"))
        @Suppress("UNCHECKED_CAST")
        val host = Robolectric.buildActivity(Class.forName(toRecords.component!!.className) as Class<androidx.appcompat.app.AppCompatActivity>, toRecords).setup().get()
        idle()
        val records = host.supportFragmentManager.findFragmentById(com.elretra.frame.R.id.activity_container) as HomeRecordFragment
        // The records page's right icon starts the favourites manager read just below.
        records.mDataBinding.ivRight.performClick()
        idle()

        val toManager = shadowOf(app).nextStartedActivity
        val manager = Robolectric.buildActivity(FavoritesManagerActivity::class.java, toManager).setup().get()
        val list = manager.findViewById<RecyclerView>(com.hd.trans.R.id.recycler)
        // The list loads off the main thread. Only the collected record should appear, so the
        // count of 1 excludes the uncollected one.
        await { list.adapter!!.itemCount == 1 }
        assertEquals("收藏", manager.titleView.text.toString())
        // Giving the list an exact 1080×1920 size and laying it out lets its rows be built, as on
        // a real screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("bonjour", manager.adapter.data[0].contentOrig)

        manager.rightText.performClick()              // 管理
        idle()
        // The same button is tapped twice: first it enters manage mode, then it selects every
        // item.
        manager.rightText.performClick()              // 全选
        assertEquals("删除收藏", manager.deleteButton.text.toString())
        manager.deleteButton.performClick()
        idle()
        // The dialog's confirm listener is called directly with its own dialog, rather than
        // tapping a button inside it.
        manager.confirmDialog.rightListenner.OnComfrim(manager.confirmDialog.dialog)
        // Removal from the favourites finishes asynchronously, so the empty list is waited for.
        await { list.adapter!!.itemCount == 0 }
        // the translation stays in the history, without its collected mark
        val kept = DataBaseMgr.getInstance().getAllRecords(false, false).single { it.contentOrig == "bonjour" }
        assertFalse(kept.isCollected)
        // The count is 2: the record that was never collected plus the one just removed from the
        // favourites.
        assertEquals(2, DataBaseMgr.getInstance().getAllRecords(false, false).size)
    }
}
