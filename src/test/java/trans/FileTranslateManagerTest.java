/*
 * Robolectric tests of the file translation library's task flow and result downloads against the
 * stub server. setUp starts the server and initialises the library before each test. The first
 * test runs a whole photo translation through FileTranslateManager and records what its callback
 * reports. Because the manager polls on the main looper, the test keeps advancing that looper
 * until a download or a failure arrives. The second test calls the downloader directly for a file
 * the server does not have and checks that only an error is reported.
 */
package trans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hd.trans.network.component.FileTranslateCallback;
import com.hd.trans.network.component.FileTranslateManager;
import com.hd.trans.share.DownloadArg;
import com.hd.trans.share.UrlDownloadRequest;
import com.hd.trans.ui.base.TransInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FileTranslateManagerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The library is initialised before any manager or download request is made; the domain
        // switch is turned off.
        TransInit.Builder(app).setProductId(558).setIsOpenDomainSwitch(false).build();
    }

    /** A photo goes through task_create, task_upload and polling to its downloaded result files. */
    @Test
    public void photoTaskRunsToResultFiles() throws Exception {
        // 3000 bytes where byte i is (byte)(i * 31), for example i = 9 gives 279, which wraps to
        // 23; the varied content lets the downloaded copy be compared byte for byte.
        byte[] photo = new byte[3000];
        for (int i = 0; i < photo.length; i++) photo[i] = (byte) (i * 31);
        File file = new File(app.getCacheDir(), "menu.png");
        Files.write(file.toPath(), photo);

        List<String> statuses = new ArrayList<>();
        AtomicReference<String> translated = new AtomicReference<>();
        AtomicReference<DownloadArg> downloaded = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        FileTranslateManager manager = new FileTranslateManager();
        manager.setFileTranslateCallback(new FileTranslateCallback() {
            @Override public void startTranslate() { statuses.add("start"); }
            @Override public void onTaskId(String taskId) { statuses.add("task"); }
            // Every status the manager reports is recorded in order, repeats included.
            @Override public void onTaskStatus(String status, long startTime, int waitingCount, int progress) { statuses.add(status); }
            @Override public void onTranslateCompleted(String src, String dst, String fileName, String from, boolean isPdf) { translated.set(dst); }
            @Override public void onTranslateFailed(int code, String message) { failed.set(message); }
            @Override public void onDownloadError(DownloadArg args) { failed.set("download"); }
            @Override public void onDownloadStart(DownloadArg args) { }
            @Override public void onDownloadProgress(DownloadArg args, int progress) { }
            @Override public void onDownloadComplete(DownloadArg args) { downloaded.set(args); }
        });

        // Translates the photo from "en" to "fr"; everything after this arrives through the
        // callback.
        manager.fileTranslate("en", "fr", file.getAbsolutePath());
        // Gives up after 20 seconds of real time; each pass moves the looper's clock on 500 ms to
        // release the next poll and sleeps 20 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 20_000;
        while (downloaded.get() == null && failed.get() == null && System.currentTimeMillis() < end) {
            // The manager polls with growing delays on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }

        // Checked before the download, so a failure shows its own message instead of a missing
        // download.
        assertEquals(null, failed.get());
        assertNotNull("no download; statuses " + statuses + ", translation " + translated.get(), downloaded.get());
        // containsAll ignores order and repeats, since polling may report the same status more
        // than once.
        assertTrue(statuses.toString(), statuses.containsAll(List.of("start", "task", "pending", "processing", "success", "downloading")));
        // The stub server builds the translated text from the target language, the file name and
        // its size.
        assertTrue(translated.get().startsWith("[fr] menu.png 3000 bytes"));
        List<String> paths = downloaded.get().getTargetFileAbsPaths();
        assertEquals(5, paths.size());
        // The translated image, the texts before and after, the inpainted image and the layout.
        assertArrayEquals(photo, Files.readAllBytes(new File(paths.get(0)).toPath()));
        // The third file is the translated text, which matches what the completion callback
        // reported.
        assertEquals(translated.get(), new String(Files.readAllBytes(new File(paths.get(2)).toPath()), StandardCharsets.UTF_8));
        // The fifth file holds the layout, which includes a "dstTxt" entry.
        assertTrue(new String(Files.readAllBytes(new File(paths.get(4)).toPath()), StandardCharsets.UTF_8).contains("dstTxt"));
    }

    /** A result file the server does not have is a failed download, not a file holding the error answer. */
    @Test
    public void missingResultFileIsAFailedDownload() {
        File target = new File(app.getCacheDir(), "missing_dst.png");
        List<String> events = new ArrayList<>();
        // The stub server serves nothing at this path, so the download gets an error response.
        new UrlDownloadRequest("task0", List.of(StubServer.baseUrl() + "trans_files/task0/task0_dst.png"),
                List.of(target.getAbsolutePath())).downloadAll(new UrlDownloadRequest.DownloadCallback() {
            @Override public void onDownloadError(DownloadArg args) { events.add("error " + args.getTaskId()); }
            @Override public void onDownloadStart(DownloadArg args) { }
            @Override public void onDownloadProgress(DownloadArg args, int progress) { }
            @Override public void onDownloadComplete(DownloadArg args) { events.add("complete"); }
        });
        // Checked without waiting, since the callback has already run when downloadAll returns;
        // there is an error for task0 and no "complete".
        assertEquals(List.of("error task0"), events);
    }
}
