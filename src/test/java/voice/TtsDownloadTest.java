package voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.network.ParamJson;
import com.hd.trans.ui.activity.VoicePlaySettingActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.DownloadCallback;
import com.hd.trans.ui.component.HdTtsDownloadComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.permission.StorageUtils;
import server.StubServer;

/** TTS download (api/v4/quicktts): text in 300-character pieces, PCM pieces merged into one wav. */
@RunWith(RobolectricTestRunner.class)
public class TtsDownloadTest {
    private final List<String> events = new ArrayList<>();
    private final DownloadCallback callback = new DownloadCallback() {
        @Override public void onSuccess() { events.add("success"); }
        @Override public void onError(int code, String msg) { events.add("error " + code); }
        @Override public void onMergeFailed(int code, String msg) { events.add("merge " + code); }
    };

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        TransInit.setTransApplicationContext(app);
    }

    /** Two pieces come back as one wav holding both, in order; a stale sibling of the same name is removed. */
    @Test
    public void longTextIsMergedIntoOneWav() throws Exception {
        String text = "a".repeat(300) + "bc";
        String path = StorageUtils.getWavPath("speech_01.wav");
        File stale = new File(StorageUtils.getWavPath("speech_02.wav"));
        Files.write(stale.toPath(), new byte[]{1, 2, 3});

        new HdTtsDownloadComponent().downloadSpeech("en-GB", text, path, callback);
        await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("success"), events);
        byte[] wav = Files.readAllBytes(new File(path).toPath());
        assertArrayEquals("RIFF".getBytes(), Arrays.copyOf(wav, 4));
        // the stand-in answers 80 ms of 16 kHz 16-bit tone per character
        assertEquals(44 + 302 * 2560, wav.length);
        // the last piece ("bc") ends the file: its tone differs from the first piece's "a" tone
        assertFalse(Arrays.equals(Arrays.copyOfRange(wav, 44, 44 + 2560), Arrays.copyOfRange(wav, wav.length - 2560, wav.length)));
        assertFalse(stale.exists());
    }

    /** A second text started while the first is still downloading does not silence the first: both wavs are made. */
    @Test
    public void secondDownloadLeavesTheFirstRunning() throws Exception {
        String first = StorageUtils.getWavPath("first_01.wav");
        String second = StorageUtils.getWavPath("second_01.wav");
        HdTtsDownloadComponent component = new HdTtsDownloadComponent();
        component.downloadSpeech("en-GB", "hello", first, callback);
        component.downloadSpeech("en-GB", "world", second, callback);
        await(() -> events.size() == 2);

        assertEquals(Arrays.asList("success", "success"), events);
        assertTrue(new File(first).length() > 44);
        assertTrue(new File(second).length() > 44);
    }

    /** Once its screen is destroyed, the component drops its downloads: no callback, no wav. */
    @Test
    public void destroyedComponentReportsNothing() throws Exception {
        String path = StorageUtils.getWavPath("gone_01.wav");
        HdTtsDownloadComponent component = new HdTtsDownloadComponent();
        component.downloadSpeech("en-GB", "hello", path, callback);
        component.destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertFalse(new File(path).exists());
    }

    /** The male voice picked in the pronunciation settings is the gender the speech is asked in. */
    @Test
    public void theVoicePickedInTheSettingsIsAskedFor() {
        VoicePlaySettingActivity settings = Robolectric.buildActivity(VoicePlaySettingActivity.class).setup().get();
        ViewGroup voices = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        RadioGroup genders = (RadioGroup) voices.getChildAt(3);
        ((RadioButton) genders.getChildAt(1)).performClick();

        assertEquals("male", new HdTtsDownloadComponent().buildVoiceParam("fr", new String[]{"bonjour"}, 0).voicegender);
    }

    /** The male voice picked in the pronunciation settings is also the one Chinese and English are asked in (each has its own voice tag). */
    @Test
    public void theVoicePickedInTheSettingsIsAskedForChineseAndEnglishToo() {
        VoicePlaySettingActivity settings = Robolectric.buildActivity(VoicePlaySettingActivity.class).setup().get();
        ViewGroup voices = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        ((RadioButton) ((RadioGroup) voices.getChildAt(3)).getChildAt(1)).performClick();

        HdTtsDownloadComponent tts = new HdTtsDownloadComponent();
        assertEquals("male", tts.buildVoiceParam("zh-CN", new String[]{"你好"}, 0).voicegender);
        assertEquals("male", tts.buildVoiceParam("en-GB", new String[]{"hello"}, 0).voicegender);
    }

    /** English from the bundled language table is spoken with the English voice (wendy), as the request builder picks it by the TTS code en-GB. */
    @Test
    public void englishOfTheLanguageTableIsAskedInTheEnglishVoice() throws Exception {
        TransInit.Builder(RuntimeEnvironment.getApplication()).setIsOpenDomainSwitch(false).build();
        await(() -> DataBaseMgr.getInstance().getLanguageByName("英语") != null);
        String ttsCode = DataBaseMgr.getInstance().getLanguageByName("英语").getTtsCode();

        ParamJson.DownloadVoiceParam param = new HdTtsDownloadComponent().buildVoiceParam(ttsCode, new String[]{"hello"}, 0);
        assertEquals("wendy", param.voicetag);
        assertEquals("en-GB", param.textlanguage);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
