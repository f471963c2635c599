/*
 * Drives the language picker dialog inside a bare AppCompat activity. Each test builds the dialog
 * through its companion factory with a source language, a target language, a picker type and an
 * optional callback, then shows it and drains the main looper. The tests then inspect the adapter
 * rows, the saved preferences and the recent-language records. setUp waits for the language table
 * before anything else, because every test looks languages up by their Chinese names. Rows are
 * bound by measuring and laying out the RecyclerView by hand, which lets view holders be found and
 * clicked.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.framework.dialog.LanguageDialogType;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog2.LanguageSelectDialog;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectDialogTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        // The language table fills asynchronously after build(), and lookups return null until it
        // is ready, so the presence of 日语 is the signal to go on.
        TransTestSupport.await("language table", () -> DataBaseMgr.getInstance().getLanguageByName("日语") != null);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The picker lists the voice languages by letter; picking one reports it, saves it and records it. */
    @Test
    public void pickingALanguageReportsSavesAndRecordsIt() {
        HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByName("英语");
        HuDunLanguage chinese = DataBaseMgr.getInstance().getLanguageByName("中文（简体）");
        List<String> picked = new ArrayList<>();
        LanguageSelectDialog dialog = LanguageSelectDialog.Companion.newInstance(english, chinese, false,
                LanguageDialogType.VOICE, null, null, (language, isFrom) -> {
                    picked.add(language.getName() + (isFrom ? ":from" : ":to"));
                    return null;
                });
        dialog.show(activity.getSupportFragmentManager(), "language");
        // Idling runs the pending fragment transaction, so the dialog's view, list and adapter
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.getRecyclerView();
        // The list is measured and laid out at exactly 1080 by 4000 pixels, so its rows are bound
        // to view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Letter headings, then their languages; only languages with speech recognition for VOICE.
        List<?> rows = dialog.getLanguageAdapter().getData();
        assertTrue(rows.get(0) instanceof LanguageGroup);
        int japanese = -1;
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (row instanceof HuDunLanguage) {
                assertFalse(((HuDunLanguage) row).getAliAppKey().isEmpty());
                if ("日语".equals(((HuDunLanguage) row).getName())) japanese = i;
            }
        }
        // The index must be above 0 because row 0 is a letter heading.
        assertTrue("日语 listed", japanese > 0);

        list.scrollToPosition(japanese);
        // A second layout after the scroll binds the row for 日语 even when it sat below the first
        // 4000 pixels.
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(japanese);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog was created with false as its third argument, so the pick is reported as a
        // target (isFrom false), and exactly once.
        assertEquals(List.of("日语:to"), picked);
        assertEquals("日语", PreferenceMgr.getInstance().getTranslatePreference().getVoiceToLanguage());
        // The pick is also saved as the voice target and recorded at the head of the VOICE records
        // read with true.
        assertEquals("日语", DataBaseMgr.getInstance().getCommonRecordLanguages(LanguageDialogType.VOICE, true).get(0).getName());
    }

    /** A language picked as the source in the text picker heads the recent languages when the source picker opens again. */
    @Test
    public void aSourcePickedInTheTextPickerIsRecentWhenTheSourcePickerOpensAgain() {
        HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByName("英语");
        HuDunLanguage chinese = DataBaseMgr.getInstance().getLanguageByName("中文（简体）");
        // TEXT is the picker's type and TO_TEXT is passed as the second type; the callback does
        // nothing and returns null.
        LanguageSelectDialog dialog = LanguageSelectDialog.Companion.newInstance(english, chinese, true,
                LanguageDialogType.TEXT, LanguageDialogType.TO_TEXT, null, (language, isFrom) -> null);
        dialog.show(activity.getSupportFragmentManager(), "language");
        shadowOf(Looper.getMainLooper()).idle();
        List<?> rows = dialog.getLanguageAdapter().getData();
        int french = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof HuDunLanguage && "法语".equals(((HuDunLanguage) rows.get(i)).getName())) french = i;
        }
        RecyclerView list = dialog.getRecyclerView();
        // Here the list scrolls before its first layout, so the first layout already binds the row
        // for 法语.
        list.scrollToPosition(french);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(french).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 法语 must head the TEXT records read with true, which are the recent languages the source
        // picker shows when it opens again.
        assertEquals("法语", DataBaseMgr.getInstance().getCommonRecordLanguages(LanguageDialogType.TEXT, true).get(0).getName());
    }

    /** The search's clear icon empties the search and keeps the picker open; the close icon closes it. */
    @Test
    public void clearIconEmptiesTheSearchAndCloseIconCloses() {
        HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByName("英语");
        HuDunLanguage chinese = DataBaseMgr.getInstance().getLanguageByName("中文（简体）");
        LanguageSelectDialog dialog = LanguageSelectDialog.Companion.newInstance(english, chinese, true,
                LanguageDialogType.TEXT, LanguageDialogType.TO_TEXT, null, null);
        dialog.show(activity.getSupportFragmentManager(), "language");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getSearchEdit().setText("日");
        dialog.getClearButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", dialog.getSearchEdit().getText().toString());
        // After clearing, the dialog must still be attached; only the close icon removes it.
        assertTrue(dialog.isAdded());
        // The close icon's id comes from the app's resources, while slideView below comes from the
        // library's.
        dialog.requireView().findViewById(com.elretra.cameratranslator.R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    /** A search in the word picker finds only the languages words can be picked in (not 泰语). */
    @Test
    public void aSearchInTheWordPickerFindsOnlyItsLanguages() {
        HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByName("英语");
        HuDunLanguage chinese = DataBaseMgr.getInstance().getLanguageByName("中文（简体）");
        LanguageSelectDialog dialog = LanguageSelectDialog.Companion.newInstance(english, chinese, true,
                LanguageDialogType.WORD, null, null, null);
        dialog.show(activity.getSupportFragmentManager(), "language");
        shadowOf(Looper.getMainLooper()).idle();
        // "语" occurs in names such as 英语 and 日语, so the search keeps many rows and every one of
        // them can be checked.
        dialog.getSearchEdit().setText("语");
        shadowOf(Looper.getMainLooper()).idle();
        List<?> rows = dialog.getLanguageAdapter().getData();
        assertTrue(rows.stream().anyMatch(row -> row instanceof HuDunLanguage));
        for (Object row : rows) {
            // The language's name serves as the assertion message, so a failure shows which row
            // has a supportDiscern other than 1.
            if (row instanceof HuDunLanguage) assertEquals(((HuDunLanguage) row).getName(), 1, ((HuDunLanguage) row).getSupportDiscern());
        }
    }

    /** After a touch on an index letter, the few hits of a search stand at the top of the list. */
    @Test
    public void searchHitsStandAtTheTopAfterALetterTouch() {
        HuDunLanguage english = DataBaseMgr.getInstance().getLanguageByName("英语");
        HuDunLanguage chinese = DataBaseMgr.getInstance().getLanguageByName("中文（简体）");
        LanguageSelectDialog dialog = LanguageSelectDialog.Companion.newInstance(english, chinese, true,
                LanguageDialogType.TEXT, LanguageDialogType.TO_TEXT, null, null);
        dialog.show(activity.getSupportFragmentManager(), "language");
        shadowOf(Looper.getMainLooper()).idle();
        View letters = dialog.requireView().findViewById(com.hd.trans.R.id.slideView);
        // The letter bar is laid out 40 by 2000 pixels, so the touch at (20, 1000) lands in the
        // middle of the bar.
        letters.layout(0, 0, 40, 2000);
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 1000, 0));
        // While a finger rests on a letter, the hint view shows.
        assertEquals(View.VISIBLE, dialog.getHintView().getVisibility());
        dialog.getSearchEdit().setText("日");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The first visible row begins within 100 pixels of the top, so the hits for 日 are not
        // left at the scroll position the letter touch chose.
        assertTrue(list.getChildAt(0).getTop() < 100);
    }
}
