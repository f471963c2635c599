/*
 * Renders an AR measuring view on the GL thread and turns taps into measurement points anchored in
 * the tracked world. Each onDrawFrame updates the AR session and moves a pending point to whatever
 * the screen centre hits. It then takes at most one queued TouchEvent to add, select or move a
 * point, and draws the point meshes, the lines between them and the point cloud. Results go out
 * through the handler: what 0 carries a live distance, what 1 a final distance or closed area, and
 * what 2 signals that a tracked plane of known facing exists. The session, config, rotation
 * helper, touch queue, handler and colour scheme must be set before frames are drawn, and
 * onSurfaceCreated builds the programs, buffers and mesh bounds that drawing and hit tests rely
 * on.
 */
package app.measure.ar.common.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;

import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARLightEstimate;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPoint;
import com.huawei.hiar.ARPointCloud;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.ARWorldTrackingConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.lib.gl.util.nio.buffer.BufferUtil;
import app.measure.ar.common.BackgroundRenderer;
import app.measure.ar.common.ColorShape;
import app.measure.ar.common.DisplayRotationHelper;
import app.measure.ar.common.MeasurePoint;
import app.measure.ar.common.Point2;
import app.measure.ar.common.TouchEvent;
import app.measure.ar.settings.ColorScheme;
import common.log.AppLog;
import objfile.parser.model.ObjData;
import objfile.parser.model.ObjFace;
import objfile.parser.model.ObjLoader;
import objfile.parser.model.ObjMesh;
import objfile.parser.model.ObjVertex;
import app.measure.render.CubeProgram;
import app.measure.render.LabelManager;
import app.measure.render.LineRenderer;
import app.measure.render.MeshRenderer;
import app.measure.render.PlaneRenderer;
import app.measure.render.PointCloudRenderer;
import app.measure.render.ShaderUtil;

