/*
 * An AR fragment that places points where the view center hits a detected plane and reports either
 * one two-point distance or the area of a closed polygon. onViewCreated checks device support,
 * then starts asynchronous material builds whose setter classes fill the material fields, and
 * registers for frame updates. Each frame, onUpdate moves a cursor sphere to the aim point, snaps
 * it onto the first point when a polygon can close, and stretches the open segment from the last
 * point to the cursor. tapCenter turns the aim point into an anchored point and, by mode and point
 * count, finishes a segment, closes a polygon or starts over.
 */
package app.measure.ar;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.CommonUtils;
import app.measure.callback.MeasureCallback;
import app.measure.callback.MeasureUi;
import app.measure.ar.settings.ColorScheme;
import com.elretra.cameratranslator.utils.PermissionHelper;

import com.bravotra.measurear.R;
import com.google.ar.core.Anchor;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.NodeParent;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.google.ar.sceneform.ux.ArFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MeasureFragment extends ArFragment implements
        Scene.OnUpdateListener, MeasureUi {

    /**
     * Assigned in onViewCreated only after the support checks pass; onUpdate uses it for the snap
     * vibration.
     */
    public Vibrator vibrator;

    /**
     * Built asynchronously and stored by PointMaterialSetter; tapCenter reads it for each new
     * point's sphere.
     */
    public Material pointMaterial;
    /**
     * Stored by ArrowMaterialSetter; it replaces pointMaterial on the first point of a polygon
     * when mode is not 0.
     */
    public Material closedPointMaterial;
    /**
     * Stored by LineMaterialSetter and used for the segment cube in onUpdate.
     */
    public Material lineMaterial;
    /**
     * Placed points in tap order. When mode is not 0, the first node's name carries the closing
     * state: empty while the cursor is away, "adsorbed" while the cursor is snapped to it,
     * "closed" once the polygon is finished.
     */
    public final ArrayList<AnchorNode> anchorNodes;
    /**
     * Created on the first update and moved to the aim point every frame; its sphere arrives later
     * through SphereRenderableSetter.
     */
    public AnchorNode cursorNode;
    /**
     * Distance of the last in-polygon plane hit, used to keep the cursor at that depth when
     * nothing is hit. It starts at 0, which puts the cursor at the camera.
     */
    public float lastHitDistance;
    /**
     * Node under the newest point that carries the open segment and, as child 0, its label. It is
     * null when no segment is open.
     */
    public AnchorNode lineNode;

    /**
     * Label of the open segment. It is null between requesting the view and LabelRenderableSetter
     * receiving it, and onUpdate draws only when both this and lineNode are set.
     */
    public ViewRenderable labelRenderable;
    /**
     * Screen overlay for the live distance; inflated in onCreateView and added to the layout in
     * onViewCreated.
     */
    public TextView distanceLabel;

    /**
     * Optional listener; each call site checks it for null.
     */
    public MeasureCallback callback;

    /**
     * Value 0 measures one two-point distance; any other value builds a polygon and reports its
     * area.
     */
    public int mode;

    public ColorScheme colorScheme;

    /**
     * Events reach the outside only after callback has been assigned.
     */
    public MeasureFragment(ColorScheme colorScheme) {
        super();
        this.colorScheme = colorScheme;
        anchorNodes = new ArrayList<>();
    }

    /**
     * Euclidean distance, with the squares summed in float before being widened for the root.
     * Example: (0,0,0) and (3,4,0) give 5.
     */
    public final double distanceBetween(Vector3 a, Vector3 b) {
        float x = a.x - b.x;
        float y = a.y - b.y;
        float z = a.z - b.z;
        return Math.sqrt(z * z + (y * y + x * x));
    }

    /**
     * Gives each label a fixed 0.15 by 0.06 size in scene units, whatever size the view itself
     * measures.
     */
    public final ViewSizer viewSizer = new ViewSizer() {
        @Override
        public Vector3 getSize(View view) {
            return new Vector3(0.15f, 0.06f, 1f);
        }
    };

    @Override
    public void setMode(int mode) {
        // Switching mode discards all placed points, because the two modes read anchorNodes
        // differently.
        this.mode = mode;
        clear();
    }

    @Override
    public String getUnit() {
        // Matches the "m" suffix that onUpdate writes into the labels.
        return "m";
    }

    @Override
    public void clear() {
        // Each point leaves the scene and its ARCore anchor is detached so it is no longer
        // tracked; segment and label nodes hanging under a point leave with it.
        for (AnchorNode each : anchorNodes) {
            getArSceneView().getScene().removeChild(each);
            if (null != each.getAnchor()) {
                each.getAnchor().detach();
            }
        }
        anchorNodes.clear();

        if (null != distanceLabel) {
            distanceLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleSessionException(UnavailableException e) {
        // Maps each ARCore unavailability type to its own code: not installed -5, APK too old -6,
        // SDK too old -7, incompatible device -8, and any other type -9. These sit beside the -1
        // to -4 codes from onViewCreated.
        int errorCode;
        if (e instanceof UnavailableArcoreNotInstalledException) {
            errorCode = -5;
        } else if (e instanceof UnavailableApkTooOldException) {
            errorCode = -6;
        } else if (e instanceof UnavailableSdkTooOldException) {
            errorCode = -7;
        } else if (e instanceof UnavailableDeviceNotCompatibleException) {
            errorCode = -8;
        } else {
            errorCode = -9;
        }
        if (null != callback) {
            callback.onArError(errorCode);
        }
    }

    @Override
    public void tapCenter() {
        // View center in parent coordinates; for example, left 0 and width 1080 give x 540.
        float x = getArSceneView().getLeft() + getArSceneView().getWidth() / 2f;
        float y = getArSceneView().getTop() + getArSceneView().getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes the event from a shared pool, which is why it is recycled at
        // the end.
        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);

        Frame arFrame = getArSceneView().getArFrame();

        // Place the anchor at the detected hit position.
        if (null != arFrame && null != e && arFrame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            for (HitResult each : arFrame.hitTest(e)) {
                Trackable trackable = each.getTrackable();
                // Only plane hits that lie inside the plane's detected polygon qualify.
                if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(each.getHitPose())) {
                    Anchor anchor = each.createAnchor();
                    AnchorNode anchorNode = new AnchorNode(anchor);
                    // Smoothing eases the node toward updated anchor poses instead of jumping.
                    anchorNode.setSmoothed(true);
                    anchorNode.setParent(getArSceneView().getScene());

                    // Sphere with a 2 cm radius; the first point of a polygon is given
                    // closedPointMaterial below.
                    Renderable renderable = ShapeFactory.makeSphere(0.02f, Vector3.zero(), pointMaterial);
                    renderable.setShadowCaster(false);
                    anchorNode.setRenderable(renderable);
                    anchorNodes.add(anchorNode);

                    boolean placeLabel = false;

                    // The count includes the point just added.
                    int count = anchorNodes.size();
                    if (1 <= count) {
                        if (0 == mode) {
                            // The second point finishes the segment. Enabling child 0 shows the
                            // label that LabelRenderableSetter attached disabled. Clearing
                            // lineNode and labelRenderable stops onUpdate from stretching the
                            // line, so it stays frozen between the two points.
                            if (2 == count) {
                                lineNode.getChildren().get(0).setEnabled(true);
                                lineNode = null;
                                labelRenderable = null;

                                double distance = distanceBetween(anchorNodes.get(0).getWorldPosition(),
                                        anchorNodes.get(1).getWorldPosition());

                                if (null != callback) {
                                    callback.onDistanceMeasured(distance);
                                    distanceLabel.setVisibility(View.GONE);
                                }
                            } else {
                                // A first point, or a third after the reset below, opens a new
                                // segment.
                                placeLabel = true;
                                // A third tap starts a new pair. The new anchor is taken out
                                // before clear(), so it is kept, then added again.
                                if (2 < count) {
                                    anchorNodes.remove(anchorNode);
                                    clear();
                                    anchorNodes.add(anchorNode);
                                    anchorNode.setParent(getArSceneView().getScene());
                                }
                            }
                        } else {
                            boolean changeColor = false;
                            // With at least three earlier points, the first point's name decides
                            // whether this tap closes, restarts or extends the polygon.
                            if (3 < count) {
                                AnchorNode first = anchorNodes.get(0);
                                String name = first.getName();
                                // Snapped: the cursor sat on the first point, so this tap closes
                                // the polygon. The new point is dropped and its anchor detached,
                                // since the first point already marks that spot, and the open
                                // segment's label is shown.
                                if (name.equals("adsorbed")) {
                                    lineNode.getChildren().get(0).setEnabled(true);
                                    lineNode = null;
                                    labelRenderable = null;
                                    anchorNodes.remove(anchorNode);
                                    getArSceneView().getScene().removeChild(anchorNode);
                                    anchor.detach();
                                    // Completion mark: onUpdate stops snapping the cursor, and the
                                    // next tap here starts over.
                                    first.setName("closed");

                                    if (null != callback) {
                                        double area;
                                        count = anchorNodes.size();
                                        if (3 > count) {
                                            area = 0;
                                        } else {
                                            // Polygon area, projected on the unit normal of the plane through the first three points.
                                            Vector3 p0 = anchorNodes.get(0).getWorldPosition();
                                            Vector3 p1 = anchorNodes.get(1).getWorldPosition();
                                            Vector3 p2 = anchorNodes.get(2).getWorldPosition();
                                            // Last point, used for the closing edge from the last
                                            // point back to the first.
                                            Vector3 p3 = ((AnchorNode) CommonUtils.getFromEnd(anchorNodes, 1)).getWorldPosition();
                                            // normalLengthSq is the squared length of the three
                                            // crossTerm values. Dividing the same values by its
                                            // root below gives (nx, ny, nz) unit length; if all
                                            // three are 0, each division is 0/0 and the area comes
                                            // out NaN.
                                            double normalXSq = Math.pow(CommonUtils.crossTerm(p1.z, p0.z, p2.y - p0.y, (p2.z - p0.z) * (p1.y - p0.y)), 2);
                                            double normalXYSq = normalXSq + Math.pow(CommonUtils.crossTerm(p2.z, p0.z, p1.x - p0.x, (p1.z - p0.z) * (p2.x - p0.x)), 2);
                                            double normalLengthSq = normalXYSq + Math.pow(CommonUtils.crossTerm(p1.y, p0.y, p2.x - p0.x, (p2.y - p0.y) * (p1.x - p0.x)), 2);

                                            double nx = CommonUtils.crossTerm(p1.z, p0.z, p2.y - p0.y, (p2.z - p0.z) * (p1.y - p0.y)) / Math.pow(normalLengthSq, 0.5);
                                            double ny = CommonUtils.crossTerm(p2.z, p0.z, p1.x - p0.x, (p1.z - p0.z) * (p2.x - p0.x)) / Math.pow(normalLengthSq, 0.5);
                                            double nz = CommonUtils.crossTerm(p1.y, p0.y, p2.x - p0.x, (p2.y - p0.y) * (p1.x - p0.x)) / Math.pow(normalLengthSq, 0.5);
                                            // s starts with the closing edge's cross product, last
                                            // × first, dotted with (nx, ny, nz); the loop then
                                            // adds the cross product of each consecutive pair
                                            // dotted with the same vector.
                                            double s = (p3.z * p0.x - p0.z * p3.x) * ny
                                                    + ((p3.y * p0.z - p0.y * p3.z) * nx + (p3.x * p0.y - p0.x * p3.y) * nz);

                                            for (int i = 0; i < anchorNodes.size() - 1; i++) {
                                                p0 = anchorNodes.get(i).getWorldPosition();
                                                p1 = anchorNodes.get(i + 1).getWorldPosition();
                                                s += (p0.z * p1.x - p1.z * p0.x) * ny
                                                        + ((p0.y * p1.z - p1.y * p0.z) * nx + (p0.x * p1.y - p1.x * p0.y) * nz);
                                            }

                                            // Half the absolute sum, so point order does not
                                            // matter. Example: square
                                            // (0,0,0),(1,0,0),(1,1,0),(0,1,0) with normal
                                            // (0,0,±1): the z terms are 0, 1, 1 plus a closing 0,
                                            // so s is ±2 and the area is 1 square meter.
                                            area = Math.abs(s) * 0.5;
                                        }

                                        callback.onAngleMeasured(area);
                                        distanceLabel.setVisibility(View.GONE);
                                    }
                                } else if (name.equals("closed")) {
                                    changeColor = true;
                                    placeLabel = true;
                                    anchorNodes.remove(anchorNode);
                                    clear();
                                    anchorNodes.add(anchorNode);
                                    anchorNode.setParent(getArSceneView().getScene());
                                } else {
                                    // Not snapped, so the tap adds another vertex.
                                    placeLabel = true;
                                }
                            } else {
                                placeLabel = true;
                                // The very first point of a polygon gets the distinct material.
                                if (1 == count) {
                                    changeColor = true;
                                }
                            }

                            if (changeColor) {
                                Renderable renderable1 = ShapeFactory.makeSphere(0.02f, Vector3.zero(), closedPointMaterial);
                                renderable1.setShadowCaster(false);
                                anchorNode.setRenderable(renderable1);
                            }
                        }

                        // Opens a segment from the new point. The previous segment's label is
                        // shown, a fresh lineNode hangs under the new point, and the label view is
                        // built asynchronously. labelRenderable is reset so onUpdate waits until
                        // LabelRenderableSetter delivers it.
                        if (placeLabel) {
                            NodeParent previousLine = lineNode;
                            if (null != previousLine) {
                                previousLine.getChildren().get(0).setEnabled(true);
                            }

                            lineNode = new AnchorNode();
                            lineNode.setParent(anchorNode);
                            labelRenderable = null;
                            ViewRenderable.builder().setView(requireContext(), R.layout.layout_text_view).build()
                                    .thenAccept(new LabelRenderableSetter(this));
                        }
                    }

                    // Only one point is placed per tap, even when several hits qualify.
                    break;
                }
            }
        }

        if (null != e) {
            e.recycle();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before the base view so onViewCreated can add it; attachToRoot false keeps it
        // out of container.
        distanceLabel = (TextView) inflater.inflate(R.layout.layout_text_view, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        // Each frame reports tracked planes, moves the cursor, handles snapping to the first
        // point, and redraws the open segment and its labels.
        super.onUpdate(frameTime);

        // If there is no frame then don't process anything.
        Frame arFrame = getArSceneView().getArFrame();
        if (null == arFrame) {
            return;
        }

        // onHandHidden fires once for each tracked plane updated this frame, so it can fire
        // several times per frame and again on later frames.
        for (Plane plane : arFrame.getUpdatedTrackables(Plane.class)) {
            if (TrackingState.TRACKING == plane.getTrackingState()
                    && null != callback) {
                callback.onHandHidden();
            }
        }

        Vector3 tPosition = null;

        // Hit test at the view center. The first in-polygon plane hit wins; otherwise the first
        // hit of any kind is used, without updating lastHitDistance.
        List<HitResult> hitResults = arFrame.hitTest(getArSceneView().getWidth() / 2f, getArSceneView().getHeight() / 2f);
        Pose hitPose;
        if (null != hitResults && !hitResults.isEmpty()) {
            for (HitResult each : hitResults) {
                Trackable trackable = each.getTrackable();
                hitPose = each.getHitPose();
                if (trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hitPose)) {
                    tPosition = new Vector3(hitPose.tx(), hitPose.ty(), hitPose.tz());
                    lastHitDistance = each.getDistance();
                    break;
                }
            }
            if (null == tPosition && hitResults.size() > 0) {
                hitPose = hitResults.get(0).getHitPose();
                tPosition = new Vector3(hitPose.tx(), hitPose.ty(), hitPose.tz());
            }
        }

        // With no hit at all, the cursor goes lastHitDistance along the camera's view direction,
        // which is the pose's negative Z axis. Example: camera at the origin, Z axis (0,0,1) and
        // lastHitDistance 1.2 give (0,0,-1.2).
        if (null == tPosition) {
            Pose pose = arFrame.getCamera().getPose();
            tPosition = new Vector3(pose.tx(), pose.ty(), pose.tz());
            float[] zAxis = pose.getZAxis();
            tPosition = Vector3.add(tPosition, new Vector3(zAxis[0], zAxis[1], zAxis[2]).scaled(-lastHitDistance));
        }

        // The node moves without a visible sphere until its material build completes.
        if (null == cursorNode) {
            cursorNode = new AnchorNode();
            cursorNode.setParent(getArSceneView().getScene());

            MaterialFactory.makeOpaqueWithColor(requireContext(), toSceneColor(colorScheme.firstColor))
                    .thenAccept(new SphereRenderableSetter(this));
        }

        // Turns the cursor to face the camera.
        Vector3 toCamera = Vector3.subtract(getArSceneView().getScene().getCamera().getWorldPosition(), tPosition);
        cursorNode.setWorldRotation(Quaternion.lookRotation(toCamera, Vector3.up()));
        cursorNode.setWorldPosition(tPosition);

        // Snapping applies only with at least three points, when a polygon could close. Within
        // 0.05 m of the first point, the cursor jumps onto it unless the polygon is already
        // closed.
        if (2 < anchorNodes.size()) {
            AnchorNode first = anchorNodes.get(0);
            double distance = distanceBetween(first.getWorldPosition(), tPosition);
            if (0.05f >= distance) {
                String name = first.getName();
                if (!name.equals("closed")) {
                    cursorNode.setWorldPosition(first.getWorldPosition());
                }

                // An empty name marks a fresh approach: vibrate for 200 ms once and mark the
                // point, so tapCenter treats the next tap as closing. Moving away clears the name,
                // which allows a new vibration on the next approach.
                if (name.isEmpty()) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200L);
                    }
                    first.setName("adsorbed");
                }
            } else {
                if (!first.getName().equals("closed")) {
                    first.setName("");
                }
            }
        }

        // The segment runs from the last placed point to the cursor.
        if (1 <= anchorNodes.size() && null != lineNode && null != labelRenderable) {
            Vector3 vector3b = ((AnchorNode) CommonUtils.getFromEnd(anchorNodes, 1)).getWorldPosition();
            Vector3 vector3a = cursorNode.getWorldPosition();
            Vector3 vectorDirection = Vector3.subtract(vector3b, vector3a);
            Quaternion quaternion = Quaternion.lookRotation(vectorDirection.normalized(), Vector3.up());

            // A new cube is built every frame: 5 mm wide, 1 mm high, and as long as the segment
            // along its local Z. lookRotation turns it toward the direction, and centering it at
            // the midpoint makes it span both ends.
            Renderable renderable = ShapeFactory.makeCube(new Vector3(0.005f, 0.001f, vectorDirection.length()),
                    Vector3.zero(), lineMaterial);
            renderable.setShadowCaster(false);
            lineNode.setRenderable(renderable);

            lineNode.setWorldPosition(Vector3.add(vector3b, vector3a).scaled(0.5f));
            lineNode.setWorldRotation(quaternion);

            double distance = distanceBetween(vector3b, vector3a);
            // Two decimals with a fixed locale, so the text does not depend on the device locale;
            // 1.234 becomes "1.23 m".
            String template = "%.2f %s";
            String text = String.format(Locale.CHINA, template, distance, "m");
            ((TextView) labelRenderable.getView()).setText(text);

            if (null != callback) {
                callback.onLiveDistance(distance);
                distanceLabel.setText(String.format(Locale.CHINA, template, distance, "m"));
                // The overlay stays visible while a segment is open; tapCenter hides it when a
                // result is reported.
                distanceLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Checks run in order: Android below N reports -2, no camera permission -1, a device that
        // ArCoreApk rates not capable -3, and OpenGL ES below 3 -4. The first failure returns
        // before the label, update listener, vibrator and materials are set up.
        super.onViewCreated(view, savedInstanceState);

        // A value of -1 keeps the default hand image.
        if (-1 != colorScheme.handImageRes) {
            AppCompatImageView imageView = view.findViewById(R.id.sceneform_hand_image);
            imageView.setImageResource(colorScheme.handImageRes);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (null != callback) {
                callback.onArError(-2);
            }
            return;
        }

        if (!PermissionHelper.hasCameraPermission(requireActivity())) {
            if (null != callback) {
                callback.onArError(-1);
            }
            return;

        }

        Activity activity = requireActivity();

        boolean failed = false;
        if (ArCoreApk.getInstance().checkAvailability(activity) == ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE) {
            if (null != callback) {
                callback.onArError(-3);
            }
            failed = true;
        } else {
            String openGlVersionString = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .getDeviceConfigurationInfo()
                    .getGlEsVersion();
            // The version string is parsed as a number; "3.2" gives 3.2, which passes.
            if (Double.parseDouble(openGlVersionString) < 3) {
                if (null != callback) {
                    callback.onArError(-4);
                }
                failed = true;
            }
        }
        if (failed) {
            return;
        }

        // The cast requires the fragment's root view to be a FrameLayout.
        FrameLayout rootFrameLayout = (FrameLayout) view;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // 40 dp rounded to pixels; density 2.75 gives 110.5, truncated to 110. With center
        // gravity, this bottom margin lifts the label above center.
        layoutParams.bottomMargin = (int) (requireContext().getResources().getDisplayMetrics().density * 40 + 0.5f);
        rootFrameLayout.addView(distanceLabel, layoutParams);
        distanceLabel.setVisibility(View.GONE);
        distanceLabel.setAlpha(0.8f);

        // Registers this fragment's onUpdate with the scene for every frame.
        getArSceneView().getScene().addOnUpdateListener(this);

        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Each build completes later and a setter class stores the result, so the material fields
        // stay null until then. closedColor reaches closedPointMaterial through
        // ArrowMaterialSetter.
        MaterialFactory.makeOpaqueWithColor(requireContext(), toSceneColor(colorScheme.closedColor))
                .thenAccept(new ArrowMaterialSetter(this));
        MaterialFactory.makeOpaqueWithColor(requireContext(), toSceneColor(colorScheme.lineColor))
                .thenAccept(new LineMaterialSetter(this));
        MaterialFactory.makeOpaqueWithColor(requireContext(), toSceneColor(colorScheme.pointColor))
                .thenAccept(new PointMaterialSetter(this));
    }

    /**
     * Scales each 0–255 channel to 0–1; 0xFF3366CC gives r 0.2, g 0.4, b 0.8, a 1.
     */
    public final Color toSceneColor(int sourceColor) {
        float r = android.graphics.Color.red(sourceColor) / 255f;
        float g = android.graphics.Color.green(sourceColor) / 255f;
        float b = android.graphics.Color.blue(sourceColor) / 255f;
        float a = android.graphics.Color.alpha(sourceColor) / 255f;
        return new Color(r, g, b, a);
    }
}
