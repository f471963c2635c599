/*
 * Checks both share paths of the manager in a single test. The .txt path writes the text into the
 * external cache and starts a chooser at once. The PDF path starts a chooser only after the server
 * has produced the file and it has been downloaded. sharedIntent reads each chooser the activity
 * started and unwraps the send intent inside it.
 */
package trans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.trans.share.ShareTextFileManager;
import com.hd.trans.ui.base.TransInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTextFileManagerTest {
    private Application app;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Intent sharedIntent() {
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns, so each call sees the next one,
        // and it returns null once none are left.
        Intent chooser = shadow.getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * A translation shared as text is written to a .txt file and shared at once; shared as PDF it is
     * made on the server, downloaded and then handed to the share sheet. (One test: FileProvider
     * keeps its roots for the process, and each Robolectric test has new folders.)
     */
    @Test
    public void textIsSharedAsTxtAndAsPdf() throws Exception {
        ShareTextFileManager manager = new ShareTextFileManager(app, activity);
        // With the name "result" and type 7, the text is written to result.txt at the root of the
        // external cache.
        manager.shareTextFile("hello\n[fr] hello", "result", 7);
        File txt = new File(app.getExternalCacheDir(), "result.txt");
        assertEquals("hello\n[fr] hello", new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8));
        assertEquals("text/plain", sharedIntent().getType());

        manager.shareTextFile("hello\n[fr] hello", "result.pdf", 6);
        // The PDF keeps the given name "result.pdf" but lands in a share subfolder.
        File pdf = new File(app.getExternalCacheDir(), "share/result.pdf");
        // peekNextStartedActivity leaves the intent in place, so sharedIntent below still finds
        // it; the wait needs both a non-empty file and a started chooser.
        TransTestSupport.await("pdf", () -> pdf.length() > 0 && shadowOf(activity).peekNextStartedActivity() != null);
        // A downloaded PDF must begin with the "%PDF-" header bytes.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        Intent send = sharedIntent();
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
    }
}
