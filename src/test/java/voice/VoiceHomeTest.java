package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.global.Config;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;
import com.elretra.cameratranslator.ui.tools.service.VoicePlayService;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;

import app.permission2.FilePathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Voice translation (opened as the tools menu opens it): spoken words are recognised, translated and listed. */
@RunWith(RobolectricTestRunner.class)
public class VoiceHomeTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private Application app;
    /** How long the microphone hears the tone, in samples (0.5 s unless a test speaks longer). */
    private long toneSamples = 8000;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        await(() -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
        PreferenceMgr.getInstance().getTranslatePreference().saveAliToken("token");
        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceFromLanguage("英语");
        PreferenceMgr.getInstance().getTranslatePreference().saveVoiceToLanguage("法语");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceHomeTwoNewActivity.limitListener = null;
        // Binding the play service connects to the service itself, as on a device.
        Intent service = new Intent(app, VoicePlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, VoicePlayService.class),
                Robolectric.setupService(VoicePlayService.class).onBind(service));
        // The microphone hears a 440 Hz tone (0.5 s unless set longer), then silence; it delivers in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, n++) {
                    short v = n < toneSamples ? (short) (Math.sin(2 * Math.PI * 440 * n / 16000.0) * 12000) : 0;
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

    private org.robolectric.android.controller.ActivityController<VoiceHomeTwoNewActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
        VoiceHomeTwoNewActivity.limitListener = null;
    }

    /** The voice screen as the home screen starts it, kept in controller for tearDown. */
    private VoiceHomeTwoNewActivity open() {
        return (controller = Robolectric.buildActivity(VoiceHomeTwoNewActivity.class,
                new Intent(app, VoiceHomeTwoNewActivity.class)).setup()).get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** A tap on the speak button records; the recognised words are translated and shown in the list. */
    @Test
    public void recognisedSpeechIsTranslatedAndShown() throws Exception {
        Config.INSTANCE.getPrefs().edit().putInt("key_yyfy_free_times_user", 2).commit();
        VoiceHomeTwoNewActivity activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("英语", activity.titleView.getText().toString());
        assertEquals("法语", activity.subtitleView.getText().toString());

        activity.translateLayout.performClick();
        assertEquals(View.VISIBLE, activity.overlayLayout.getVisibility());
        // one of the two free tries is spent
        assertEquals(1, Config.INSTANCE.getPrefs().getInt("key_yyfy_free_times_user", 0));

        await(() -> activity.inputText.getText().length() > 0);
        assertTrue(activity.inputText.getText().toString(), activity.inputText.getText().toString().matches("\\[en] \\d+\\.\\ds of speech"));
        // 4 s without new words end the recording
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> activity.resultAdapter.getItemCount() == 1
                && activity.resultAdapter.getItem(0).getContentTranslate() != null);

        TranslateRecord record = activity.resultAdapter.getItem(0);
        assertTrue(record.getContentTranslate(), record.getContentTranslate().startsWith("[fr] [en] "));
        assertEquals(View.GONE, activity.overlayLayout.getVisibility());
        activity.recyclerView.measure(1080, 1920);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        TextView shown = activity.recyclerView.getChildAt(0).findViewById(R.id.text_result);
        assertEquals(record.getContentTranslate(), shown.getText().toString());
        assertEquals(1, DataBaseMgr.getInstance().getAllRecords(true).size());
    }

    /** A tap on the listening overlay while still speaking stops and translates what was heard so far (it toasted 没有识别到内容 before). */
    @Test
    public void aTapWhileSpeakingTranslatesWhatWasSaid() throws Exception {
        toneSamples = 16000 * 5;
        Config.INSTANCE.getPrefs().edit().putInt("key_yyfy_free_times_user", 2).commit();
        VoiceHomeTwoNewActivity activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.translateLayout.performClick();
        await(() -> activity.inputText.getText().length() > 0 && activity.stateFlag);

        activity.outsideLayout.performClick();
        await(() -> activity.resultAdapter.getItemCount() == 1
                && activity.resultAdapter.getItem(0).getContentTranslate() != null);
        TranslateRecord record = activity.resultAdapter.getItem(0);
        assertTrue(record.getContentTranslate(), record.getContentTranslate().startsWith("[fr] [en] "));
        assertEquals(View.GONE, activity.overlayLayout.getVisibility());
    }

    /** Words heard, then the recognition of the sentence failing: what was heard is saved, and no 没有识别到内容 follows (the silence timer ran on and ended the recording again). */
    @Test
    public void noNothingHeardToastFollowsAFailedRecognition() throws Exception {
        toneSamples = 16000 * 3 / 2;
        int[] answers = {0};
        StubServer.route("/api/wav2text", r -> answers[0]++ == 0
                ? StubServer.Response.json("{\"status\":true,\"text\":\"[en] 1.0s of speech\"}") : StubServer.Response.status(500));
        try {
            Config.INSTANCE.getPrefs().edit().putInt("key_yyfy_free_times_user", 2).commit();
            VoiceHomeTwoNewActivity activity = open();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            activity.translateLayout.performClick();
            await(() -> activity.resultAdapter.getItemCount() == 1);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNotEquals(app.getString(R.string.check_input_str), common.Toasts.latestText());
            assertEquals(1, activity.resultAdapter.getItemCount());
        } finally {
            server.TransHandlers.install();
        }
    }

    /** The speak button, opened as the home screen opens it, asks for the microphone: a device grants it only to a package that declares it. */
    @Test
    public void theMicrophoneTheSpeakButtonAsksForIsDeclared() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceHomeTwoNewActivity.limitListener = com.elretra.cameratranslator.ui.listener.TranslateLimitListener.create();
        VoiceHomeTwoNewActivity activity = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.translateLayout.performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(java.util.Arrays.asList(asked)));
    }

    /** Records kept from earlier visits come back oldest first, the order new ones are appended in. */
    @Test
    public void savedRecordsAreListedOldestFirst() throws Exception {
        for (long time : new long[]{1000L, 2000L}) {
            TranslateRecord record = new TranslateRecord();
            record.setIsVoice(true);
            record.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("英语"));
            record.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("法语"));
            record.setContentOrig("said at " + time);
            record.setContentTranslate("dit à " + time);
            record.setTriggerTime(time);
            DataBaseMgr.getInstance().addTranslateRecord(record);
        }
        VoiceHomeTwoNewActivity activity = open();
        await(() -> activity.resultAdapter.getItemCount() == 2);

        assertEquals(1000L, activity.resultAdapter.getItem(0).getTriggerTime());
        assertEquals(2000L, activity.resultAdapter.getItem(1).getTriggerTime());
    }

    /** A row's speech that arrives after the screen was left stays silent (it played in the background) and the row shows stopped. */
    @Test
    public void aRowsSpeechFetchedAfterLeavingIsNotPlayed() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TranslateRecord record = new TranslateRecord();
        record.setIsVoice(true);
        record.setLanguageFrom(DataBaseMgr.getInstance().getLanguageByName("英语"));
        record.setLanguageTo(DataBaseMgr.getInstance().getLanguageByName("法语"));
        record.setContentOrig("hello");
        record.setContentTranslate("bonjour");
        record.setTriggerTime(4242L);
        DataBaseMgr.getInstance().addTranslateRecord(record);
        VoiceHomeTwoNewActivity activity = open();
        await(() -> activity.resultAdapter.getItemCount() == 1);
        activity.recyclerView.measure(1080, 1920);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        com.hd.trans.widgets.VoicePlayView speak = activity.recyclerView.getChildAt(0).findViewById(R.id.iv_speak);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        speak.performClick();
        assertTrue(speak.isLoading());

        controller.pause().stop();
        java.io.File wav = new java.io.File(FilePathUtils.getWavFilePath(String.format(java.util.Locale.getDefault(),
                "true_4242_%02d.wav", PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())));
        await(() -> wav.length() > 0);
        Thread.sleep(500); // the merged file is handed to the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(!activity.voicePlayer.isPlaying() && !speak.isPlaying());
    }

    /** A speech download failing for a callback made without a play view shows the failure toast (it threw on the missing view). */
    @Test
    public void aFailedDownloadWithoutAPlayViewIsReported() {
        new app.translate.ui.home.DownloadFailureCallback(open(), null, "x.wav").onError(500, "下载失败");
        assertEquals(app.getString(R.string.voice_tts_download_failed), common.Toasts.latestText());
    }

    /** The speak and clear buttons' white labels read on their buttons (white on a 40 % blue was 1.7 : 1). */
    @Test
    public void theButtonsLabelsAreReadable() {
        VoiceHomeTwoNewActivity activity = open();
        TextView[] labels = {
                (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.voice_hold_btn_rec)).getChildAt(0),
                (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.voice_hold_btn_rec_reverse)).getChildAt(0),
                activity.findViewById(R.id.voice_hold_send_btn)};
        for (TextView label : labels)
            assertTrue(label.getText().toString(), common.ArtKt.readsOn(label.getCurrentTextColor(), label));
    }

    /** Each speak button names the language it records: the first the source (英语, EN), the other the target (法语, FR). */
    @Test
    public void eachSpeakButtonNamesTheLanguageItRecords() {
        VoiceHomeTwoNewActivity activity = open();
        assertTrue(texts(activity.findViewById(R.id.voice_hold_btn_rec)).contains("EN"));
        assertTrue(texts(activity.findViewById(R.id.voice_hold_btn_rec_reverse)).contains("FR"));
    }

    private static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theBackAndSwapButtonsLookApart() {
        VoiceHomeTwoNewActivity activity = open();
        common.ArtKt.assertLookApart(activity.findViewById(R.id.voice_hold_btn_back), activity.findViewById(R.id.voice_hold_btn_lang_swap));
    }
}
