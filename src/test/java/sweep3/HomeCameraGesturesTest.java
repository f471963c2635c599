/*
 * Drives the home camera activity under Robolectric against a shadowed back camera and checks that
 * a pinch zooms, that a tap focuses and then restores the mode, and that a shot opens its
 * translation with an upright picture. setUp registers the camera info and parameters before the
 * activity is built and only then hands the preview a surface. The camera field is read from the
 * preview's helper at that point, so every test asserts on the camera the preview opened. Each
 * test feeds MotionEvents through touch, which advances the main looper after every event.
 * tearDown logs out the session the shot test saves and clears the registered camera info.
 */
package sweep3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;
import com.elretra.cameratranslator.ui.view.camera.CameraView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import server.StubServer;

/**
 * The home screen's camera: a pinch zooms, a tap focuses where it lands (CameraFocusListener); a shot is turned
 * upright before its translation opens (CameraPictureCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCameraGesturesTest {
    @org.junit.Rule public final common.ClickGateReset clickGates = new common.ClickGateReset();
    private ActivityController<CameraHomeNewActivity> controller;
    private Camera camera;
    private CameraView preview;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.hd.trans.ui.base.TransInit.Builder(app).setIsOpenDomainSwitch(false).build();
        // Granted before the activity is built, so the camera permission is already held when the
        // preview later opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The device: a back camera with zoom ratios 1x..4x, auto focus and one focus/metering area.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Camera device = Camera.open(0);
        Camera.Parameters p = device.getParameters();
        p.set("zoom-supported", "true");
        // With four ratios (100, 200, 300, 400), max-zoom 3 makes index 0 the 1x ratio and index 3
        // the 4x ratio, which is the index the pinch test ends on.
        p.set("max-zoom", "3");
        p.set("zoom-ratios", "100,200,300,400");
        // The zoom index starts at 0, the first assertion of pinchZoomsTheCamera.
        p.set("zoom", "0");
        // Two focus modes let the tap test see the mode switch from continuous-picture to auto and
        // back again.
        shadowOf(p).setSupportedFocusModes("auto", "continuous-picture");
        // One focus area and one metering area match the tap test's size assertions of exactly one
        // each.
        shadowOf(p).setMaxNumFocusAreas(1);
        shadowOf(p).setMaxNumMeteringAreas(1);
        device.setParameters(p);
        device.release();

        controller = Robolectric.buildActivity(CameraHomeNewActivity.class).setup();
        // Runs the work the activity posted while starting, so its first screens have been
        // launched before the queue below is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Each getNextStartedActivity call removes one queued intent, so the loop ends once the
        // queue is empty; later tests then find only the intents their own actions start.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the cashier a user without VIP is shown at each start
        }
        preview = controller.get().mDataBinding.cameraPreview;
        // The surface arrives (Robolectric has no compositor): the preview opens the camera.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 320, 470);
        // Read only after the surface arrives, because that is when the preview's helper opens the
        // camera.
        camera = preview.helper.camera;
    }

    @After
    public void tearDown() {
        // Runs after every test: it undoes the VIP user that shotOpensItsTranslationUpright saves.
        app.prefs.UserSessionManager.INSTANCE.logout();
        controller.pause().stop().destroy();
        // Cleared so that the next setUp's addCameraInfo(0, …) starts from an empty registry.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * xy holds x,y pairs, one per finger, so n = xy.length / 2. For example, (100, 200, 300, 200)
     * gives two pointers whose ids are their indices. Every event of a gesture shares the same
     * down time, while the event time is the current clock. The trailing obtain arguments are meta
     * state 0, button state 0, x and y precision 1, device 0, edge flags 0, source 0 and flags 0.
     */
    private void touch(int action, long down, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        preview.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
        // Advances the main looper 20 ms after each event, so posted work runs and each event
        // lands at a later time than the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void pinchZoomsTheCamera() {
        assertEquals(0, camera.getParameters().getZoom());
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, down, 100, 200);
        // The pointer index 1 is shifted into the action bits: the second finger goes down at
        // (300, 200), 200 px from the first finger.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down, 100, 200, 300, 200);
        // Eleven moves take the second finger from x = 400 to x = 2400. The span between the
        // fingers grows from 200 px to 2300 px, more than eleven times, which is well past the 4x
        // top ratio.
        for (int x = 400; x <= 2400; x += 200) touch(MotionEvent.ACTION_MOVE, down, 100, 200, x, 200);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down, 100, 200, 2400, 200);
        touch(MotionEvent.ACTION_UP, down, 100, 200);

        // The pinch reaches index 3, the max-zoom set in setUp, and the assertion expects it to
        // stop there rather than go further.
        assertEquals(3, camera.getParameters().getZoom());
    }

    @Test
    public void tapFocusesThereAndThenGoesBackToItsMode() {
        long down = SystemClock.uptimeMillis();
        // (160, 235) is the centre of the 320×470 surface passed in setUp.
        touch(MotionEvent.ACTION_DOWN, down, 160, 235);
        touch(MotionEvent.ACTION_UP, down, 160, 235);
        // Gives delayed work half a second to run before the parameters are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        Camera.Parameters p = camera.getParameters();
        assertEquals("auto", p.getFocusMode());
        assertEquals(1, p.getFocusAreas().size());
        assertEquals(800, p.getFocusAreas().get(0).weight);
        assertEquals(1, p.getMeteringAreas().size());

        // Reports a successful auto focus; the assertion after it expects the focus mode to be
        // back to continuous-picture.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertEquals("continuous-picture", camera.getParameters().getFocusMode());
    }

    /** The shutter takes the phone camera stand-in's landscape frame, which opens its translation upright. */
    @Test
    public void shotOpensItsTranslationUpright() throws Exception {
        // A session with a VIP entry is saved before the shutter is pressed; setUp saw the
        // activity start its cashier for a user without VIP.
        com.elretra.cameratranslator.model.bean.RCVip vip = new com.elretra.cameratranslator.model.bean.RCVip();
        vip.setAuth_value(4_102_444_800L);
        com.elretra.cameratranslator.model.bean.RCUser user = new com.elretra.cameratranslator.model.bean.RCUser();
        user.setUsertoken("t");
        user.setVip(new java.util.ArrayList<>(java.util.List.of(vip)));
        app.prefs.UserSessionManager.INSTANCE.saveUser(user);
        android.view.View shutter = controller.get().mDataBinding.lavAnimation;
        // A down and an up at (1, 1), both at time 0, form a click on the shutter view.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        android.content.Intent next = null;
        // Polls up to 200 times, each with a 20 ms real sleep plus 50 ms of looper time, because
        // the picture is produced off the main looper. If no activity starts, next stays null and
        // the decode below throws.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // decoded.
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(next.getStringExtra("filePath"), o);
        // The message reports width x height; the shot counts as upright when it is taller than it
        // is wide.
        assertTrue(o.outWidth + "x" + o.outHeight, o.outHeight > o.outWidth);
    }
}
