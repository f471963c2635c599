package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener;
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New;
import com.elretra.cameratranslator.ui.tools.fragment.SimulNormalFragment2New;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.limit4Use.Limit4Use;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.analytics.ConfigStrings;
import app.exec.listeners.SimulTranslateFragment;
import server.StubServer;
import server.TransHandlers;

/** Simultaneous translation, opened as the home screen opens it (no language pair in the intent). */
@RunWith(RobolectricTestRunner.class)
public class SimulTranslateTest {
    private org.robolectric.android.controller.ActivityController<SimulHomeActivity2New> controller;
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        TransTestSupport.await("languages", () -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
        PreferenceMgr.getInstance().getTranslatePreference().saveAliToken("token");
        PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage("英语");
        PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage("法语");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SimulHomeActivity2New.limitListener = null;
        // The microphone hears a 440 Hz tone for 0.5 s, then silence, in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, n++) {
                    short v = n < 8000 ? (short) (Math.sin(2 * Math.PI * 440 * n / 16000.0) * 12000) : 0;
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // The screen records until it is destroyed; a recording left running fills the heap.
        if (controller != null) controller.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        SimulHomeActivity2New.limitListener = null;
        TransHandlers.install();
    }

    private SimulHomeActivity2New open() {
        SimulHomeActivity2New activity = (controller = Robolectric.buildActivity(SimulHomeActivity2New.class,
                new Intent(app, SimulHomeActivity2New.class).putExtra("fromLang", "英语"))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The start page for a user who is not VIP, with {@code freeMillis} of free time left. */
    private SimulHomeActivity2New openWithFreeTime(long freeMillis) {
        Limit4Use.getInstance().setLimitRule(1033, freeMillis, 0);
        SimulHomeActivity2New.limitListener = TranslateLimitListener.getInstance();
        return open();
    }

    /** Back to leave the start page, the screen destroyed, then {@code seconds} on the clock, past the end of the free time. */
    private void leaveAndWait(SimulHomeActivity2New activity, int seconds) {
        activity.onBackPressed();
        controller.pause().stop().destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The listening page, with the microphone granted, as the home opens it for a language pair. */
    private SimulTranslateFragment openListening() {
        SimulHomeActivity2New activity = (controller = Robolectric.buildActivity(SimulHomeActivity2New.class,
                new Intent(app, SimulHomeActivity2New.class).putExtra("fromLang", "英语").putExtra("toLang", "法语")))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return (SimulTranslateFragment) activity.currentFragment;
    }

    /** Start, speak, stop: the utterance is recognised and its translation shown beside it. */
    @Test
    public void recognisedUtteranceIsTranslated() throws Exception {
        SimulHomeActivity2New activity = open();
        SimulNormalFragment2New start = (SimulNormalFragment2New) activity.currentFragment;
        TextView from = start.requireView().findViewById(R.id.tv_from);
        assertEquals("英语", from.getText().toString());

        start.requireView().findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SimulTranslateFragment simul = (SimulTranslateFragment) activity.currentFragment;
        assertTrue(simul.isRecording());
        Thread.sleep(1200);
        simul.recordButton.performClick();

        TransTestSupport.await("translation", () -> simul.sourceText.getText().length() > 0);
        String translation = simul.sourceText.getText().toString().trim();
        assertTrue(translation, translation.matches("\\[fr] \\[en] \\d+\\.\\ds of speech"));
        assertTrue(simul.translatedText.getText().toString().startsWith("[en] "));
        assertEquals("法语", simul.targetLanguageLabel.getText().toString());
    }

    /** The backend failing the translation: a toast says so and nothing is shown as translated. */
    @Test
    public void failedTranslationIsReported() throws Exception {
        StubServer.route("/api/v4/quickfanyi", r -> StubServer.Response.status(500));
        SimulHomeActivity2New activity = open();
        activity.currentFragment.requireView().findViewById(R.id.main_button).performClick();
        // The screen's double-tap guard keeps the last tap's time across tests, on a clock that
        // starts afresh in each: tap 2 s later than the first test does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        SimulTranslateFragment simul = (SimulTranslateFragment) activity.currentFragment;
        Thread.sleep(1200);
        simul.recordButton.performClick();

        TransTestSupport.await("failure toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.simul_translate_failed), common.Toasts.latestText());
        assertEquals("", simul.sourceText.getText().toString());
    }

    /** The text pair's source left at 自动检测: the start page's swap refuses with a toast, and 自动检测 never becomes the target. */
    @Test
    public void anAutoDetectedSourceIsNotSwapped() {
        PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage("自动检测");
        SimulHomeActivity2New activity = open();
        activity.currentFragment.requireView().findViewById(R.id.swap_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.auto_language_cannot_switch), common.Toasts.latestText());
        assertEquals("法语", activity.translateViewModel.getLanguageTo().getValue().getName());
        assertTrue(activity.currentFragment instanceof SimulNormalFragment2New);
    }

    /** Not VIP and the free minutes spent: starting goes to the cashier and the start page stays. */
    @Test
    public void spentFreeTimeGoesToTheCashier() {
        ConfigStrings.cashierName = "";
        SimulHomeActivity2New activity = openWithFreeTime(0L);
        activity.currentFragment.requireView().findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("同声传译", ConfigStrings.cashierName);
        assertTrue(activity.currentFragment instanceof SimulNormalFragment2New);
    }

    /**
     * Not VIP with free minutes left: back from the listening page (still recording), back again to
     * leave, and the countdown of the free minutes does not run on into the destroyed screen.
     */
    @Test
    public void leavingWithFreeTimeLeftEndsTheCountdown() {
        SimulHomeActivity2New activity = openWithFreeTime(20000L);
        activity.currentFragment.requireView().findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.currentFragment instanceof SimulTranslateFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof SimulNormalFragment2New);
        leaveAndWait(activity, 25);
    }

    /** Not VIP with free minutes left, the microphone refused: leaving the start page ends the countdown it began. */
    @Test
    public void refusingTheMicrophoneAndLeavingEndsTheCountdown() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        SimulHomeActivity2New activity = openWithFreeTime(3000L);
        activity.currentFragment.requireView().findViewById(R.id.main_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().findFragmentByTag("permission").onRequestPermissionsResult(7777,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof SimulNormalFragment2New);

        leaveAndWait(activity, 5);
    }

    /** No microphone permission yet: granting it in the explanation dialog opens the listening page. */
    @Test
    public void grantingTheMicrophoneOpensTheListeningPage() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        SimulHomeActivity2New activity = (controller = Robolectric.buildActivity(SimulHomeActivity2New.class,
                new Intent(app, SimulHomeActivity2New.class).putExtra("fromLang", "英语").putExtra("toLang", "法语")))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.currentFragment.isAdded());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(2131297741).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.permissionRequest.fragment.onRequestPermissionsResult(5055,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.currentFragment instanceof SimulTranslateFragment);
        assertTrue(activity.currentFragment.isAdded());
    }

