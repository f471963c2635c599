/*
 * Drives CameraHomeNewActivity under Robolectric through its jobs that need no camera. These are
 * the language pair, the album entry, a picture from the album preview, the shutter without
 * permission, the tips timer, the tools red point and the profile route. Each test opens the
 * activity with open(), which drains the queued starts so later getNextStartedActivity calls see
 * only starts caused by the test. Each test then acts through tap(), which runs looper time before
 * and after the click. setUp needs the server started and the language database filled before any
 * activity is built.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.data.prefs.AppPreferences;
import app.ui.dialog2.LanguageSelectDialog;
import com.elretra.album.MediaOptions;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.router.RouterUtils;
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;
import com.elretra.cameratranslator.ui.activity.FatherActivity;
import com.elretra.cameratranslator.ui.activity.InOutAnimationActivity;
import com.elretra.cameratranslator.ui.activity.MediaAlbumNewActivity;
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The home screen's own jobs that need no camera: the language pair and the album entry. */
@RunWith(RobolectricTestRunner.class)
public class CameraHomeTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        // TransInit fills the language table without blocking, so the test waits up to 15 s for
        // the row named 日语, idling the main looper and sleeping so other threads can progress.
        long end = System.currentTimeMillis() + 15_000;
        while (DataBaseMgr.getInstance().getLanguageByName("日语") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Stored after the wait, so every test opens on 英语 → 中文（简体）, which
        // chosenTargetLanguageIsShownAndKept reads first.
        PreferenceMgr.getInstance().getTranslatePreference().saveFileFromLanguage("英语");
        PreferenceMgr.getInstance().getTranslatePreference().saveFileToLanguage("中文（简体）");
    }

    private CameraHomeNewActivity open() {
        CameraHomeNewActivity activity = Robolectric.buildActivity(CameraHomeNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one queued start, so this empty loop empties
        // the queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the cashier a user without VIP is shown at each start
        }
        return activity;
    }

    /**
     * Runs a second of looper time first, so delayed work from earlier steps has run. It idles
     * again after the click, so the click's posted effects have run before the caller asserts.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenTargetLanguageIsShownAndKept() {
        CameraHomeNewActivity activity = open();
        assertEquals("英语", activity.mDataBinding.tvFrom.getText().toString());
        assertEquals("中文（简体）", activity.mDataBinding.tvTo.getText().toString());

        tap(activity.mDataBinding.lyTo);
        // The tap on lyTo shows the dialog under this tag; a different tag would make dialog null.
        LanguageSelectDialog dialog = (LanguageSelectDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("TextHomeActivity");
        List<?> rows = dialog.getLanguageAdapter().getData();
        // Keeps the index of the row named 日语; rows that are not HuDunLanguage are skipped, and -1
        // stays if none matches.
        int japanese = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof HuDunLanguage && "日语".equals(((HuDunLanguage) rows.get(i)).getName())) japanese = i;
        }
        RecyclerView list = dialog.getRecyclerView();
        // Calls the adapter's item handler directly, so no laid-out row view is needed.
        dialog.onItemClick(dialog.getLanguageAdapter(), list, japanese);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("日语", activity.mDataBinding.tvTo.getText().toString());
        // The choice must also be saved as the file target language, and the source must stay 英语.
        assertEquals("日语", PreferenceMgr.getInstance().getTranslatePreference().getFileToLanguage());
        assertEquals("英语", PreferenceMgr.getInstance().getTranslatePreference().getFileFromLanguage());
    }

    @Test
    public void landscapeSwitchSwapsThePair() {
        CameraHomeNewActivity activity = open();
        // Landscape mode is set before the swap, so the swap is checked in that mode.
        activity.setHorizontalMode(true);
        tap(activity.mDataBinding.ivSwitch);
        // Two seconds of looper time let any delayed work of the swap run before the labels are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("中文（简体）", activity.mDataBinding.tvFrom.getText().toString());
        assertEquals("英语", activity.mDataBinding.tvTo.getText().toString());
    }

    /**
     * Writes a size × size ARGB_8888 PNG of an untouched bitmap to a temp file and returns its
     * path. With 10 it is refused as too small, and with 200 it is accepted.
     */
    private static String picture(int size) throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** A picture chosen in the album preview comes back to the home screen and goes on to its translation. */
    @Test
    public void pictureFromAlbumPreviewOpensItsTranslation() throws Exception {
        ActivityController<CameraHomeNewActivity> controller = Robolectric.buildActivity(CameraHomeNewActivity.class).setup();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the cashier
        }
        // Delivers the picked path as when the album preview returns to this single-top home.
        controller.newIntent(new Intent().putExtra("AlbumPreviewActivity", picture(10)));
        shadowOf(Looper.getMainLooper()).idle();
        // The 10-px picture must give this toast and start nothing.
        assertEquals("图片尺寸太小或已损坏", common.Toasts.latestText());
        assertNull(shadowOf(app).getNextStartedActivity());

        controller.newIntent(new Intent().putExtra("AlbumPreviewActivity", picture(200)));
        Intent next = null;
        // Polls up to 200 × 20 ms, about 4 s, idling the looper each round, until an activity
        // start is queued.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PictureTransResultNewActivity.class.getName(), next.getComponent().getClassName());
        // The result page must receive a path to a file that exists.
        assertTrue(new File(next.getStringExtra("filePath")).isFile());
    }

    /** Without the camera permission the shutter (pressed and let go) asks for it instead of shooting. */
    @Test
    public void shutterWithoutCameraAsksForIt() {
        CameraHomeNewActivity activity = open();
        View shutter = activity.mDataBinding.lavAnimation;
        // A press and release at (1, 1) with both event times 0; Robolectric grants no camera
        // permission unless a test does.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        // The message must mention 相机; the assertion prints the actual text on failure.
        assertTrue(message.getText().toString(), message.getText().toString().contains("相机"));
    }

    /** A PDF conversion run while the home is open ends on its result page without "翻译已完成", which tells a translation's end. */
    @Test
    public void aPdfConversionEndsWithoutTheTranslationDoneToast() throws Exception {
        open();
        // Opens a quick transform of type Pdf2Image on a PDF built in the cache dir; only the
        // start intent is queued.
        RouterUtils.INSTANCE.openQuickTransform(app, RCOcrType.Pdf2Image, pdf.PdfFiles.INSTANCE.make(app.getCacheDir(), "two.pdf", 2, null), "", null, null, null, null);
        // The queued intent is built into a FatherActivity here, since Robolectric does not start
        // it by itself.
        Robolectric.buildActivity(FatherActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent result = null;
        // Polls up to 500 × 10 ms, 5 s, for the conversion to queue its result page.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("/app/quickTransformResult", result.getStringExtra("KEY_FRAGMENT_NAME"));
        // Also holds when no toast was shown at all.
        assertNotEquals("翻译已完成", common.Toasts.latestText());
    }

    @Test
    public void shootingTipsGoAfterThreeSeconds() {
        CameraHomeNewActivity activity = open();
        assertEquals(View.VISIBLE, activity.mDataBinding.tvTips.getVisibility());
        // Exactly three seconds of looper time must hide the tips and mark the home as started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.mDataBinding.tvTips.getVisibility());
        assertTrue(activity.getHasStarted());
    }

    @Test
    public void toolsButtonPutsOutItsRedPoint() {
        CameraHomeNewActivity activity = open();
        assertEquals(View.VISIBLE, activity.mDataBinding.viewToolRedPoint.getVisibility());
        // findText returns the first shown TextView whose text is exactly 工具; if none is found,
        // tap throws a NullPointerException.
        tap(Launcher.findText(activity.getWindow().getDecorView(), "工具"));

        assertEquals(View.GONE, activity.mDataBinding.viewToolRedPoint.getVisibility());
        // The red point's state is stored, so it stays off on the next start.
        assertEquals(false, AppPreferences.INSTANCE.getShowToolRedPoint());
    }

    @Test
    public void albumButtonOpensTheAlbumForOnePicture() {
        // With storage granted up front, the album opens directly;
        // theStorageTheAlbumAsksForCanStillBeGranted covers the case without it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraHomeNewActivity activity = open();
        tap(Launcher.findText(activity.getWindow().getDecorView(), "相册"));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaAlbumNewActivity.class.getName(), next.getComponent().getClassName());
        MediaOptions options = next.getParcelableExtra("TAG_MEDIA_OPTIONS");
        // One picture at most, in selection mode 1.
        assertEquals(1, options.maxCount);
        assertTrue(options.selectionMode == 1);
    }

    /** Android 13 refuses the storage permissions at once to an app that targets 33 or later. */
    @Test
    public void theStorageTheAlbumAsksForCanStillBeGranted() {
        CameraHomeNewActivity activity = open();
        tap(Launcher.findText(activity.getWindow().getDecorView(), "相册"));
        // Without the grant, the album tap shows an AlertDialog first; its positive button leads
        // to the permission request.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // The request is only meaningful while targetSdkVersion stays below 33.
        assertTrue(app.getApplicationInfo().targetSdkVersion < android.os.Build.VERSION_CODES.TIRAMISU);
    }

    @Test
    public void profileButtonOpensTheProfileRoute() {
        CameraHomeNewActivity activity = open();
        // The profile is a routed fragment in InOutAnimationActivity, named by KEY_FRAGMENT_NAME.
        tap(Launcher.findText(activity.getWindow().getDecorView(), "我的"));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InOutAnimationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/app/profile", next.getStringExtra("KEY_FRAGMENT_NAME"));
    }

    /** The photo tip's mark shows on the dark bottom bar (its placeholder, 40 % black, was lost there). */
    @Test
    public void thePhotoTipsMarkShowsOnTheBar() {
        CameraHomeNewActivity activity = open();
        android.widget.ImageView mark = activity.mDataBinding.ivPhotoTip;
        // The mark's drawable, passed through common.ArtKt.fill, must satisfy readsOn against the
        // mark's own view.
        assertTrue(common.ArtKt.readsOn(common.ArtKt.fill(mark.getDrawable()), mark));
    }
}
