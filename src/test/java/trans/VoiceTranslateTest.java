package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

import app.exec.listeners.VoiceTranslateFragment;
import server.StubServer;

/**
 * The voice page in the simultaneous-translation host. Nothing in the program opens it, so it is
 * put in the host's fragment container the way the host shows its pages (showFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslateTest {
    private org.robolectric.android.controller.ActivityController<SimulHomeActivity2New> controller;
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
        // The microphone hears a loud tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    data[i + 1] = (byte) ((i / 2) % 2 == 0 ? 40 : -40);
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
    }

    private VoiceTranslateFragment open(SimulHomeActivity2New activity) {
        VoiceTranslateFragment page = new VoiceTranslateFragment();
        activity.currentFragment = page;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, page).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return page;
    }

    /** An utterance ends: it is recognised in the target language and translated back beneath the flip side. */
    @Test
    public void recognisedUtteranceIsTranslated() throws Exception {
        SimulHomeActivity2New activity = (controller = Robolectric.buildActivity(SimulHomeActivity2New.class,
                new Intent(app, SimulHomeActivity2New.class))).setup().get();
        VoiceTranslateFragment page = open(activity);
        assertEquals("Please start talking", page.startPromptText.getText().toString());
        assertFalse(page.recognitionComponent.stopped);
        Thread.sleep(800);
        // The recogniser's end of the utterance.
        page.recognitionComponent.stopRecognition();

        TransTestSupport.await("translation", () -> page.translationText.length() > 0);
        assertTrue(page.recognitionText.getText().toString().startsWith("[fr] "));
        assertTrue(page.translationText.getText().toString().startsWith("[en] [fr] "));
        assertTrue(page.copyTranslationButton.isEnabled());
    }

    /** A non-VIP's free minutes run out while the page listens: it stops, closes and says so. */
    @Test
    public void timerEndStopsThePage() throws Exception {
        Limit4Use.getInstance().setLimitRule(1033, 2000L, 0);
        SimulHomeActivity2New.limitListener = TranslateLimitListener.getInstance();
        SimulHomeActivity2New activity = (controller = Robolectric.buildActivity(SimulHomeActivity2New.class,
                new Intent(app, SimulHomeActivity2New.class))).setup().get();
        assertTrue(activity.checkLimit(1033));
        VoiceTranslateFragment page = open(activity);
        assertFalse(page.recognitionComponent.stopped);
        // The microphone is read on its own thread: the time runs out once it has heard something (a level posted).
        TransTestSupport.await("audio", () -> !shadowOf(Looper.getMainLooper()).isIdle());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page.recognitionComponent.stopped);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof SimulNormalFragment2New);
        assertEquals(app.getString(R.string.voice_free_time_over), common.Toasts.latestText());
    }
}