    /** Opened for a language pair (no start page below it), back with nothing to save leaves the screen, not an empty one. */
    @Test
    public void backFromTheListeningPageOpenedForAPairLeavesTheScreen() {
        PreferenceMgr.getInstance().setAllowSaveChecked(false);
        PreferenceMgr.getInstance().setNeverShowThisTips(true);
        SimulTranslateFragment simul = openListening();
        SimulHomeActivity2New activity = (SimulHomeActivity2New) simul.requireActivity();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    /** The keep-listening question showing when the screen is made again (a rotation): it closes, its callbacks gone, and the screen stands (it threw). */
    @Test
    public void theTipsDialogShowingAtARecreateCloses() {
        PreferenceMgr.getInstance().setNeverShowThisTips(false);
        SimulTranslateFragment simul = openListening();
        simul.sourceText.setText("hello");
        assertTrue(simul.showTipsDialog());
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("SimulHomeActivity"));
    }

    /** A finger on the listening page's auto-save button (0 wide without a label) turns saving recordings over once listening is paused. */
    @Test
    public void aTouchOnTheAutoSaveButtonTurnsAutoSaveOver() {
        SimulTranslateFragment simul = openListening();
        boolean before = PreferenceMgr.getInstance().isAllowSaveChecked();
        simul.recordButton.performClick();

        common.IdleKt.touch(simul.autoSaveButton);

        assertEquals(!before, PreferenceMgr.getInstance().isAllowSaveChecked());
        assertEquals(!before, simul.autoSaveButton.isSelected());
    }

