package route;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.prefs.AppState;
import com.elretra.cameratranslator.RecognizeApp;
import com.hd.trans.ui.base.TransInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * A user who agreed to the privacy terms on an earlier run, signed in or not: the next start of the
 * application runs the SDK start (the translation module gets its context), as the launcher and the
 * shortcuts wait for it instead of running it themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturningUserStartTest {
    @After
    public void tearDown() {
        AppState.INSTANCE.setAgreed(false);
    }

    @Test
    public void storedConsentStartsTheSdksWithoutSignIn() throws Exception {
        StubServer.start();
        RecognizeApp app = (RecognizeApp) RuntimeEnvironment.getApplication();
        AppState.INSTANCE.setAgreed(true);
        // A new process: the translation module holds no context yet.
        TransInit.setTransApplicationContext(null);
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app, TransInit.getTransApplicationContext().getApplicationContext());
    }
}
