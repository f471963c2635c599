/*
 * Exercises the translation and language-detection components under Robolectric against a stub
 * server. Translation results and failures are collected into two lists by one shared callback,
 * and most tests poll those lists until something arrives. setUp starts the server and builds the
 * translation library's settings before any component is created. The empty-text test alone checks
 * its result without waiting.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hd.trans.network.component.HdTranslateComponent;
import com.hd.trans.network.component.LangDetectComponent;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.base.TransInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HdTranslateComponentTest {
    private Application app;
    /**
     * JUnit creates a new test instance for each method, so both lists start empty in every test.
     */
    private final List<String> completed = new ArrayList<>();
    private final List<Integer> failures = new ArrayList<>();
    /**
     * Only the translated text and the failure code are kept; the languages and the status flag
     * are ignored.
     */
    private final TranslateCallback callback = new TranslateCallback() {
        @Override
        public void onTranslateCompleted(String data, String fromLang, String toLang, boolean status) {
            completed.add(data);
        }

        @Override
        public void onTranslateFailed(int code, String msg) {
            failures.add(code);
        }
    };

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Domain switching and offline translation are turned off, so every call in these tests
        // goes to the online service.
        TransInit.Builder(app).setProductId(558).setIsOpenDomainSwitch(false).setIsOpenOfflineTrans(false).build();
    }

    /** A text of three 2000-character chunks comes back translated chunk by chunk, in order. */
    @Test
    public void longTextIsTranslatedInOrderedChunks() throws Exception {
        StringBuilder text = new StringBuilder();
        String[] parts = {"a", "b", "c"};
        for (String part : parts) {
            // Three 2000-character runs of "a", "b" and "c", followed by "end", make a
            // 6003-character text.
            for (int i = 0; i < 2000; i++) text.append(part);
        }
        text.append("end");

        new HdTranslateComponent(app).translationText(app, text.toString(), "en", "fr", callback);
        // The wait also ends on a failure, so a refused request fails the assertion below with its
        // codes instead of timing out.
        TransTestSupport.await("translation", () -> !completed.isEmpty() || !failures.isEmpty());

        assertTrue("failures: " + failures, failures.isEmpty());
        // Each of the four chunks comes back as "[fr] <chunk> " and the chunks are joined in
        // order, so a space follows even the last one.
        String expected = "[fr] " + "a".repeat(2000) + " [fr] " + "b".repeat(2000) + " [fr] " + "c".repeat(2000) + " [fr] end ";
        assertEquals(expected, completed.get(0));
    }

    /** The service refusing a chunk (an unknown target language) reaches the callback with its code. */
    @Test
    public void refusedTranslationReachesCallback() throws Exception {
        new HdTranslateComponent(app).translationText(app, "hello", "en", "xx", callback);
        TransTestSupport.await("failure", () -> !failures.isEmpty());
        assertEquals(Integer.valueOf(400), failures.get(0));
        assertTrue(completed.isEmpty());
    }

    /** The source language of a text is detected by the service. */
    @Test
    public void languageOfTextIsDetected() throws Exception {
        List<String> detected = new ArrayList<>();
        // The lambda returns null because the Kotlin callback expects Unit.
        LangDetectComponent.INSTANCE.firstLangDetect("こんにちは、世界", code -> {
            detected.add(code);
            return null;
        });
        TransTestSupport.await("detection", () -> !detected.isEmpty());
        assertEquals("ja", detected.get(0));
    }

    /** Empty text fails at once, without a request. */
    @Test
    public void emptyTextFailsWith400() {
        new HdTranslateComponent(app).translationText(app, "", "en", "fr", callback);
        // No wait is needed: the failure is recorded before translationText returns.
        assertEquals(Integer.valueOf(400), failures.get(0));
    }
}
