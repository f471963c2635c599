package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elretra.cameratranslator.ui.activity.StarterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the part of the system around the app under Robolectric: launches the manifest's
 * MAIN/LAUNCHER activity from the package manager's launch intent, starts each activity the app
 * asks for (pausing the one below, and stopping it unless the new one is translucent; when the front
 * one finishes, the one now on top restarts, gets the finished one's result if it started it for one, and resumes, as on
 * a phone), runs the main looper, and
 * gives a video's TextureView its surface (Robolectric has no compositor, so none arrives by itself). Robolectric's MediaPlayer can't decode, so each clip is
 * told to last {@link #CLIP_MS}; the app's logo clip is a one-second placeholder.
 */
public final class Launcher {
    static final int CLIP_MS = 1000;

    final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The activity in front, the one resumed. */
    private ActivityController<? extends Activity> resumed;

    /** Each activity started for a result: the activity that asked for it, and the start's intent. */
    private final Map<ActivityController<? extends Activity>, Asked> asked = new HashMap<>();

    private record Asked(ActivityController<? extends Activity> by, Intent intent) {}

    public Launcher() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
        // The native runtime looks up its JNI classes on first use, which fails on a background thread (the album's scan): use them here first.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(16));
    }

    /** Starts the launcher activity as the home screen would, and runs the looper once. */
    public Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
        idle();
        return top();
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = resumed;
        if (below != null) below.pause();
        started.add(resumed = Robolectric.buildActivity(cls, intent).setup());
        TypedArray theme = resumed.get().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        if (below != null && !theme.getBoolean(0, false)) below.stop();
        theme.recycle();
    }

    /** The front activity finished: it pauses, the one now on top restarts (if it was stopped) and resumes, the finished one stops and is destroyed. */
    private void back() {
        ActivityController<? extends Activity> gone = resumed.pause();
        resumed = null;
        Asked result = asked.remove(gone);
        for (int i = started.size() - 1; i >= 0 && resumed == null; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) continue;
            if (stage(c) == Stage.STOPPED) c.restart();
            if (result != null && result.by() == c) {
                shadowOf(c.get()).receiveResult(result.intent(), shadowOf(gone.get()).getResultCode(), shadowOf(gone.get()).getResultIntent());
            }
            resumed = c.resume();
        }
        gone.stop().destroy();
    }

    private static Stage stage(ActivityController<? extends Activity> c) {
        return ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(c.get());
    }

    /** Runs the app for up to the given time: looper, started activities, video surfaces. */
    public Activity settle(Duration limit) throws ClassNotFoundException, InterruptedException {
        long steps = limit.toMillis() / 100;
        for (long i = 0; i < steps; i++) {
            giveSurfaces(top().getWindow().getDecorView());
            idle();
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return top();
    }

    /** Runs the app after the consent was given: the start goes on only once the domain check has probed the stand-in on background threads, so the looper runs until the splash has gone on, then for up to the given time. */
    public Activity settleAfterConsent(Duration limit) throws ClassNotFoundException, InterruptedException {
        for (int i = 0; i < 2000 && top() instanceof StarterActivity; i++) settle(Duration.ofMillis(100));
        return settle(limit);
    }

    public void idle() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = next == null || started.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            ActivityController<? extends Activity> by = resumed;
            if (next != null) {
                start(next);
                if (by != null && forResult != null && forResult.intent == next && forResult.requestCode >= 0) asked.put(resumed, new Asked(by, next));
            } else if (resumed != null && resumed.get().isFinishing()) back();
            else break;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Destroys every started activity, as the system does when the task goes (a test's end). */
    public void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = started.get(i);
            if (stage(c) == Stage.RESUMED) c.pause();
            if (stage(c) == Stage.PAUSED) c.stop();
            if (!c.get().isDestroyed()) c.destroy();
        }
    }

    /** The newest started activity that is not finishing or destroyed. */
    public Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return started.get(started.size() - 1).get();
    }

    /** Whether the given launch ended with its first activity finished. */
    boolean firstFinished() {
        Activity first = started.get(0).get();
        return first.isFinishing() || first.isDestroyed();
    }

    private static void giveSurfaces(View view) {
        if (view instanceof TextureView) {
            TextureView tv = (TextureView) view;
            if (tv.getTag(0x7f7f0001) == null && tv.getSurfaceTextureListener() != null) {
                tv.setTag(0x7f7f0001, Boolean.TRUE);
                tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false),
                        Math.max(1, tv.getWidth()), Math.max(1, tv.getHeight()));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) giveSurfaces(group.getChildAt(i));
        }
    }

    /** Clicks the first shown view, in any window of the activity, whose text is the given text. */
    static boolean clickText(Activity activity, String text) {
        for (View root : windowRoots(activity)) {
            View v = findText(root, text);
            if (v != null) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    static List<View> windowRoots(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (View v : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v != null && v.isShown() && owner(v.getContext()) == activity) roots.add(v);
        }
        if (roots.isEmpty()) roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static Activity owner(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String viewTree(View root) {
        StringBuilder out = new StringBuilder();
        tree(root, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        out.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tree(group.getChildAt(i), indent + "  ", out);
        }
    }

    /** Draws every shown window of the activity, bottom to top, into one PNG. */
    static void writePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windowRoots(activity)) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