    /** The page opens listening: auto-save is dimmed and refused ("录音中"), as after a pause and a new start (it turned over until the first pause). */
    @Test
    public void theOpeningListeningRefusesAutoSave() {
        SimulTranslateFragment simul = openListening();
        boolean before = PreferenceMgr.getInstance().isAllowSaveChecked();
        assertTrue(simul.isRecording());

        common.IdleKt.touch(simul.autoSaveButton);

        assertEquals(before, PreferenceMgr.getInstance().isAllowSaveChecked());
    }

    /** The start page's settings dialog: the switch turned over is kept by its 确定 button, which closes it. */
    @Test
    public void theSettingsDialogKeepsTheSwitchOnItsConfirmButton() {
        SimulHomeActivity2New activity = open();
        SimulNormalFragment2New start = (SimulNormalFragment2New) activity.currentFragment;
        boolean before = PreferenceMgr.getInstance().isAllowSaveChecked();
        start.requireView().findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tong");
        common.IdleKt.touch(dialog.requireView().findViewById(R.id.setting_switch));
        java.util.ArrayList<android.view.View> confirm = new java.util.ArrayList<>();
        dialog.requireView().findViewsWithText(confirm, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        common.IdleKt.touch(confirm.get(0));
        assertEquals(!before, PreferenceMgr.getInstance().isAllowSaveChecked());
        assertTrue(!dialog.isAdded());
    }

    /** The text-size setting: picking the largest size sets both texts to it and closes the dialog. */
    @Test
    public void pickedTextSizeIsApplied() {
        SimulTranslateFragment simul = openListening();
        simul.requireView().findViewById(R.id.font_size_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = simul.getChildFragmentManager().findFragmentByTag("SettingContentSizeDialog");
        RecyclerView sizes = dialog.requireView().findViewById(R.id.recycler_view);
        sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        float density = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(18f, simul.translatedText.getTextSize() / density, 0.01f);
        assertEquals(18f, simul.sourceText.getTextSize() / density, 0.01f);
        assertTrue(!dialog.isAdded());
        simul.requireActivity().finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The split icon shows on its white page (its placeholder was white too). */
    @Test
    public void theSplitIconShowsOnItsPage() {
        SimulTranslateFragment simul = openListening();
        android.view.View page = (android.view.View) simul.splitIcon.getParent();
        assertTrue(common.ArtKt.readsOn(common.ArtKt.fill(simul.splitIcon.getDrawable()), page));
    }

    /** A drag on the right of the listening page, up past half and back down below it: released, the pane opens split, then closes merged (the two were swapped). */
    @Test
    public void theSplitDragOpensPastHalfAndClosesBelowIt() {
        SimulTranslateFragment simul = openListening();
        float x = simul.getScreenWidth() * 0.9f;
        for (float up : new float[]{700f, -700f}) {
            long t = android.os.SystemClock.uptimeMillis();
            simul.requireActivity().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 800f, 0));
            simul.requireActivity().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, 800f - up, 0));
            simul.requireActivity().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, 800f - up, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            float weight = ((android.widget.LinearLayout.LayoutParams) simul.splitDivider.getLayoutParams()).weight;
            assertEquals(up > 0, simul.isSplitMode);
            assertEquals(up > 0 ? 1f : 0f, weight, 0.001f);
        }
    }

    /** The split button tapped twice: the pane opens split, then closes merged, its icon as a split drag sets it (each tap asked for the same mode). */
    @Test
    public void theSplitButtonOpensAndClosesTheSplit() {
        SimulTranslateFragment simul = openListening();
        for (boolean split : new boolean[]{true, false}) {
            simul.requireView().findViewById(R.id.split_button).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            float weight = ((android.widget.LinearLayout.LayoutParams) simul.splitDivider.getLayoutParams()).weight;
            assertEquals(split, simul.isSplitMode);
            assertEquals(split ? 1f : 0f, weight, 0.001f);
            assertEquals(split ? R.mipmap.split_close_white : R.mipmap.split_original_white, shadowOf(simul.splitIcon.getDrawable()).getCreatedFromResId());
        }
    }

    /** The start page's swap and start buttons, and its title's back, swap and settings, look apart (as tinted). */
    @Test
    public void theStartPagesIconsLookApart() {
        android.view.View page = open().currentFragment.requireView();
        common.ArtKt.assertLookApart(page.findViewById(R.id.swap_button), page.findViewById(R.id.main_button));
        common.ArtKt.assertLookApart(page.findViewById(R.id.iv_left), page.findViewById(R.id.icon_exchange), page.findViewById(R.id.iv_right));
    }

    /** The listening page's back, font size, expand and swap buttons look apart; its bottom controls show whole with their words, and the text size sheet its close. */
    @Test
    public void theListeningPagesIconsLookApart() {
        SimulTranslateFragment simul = openListening();
        android.view.View page = simul.requireView();
        common.ArtKt.assertLookApart(page.findViewById(R.id.back_button), page.findViewById(R.id.font_size_button),
                page.findViewById(R.id.expand_button), page.findViewById(R.id.swap_button));
        common.LaidOutKt.assertLaidOut(simul.recordButton, simul.timer, simul.modeSwitch, simul.saveButton, simul.autoSaveButton);
        assertEquals(0, simul.timer.getLayout().getEllipsisCount(0));
        assertTrue(simul.modeSwitch.getText().length() > 0);
        simul.fontSizeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        common.LaidOutKt.assertLaidOut(simul.getFontSizeDialog().requireView().findViewById(R.id.icon_3));
    }

    /** Listening with auto-save on (as the settings left it): a sentence heard and translated, then stopped, is saved as a record with its audio and texts (nothing was saved before). */
    @Test
    public void aStoppedRecordingIsSavedWithItsTexts() throws Exception {
        PreferenceMgr.getInstance().setAllowSaveChecked(true);
        SimulTranslateFragment simul = openListening();
        TransTestSupport.await("translation", () -> simul.sourceText.getText().length() > 0);
        simul.recordButton.performClick();

        app.data.remote.LocalRepository records = ((app.di.AppComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) app).generatedComponent()).localRepository();
        app.prefs.OcrRecordDao dao = com.elretra.cameratranslator.model.local.AppDataBase.build(app).ocrRecordDao();
        com.elretra.cameratranslator.model.bean.RCOcrResultBean[] saved = new com.elretra.cameratranslator.model.bean.RCOcrResultBean[1];
        TransTestSupport.await("record", () -> {
            try {
                java.util.List<com.elretra.cameratranslator.model.bean.RCOcrRecordBean> list = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> dao.queryByTypeAndRecord(com.elretra.cameratranslator.model.bean.RCOcrType.SimultaneousInterpretation, com.elretra.cameratranslator.model.bean.RCRecordType.FILE, c));
                if (list.isEmpty()) return false;
                saved[0] = kotlinx.coroutines.BuildersKt.<java.util.List<com.elretra.cameratranslator.model.bean.RCOcrResultBean>>runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, c) -> records.getRecordResults(list.get(0).getId(), c)).get(0);
                return true;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(saved[0].getSelectContent(), saved[0].getSelectContent().matches("\\[en] \\d+\\.\\ds of speech"));
        assertTrue(saved[0].getTranslateContent(), saved[0].getTranslateContent().startsWith("[fr] [en] "));
        TransTestSupport.await("audio", () -> new java.io.File(saved[0].getDownloadFile()).length() > 44);
    }
}
