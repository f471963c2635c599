/*
 * Runs the launcher screen through a Launcher, with a paused main looper and StubServer started;
 * consent is reset before each test, and all activities are closed after. Tests find the consent
 * dialog by its fragment tag, tap it, and settle until the home screen and the cashier host over
 * it are showing. One test repeats the start with a new Launcher to see consent skipped. Others
 * check that a recreate keeps one dialog with its callback, that the logo clip leaves full screen
 * on back without finishing, and that a home tool opens once native libraries are ready.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.core.common.download.DownloadProgress;
import app.prefs.AppState;
import app.ui.dialog2.PrivacyPolicyFragment;
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;
import com.elretra.cameratranslator.model.bean.HomeMenu;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.UIDataProvider;
import com.elretra.cameratranslator.router.RouterUtils;
import com.elretra.cameratranslator.ui.activity.StarterActivity;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.DataHandlers;
import server.StubServer;

/** The launcher: consent on a first start, then the logo clip and the home screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StarterActivityTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private final Launcher launcher = new Launcher();

    @Before
    public void server() throws Exception {
        StubServer.start();
        // Every test starts as a first install unless it sets the flag itself, as the logo clip
        // test does.
        AppState.INSTANCE.setAgreed(false);
    }

    @After
    public void close() {
        launcher.closeAll();
        DataHandlers.install();
    }

    private static PrivacyPolicyFragment consent(Activity activity) {
        // Returns null when no fragment carries the tag, which the second-start test relies on to
        // see consent skipped.
        return (PrivacyPolicyFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("PrivacyPolicyFragment");
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensHome() throws Exception {
        Activity first = launcher.launch();
        assertTrue(first instanceof StarterActivity);
        PrivacyPolicyFragment dialog = consent(first);
        assertTrue(dialog.isAdded());

        dialog.getDataBinding().agreeButton.performClick();
        // The activity returned is the one checked below as the cashier host over home.
        Activity shown = launcher.settleAfterConsent(Duration.ofSeconds(10));

        assertTrue(AppState.INSTANCE.isAgreed());
        assertHomeWithCashierOver(launcher, shown);
        assertTrue(launcher.firstFinished());
    }

    @Test
    public void disagreeFinishes() throws Exception {
        Activity first = launcher.launch();
        PrivacyPolicyFragment dialog = consent(first);
        // Two taps in a row: the first only warns, and the second calls the exit callback.
        dialog.getDataBinding().exitButton.performClick();
        dialog.getDataBinding().exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isFinishing());
        assertFalse(AppState.INSTANCE.isAgreed());
        // Only the launcher screen was ever started, so leaving never reached home.
        assertTrue(launcher.started.size() == 1);
    }

    @Test
    public void secondStartGoesStraightOn() throws Exception {
        consent(launcher.launch()).getDataBinding().agreeButton.performClick();
        launcher.settleAfterConsent(Duration.ofSeconds(10));
        // Closing everything keeps the saved consent, so the new Launcher starts like a second
        // launch of the app.
        launcher.closeAll();

        Launcher again = new Launcher();
        Activity first = again.launch();
        assertTrue(first instanceof StarterActivity);
        assertNull(consent(first));
        Activity shown = again.settle(Duration.ofSeconds(10));
        assertHomeWithCashierOver(again, shown);
        again.closeAll();
    }

    /** A recreate during the first start's consent leaves one consent dialog, the one that goes on. */
    @Test
    public void aRecreateLeavesOneWorkingConsentDialog() throws Exception {
        launcher.launch();
        // The recreate happens while the dialog is showing. The test then counts the dialogs in
        // the new fragment manager and checks that the one left still has its dismiss callback.
        launcher.started.get(0).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<PrivacyPolicyFragment> shown = new java.util.ArrayList<>();
        for (Object f : ((FragmentActivity) launcher.started.get(0).get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyPolicyFragment) shown.add((PrivacyPolicyFragment) f);
        }
        assertEquals(1, shown.size());
        org.junit.Assert.assertNotNull(shown.get(0).getDismissCallback());
    }

    /** A tap on the logo clip shows its controls; its full-screen button and the back key bring it back onto the page. */
    @Test
    public void theLogoClipGoesFullScreenAndBackByTheBackKey() throws Exception {
        // Consent is already given, so no consent dialog covers the launcher screen.
        AppState.INSTANCE.setAgreed(true);
        Activity first = launcher.launch();
        cn.jzvd.JzvdStd clip = first.findViewById(com.elretra.cameratranslator.R.id.videoview);
        clip.fullscreenButton.performClick();
        assertEquals(cn.jzvd.Jzvd.SCREEN_FULLSCREEN, clip.screen);
        // The back key is sent as a full press: a down event followed by an up event.
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP})
            first.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(cn.jzvd.Jzvd.SCREEN_NORMAL, clip.screen);
        // Back leaves full screen only, and the launcher screen itself stays open.
        assertFalse(first.isFinishing());
    }

    @Test
    public void afterTheStartAToolTapOpensItsScreen() throws Exception {
        startThenOpenATool(true);
    }

    /** The cloud files answered with an error (the native-library list without its list, kept as it came): a tool still opens. */
    @Test
    public void aLibraryListAnswerWithoutItsListLeavesTheToolsOpening() throws Exception {
        // Every path under /android_cloud_json/ answers with a code and a message but no list. The
        // start then finds nothing listed, and the libraries count as ready.
        StubServer.route("/android_cloud_json/*", r -> StubServer.Response.json("{\"code\":10001,\"message\":\"no\"}"));
        startThenOpenATool(false);
    }

    private void startThenOpenATool(boolean librariesListed) throws Exception {
        consent(launcher.launch()).getDataBinding().agreeButton.performClick();
        Activity shown = launcher.settleAfterConsent(Duration.ofSeconds(10));
        // The start has fetched the native libraries to load; a tool opens once none is missing:
        // a tap while some are missing loads them (as on a phone), the next one opens the tool.
        HomeMenu tool = UIDataProvider.INSTANCE.getHomeTransTools().stream()
                .filter(m -> m.getOcrType() == RCOcrType.TextTranslate).findFirst().get();
        // Ready is false exactly when the list came back, because listed libraries are then still
        // to be loaded.
        assertEquals(!librariesListed, DownloadProgress.getReady());
        if (librariesListed) {
            RouterUtils.INSTANCE.toFunction((AppCompatActivity) shown, tool, "工具页", "翻译工具");
            // While libraries are missing, the first tap starts no screen.
            assertNull(shadowOf(shown.getApplication()).getNextStartedActivity());
            // Waits up to about 5 s (500 rounds of 10 ms) for the toast that says loading
            // finished.
            for (int i = 0; i < 500 && !"资源加载完成".equals(common.Toasts.latestText()); i++) Thread.sleep(10);
            assertTrue(DownloadProgress.getReady());
        }
        // With libraries ready, this tap starts the translation screen; in the error case it is
        // the only tap.
        RouterUtils.INSTANCE.toFunction((AppCompatActivity) shown, tool, "工具页", "翻译工具");
        Intent next = shadowOf(shown.getApplication()).getNextStartedActivity();
        assertEquals(TextHomeNewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Home is open; for a user without VIP it opens the cashier (in its host) over itself. */
    private static void assertHomeWithCashierOver(Launcher launcher, Activity shown) {
        boolean home = false;
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : launcher.started) {
            // Any unfinished home activity among the started ones is enough, because the cashier
            // host sits on top of it.
            home |= c.get() instanceof CameraHomeNewActivity && !c.get().isFinishing();
        }
        assertTrue(home);
        assertTrue(String.valueOf(shown), shown instanceof com.elretra.cameratranslator.ui.activity.FatherActivity);
        // The host names the page it holds in the KEY_FRAGMENT_NAME extra.
        assertEquals("/app/vip", shown.getIntent().getStringExtra("KEY_FRAGMENT_NAME"));
    }
}
