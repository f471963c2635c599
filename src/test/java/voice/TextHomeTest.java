package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.router.RouteTables;
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.limit4Use.Limit4Use;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.core.base.analytics.VipCashierConfig;
import app.permission.StorageUtils;
import com.hudun.sensors.SensorsTracker;
import com.hudun.sensors.SensorsTrackerFactory;
import server.StubServer;

/** Text translation home (opened as the tools menu opens it): translating through the stand-in, and the free-use gate. */
@RunWith(RobolectricTestRunner.class)
public class TextHomeTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        TransInit.setTransApplicationContext(app);
        RouteTables.init(app);
        DataBaseMgr.init(app);
        DataBaseMgr.getInstance().addLanguages(Arrays.asList(
                new HuDunLanguage(1L, "英语", "en", "en-GB", "EN", "Y", "", "", 1),
                new HuDunLanguage(2L, "法语", "fr", "fr-FR", "FR", "F", "", "", 1)));
        PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage("英语");
        PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage("法语");
        TextHomeNewActivity.limitListener = null;
        TextHomeNewActivity.favoriteRecord = null;
    }

    @org.junit.After
    public void tearDown() {
        TextHomeNewActivity.limitListener = null;
    }

    private TextHomeNewActivity open() {
        Intent intent = new Intent(app, TextHomeNewActivity.class).putExtra("is_nation", false);
        TextHomeNewActivity activity = Robolectric.buildActivity(TextHomeNewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // XClickUtil remembers the last tapped view across screens (and tests): a tap on the tips'
        // close button first, so the translate tap is not taken for a double tap.
        activity.tipCloseButton.performClick();
        return activity;
    }

    /** The hint's dark part (characters 11 to 16, as the screen colours it) is a whole phrase, not one cut mid-word. */
    @Test
    public void theHintsDarkPartIsAWholePhrase() {
        android.text.Spanned hint = (android.text.Spanned) open().inputEditText.getHint();
        android.text.style.ForegroundColorSpan dark = hint.getSpans(0, hint.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("多语种互译", hint.subSequence(hint.getSpanStart(dark), hint.getSpanEnd(dark)).toString());
    }

    @Test
    public void typedTextIsTranslatedAndShown() throws Exception {
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 0).commit();
        TextHomeNewActivity activity = open();
        assertEquals("英语", activity.titleTextView.getText().toString());
        // the title bar's theme mark is a picture, not an empty ring
        org.junit.Assert.assertTrue(common.ArtKt.look(activity.themeIcon).startsWith("vector"));
        assertEquals("法语", activity.languageHintView.getText().toString());

        activity.inputEditText.setText("good morning");
        activity.translateButton.performClick();
        TtsDownloadTest.await(() -> Integer.valueOf(2).equals(activity.viewModel.getTranslateState().getValue()));

        assertEquals("[fr] good morning", activity.resultTextView.getText().toString().trim());
        assertEquals(View.VISIBLE, activity.resultOverlay.getVisibility());
        List<TranslateRecord> records = DataBaseMgr.getInstance().getAllRecords(false, false);
        assertEquals(1, records.size());
        assertEquals("good morning", records.get(0).getContentOrig());
        // the shown result spent one of the three free text translations
        assertEquals(1, Config.INSTANCE.getPrefs().getInt("wzfy_free_times_user", 0));
    }

    /** 中藏互译 with the bundled language table: the pair is 藏语 → 中文（简体） and the text is translated into Chinese. */
    @Test
    public void theChineseTibetanPairTranslatesIntoChinese() throws Exception {
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        TtsDownloadTest.await(() -> DataBaseMgr.getInstance().getLanguageByName("藏语") != null);
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 0).commit();
        TextHomeNewActivity activity = open();
        activity.chineseTibetanButton.performClick();
        activity.inputEditText.setText("bkra shis");
        activity.translateButton.performClick();
        TtsDownloadTest.await(() -> Integer.valueOf(2).equals(activity.viewModel.getTranslateState().getValue()));

        assertEquals("[zh] bkra shis", activity.resultTextView.getText().toString().trim());
    }

    /** The translation's speaker: the text is synthesized through quicktts into a wav and the view plays. */
    @Test
    public void resultSpeakerPlaysTheSynthesizedTranslation() throws Exception {
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 0).commit();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the wav folder is named once per process, so an earlier test's speech may lie there
        File[] earlier = new File(StorageUtils.wavDir).listFiles();
        if (earlier != null) for (File f : earlier) f.delete();
        TextHomeNewActivity activity = open();
        activity.inputEditText.setText("bonjour");
        activity.translateButton.performClick();
        TtsDownloadTest.await(() -> Integer.valueOf(2).equals(activity.viewModel.getTranslateState().getValue()));

        activity.resultPlayView.performClick();
        TtsDownloadTest.await(() -> activity.resultPlayView.isPlaying());
        assertTrue(activity.sourcePlayView == activity.resultPlayView);
        File[] wavs = new File(StorageUtils.wavDir).listFiles((dir, name) -> name.endsWith("_01.wav"));
        assertTrue(wavs != null && wavs.length == 1 && wavs[0].length() > 44);
    }

    /**
     * Out of the three free text translations and not VIP: the tap goes to the cashier (its entry
     * and analytics set for 文字翻译, the /app/vip route asked for) and nothing is translated.
     */
    @Test
    public void noFreeUsesLeftGoesToTheCashierInsteadOfTranslating() throws Exception {
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 3).commit();
        SensorsTracker tracker = SensorsTrackerFactory.createInstance(app, false, null);
        TextHomeNewActivity activity = open();
        activity.inputEditText.setText("good morning");
        activity.translateButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("文字翻译", VipCashierConfig.cashierName);
        assertTrue(tracker.getEvents().toString(), tracker.getEvents().contains("cashier::文字翻译"));
        assertEquals(Integer.valueOf(0), activity.viewModel.getTranslateState().getValue());
        assertEquals(View.GONE, activity.resultOverlay.getVisibility());
        assertTrue(DataBaseMgr.getInstance().getAllRecords(false, false).isEmpty());
    }

    /**
     * The result's copy is metered for a non-VIP (code 1020, as the menu's limit listener rules it):
     * one free copy set, the first tap copies and spends it, the next goes to the cashier instead.
     */
    @Test
    public void copyingTheResultSpendsAFreeUseThenGoesToTheCashier() throws Exception {
        Limit4Use.getInstance().setLimitAllRule(new Config.LimitRule(1020, 1));
        TextHomeNewActivity activity = open();
        TextHomeNewActivity.limitListener = TranslateLimitListener.Companion.create();
        activity.resultText = "bonjour";
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.clearPrimaryClip();

        activity.copyButton.performClick();
        assertEquals("bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clipboard.clearPrimaryClip();
        shadowOf(app).clearNextStartedActivities();
        activity.tipCloseButton.performClick();
        activity.copyButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(clipboard.hasPrimaryClip());
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertTrue(String.valueOf(cashier), cashier != null && String.valueOf(cashier.getExtras()).contains("/app/vip"));
    }

    /** The original's speaker (code 1040) is metered like the result's: without free uses a non-VIP meets the cashier. */
    @Test
    public void originalSpeakerWithoutFreeUsesGoesToTheCashier() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TextHomeNewActivity activity = open();
        TextHomeNewActivity.limitListener = TranslateLimitListener.Companion.create();
        shadowOf(app).clearNextStartedActivities();
        activity.originalPlayView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertTrue(String.valueOf(cashier), cashier != null && String.valueOf(cashier.getExtras()).contains("/app/vip"));
    }

    /** The source language's picker, opened from the text home's source label, shows the current source (英语) as picked and another language not. */
    @Test
    public void theSourcePickerShowsTheCurrentSourceAsPicked() {
        TextHomeNewActivity activity = open();
        activity.fromLanguageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.ui.dialog2.LanguageSelectDialog dialog = (app.ui.dialog2.LanguageSelectDialog)
                activity.getSupportFragmentManager().findFragmentByTag("TextHomeNewActivity");
        androidx.recyclerview.widget.RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        java.util.Map<String, String> looks = new java.util.HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(com.elretra.cameratranslator.R.id.tv_name);
            if (name instanceof android.widget.TextView) {
                looks.put(((android.widget.TextView) name).getText().toString(), common.ArtKt.look(name.getBackground() == null ? null : name.getBackground().getCurrent()));
            }
        }
        assertTrue(looks.toString(), looks.containsKey("英语") && looks.containsKey("法语"));
        assertFalse(looks.toString(), looks.get("英语").equals(looks.get("法语")));
    }

    /** After a translation, a new target picked from its label: 翻译 takes the unchanged text again, into the new language. */
    @Test
    public void aPickedLanguageTranslatesTheSameTextAgain() throws Exception {
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 0).commit();
        DataBaseMgr.getInstance().addLanguages(Arrays.asList(new HuDunLanguage(3L, "德语", "de", "de-DE", "DE", "D", "", "", 1)));
        TextHomeNewActivity activity = open();
        activity.inputEditText.setText("good morning");
        activity.translateButton.performClick();
        TtsDownloadTest.await(() -> Integer.valueOf(2).equals(activity.viewModel.getTranslateState().getValue()));

        activity.rightPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = ((app.ui.dialog2.LanguageSelectDialog)
                activity.getSupportFragmentManager().findFragmentByTag("TextHomeNewActivity")).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(com.elretra.cameratranslator.R.id.tv_name);
            if (name instanceof android.widget.TextView && "德语".equals(((android.widget.TextView) name).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("德语", activity.languageHintView.getText().toString());
        assertTrue(activity.translateButton.isEnabled());
        activity.tipCloseButton.performClick();
        activity.translateButton.performClick();
        TtsDownloadTest.await(() -> activity.resultTextView.getText().toString().trim().equals("[de] good morning"));
    }

    /** A swap with nothing typed leaves 翻译 off: before, a tap on it then showed the translating spinner for good, with no request sent. */
    @Test
    public void aSwapWithNothingTypedLeavesTranslateOff() {
        Config.INSTANCE.getPrefs().edit().putInt("wzfy_free_times_user", 0).commit();
        TextHomeNewActivity activity = open();
        common.IdleKt.touch(activity.swapButton);
        common.IdleKt.touch(activity.translateButton);

        assertFalse(activity.translateButton.isEnabled());
        assertEquals(View.VISIBLE, activity.translateIcon.getVisibility());
        assertEquals(View.GONE, activity.loadingAnimation.getVisibility());
    }

    /** 翻译 looks off (grey) while it takes no tap and blue once text is typed (it was blue either way). */
    @Test
    public void theTranslateButtonLooksOffUntilTextIsTyped() {
        TextHomeNewActivity activity = open();
        int off = common.ArtKt.fill(activity.translateButton.getBackground());
        activity.inputEditText.setText("good morning");
        assertTrue(activity.translateButton.isEnabled());
        assertTrue(common.ArtKt.contrast(off, common.ArtKt.fill(activity.translateButton.getBackground())) >= 1.5);
    }

    /** The share sheet showing when the screen is made again (a rotation): it closes, its items and callback gone, and the screen stands (it threw). */
    @Test
    public void theShareSheetShowingAtARecreateCloses() {
        Intent intent = new Intent(app, TextHomeNewActivity.class).putExtra("is_nation", false);
        org.robolectric.android.controller.ActivityController<TextHomeNewActivity> controller = Robolectric.buildActivity(TextHomeNewActivity.class, intent).setup();
        controller.get().shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("TextHomeNewActivity") != null);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TextHomeNewActivity"));
    }

    /** The title bar's icon buttons (back, background, VIP, more, swap) and the result's (back, collect, copy, share) look apart. */
    @Test
    public void theIconButtonsLookApart() {
        TextHomeNewActivity a = open();
        common.ArtKt.assertLookApart(a.backButton, a.themeIcon, a.vipIcon, a.settingsButton, a.swapButton);
        common.ArtKt.assertLookApart(a.backIcon, a.collectButton, a.copyButton, a.shareButton);
    }

    /** A row picked in the history after deleting the newest there is the one shown back here (the stale list gave the deleted record). */
    @Test
    public void theRowPickedAfterADeleteInTheHistoryIsTheOneShown() throws Exception {
        TextHistoryTest.addThreeTextRecords();
        TextHomeNewActivity home = open();
        home.findViewById(com.elretra.cameratranslator.R.id.history_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toHistory = shadowOf(home).getNextStartedActivityForResult();
        com.hd.trans.ui.activity.TextHistoryActivity history = Robolectric.buildActivity(com.hd.trans.ui.activity.TextHistoryActivity.class, toHistory.intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = history.findViewById(com.hd.trans.R.id.recycler);
        TtsDownloadTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();   // manage, with the newest picked
        history.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        history.confirmDialog.rightListenner.OnComfrim(history.confirmDialog.getDialog());
        TtsDownloadTest.await(() -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();        // now "text 1"
        shadowOf(home).receiveResult(toHistory.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("text 1", home.viewModel.getOperateRecord().getValue().getContentOrig());
    }
}
