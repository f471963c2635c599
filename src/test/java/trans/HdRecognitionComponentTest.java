/*
 * Robolectric tests of HdRecognitionComponent, which records from the microphone, reports sound
 * levels and sends the recording to the speech service when stopped. setUp starts the stub server,
 * initialises the library and waits for its language table, then makes the shadow AudioRecord play
 * a steady tone. The callback only fills three lists, levels, completed texts and failure codes,
 * and the tests poll those lists. Each test saves a token before recognising, except the one where
 * the language itself is refused.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.component.RecognitionCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HdRecognitionComponentTest {
    private final List<Integer> levels = new ArrayList<>();
    private final List<String> completed = new ArrayList<>();
    private final List<Integer> failures = new ArrayList<>();
    private final RecognitionCallBack callBack = new RecognitionCallBack() {
        @Override public void onVoiceChanged(int level, int max) { levels.add(level); }
        @Override public void onRecognitionChanged(String totalText, int result, boolean isEnd, String currentText) { }
        @Override public void onRecognitionCompleted(String result, int code) { completed.add(result); }
        @Override public void onRecognitionFailed(String detailMessage, int errorCode) { failures.add(errorCode); }
    };

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        TransInit.Builder(RuntimeEnvironment.getApplication()).setIsOpenDomainSwitch(false).build();
        // The language table fills asynchronously after init; the tests look languages up by name,
        // so they need it filled first.
        TransTestSupport.await("language table", () -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
        // The microphone hears a 440 Hz tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter carries over between reads, so the tone continues smoothly from
            // one buffer to the next.
            private long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes 16-bit samples two bytes at a time; an odd last byte in the buffer is
                // left unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2, n++) {
                    // A 440 Hz sine at 16000 samples a second with amplitude 12000; for example n
                    // = 4 gives sin(0.691) * 12000, about 7649.
                    short v = (short) (Math.sin(2 * Math.PI * 440 * n / 16000.0) * 12000);
                    // Low byte first, then high byte: little-endian PCM.
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                // Reports the whole requested size as read.
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the tone so later tests do not record it.
        ShadowAudioRecord.clearSource();
    }

    /** Speech is recorded with its level shown, then recognised by the speech service when stopped. */
    @Test
    public void recordedSpeechIsRecognised() throws Exception {
        PreferenceMgr.getInstance().getTranslatePreference().saveAliToken("token");
        HdRecognitionComponent component = new HdRecognitionComponent(true);
        component.voiceRecognition(DataBaseMgr.getInstance().getLanguageByName("英语"), callBack);
        // Three level reports show that recording is running before it is stopped.
        TransTestSupport.await("levels", () -> levels.size() >= 3);
        // The tone is loud enough for the first level to be above zero.
        assertTrue(levels.get(0) > 0);
        component.stopRecognition();
        TransTestSupport.await("recognition", () -> !completed.isEmpty() || !failures.isEmpty());
        assertTrue("failures " + failures, failures.isEmpty());
        // The stub server answers with the language code and the length of the recording in
        // seconds to one decimal place.
        assertTrue(completed.get(0), completed.get(0).matches("\\[en] \\d+\\.\\ds of speech"));
    }

    /** The speech service failing the last sentence: the failure is told, and completion still follows it. */
    @Test
    public void aFailedLastSentenceStillCompletes() throws Exception {
        PreferenceMgr.getInstance().getTranslatePreference().saveAliToken("token");
        // Speech-to-text requests now fail with HTTP 500; the finally block reinstalls the default
        // translation routes.
        StubServer.route("/api/wav2text", r -> StubServer.Response.status(500));
        try {
            HdRecognitionComponent component = new HdRecognitionComponent(true);
            component.voiceRecognition(DataBaseMgr.getInstance().getLanguageByName("英语"), callBack);
            TransTestSupport.await("levels", () -> levels.size() >= 3);
            component.stopRecognition();
            TransTestSupport.await("completion", () -> !completed.isEmpty());
            // The single failed sentence is reported once, and completion still follows it.
            assertEquals(1, failures.size());
        } finally {
            server.TransHandlers.install();
        }
    }

    /** A language without speech recognition is refused with 401. */
    @Test
    public void languageWithoutSpeechIsRefused() throws Exception {
        // This language is listed in the table but has no speech recognition.
        new HdRecognitionComponent(false).voiceRecognition(DataBaseMgr.getInstance().getLanguageByName("波斯语"), callBack);
        TransTestSupport.await("failure", () -> !failures.isEmpty());
        assertEquals(Integer.valueOf(401), failures.get(0));
    }
}
