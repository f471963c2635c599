/*
 * Robolectric tests of the text translation history screen. Each test starts with three text
 * records saved through DataBaseMgr. It builds the history activity from the intent the text home
 * sends and waits until its list holds all three rows. It then lays the list out so row view
 * holders exist before rows are tapped. Checks cover the result handed back, the manage-mode
 * bottom bar, the delete button's state and colour, and what is left in the database.
 */
package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.ui.activity.TextHistoryActivity;
import com.hd.trans.ui.base.TransInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Text translation history: newest first, a picked row goes back as History_index, deleting in manage mode. */
@RunWith(RobolectricTestRunner.class)
public class TextHistoryTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The application context is handed over before the database is set up, and records are
        // added only after init, because addThreeTextRecords goes through
        // DataBaseMgr.getInstance().
        TransInit.setTransApplicationContext(app);
        DataBaseMgr.init(app);
        addThreeTextRecords();
    }

    /** Three text (not voice, not nation) records, "text 0" to "text 2", the last the newest. */
    static void addThreeTextRecords() {
        for (int i = 0; i < 3; i++) {
            TranslateRecord r = new TranslateRecord();
            r.setIsVoice(false);
            r.setIsNation(false);
            r.setContentOrig("text " + i);
            r.setContentTranslate("texte " + i);
            // Trigger times 1000, 1001 and 1002 are distinct, so the newest-first order is fixed:
            // row 0 is "text 2", row 1 is "text 1" and row 2 is "text 0".
            r.setTriggerTime(1000L + i);
            DataBaseMgr.getInstance().addTranslateRecord(r);
        }
    }

    /** The text history as the text home opens it. */
    private static ActivityController<TextHistoryActivity> history() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextHistoryActivity.class).putExtra("title_name", "翻译历史");
        return Robolectric.buildActivity(TextHistoryActivity.class, intent);
    }

    /**
     * Measured and laid out at an exact 1080 by 1920, so all three rows can be bound and
     * findViewHolderForAdapterPosition returns a holder for positions 0 to 2 instead of null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private RecyclerView open(ActivityController<TextHistoryActivity> controller) throws Exception {
        // setup() runs create, start and resume, but the list fills later, so
        // TtsDownloadTest.await keeps idling the main looper for up to 15 seconds until the
        // adapter holds exactly the three seeded records.
        controller.setup();
        RecyclerView list = controller.get().findViewById(com.hd.trans.R.id.recycler);
        TtsDownloadTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        return list;
    }

    @Test
    public void pickedRecordIsReturnedToTextHome() throws Exception {
        ActivityController<TextHistoryActivity> controller = history();
        RecyclerView list = open(controller);
        // Position 1 is the second newest row, so the test expects History_index 1 in the result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(10101, shadowOf(controller.get()).getResultCode());
        assertEquals(1, shadowOf(controller.get()).getResultIntent().getIntExtra("History_index", -1));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void manageModeDeletesSelectedRecords() throws Exception {
        ActivityController<TextHistoryActivity> controller = history();
        RecyclerView list = open(controller);
        TextHistoryActivity activity = controller.get();
        activity.rightText.performClick();            // 管理
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        // The selection is made on the adapter directly, so the activity is then asked to show the
        // select-all state before delete is expected to be enabled.
        activity.adapter.selectAll();
        activity.showSelectAllState();
        assertTrue(activity.deleteButton.isEnabled());
        activity.deleteButton.performClick();
        // Idling lets the confirm dialog come up before its confirm listener is called directly.
        shadowOf(Looper.getMainLooper()).idle();
        activity.confirmDialog.rightListenner.OnComfrim(activity.confirmDialog.getDialog());
        // The delete finishes asynchronously, so the test waits for an empty adapter before
        // checking the database and the hidden bottom bar.
        TtsDownloadTest.await(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(DataBaseMgr.getInstance().getAllRecords(false, false).isEmpty());
        assertEquals(View.GONE, activity.bottomBar.getVisibility());
    }

    /** A row held down, then let go: manage mode opens with that row picked (the lift does not unpick it). */
    @Test
    public void aLongPressedRowStaysPicked() throws Exception {
        ActivityController<TextHistoryActivity> controller = history();
        RecyclerView list = open(controller);
        TextHistoryActivity activity = controller.get();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Both events share the down time t. The one-second idle between them is longer than the
        // platform long-press timeout, so the long press fires before the finger lifts.
        long t = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        assertEquals(1, activity.adapter.getSelectedRecords().size());
        assertTrue(activity.deleteButton.isEnabled());
    }

    /** Manage entered again after a pick and 退出管理: delete is off and grey (it stayed blue from the pick). */
    @Test
    public void deleteIsGreyAgainWhenManageIsEnteredAfterAPick() throws Exception {
        ActivityController<TextHistoryActivity> controller = history();
        RecyclerView list = open(controller);
        TextHistoryActivity activity = controller.get();
        activity.rightText.performClick();            // 管理
        // The list is laid out again after entering manage mode, so row 0's holder is current
        // before it is tapped.
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.deleteButton.isEnabled());
        activity.leftText.performClick();             // 退出管理
        activity.rightText.performClick();            // 管理
        assertTrue(!activity.deleteButton.isEnabled());
        // The cast requires the delete background to be a GradientDrawable, and its fill must be
        // the opaque grey 0xFF999999.
        assertEquals(0xFF999999, ((android.graphics.drawable.GradientDrawable) activity.deleteButton.getBackground()).getColor().getDefaultColor());
    }

    /** In manage mode with nothing picked, the greyed delete button's white label still reads (white on #CCC was 1.6 : 1). */
    @Test
    public void theGreyedDeleteLabelIsReadable() throws Exception {
        ActivityController<TextHistoryActivity> controller = history();
        open(controller);
        TextHistoryActivity activity = controller.get();
        activity.rightText.performClick();            // 管理
        assertTrue(!activity.deleteButton.isEnabled());
        android.widget.TextView label = (android.widget.TextView) activity.deleteButton;
        assertTrue(common.ArtKt.readsOn(label.getCurrentTextColor(), label));
    }
}
