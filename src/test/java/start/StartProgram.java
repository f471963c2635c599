package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StubServer;

/**
 * The README's start command: {@code mvn -B -ntp test -Dtest=StartProgram}. Not part of the test
 * suite (its name matches no test pattern).
 *
 * Starts the backend stand-in, launches the manifest's MAIN/LAUNCHER activity as the system would
 * (the launch intent from the package manager), runs the main looper, starts each activity the app
 * asks for in turn, and prints the activity showing with its view tree; the screen is written to
 * target/start-screen.png. On a first start the privacy dialog shows; with -Dstart.agree=true
 * (the default) the runner taps its agree button as a user would, so the home screen follows. A user
 * without VIP gets the cashier over the home screen; with -Dstart.back=true (the default) the runner
 * presses back once, as a user would, to show what lies under it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Launcher launcher = new Launcher();
        Activity shown = launcher.launch();
        boolean agree = Boolean.parseBoolean(System.getProperty("start.agree", "true"));
        if (agree) {
            Launcher.clickText(shown, "同意");
        }
        shown = agree ? launcher.settleAfterConsent(Duration.ofSeconds(20)) : launcher.settle(Duration.ofSeconds(20));
        if (Boolean.parseBoolean(System.getProperty("start.back", "true"))
                && "/app/vip".equals(shown.getIntent().getStringExtra("KEY_FRAGMENT_NAME"))) {
            System.out.println("Showing: " + shown.getClass().getName() + " " + shown.getIntent().getStringExtra("KEY_FRAGMENT_NAME") + "; back");
            ((androidx.activity.ComponentActivity) shown).getOnBackPressedDispatcher().onBackPressed();
            shown = launcher.settle(Duration.ofSeconds(3));
        }
        System.out.println("Showing: " + shown.getClass().getName());
        System.out.println(Launcher.viewTree(shown.getWindow().getDecorView()));
        File png = new File("target/start-screen.png");
        Launcher.writePng(shown, png);
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