public class MeasureRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = MeasureRenderer.class.getSimpleName();
    /**
     * Read without a null check whenever handleTouchEvents creates a point, so it must be set
     * before the first frame that hits a surface; only initialize falls back to white when it is
     * null.
     */
    public ColorScheme colorScheme;
    public BackgroundRenderer backgroundRenderer = new BackgroundRenderer();
    public PlaneRenderer planeRenderer = new PlaneRenderer();
    public MeshRenderer meshRenderer = new MeshRenderer();
    public PointCloudRenderer pointCloudRenderer = new PointCloudRenderer();
    public LineRenderer lineRenderer = new LineRenderer();
    public ColorShape colorShape;
    /**
     * Point chosen by a type 5 tap; its selected flag is kept in step with this field, and a type
     * 3 tap moves its anchor.
     */
    public MeasurePoint selectedPoint = null;
    /**
     * Committed points in placement order; in mode 1 the first point's state string ("",
     * "adsorbed" or "closed") drives snapping, closing, line drawing and the colour of new points.
     */
    public ArrayList<MeasurePoint> measurePoints = new ArrayList<>();
    /**
     * Follows the screen-centre hit every frame and is never added to measurePoints; it only feeds
     * the live distance, snapping, the rubber-band line and its own sphere.
     */
    public MeasurePoint pendingPoint;
    public LabelManager labelManager = new LabelManager();
    /**
     * Set once the environment probe has been handed to the session; reset() leaves it set, so the
     * probe is sent only once.
     */
    public boolean envProbeSet = false;
    public ARWorldTrackingConfig arConfig;
    public Vibrator vibrator;
    /**
     * 0 measures one two-point distance; 1 builds a polygon that closes on its first point and
     * reports its area.
     */
    public int mode;
    /**
     * Filled from outside; handleTouchEvents takes one event per frame with poll, so a burst of
     * taps is spread over several frames.
     */
    public ArrayBlockingQueue<TouchEvent> touchEvents;
    /**
     * Receives results as Message objects, with what set to 0, 1 or 2.
     */
    public Handler handler;
    public ARSession arSession;
    /**
     * Set in onSurfaceChanged; half of each gives the screen centre used for the pending point's
     * hit test.
     */
    public float surfaceHeight, surfaceWidth;
    public Context context;
    public DisplayRotationHelper displayHelper;

    /**
     * Takes the page's context and the handler results go to, and makes the line shape in the
     * scheme's line colour.
     */
    public void initialize(Activity activity, Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // Used for the short buzz when the pending point snaps to the first polygon point.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        colorShape = new ColorShape(colorScheme == null ? Color.WHITE : colorScheme.lineColor);
    }

    public void setDisplayRotationManage(DisplayRotationHelper helper) {
        displayHelper = helper;
    }

    public void setTouchEventArrayBlockingQueue(ArrayBlockingQueue<TouchEvent> queue) {
        touchEvents = queue;
    }

    /** Lengths are in metres, areas in square metres. */
    public String getUnit() {
        return "m";
    }

    /**
     * Straight-line distance between the two pose translations, in metres; for (0,0,0) and (3,4,0)
     * the squares add to 25, giving 5.0. The squares are summed in float before the square root.
     */
    public static double distance(ARPose a, ARPose b) {
        float dx = a.tx() - b.tx();
        float dy = a.ty() - b.ty();
        float dz = a.tz() - b.tz();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void setArSession(ARSession arSession) {
        // A null session is logged and ignored, so any earlier session stays; until one is set,
        // onDrawFrame only clears the screen.
        if (arSession == null) {
            AppLog.error(TAG, "setSession error, arSession is null!");
            return;
        }
        this.arSession = arSession;
    }

    /**
     * Returns the first usable plane hit, otherwise the last usable point hit.
     */
    public final ARHitResult findHitResult(ARFrame arFrame, ARCamera arCamera, MotionEvent event) {
        List<ARHitResult> arHitList = arFrame.hitTest(event);
        ARHitResult arHitResult = null;
        for (int numOfInd = 0; numOfInd < arHitList.size(); ++numOfInd) {
            ARHitResult hitResult = arHitList.get(numOfInd);
            if (null == hitResult) {
                continue;
            }
            // A plane hit qualifies only if it lies inside the plane's polygon and the camera is
            // on the side that the hit pose's Y axis points to.
            boolean facePose = false;
            ARTrackable trackable = hitResult.getTrackable();
            boolean isPlane = trackable instanceof ARPlane;
            if (isPlane) {
                boolean isHitPoseInsidePlane = (((ARPlane) trackable).isPoseInPolygon(hitResult.getHitPose()));
                if (isHitPoseInsidePlane) {
                    ARPose poseResult = hitResult.getHitPose();
                    ARPose posePose = arCamera.getPose();
                    float[] n = new float[3];
                    // Writes the hit pose's Y axis (index 1, length 1) into n; its dot product
                    // with the hit-to-camera vector is positive when the camera is in front, e.g.
                    // hit at the origin, axis (0,1,0), camera at (0,1.5,0.5) gives 1.5 and is
                    // kept, while a camera at (0,−1,0) gives −1 and is skipped.
                    poseResult.getTransformedAxis(1, 1.0f, n, 0);
                    float vx = posePose.tx() - poseResult.tx();
                    float vy = posePose.ty() - poseResult.ty();
                    float vz = posePose.tz() - poseResult.tz();
                    float dot = vx * n[0] + vy * n[1] + vz * n[2];
                    if (dot > 0) {
                        facePose = true;
                    }
                }
            }
            // A point hit qualifies only when its orientation comes from an estimated surface
            // normal.
            boolean bodyPose = (trackable instanceof ARPoint)
                    && ((ARPoint) trackable).getOrientationMode()
                    == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (!facePose && !bodyPose) {
                continue;
            }
            arHitResult = hitResult;
            // A plane hit ends the search at once; a point hit is only remembered, so a later
            // qualifying point replaces it and any later qualifying plane wins outright.
            if (isPlane) {
                return arHitResult;
            }
        }
        return arHitResult;
    }

    public final void updateEnvironmentProbe() {
        // Called every frame but acts once: it copies the six mesh bounds (min x, y, z then max x,
        // y, z, filled in onSurfaceCreated), hands them to the session as the probe and sets
        // texture updates to automatic.
        if (!envProbeSet) {
            float[] probe = Arrays.copyOf(meshRenderer.bounds, meshRenderer.bounds.length);
            arSession.setEnvironmentTextureProbe(probe);
            AppLog.debug(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(probe));
            arSession.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            envProbeSet = true;
        }
    }

    /**
     * Runs once per frame before drawing, so a point added here is drawn in the same frame;
     * project and view are used only by type 5 selection.
     */
    public final void handleTouchEvents(ARFrame arFrame, ARCamera camera, float[] project, float[] view) {
        long now = SystemClock.uptimeMillis();
        // A synthetic ACTION_DOWN at the surface centre, so the pending point follows whatever the
        // middle of the screen hits; it relies on the size set in onSurfaceChanged.
        ARHitResult hitResult = findHitResult(arFrame, camera, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, surfaceWidth / 2, surfaceHeight / 2, 0));
        // The first centre hit creates the pending point. Later hits swap in a new anchor and
        // detach the old one, so the pending point keeps one attached anchor. Without a hit, the
        // point keeps its last anchor.
        if (pendingPoint == null) {
            if (hitResult != null) {
                pendingPoint = new MeasurePoint(hitResult.createAnchor(), colorToFloats(colorScheme.firstColor));
            }
        } else {
            if (hitResult != null) {
                ARAnchor anchor = hitResult.createAnchor();
                if (pendingPoint.anchor != null) {
                    pendingPoint.anchor.detach();
                }
                pendingPoint.anchor = anchor;
            }
        }
        // Live distance is skipped once measuring is finished (mode 0 with two points, or mode 1
        // closed). Otherwise the length from the last committed point to the pending point, or to
        // the first point while snapped, goes out as what 0.
        if (measurePoints.size() > 0 && pendingPoint != null) {
            boolean singleLine = ((0 == mode
                    && 2 == measurePoints.size())
                    || (1 == mode
                    && measurePoints.get(0).state.equals("closed")));
            if (!singleLine) {
                    ARPose lastPose = measurePoints.get(measurePoints.size() - 1).anchor.getPose();
                    ARPose pendingPose = pendingPoint.anchor.getPose();
                    if (measurePoints.get(0).state.equals("adsorbed")) {
                        pendingPose = measurePoints.get(0).anchor.getPose();
                    }
                    double dist = distance(lastPose, pendingPose);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = dist;
                    handler.sendMessage(message);
                }
            // Snapping applies only with at least three points. Within 0.05 m of the first point,
            // an unsnapped first point becomes "adsorbed" with a 200 ms buzz, which fires once
            // because it needs the empty state; e.g. 0.03 m snaps, while 0.08 m sets the state
            // back to "" unless the polygon is closed.
            if (2 < measurePoints.size()) {
                ARPose startPose = measurePoints.get(0).anchor.getPose();
                ARPose pendingPose = pendingPoint.anchor.getPose();
                double pendingDist = distance(startPose, pendingPose);
                if (0.05f > pendingDist) {
                    if (measurePoints.get(0).state.isEmpty()) {
                        if (vibrator.hasVibrator()) {
                            vibrator.vibrate(200L);
                        }
                        measurePoints.get(0).state = "adsorbed";
                    }
                } else if (!measurePoints.get(0).state.equals("closed")) {
                    measurePoints.get(0).state = "";
                }
            }
        }
        // At most one tap per frame; a tap polled while the camera is not tracking has already
        // left the queue and is dropped.
        TouchEvent tap = touchEvents.poll();
        if (tap == null) {
            return;
        }
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        switch (tap.type) {
            // Type 4 places a point at the tap's hit, first clearing any selection.
            case 4: {
                if (selectedPoint != null) {
                    selectedPoint.selected = false;
                    selectedPoint = null;
                }
                ARHitResult result = findHitResult(arFrame, camera, tap.event);
                if (null != result) {
                    float[] color = colorToFloats(colorScheme.pointColor);
                    // In mode 1 the first point of a polygon, and any tap made after closing, get
                    // the closed colour; all other points get the point colour.
                    if (1 == mode) {
                        if (measurePoints.size() == 0) {
                            color = colorToFloats(colorScheme.closedColor);
                        } else if (measurePoints.get(0).state.equals("closed")) {
                            color = colorToFloats(colorScheme.closedColor);
                        }
                    }
                    MeasurePoint point = null;
                    ARTrackable trackable = result.getTrackable();
                    // Plane and point hits build the same point; any other trackable leaves point
                    // null and the tap does nothing.
                    if (trackable instanceof ARPoint) {
                        point = new MeasurePoint(result.createAnchor(), color);
                    } else if (trackable instanceof ARPlane) {
                        point = new MeasurePoint(result.createAnchor(), color);
                    } else {
                        AppLog.debug(TAG, "Hit result is not plane or point.");
                    }
                    if (point != null) {
                        boolean addNew = true;
                        boolean clearAll = false;
                        // With more than two points, a snapped first point closes the polygon
                        // instead of adding a point, an open polygon grows, and a closed one is
                        // cleared so this point starts a new one. In mode 0, a third tap clears
                        // the finished line and starts a new one.
                        if (2 < measurePoints.size()) {
                            if (measurePoints.get(0).state.equals("adsorbed")) {
                                measurePoints.get(0).state = "closed";
                                Message message = new Message();
                                message.what = 1;
                                double closedArea = 0;
                                // Always true here, since this branch needs more than two points.
                                if (3 <= measurePoints.size()) {
                                    ArrayList<Point2> pointsOnMesh = new ArrayList<>();
                                    for (MeasurePoint item : measurePoints) {
                                        pointsOnMesh.add(new Point2(item.anchor.getPose().tx(), item.anchor.getPose().ty(), item.anchor.getPose().tz()));
                                    }
                                    // Area by the 3D shoelace formula. (mb, mc, md) is the cross
                                    // product (c − a) × (b − a) of the first three points divided
                                    // by its length maPow. The area is half the absolute dot
                                    // product of that unit normal with the summed cross products
                                    // of consecutive vertices. When the first three points are
                                    // collinear, maPow is zero and the division yields NaN or
                                    // infinity.
                                    Point2 a = pointsOnMesh.get(0);
                                    Point2 b = pointsOnMesh.get(1);
                                    Point2 c = pointsOnMesh.get(2);
                                    Point2 d = pointsOnMesh.get(pointsOnMesh.size() - 1);
                                    // Normal of the plane through the first three points
                                    double ma = Math.pow((b.z - a.z) * (c.y - a.y) - (c.z - a.z) * (b.y - a.y), 2) +
                                            Math.pow((c.z - a.z) * (b.x - a.x) - (b.z - a.z) * (c.x - a.x), 2) +
                                            Math.pow((b.y - a.y) * (c.x - a.x) - (c.y - a.y) * (b.x - a.x), 2);
                                    double maPow = Math.pow(ma, 0.5);
                                    double mb = ((b.z - a.z) * (c.y - a.y) - (c.z - a.z) * (b.y - a.y)) / maPow;
                                    double mc = ((c.z - a.z) * (b.x - a.x) - (b.z - a.z) * (c.x - a.x)) / maPow;
                                    double md = ((b.y - a.y) * (c.x - a.x) - (c.y - a.y) * (b.x - a.x)) / maPow;
                                    // Seeds the sum with the closing edge from the last point d
                                    // back to a, its cross product components taken along mc, mb
                                    // and md.
                                    double sum = (d.z * a.x - a.z * d.x) * mc
                                            + ((d.y * a.z - a.y * d.z) * mb + (d.x * a.y - a.x * d.y) * md);
                                    // Adds each consecutive pair's cross product along the normal;
                                    // for the unit square (0,0,0), (1,0,0), (1,1,0), (0,1,0) the
                                    // normal is (0,0,−1), the z terms sum to 2, and |−2| / 2 gives
                                    // 1 square metre.
                                    for (int i = 0; i < pointsOnMesh.size() - 1; ) {
                                        Point2 t1 = pointsOnMesh.get(i);
                                        i++;
                                        Point2 t2 = pointsOnMesh.get(i);
                                        sum = (t1.z * t2.x - t2.z * t1.x) * mc
                                                + ((t1.y * t2.z - t2.y * t1.z) * mb + (t1.x * t2.y - t2.x * t1.y) * md) + sum;
                                    }
                                    sum = Math.abs(sum);
                                    closedArea = sum / 2;
                                }
                                message.obj = closedArea;
                                handler.sendMessage(message);
                                // Closing adds no point; the polygon stays closed until the next
                                // type 4 tap clears it.
                                addNew = false;
                            } else if (!measurePoints.get(0).state.equals("closed")) {
                                addNew = true;
                            } else {
                                clearAll = true;
                                addNew = true;
                            }
                        } else if (2 == measurePoints.size() && 0 == mode) {
                            clearAll = true;
                            addNew = true;
                        }
                        if (clearAll) {
                            // Detaches every anchor and empties the list, so the new point becomes
                            // the first of a fresh measurement.
                            reset();
                                    }
                        if (addNew) {
                            measurePoints.add(point);
                        }
                        // The second mode 0 point completes the line, and its length goes out as
                        // what 1.
                        if (0 == mode
                                && 2 == measurePoints.size()) {
                            ARPose startPose = measurePoints.get(0).anchor.getPose();
                            ARPose endPose = measurePoints.get(1).anchor.getPose();
                            double dist = distance(startPose, endPose);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = dist;
                            handler.sendMessage(message);
                                    }
                                }
                }
                break;
            }
            // Type 5 selects the first committed point, in list order, whose mesh covers the tap
            // on screen.
            case 5: {
                if (selectedPoint != null) {
                    selectedPoint.selected = false;
                    selectedPoint = null;
                }
                for (MeasurePoint point : measurePoints) {
                    MotionEvent event = tap.event;
                    // Overwrites meshRenderer's shared model, model-view and MVP matrices with
                    // this point's values before projecting its bounds.
                    float[] modelMatrix = meshRenderer.modelMatrix = point.getModelMatrix();
                    Matrix.multiplyMM(meshRenderer.modelViewMatrix, 0, view, 0, modelMatrix, 0);
                    Matrix.multiplyMM(meshRenderer.modelViewProjectionMatrix, 0, project, 0, meshRenderer.modelViewMatrix, 0);
                    float[] bounds = meshRenderer.bounds;
                    // Starts a zero-size screen box at the projected min corner of the bounds.
                    float[] screenPos = meshRenderer.calculateScreenPosition(bounds[0], bounds[1], bounds[2]);
                    float[] screenBox = {screenPos[0], screenPos[0], screenPos[1], screenPos[1]};
                    // Each triple picks a bounding-box corner from bounds, with indices 0–2 the
                    // minima and 3–5 the maxima, e.g. {3, 4, 5} is the max corner. Together with
                    // the min corner, the seven triples name all eight corners. The tap is tested
                    // after each one, so the search stops at the first hit.
                    meshRenderer.expandScreenBox(screenBox, new int[] {3, 4, 5});
                    boolean isHit = meshRenderer.isInScreenBox(event, screenBox);
                    if (!isHit) {
                        meshRenderer.expandScreenBox(screenBox, new int[] {0, 1, 5});
                        isHit = meshRenderer.isInScreenBox(event, screenBox);
                    }
                    if (!isHit) {
                        meshRenderer.expandScreenBox(screenBox, new int[] {0, 4, 2});
                        isHit = meshRenderer.isInScreenBox(event, screenBox);
                    }
                    if (!isHit) {
                        meshRenderer.expandScreenBox(screenBox, new int[] {0, 4, 5});
                        isHit = meshRenderer.isInScreenBox(event, screenBox);
                    }
                    if (!isHit) {
                        meshRenderer.expandScreenBox(screenBox, new int[] {3, 1, 2});
                        isHit = meshRenderer.isInScreenBox(event, screenBox);
                    }
                    if (!isHit) {
                        meshRenderer.expandScreenBox(screenBox, new int[] {3, 1, 5});
                        isHit = meshRenderer.isInScreenBox(event, screenBox)
                                || meshRenderer.isInScreenBox(event, screenBox);
                    }
                    if (!isHit) {
                        meshRenderer.expandScreenBox(screenBox, new int[] {3, 4, 2});
                        isHit = meshRenderer.isInScreenBox(event, screenBox);
                    }
                    if (isHit) {
                        point.selected = true;
                        selectedPoint = point;
                        break;
                    }
                }
                break;
            }
            // Type 3 moves the selected point to the tap's hit and detaches its old anchor; with
            // no selection or no hit nothing changes.
            case 3: {
                if (selectedPoint != null) {
                    ARHitResult arHitResult = findHitResult(arFrame, camera, tap.event);
                    if (arHitResult != null) {
                        ARAnchor anchor = arHitResult.createAnchor();
                        if (selectedPoint.anchor != null) {
                            selectedPoint.anchor.detach();
                        }
                        selectedPoint.anchor = anchor;
                                }
                }
                break;
            }
            default:
                AppLog.error(TAG, "Unknown motion event type, and do nothing.");
        }
    }

    public final float getLightIntensity(ARLightEstimate lightEstimate) {
        float intensity = 1.0f;
        // Bit 1 of the config's lighting mode enables the pixel intensity; otherwise a neutral 1.0
        // is returned. arConfig must be set through setConfig before the first frame.
        if ((arConfig.getLightingMode() & 1) != 0) {
            intensity = lightEstimate.getPixelIntensity();
            AppLog.debug(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + intensity);
        }
        return intensity;
    }

    /**
     * Detaches each committed anchor before clearing the list; the pending point, the selection
     * and the probe flag are left as they are.
     */
    public void reset() {
        if (measurePoints == null) {
            return;
        }
        for (MeasurePoint point : measurePoints) {
            if (point.anchor != null) {
                point.anchor.detach();
            }
        }
        measurePoints.clear();
    }

    /**
     * Channel values stay in the 0–255 range, in RGBA order; Color.RED gives {255, 0, 0, 255}.
     */
    public final float[] colorToFloats(int color) {
        return new float[] {
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color)
        };
    }

    /**
     * 配置配置。
     *
     * @param config 配置
     */
    public void setConfig(ARWorldTrackingConfig config) {
        // A null config is logged and ignored, keeping any earlier one.
        if (config == null) {
            AppLog.error(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        arConfig = config;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The clear runs even without a session, so the view stays blank until one is set.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (null == arSession) {
            return;
        }
        // The flag raised in onSurfaceChanged pushes the current rotation and view size to the
        // session once; a missing display falls back to rotation 0.
        if (displayHelper.isDisplayChanged) {
            Display display = displayHelper.display;
            int rotation;
            if (display != null) {
                rotation = display.getRotation();
            } else {
                Log.e(DisplayRotationHelper.TAG, "updateArSessionDisplayGeometry mDisplay null!");
                rotation = 0;
            }
            arSession.setDisplayGeometry(rotation, displayHelper.viewWidth, displayHelper.viewHeight);
            displayHelper.isDisplayChanged = false;
        }
        try {
            // The camera texture made in onSurfaceCreated is named before update, so the frame's
            // camera image is written into it.
            arSession.setCameraTextureName(backgroundRenderer.textureId);
            ARFrame arFrame = arSession.update();
            updateEnvironmentProbe();
            ARCamera arCamera = arFrame.getCamera();
            float[] projection = new float[16];
            // Near and far clip planes sit at 0.1 m and 100 m.
            arCamera.getProjectionMatrix(projection, 0, 0.1f, 100.0f);
            backgroundRenderer.updateFrame(arFrame);
            float[] viewmatrix = new float[16];
            arCamera.getViewMatrix(viewmatrix, 0);
            // Sends what 2 at most once per frame, on every frame in which some plane of known
            // facing is tracked.
            for (ARPlane plane : arSession.getAllTrackables(ARPlane.class)) {
                if (plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING
                        && plane.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    handler.sendEmptyMessage(2);
                    break;
                }
            }
            // Taps are handled after the session update and before drawing, so hits use this
            // frame's geometry and new points show at once.
            handleTouchEvents(arFrame, arCamera, projection, viewmatrix);
            ARLightEstimate lightEstimate = arFrame.getLightEstimate();
            // The point cloud is released in the finally block even when drawing throws.
            ARPointCloud arPointCloud = arFrame.acquirePointCloud();
            try {
                drawPoints(projection, viewmatrix, getLightIntensity(lightEstimate));
                pointCloudRenderer.draw(arPointCloud, viewmatrix, projection);
            } finally {
                arPointCloud.release();
            }
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            AppLog.error(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable t) {
            t.printStackTrace();
            AppLog.error(TAG, "Exception on the OpenGL thread.");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept for the screen-centre hit test in handleTouchEvents.
        surfaceWidth = width;
        surfaceHeight = height;
        float[] bgMatrix = backgroundRenderer.displayMatrix;
        // The background matrix is an orthographic projection over −1..1 times a camera at z 1
        // looking at the origin; it is rebuilt only for a surface with positive width and height.
        if (height > 0 && width > 0) {
            float[] project = new float[16];
            Matrix.orthoM(project, 0, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
            float[] view = new float[16];
            Matrix.setLookAtM(view, 0, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f);
            Matrix.multiplyMM(bgMatrix, 0, project, 0, view, 0);
        }
        GLES20.glViewport(0, 0, width, height);
        displayHelper.viewWidth = width;
        displayHelper.viewHeight = height;
        // Raising the flag makes the next onDrawFrame pass the new size and rotation to the
        // session.
        displayHelper.isDisplayChanged = true;
        // The mesh and line renderers keep their own copy of the view size.
        meshRenderer.viewWidth = (float) width;
        meshRenderer.viewHeight = (float) height;
        lineRenderer.viewWidth = (float) width;
        lineRenderer.viewHeight = (float) height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Builds every GL object on the GL thread once a context exists; all handles stored below
        // belong to this context.
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);

        // Camera background texture and program
        int[] textures = new int[1];
        // External OES texture that receives the camera image, clamped at the edges and sampled
        // nearest.
        GLES20.glGenTextures(1, textures, 0);
        backgroundRenderer.textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, backgroundRenderer.textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        // program stays 0 when either loadShader call returns 0 or linking fails; the handles
        // below are then looked up on program 0.
        int program = 0;
        int vertexShader = BackgroundRenderer.loadShader(GLES20.GL_VERTEX_SHADER, BackgroundRenderer.VERTEX_SHADER);
        if (vertexShader != 0) {
            int fragmentShader = BackgroundRenderer.loadShader(GLES20.GL_FRAGMENT_SHADER, BackgroundRenderer.FRAGMENT_SHADER);
            if (fragmentShader != 0) {
                program = GLES20.glCreateProgram();
                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader);
                    GLES20.glAttachShader(program, fragmentShader);
                    GLES20.glLinkProgram(program);
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                    if (linkStatus[0] != GLES20.GL_TRUE) {
                        BackgroundRenderer.logError("Could not link program:" + GLES20.glGetProgramInfoLog(program));
                        GLES20.glDeleteProgram(program);
                        program = 0;
                    }
                }
            }
        }
        backgroundRenderer.program = program;
        backgroundRenderer.positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        backgroundRenderer.coordHandle = GLES20.glGetAttribLocation(backgroundRenderer.program, "vCoord");
        backgroundRenderer.matrixHandle = GLES20.glGetUniformLocation(backgroundRenderer.program, "vMatrix");
        GLES20.glGetUniformLocation(backgroundRenderer.program, "vTexture");
        backgroundRenderer.coordMatrixHandle = GLES20.glGetUniformLocation(backgroundRenderer.program, "vCoordMatrix");

        planeRenderer.init(new ArrayList<>());

        // Mesh program, texture and object buffers
        String meshTag = MeshRenderer.TAG;
        AppLog.info(meshTag, "Init start.");
        AppLog.info(meshTag, "Create program start.");
        // Mesh program for each measure point's sphere; the uniform and attribute names must match
        // the shader sources in ShaderUtil.
        meshRenderer.program = ShaderUtil.createGlProgram(ShaderUtil.MESH_VERTEX_SHADER, ShaderUtil.MESH_FRAGMENT_SHADER);
        meshRenderer.viewMatrixHandle = GLES20.glGetUniformLocation(meshRenderer.program, "inViewMatrix");
        meshRenderer.mvpMatrixHandle = GLES20.glGetUniformLocation(meshRenderer.program, "inMVPMatrix");
        meshRenderer.positionHandle = GLES20.glGetAttribLocation(meshRenderer.program, "inObjectPosition");
        meshRenderer.normalHandle = GLES20.glGetAttribLocation(meshRenderer.program, "inObjectNormalVector");
        meshRenderer.texCoordHandle = GLES20.glGetAttribLocation(meshRenderer.program, "inTexCoordinate");
        meshRenderer.textureHandle = GLES20.glGetUniformLocation(meshRenderer.program, "inObjectTexture");
        meshRenderer.lightHandle = GLES20.glGetUniformLocation(meshRenderer.program, "inLight");
        meshRenderer.colorHandle = GLES20.glGetUniformLocation(meshRenderer.program, "inObjectColor");
        Matrix.setIdentityM(meshRenderer.modelMatrix, 0);
        AppLog.info(meshTag, "Create program end.");
        int[] bufferIds = new int[2];
        // Two buffers: one for vertex data, one for 16-bit indices.
        GLES20.glGenBuffers(2, bufferIds, 0);
        meshRenderer.vertexBufferId = bufferIds[0];
        meshRenderer.indexBufferId = bufferIds[1];
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        int[] meshTextures = meshRenderer.textures;
        GLES20.glGenTextures(meshTextures.length, meshTextures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, meshRenderer.textures[0]);
        // Mipmapped minification needs the glGenerateMipmap call after the upload below.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        AppLog.info(meshTag, "Init gl texture data start.");
        boolean isTextureLoaded = true;
        Bitmap textureBitmap = null;
        // If the asset cannot be opened, the upload is skipped and only an error is logged; setup
        // continues.
        try (InputStream stream = context.getAssets().open("AR_logo.png")) {
            textureBitmap = BitmapFactory.decodeStream(stream);
        } catch (IllegalArgumentException | IOException e) {
            AppLog.error(meshTag, "Get data error!");
            isTextureLoaded = false;
        }
        if (isTextureLoaded) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textureBitmap, 0);
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            textureBitmap.recycle();
            AppLog.info(meshTag, "Init gl texture data end.");
        }
        Optional<MeshRenderer.ObjectData> objectData = Optional.empty();
        boolean isObjLoaded = true;
        ObjData obj = null;
        // The sphere OBJ becomes the mesh drawn at each point; its bounds also size the
        // environment probe and the tap-selection boxes.
        try (InputStream stream = context.getAssets().open("spherewhite.obj")) {
            obj = ObjLoader.toRenderable(ObjLoader.read(stream));
        } catch (IllegalArgumentException | IOException e) {
            AppLog.error(meshTag, "Get data failed!");
            isObjLoaded = false;
        }
        if (isObjLoaded) {
            ObjMesh objMesh = (ObjMesh) obj;
            // Sized for three four-byte indices per face, so every face must be a triangle; a face
            // with more vertices would overflow the buffer.
            IntBuffer objectIndices = ByteBuffer.allocateDirect(objMesh.getFaceCount() * 3 * 4)
                    .order(ByteOrder.nativeOrder()).asIntBuffer();
            for (int i = 0; i < objMesh.getFaceCount(); i++) {
                ObjFace face = objMesh.getFace(i);
                for (int j = 0; j < face.getVertexCount(); j++) {
                    objectIndices.put(face.getVertexIndex(j));
                }
            }
            ((Buffer) objectIndices).position(0);
            FloatBuffer objectVertices = BufferUtil.createFloatBuffer(objMesh.getVertexCount() * 3);
            for (int i = 0; i < objMesh.getVertexCount(); i++) {
                ObjVertex vertex = objMesh.getVertex(i);
                objectVertices.put(vertex.getX());
                objectVertices.put(vertex.getY());
                objectVertices.put(vertex.getZ());
            }
            ((Buffer) objectVertices).position(0);
            // Bounding box as min x, y, z followed by max x, y, z
            float[] bounds = meshRenderer.bounds;
            // Fewer than one full vertex leaves an all-zero box.
            if (objectVertices.limit() < 3) {
                bounds[0] = 0.0f;
                bounds[1] = 0.0f;
                bounds[2] = 0.0f;
                bounds[3] = 0.0f;
                bounds[4] = 0.0f;
                bounds[5] = 0.0f;
            } else {
                bounds[0] = objectVertices.get(0);
                bounds[1] = objectVertices.get(1);
                bounds[2] = objectVertices.get(2);
                bounds[3] = objectVertices.get(0);
                bounds[4] = objectVertices.get(1);
                bounds[5] = objectVertices.get(2);
                // Walks the remaining vertices three floats at a time, with the two inner
                // increments stepping to y and z; e.g. vertices (1, 2, 3) and (−1, 5, 0) give
                // bounds {−1, 2, 0, 1, 5, 3}.
                for (int i = 3; i < objectVertices.limit() - 2; i++) {
                    if (objectVertices.get(i) < bounds[0]) {
                        bounds[0] = objectVertices.get(i);
                    }
                    if (objectVertices.get(i) > bounds[3]) {
                        bounds[3] = objectVertices.get(i);
                    }
                    i++;
                    if (objectVertices.get(i) < bounds[1]) {
                        bounds[1] = objectVertices.get(i);
                    }
                    if (objectVertices.get(i) > bounds[4]) {
                        bounds[4] = objectVertices.get(i);
                    }
                    i++;
                    if (objectVertices.get(i) < bounds[2]) {
                        bounds[2] = objectVertices.get(i);
                    }
                    if (objectVertices.get(i) > bounds[5]) {
                        bounds[5] = objectVertices.get(i);
                    }
                }
            }
            // Indices are narrowed to short for the element buffer, so each must fit in 16 bits.
            ShortBuffer indices = ByteBuffer.allocateDirect(objectIndices.limit() * 2)
                    .order(ByteOrder.nativeOrder()).asShortBuffer();
            while (objectIndices.hasRemaining()) {
                indices.put((short) objectIndices.get());
            }
            ((Buffer) indices).rewind();
            // Only u and v of each texture coordinate are kept.
            FloatBuffer texCoords = BufferUtil.createFloatBuffer(objMesh.getTexCoordCount() * 2);
            for (int i = 0; i < objMesh.getTexCoordCount(); i++) {
                ObjVertex texCoord = objMesh.getTexCoord(i);
                for (int j = 0; j < 2; j++) {
                    texCoords.put(texCoord.get(j));
                }
            }
            ((Buffer) texCoords).position(0);
            FloatBuffer normals = BufferUtil.createFloatBuffer(objMesh.getNormalCount() * 3);
            for (int i = 0; i < objMesh.getNormalCount(); i++) {
                ObjVertex normal = objMesh.getNormal(i);
                normals.put(normal.getX());
                normals.put(normal.getY());
                normals.put(normal.getZ());
            }
            ((Buffer) normals).position(0);
            objectData = Optional.of(new MeshRenderer.ObjectData(objectIndices, objectVertices, indices, texCoords, normals));
        }
        if (objectData.isPresent()) {
            MeshRenderer.ObjectData data = objectData.get();
            // One vertex buffer holds positions, then texture coordinates, then normals, at 4
            // bytes per float; e.g. 100 vertices, 100 texture coordinates and 100 normals put
            // texture coordinates at byte 1200 and normals at 2000, for 3200 bytes in all.
            int texCoordsBase = meshRenderer.texCoordsBaseAddress = data.objectVertices.limit() * 4;
            int normalsBase = meshRenderer.normalsBaseAddress = data.texCoords.limit() * 4 + texCoordsBase;
            int totalBytes = data.normals.limit() * 4 + normalsBase;
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, meshRenderer.vertexBufferId);
            // Storage is allocated first with no data, then filled block by block at those
            // offsets.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, totalBytes, null, GLES20.GL_STATIC_DRAW);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, data.objectVertices.limit() * 4, data.objectVertices);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, meshRenderer.texCoordsBaseAddress, data.texCoords.limit() * 4, data.texCoords);
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, meshRenderer.normalsBaseAddress, data.normals.limit() * 4, data.normals);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, meshRenderer.indexBufferId);
            // The draw count is the number of shorts, uploaded at 2 bytes each.
            meshRenderer.indexCount = data.indices.limit();
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, meshRenderer.indexCount * 2, data.indices, GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
            AppLog.info(meshTag, "obj buffer load");
        } else {
            AppLog.error(meshTag, "Read object error.");
        }
        AppLog.info(meshTag, "Init end.");

        // Point cloud buffer and program
        String cloudTag = PointCloudRenderer.TAG;
        AppLog.info(cloudTag, "before create");
        int[] cloudBuffers = new int[1];
        GLES20.glGenBuffers(1, cloudBuffers, 0);
        pointCloudRenderer.vbo = cloudBuffers[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointCloudRenderer.vbo);
        // The point cloud buffer starts at 16000 bytes for dynamic updates, and vboSize records
        // that size.
        pointCloudRenderer.vboSize = 16000;
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 16000, null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        AppLog.info(cloudTag, "buffer alloc");
        pointCloudRenderer.program = ShaderUtil.createGlProgram(ShaderUtil.POINT_CLOUD_VERTEX_SHADER, ShaderUtil.POINT_CLOUD_FRAGMENT_SHADER);
        GLES20.glUseProgram(pointCloudRenderer.program);
        AppLog.info(cloudTag, "program");
        pointCloudRenderer.positionAttribute = GLES20.glGetAttribLocation(pointCloudRenderer.program, "a_Position");
        pointCloudRenderer.colorUniform = GLES20.glGetUniformLocation(pointCloudRenderer.program, "u_Color");
        pointCloudRenderer.mvpUniform = GLES20.glGetUniformLocation(pointCloudRenderer.program, "u_ModelViewProjection");
        pointCloudRenderer.pointSizeUniform = GLES20.glGetUniformLocation(pointCloudRenderer.program, "u_PointSize");
        AppLog.info(cloudTag, "program params");

        labelManager.shortExpiry.create();
        labelManager.longExpiry.create();
        labelManager.mediumExpiry.create();
        // No label bitmaps are available, so an empty list is passed on
        ArrayList<Bitmap> labelBitmaps = new ArrayList<>(1);
        AppLog.error(TAG, "getTargetLabelBitmaps id invalid.");
        labelManager.planeRenderer.init(labelBitmaps);

        String lineTag = LineRenderer.TAG;
        AppLog.info(lineTag, "Init start.");
        // The line program is created here, with a live context, so lineRenderer has it when
        // frames start.
        lineRenderer.cubeProgram = new CubeProgram();
        AppLog.info(lineTag, "Init end.");
    }

    /**
     * Draws committed points in order, then the pending point. The single colorShape gets new
     * endpoints before each line draw, so one object serves every line.
     */
    public final void drawPoints(float[] projection, float[] viewmatrix, float lightIntensity) {
        for (int i = 0; i < measurePoints.size(); ++i) {
            MeasurePoint point = measurePoints.get(i);
            // Only points whose anchor is tracking get a sphere, but lines are drawn to and from
            // every point.
            if (point.anchor.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                meshRenderer.draw(viewmatrix, projection, lightIntensity, point);
                        }
            MeasurePoint nextPoint = null;
            // Each point links to the next; the last links back to the first only when the polygon
            // is snapped or closed, which draws the closing edge.
            if (i < measurePoints.size() - 1) {
                nextPoint = measurePoints.get(i + 1);
            } else if (measurePoints.get(0).state.equals("adsorbed")
                    || measurePoints.get(0).state.equals("closed")) {
                nextPoint = measurePoints.get(0);
            }
            if (nextPoint != null) {
                ARPose startPose = point.anchor.getPose();
                ARPose endPose = nextPoint.anchor.getPose();
                colorShape.firstPoint.x = startPose.tx();
                colorShape.firstPoint.y = startPose.ty();
                colorShape.firstPoint.z = startPose.tz();
                colorShape.secondPoint.x = endPose.tx();
                colorShape.secondPoint.y = endPose.ty();
                colorShape.secondPoint.z = endPose.tz();
                lineRenderer.draw(colorShape, projection, viewmatrix);
                        }
                }
        // A rubber-band line from the last point to the pending point shows only while measuring
        // is open: in mode 0 before the second point, in mode 1 until the first point is snapped
        // or closed.
        if (pendingPoint != null) {
            boolean isAdsorbed = false;
            if (measurePoints.size() > 0) {
                boolean isDistanceShow = (0 == mode)
                        ? 2 == measurePoints.size()
                        : measurePoints.get(0).state.equals("adsorbed")
                        || measurePoints.get(0).state.equals("closed");
                isAdsorbed = !isDistanceShow;
                if (isAdsorbed) {
                    ARPose lastPose = measurePoints.get(measurePoints.size() - 1).anchor.getPose();
                    ARPose pendingPose = pendingPoint.anchor.getPose();
                    colorShape.firstPoint.x = lastPose.tx();
                    colorShape.firstPoint.y = lastPose.ty();
                    colorShape.firstPoint.z = lastPose.tz();
                    colorShape.secondPoint.x = pendingPose.tx();
                    colorShape.secondPoint.y = pendingPose.ty();
                    colorShape.secondPoint.z = pendingPose.tz();
                        lineRenderer.draw(colorShape, projection, viewmatrix);
                                                    }

                        }
            // The pending point's sphere is hidden while snapped, when the closing edge to the
            // first point is drawn instead.
            boolean isDrawPendingPoint = (measurePoints.size() <= 0
                    || !measurePoints.get(0).state.equals("adsorbed"));
            if (isDrawPendingPoint) {
                meshRenderer.draw(viewmatrix, projection, lightIntensity, pendingPoint);
                            }
                    }
    }
}
