/*
 * Runs the OpenGL side of an AR measuring screen: the surface callbacks build the GL resources,
 * track the viewport, and on each frame advance the AR session and draw the camera image, placed
 * anchors, connecting lines and the point cloud. Each frame also anchors a marker at the screen
 * center. It turns at most one queued gesture event into placing, selecting or moving an anchor.
 * Results such as live distance, final distance, polygon area and a tracked-plane notice go to the
 * handler as messages with codes 0, 1 and 2. The anchors list, the center and selected anchors and
 * the reused line segment are shared state, touched only from these callbacks. The session,
 * config, handler, vibrator, color config, event queue, rotation manager and line segment are used
 * without null checks in the frame path, so they must be assigned before frames are drawn.
 */
package app.ar.measure.world.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ar.measure.config.ColorConfig;
import app.ar.measure.world.BackgroundTextureRenderer;
import app.ar.measure.world.DisplayRotationManager;
import app.ar.measure.world.GestureEvent;
import app.ar.measure.world.LineSegment;
import app.ar.measure.world.MeasureAnchor;
import app.ar.measure.world.Vector3;
import app.common.graphics.opengl.util.buffer.BufferUtils;
import common.util.LogUtil;

/**
 * Its callbacks run in the order surface created, surface changed, then draw frame on every frame.
 * The frame path reads the session, handler and other fields that are assigned from outside this
 * class.
 */
public class ArRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = ArRenderer.class.getSimpleName();
    public Context context;
    public ARSession session;
    public ARWorldTrackingConfig arConfig;
    public DisplayRotationManager displayRotationManager;
    public LabelDisplay labelDisplay = new LabelDisplay();
    public PointCloudRenderer pointCloudRenderer = new PointCloudRenderer();
    public LineRenderer lineRenderer = new LineRenderer();
    public TargetRenderManager targetRenderManager = new TargetRenderManager();
    /**
     * Drained at most one event per frame by handleGestureEvent; an event polled while the camera
     * is not tracking is dropped.
     */
    public ArrayBlockingQueue<GestureEvent> queuedEvents;
    public Handler handler;
    public float surfaceWidth;
    public float surfaceHeight;
    /**
     * Mode 0 keeps two anchors and reports the distance between them. Other values build a polygon
     * that can close on its first anchor; mode 1 also colors a polygon's starting point
     * differently.
     */
    public int measureType;
    /**
     * Placed points in order. The state string of the first entry ("", "adsorbed" or "closed")
     * holds the status of the whole polygon.
     */
    public ArrayList<MeasureAnchor> anchors = new ArrayList<>();
    public ColorConfig colorConfig;
    public BackgroundTextureRenderer backgroundRenderer = new BackgroundTextureRenderer();
    public ObjectDisplay objectDisplay = new ObjectDisplay();
    /**
     * Marker for the hit under the screen center; it is moved to a new ARAnchor every frame that
     * the center hit test succeeds.
     */
    public MeasureAnchor centerAnchor;
    /**
     * Ensures the environment texture probe is configured on the session only once.
     */
    public boolean isTextureProbeSet = false;
    /**
     * Anchor picked by a selection gesture; moving gestures relocate it. At most one anchor has
     * isSelected set at a time.
     */
    public MeasureAnchor selectedAnchor = null;
    public Vibrator vibrator;
    /**
     * Scratch segment overwritten before every drawLine call instead of allocating one per line.
     */
    public LineSegment lineSegment;

    /**
     * A null argument is logged and ignored, so an earlier session stays in place.
     */
    public void setArSession(ARSession arSession) {
        if (arSession == null) {
            LogUtil.error(TAG, "setSession error, arSession is null!");
            return;
        }
        this.session = arSession;
    }

    public void setArWorldTrackingConfig(ARWorldTrackingConfig arWorldTrackingConfig) {
        if (arWorldTrackingConfig == null) {
            LogUtil.error(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        this.arConfig = arWorldTrackingConfig;
    }

    /**
     * Detaches every ARAnchor from the session before dropping the wrappers, so the session stops
     * tracking points that are no longer drawn.
     */
    public void clearAnchors() {
        if (this.anchors == null) {
            return;
        }
        // Entries whose anchor is null are skipped rather than detached.
        for (MeasureAnchor measureAnchor : this.anchors) {
            if (measureAnchor.anchor != null) {
                measureAnchor.anchor.detach();
            }
        }
        // selectedAnchor and centerAnchor are not touched here.
        this.anchors.clear();
    }

    /**
     * Runs once per GL context and creates every GL object the other callbacks use. The objects
     * are created in this order: camera background, object marker, point cloud, target displays,
     * then line drawer. A failure loading an asset is logged and that part is skipped, and the
     * remaining setup still runs.
     */
    @Override // android.opengl.GLSurfaceView.Renderer
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        BackgroundTextureRenderer background = this.backgroundRenderer;
        // The texture generated here is the one the session is later told to write camera frames
        // into.
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        background.textureId = textureIds[0];
        GLES20.glBindTexture(36197, textureIds[0]);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        GLES20.glTexParameterf(36197, 10241, 9728.0f);
        GLES20.glTexParameterf(36197, 10240, 9728.0f);
        // Builds the background program only if both shaders compile and the link status is 1. In
        // every other case the program stays 0, and the lookups below run against that 0.
        int vertexShader = BackgroundTextureRenderer.loadShader(35633, BackgroundTextureRenderer.VERTEX_SHADER);
        int program = 0;
        if (vertexShader != 0) {
            int fragmentShader = BackgroundTextureRenderer.loadShader(35632, BackgroundTextureRenderer.FRAGMENT_SHADER);
            if (fragmentShader == 0) {
                program = 0;
            } else {
                program = GLES20.glCreateProgram();
                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader);
                    GLES20.glAttachShader(program, fragmentShader);
                    GLES20.glLinkProgram(program);
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
                    if (linkStatus[0] != 1) {
                        BackgroundTextureRenderer.logError("Could not link program:" + GLES20.glGetProgramInfoLog(program));
                        GLES20.glDeleteProgram(program);
                        program = 0;
                    }
                }
            }
        }
        background.program = program;
        background.positionAttribute = GLES20.glGetAttribLocation(program, "vPosition");
        background.coordAttribute = GLES20.glGetAttribLocation(background.program, "vCoord");
        background.matrixUniform = GLES20.glGetUniformLocation(background.program, "vMatrix");
        GLES20.glGetUniformLocation(background.program, "vTexture");
        background.coordMatrixUniform = GLES20.glGetUniformLocation(background.program, "vCoordMatrix");
        labelDisplay.init(new ArrayList<>());

        ObjectDisplay display = this.objectDisplay;
        Context appContext = this.context;
        String objectTag = ObjectDisplay.TAG;
        LogUtil.info(objectTag, "Init start.");
        LogUtil.info(objectTag, "Create program start.");
        // Marker program for the sphere drawn at every anchor; the uniform and attribute handles
        // are cached on the ObjectDisplay for its draw calls.
        display.program = ShaderUtil.createGlProgram(ShaderUtil.OBJECT_VERTEX_SHADER, ShaderUtil.OBJECT_FRAGMENT_SHADER);
        display.viewMatrixUniform = GLES20.glGetUniformLocation(display.program, "inViewMatrix");
        display.mvpMatrixUniform = GLES20.glGetUniformLocation(display.program, "inMVPMatrix");
        display.positionAttribute = GLES20.glGetAttribLocation(display.program, "inObjectPosition");
        display.normalAttribute = GLES20.glGetAttribLocation(display.program, "inObjectNormalVector");
        display.texCoordAttribute = GLES20.glGetAttribLocation(display.program, "inTexCoordinate");
        display.textureUniform = GLES20.glGetUniformLocation(display.program, "inObjectTexture");
        display.lightUniform = GLES20.glGetUniformLocation(display.program, "inLight");
        display.colorUniform = GLES20.glGetUniformLocation(display.program, "inObjectColor");
        // Model matrix starts as identity; selection hit tests later overwrite it with an anchor's
        // own matrix.
        Matrix.setIdentityM(display.modelMatrix, 0);
        LogUtil.info(objectTag, "Create program end.");
        // Two buffer ids: the first holds interleaved-by-block vertex data, the second holds the
        // element indices.
        int[] bufferIds = new int[2];
        GLES20.glGenBuffers(2, bufferIds, 0);
        display.vertexBufferId = bufferIds[0];
        display.indexBufferId = bufferIds[1];
        GLES20.glActiveTexture(33984);
        // Generates as many textures as the display's array holds, but only the first receives
        // image data below.
        int[] objectTextures = display.textures;
        GLES20.glGenTextures(objectTextures.length, objectTextures, 0);
        GLES20.glBindTexture(3553, display.textures[0]);
        GLES20.glTexParameteri(3553, 10241, 9987);
        LogUtil.info(objectTag, "Init gl texture data start.");
        // The labeled block lets a failed asset read jump past the upload without leaving the
        // method.
        textureLoading:
        {
            Bitmap bitmap;
            // Try-with-resources closes the asset stream before the bitmap is uploaded and mipmaps
            // are built.
            try (InputStream stream = appContext.getAssets().open("AR_logo.png")) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IllegalArgumentException | IOException e) {
                LogUtil.error(ObjectDisplay.TAG, "Get data error!");
                break textureLoading;
            }
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            GLES20.glGenerateMipmap(3553);
            GLES20.glBindTexture(3553, 0);
            bitmap.recycle();
            LogUtil.info(objectTag, "Init gl texture data end.");
        }
        Optional<ObjectDisplay.ObjectData> objectDataOptional;
        // Reads the model asset and turns it into direct NIO buffers of indices, positions,
        // texture coordinates and normals. Any read or parse failure produces an empty Optional,
        // which skips the GPU upload.
        objectLoading:
        {
            Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.$Hyh0Y0PoKug loadedObj;
            try (InputStream stream = appContext.getAssets().open("spherewhite.obj")) {
                loadedObj = Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.oMvzzuj.n7qSfU3p2CC(
                        Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.oMvzzuj.mY$kA9L(stream));
            } catch (IllegalArgumentException | IOException e) {
                LogUtil.error(ObjectDisplay.TAG, "Get data failed!");
                objectDataOptional = Optional.empty();
                break objectLoading;
            }
            Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll renderableObj =
                    (Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.sR$38Ll) loadedObj;
            // Sized for three 4-byte indices per face, so every face in the model must have
            // exactly three corners or the puts overflow.
            IntBuffer objectIndices = ByteBuffer.allocateDirect(renderableObj.sR$38Ll() * 3 * 4)
                    .order(ByteOrder.nativeOrder()).asIntBuffer();
            for (int faceIndex = 0; faceIndex < renderableObj.sR$38Ll(); faceIndex++) {
                Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.mY$kA9L_2 face = renderableObj.BDRE3Ni(faceIndex);
                // Face corners are written in face order, giving a flat index list three entries
                // per face.
                for (int corner = 0; corner < face.yto4xR4cUoA(); corner++) {
                    objectIndices.put(face.$Hyh0Y0PoKug(corner));
                }
            }
            ((Buffer) objectIndices).position(0);
            // Three floats per position, so limit() of this buffer is three times the vertex
            // count.
            FloatBuffer objectVertices = BufferUtils.createFloatBuffer(renderableObj.yto4xR4cUoA() * 3);
            for (int vertexIndex = 0; vertexIndex < renderableObj.yto4xR4cUoA(); vertexIndex++) {
                Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.DVJYFsBr vertex = mY$kA9L.$G1UfW.yto4xR4cUoA.yto4xR4cUoA.mY$kA9L.Afw_amg(vertexIndex);
                objectVertices.put(vertex.getX());
                objectVertices.put(vertex.getY());
                objectVertices.put(vertex.yto4xR4cUoA());
            }
            ((Buffer) objectVertices).position(0);
            // Bounding box layout: min x, min y, min z, max x, max y, max z.
            if (objectVertices.limit() < 3) {
                // With fewer than three floats there is no full vertex, so the box collapses to
                // the origin.
                float[] boundingBox = display.boundingBox;
                boundingBox[0] = 0.0f;
                boundingBox[1] = 0.0f;
                boundingBox[2] = 0.0f;
                boundingBox[3] = 0.0f;
                boundingBox[4] = 0.0f;
                boundingBox[5] = 0.0f;
            } else {
                float[] boundingBox = display.boundingBox;
                boundingBox[0] = objectVertices.get(0);
                boundingBox[1] = objectVertices.get(1);
                boundingBox[2] = objectVertices.get(2);
                boundingBox[3] = objectVertices.get(0);
                boundingBox[4] = objectVertices.get(1);
                boundingBox[5] = objectVertices.get(2);
                // Each pass reads one x, y, z triple. The loop's own increment plus the two inner
                // ones advance the index by three, and the bound keeps index+2 inside the buffer.
                // Example: for vertices (1,2,3) and (-1,5,0), the box starts as [1,2,3,1,2,3] and
                // ends as [-1,2,0,1,5,3].
                for (int index = 3; index < objectVertices.limit() - 2; index++) {
                    if (objectVertices.get(index) < boundingBox[0]) {
                        boundingBox[0] = objectVertices.get(index);
                    }
                    if (objectVertices.get(index) > boundingBox[3]) {
                        boundingBox[3] = objectVertices.get(index);
                    }
                    index++;
                    if (objectVertices.get(index) < boundingBox[1]) {
                        boundingBox[1] = objectVertices.get(index);
                    }
                    if (objectVertices.get(index) > boundingBox[4]) {
                        boundingBox[4] = objectVertices.get(index);
                    }
                    index++;
                    if (objectVertices.get(index) < boundingBox[2]) {
                        boundingBox[2] = objectVertices.get(index);
                    }
                    if (objectVertices.get(index) > boundingBox[5]) {
                        boundingBox[5] = objectVertices.get(index);
                    }
                }
            }
            // Indices are narrowed to 16-bit values for the index buffer, so any vertex index must
            // fit in 16 bits. The int buffer is read to its limit here, which leaves its position
            // there.
            ShortBuffer indices = ByteBuffer.allocateDirect(objectIndices.limit() * 2)
                    .order(ByteOrder.nativeOrder()).asShortBuffer();
            while (objectIndices.hasRemaining()) {
                indices.put((short) objectIndices.get());
            }
            ((Buffer) indices).rewind();
            // Two floats (u, v) per texture coordinate.
            FloatBuffer texCoords = BufferUtils.createFloatBuffer(renderableObj.$Hyh0Y0PoKug() * 2);
            for (int texCoordIndex = 0; texCoordIndex < renderableObj.$Hyh0Y0PoKug(); texCoordIndex++) {
                Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.DVJYFsBr texCoord = renderableObj.yrLK5E$q(texCoordIndex);
                for (int component = 0; component < 2; component++) {
                    texCoords.put(texCoord.get(component));
                }
            }
            ((Buffer) texCoords).position(0);
            // Three floats per normal, in the same x, y and third-component order as the
            // positions.
            FloatBuffer normals = BufferUtils.createFloatBuffer(renderableObj.U6OZf97_() * 3);
            for (int normalIndex = 0; normalIndex < renderableObj.U6OZf97_(); normalIndex++) {
                Eo5xaiN6X$Sg.yto4xR4cUoA.yto4xR4cUoA.DVJYFsBr normal = renderableObj.SW4rTFQga(normalIndex);
                normals.put(normal.getX());
                normals.put(normal.getY());
                normals.put(normal.yto4xR4cUoA());
            }
            ((Buffer) normals).position(0);
            // Every buffer is rewound to position 0 before it is stored, so the uploads below read
            // from the start.
            objectDataOptional = Optional.of(new ObjectDisplay.ObjectData(objectIndices, objectVertices, indices,
                    texCoords, normals));
        }
        // One buffer holds positions, then texture coordinates, then normals. The stored base
        // addresses are byte offsets at 4 bytes per float. Example: 100 positions (300 floats) put
        // texture coordinates at byte 1200; 100 texture coordinates (200 floats) put normals at
        // byte 2000; 100 normals make a 3200-byte buffer.
        if (objectDataOptional.isPresent()) {
            ObjectDisplay.ObjectData objectData = objectDataOptional.get();
            int texCoordsBaseAddress = display.texCoordsBaseAddress = objectData.objVertices.limit() * 4;
            int normalsBaseAddress = display.normalsBaseAddress = objectData.texCoords.limit() * 4 + texCoordsBaseAddress;
            int totalBytes = objectData.normals.limit() * 4 + normalsBaseAddress;
            GLES20.glBindBuffer(34962, display.vertexBufferId);
            GLES20.glBufferData(34962, totalBytes, null, 35044);
            GLES20.glBufferSubData(34962, 0, objectData.objVertices.limit() * 4, objectData.objVertices);
            GLES20.glBufferSubData(34962, display.texCoordsBaseAddress, objectData.texCoords.limit() * 4,
                    objectData.texCoords);
            GLES20.glBufferSubData(34962, display.normalsBaseAddress, objectData.normals.limit() * 4,
                    objectData.normals);
            GLES20.glBindBuffer(34962, 0);
            GLES20.glBindBuffer(34963, display.indexBufferId);
            display.indexCount = objectData.indices.limit();
            // The index count is stored for the draw call, and the buffer size is 2 bytes per
            // 16-bit index.
            GLES20.glBufferData(34963, display.indexCount * 2, objectData.indices, 35044);
            GLES20.glBindBuffer(34963, 0);
            LogUtil.info(ObjectDisplay.TAG, "obj buffer load");
        } else {
            LogUtil.error(ObjectDisplay.TAG, "Read object error.");
        }
        LogUtil.info(ObjectDisplay.TAG, "Init end.");

        // The point cloud buffer is preallocated at 16000 bytes with no data, and that size is
        // recorded on the renderer next to the buffer id.
        PointCloudRenderer pointRenderer = this.pointCloudRenderer;
        String pointCloudTag = PointCloudRenderer.TAG;
        LogUtil.info(pointCloudTag, "before create");
        int[] pointBufferIds = new int[1];
        GLES20.glGenBuffers(1, pointBufferIds, 0);
        pointRenderer.vbo = pointBufferIds[0];
        GLES20.glBindBuffer(34962, pointRenderer.vbo);
        pointRenderer.vboSize = 16000;
        GLES20.glBufferData(34962, 16000, null, 35048);
        GLES20.glBindBuffer(34962, 0);
        LogUtil.info(pointCloudTag, "buffer alloc");
        pointRenderer.program = ShaderUtil.createGlProgram(ShaderUtil.POINT_CLOUD_VERTEX_SHADER,
                ShaderUtil.POINT_CLOUD_FRAGMENT_SHADER);
        GLES20.glUseProgram(pointRenderer.program);
        LogUtil.info(pointCloudTag, "program");
        pointRenderer.positionAttribute = GLES20.glGetAttribLocation(pointRenderer.program, "a_Position");
        pointRenderer.colorUniform = GLES20.glGetUniformLocation(pointRenderer.program, "u_Color");
        pointRenderer.modelViewProjectionUniform = GLES20.glGetUniformLocation(pointRenderer.program,
                "u_ModelViewProjection");
        pointRenderer.pointSizeUniform = GLES20.glGetUniformLocation(pointRenderer.program, "u_PointSize");
        LogUtil.info(pointCloudTag, "program params");

        // Each target display builds its own GL objects here; the label display gets an empty
        // bitmap list.
        TargetRenderManager targetManager = this.targetRenderManager;
        targetManager.pointDisplay.init();
        targetManager.lineDisplay.init();
        targetManager.planeDisplay.init();
        ArrayList<Bitmap> labelBitmaps = new ArrayList<>(1);
        LogUtil.error(TAG, "getTargetLabelBitmaps id invalid.");
        this.targetRenderManager.labelDisplay.init(labelBitmaps);

        // The line drawer is created here, on the GL thread, after the context exists.
        LineRenderer line = this.lineRenderer;
        String lineTag = LineRenderer.TAG;
        LogUtil.info(lineTag, "Init start.");
        line.lineDrawer = new LineDrawer();
        LogUtil.info(lineTag, "Init end.");
    }

    /**
     * Stores the new surface size on every consumer that needs it: the background projection, the
     * rotation manager, the marker display and the line renderer. The size is used for hit testing
     * the screen center, for screen-space selection and for line drawing.
     */
    @Override // android.opengl.GLSurfaceView.Renderer
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        this.surfaceWidth = (float) width;
        this.surfaceHeight = (float) height;
        float[] backgroundMatrix = this.backgroundRenderer.projectionMatrix;
        // A zero or negative size leaves the previous background matrix unchanged.
        if (height > 0 && width > 0) {
            float[] orthoMatrix = new float[16];
            float[] lookAtMatrix = new float[16];
            // The orthographic volume spans -1..1 in x and y with depth 1..3. The eye sits at z=1
            // looking at the origin, so a full-screen quad at z=0 lies at depth 1, inside that
            // range.
            Matrix.orthoM(orthoMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
            Matrix.setLookAtM(lookAtMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(backgroundMatrix, 0, orthoMatrix, 0, lookAtMatrix, 0);
        }
        GLES20.glViewport(0, 0, width, height);
        DisplayRotationManager rotationManager = this.displayRotationManager;
        rotationManager.viewportWidth = width;
        rotationManager.viewportHeight = height;
        // The flag defers the session's display geometry update to the next onDrawFrame, which
        // runs with the session on the GL thread.
        rotationManager.isChanged = true;
        ObjectDisplay display = this.objectDisplay;
        display.screenWidth = this.surfaceWidth;
        display.screenHeight = this.surfaceHeight;
        LineRenderer line = this.lineRenderer;
        line.width = this.surfaceWidth;
        line.height = this.surfaceHeight;
    }

    /**
     * The frame is cleared first, so a missing session still yields a blank frame. Once the
     * session is updated, the background is drawn before anything in 3D. Gestures are applied
     * before drawing, so an anchor placed this frame appears in it. Exceptions are logged and
     * swallowed so the render loop keeps running.
     */
    @Override // android.opengl.GLSurfaceView.Renderer
    public void onDrawFrame(GL10 gl10) {
        GLES20.glClear(16640);
        ARSession arSession = this.session;
        if (arSession == null) {
            return;
        }
        DisplayRotationManager rotationManager = this.displayRotationManager;
        // Reads the display rotation only when the size changed; with no display, rotation 0 is
        // used.
        if (rotationManager.isChanged) {
            Display display = rotationManager.display;
            int rotation;
            if (display != null) {
                rotation = display.getRotation();
            } else {
                Log.e(DisplayRotationManager.TAG, "updateArSessionDisplayGeometry mDisplay null!");
                rotation = 0;
            }
            arSession.setDisplayGeometry(rotation, rotationManager.viewportWidth, rotationManager.viewportHeight);
            rotationManager.isChanged = false;
        }
        try {
            // The camera texture name must be set before update() so the new camera image lands in
            // the background texture.
            this.session.setCameraTextureName(this.backgroundRenderer.textureId);
            ARFrame frame = this.session.update();
            // Placed after update() so the session is active; the flag makes the call a no-op
            // after its first success.
            initEnvironmentTextureProbe();
            ARCamera camera = frame.getCamera();
            float[] projectionMatrix = new float[16];
            // Near plane 0.1 and far plane 100, in the session's world units.
            camera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 100.0f);
            this.backgroundRenderer.onDrawFrame(frame);
            float[] viewMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, 0);
            // Sends message code 2 at most once per frame. It goes when any plane with a known
            // facing is tracking, and the scan stops at the first such plane.
            Iterator it = this.session.getAllTrackables(ARPlane.class).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ARPlane plane = (ARPlane) it.next();
                if (plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING && plane.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    this.handler.sendEmptyMessage(2);
                    break;
                }
            }
            // Receives the same matrices used for drawing, so selection tests match what was on
            // screen in this frame.
            handleGestureEvent(frame, camera, projectionMatrix, viewMatrix);
            ARLightEstimate lightEstimate = frame.getLightEstimate();
            // The point cloud is acquired per frame and released in the finally block even if
            // drawing throws.
            ARPointCloud pointCloud = frame.acquirePointCloud();
            try {
                drawAnchorsAndLines(projectionMatrix, viewMatrix, getPixelIntensity(lightEstimate));
                this.pointCloudRenderer.onDrawFrame(pointCloud, viewMatrix, projectionMatrix);
            } finally {
                pointCloud.release();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            LogUtil.error(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.error(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * Passes a copy of the marker's bounding box (min x, y, z then max x, y, z), so later writes
     * to the array do not change what the session received.
     */
    public final void initEnvironmentTextureProbe() {
        if (!this.isTextureProbeSet) {
            this.session.setEnvironmentTextureProbe(Arrays.copyOf(objectDisplay.boundingBox, objectDisplay.boundingBox.length));
            LogUtil.debug(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(objectDisplay.boundingBox));
            this.session.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            this.isTextureProbeSet = true;
        }
    }

    /**
     * Uses the frame's pixel intensity only when bit 1 of the config's lighting mode is set;
     * otherwise it returns the neutral 1.0. arConfig must already be set, because it is read
     * without a check.
     */
    public final float getPixelIntensity(ARLightEstimate lightEstimate) {
        if ((this.arConfig.getLightingMode() & 1) != 0) {
            float pixelIntensity = lightEstimate.getPixelIntensity();
            LogUtil.debug(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + pixelIntensity);
            return pixelIntensity;
        }
        return 1.0f;
    }

    /**
     * Draws a marker for each tracking anchor and a line from each anchor to the next. It then
     * draws the rubber-band line and the center marker. Lines are drawn even for anchors that are
     * not tracking, using their last pose.
     */
    public final void drawAnchorsAndLines(float[] projectionMatrix, float[] viewMatrix, float lightIntensity) {
        for (int i = 0; i < this.anchors.size(); i++) {
            MeasureAnchor measureAnchor = this.anchors.get(i);
            if (measureAnchor.anchor.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                objectDisplay.drawObject(viewMatrix, projectionMatrix, lightIntensity, measureAnchor);
            }
            MeasureAnchor nextAnchor = null;
            // The last anchor links back to the first only after the first is snapped ("adsorbed")
            // or the polygon is "closed", which draws the closing edge.
            if (i < this.anchors.size() - 1) {
                nextAnchor = this.anchors.get(i + 1);
            } else if (this.anchors.get(0).state.equals("adsorbed") || this.anchors.get(0).state.equals("closed")) {
                nextAnchor = this.anchors.get(0);
            }
            if (nextAnchor != null) {
                ARPose pose = measureAnchor.anchor.getPose();
                ARPose nextPose = nextAnchor.anchor.getPose();
                // The shared segment is rewritten with the two anchor translations just before
                // each draw.
                Vector3 start = this.lineSegment.start;
                start.x = pose.tx();
                start.y = pose.ty();
                start.z = pose.tz();
                Vector3 end = this.lineSegment.end;
                end.x = nextPose.tx();
                end.y = nextPose.ty();
                end.z = nextPose.tz();
                this.lineRenderer.drawLine(this.lineSegment, projectionMatrix, viewMatrix);
            }
        }
        // Example for mode 0: with one anchor a line runs from it to the center, and with two
        // anchors none is drawn. For other modes the line stops once the first anchor is snapped
        // or closed.
        if (this.centerAnchor != null) {
            // Line from the last placed point to the screen center while the measurement is still open.
            if (this.anchors.size() > 0 && (measureType == 0 ? 2 != this.anchors.size()
                    : !this.anchors.get(0).state.equals("adsorbed") && !this.anchors.get(0).state.equals("closed"))) {
                // The rubber-band line starts at the most recently placed anchor.
                ARPose lastPose = this.anchors.get(this.anchors.size() - 1).anchor.getPose();
                ARPose centerPose = this.centerAnchor.anchor.getPose();
                Vector3 start = this.lineSegment.start;
                start.x = lastPose.tx();
                start.y = lastPose.ty();
                start.z = lastPose.tz();
                Vector3 end = this.lineSegment.end;
                end.x = centerPose.tx();
                end.y = centerPose.ty();
                end.z = centerPose.tz();
                this.lineRenderer.drawLine(this.lineSegment, projectionMatrix, viewMatrix);
            }
            // When the first anchor is snapped, it stands in for the center, so the center marker
            // is hidden.
            if (this.anchors.size() <= 0 || !this.anchors.get(0).state.equals("adsorbed")) {
                objectDisplay.drawObject(viewMatrix, projectionMatrix, lightIntensity, this.centerAnchor);
            }
        }
    }

    /**
     * Each frame this method re-anchors the center marker, reports the live distance, updates the
     * snap state of the first anchor, and then handles at most one queued gesture. Gestures are
     * dropped while the camera is not tracking. Type 3 moves the selected anchor, type 4 places a
     * new anchor, and type 5 selects an anchor on screen.
     */
    public final void handleGestureEvent(ARFrame frame, ARCamera camera, float[] projectionMatrix, float[] viewMatrix) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // A synthetic event at the surface center reuses the same hit filtering as touches;
        // surfaceWidth and surfaceHeight come from onSurfaceChanged.
        ARHitResult centerHitResult = hitTest(frame, camera,
                MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, this.surfaceWidth / 2.0f, this.surfaceHeight / 2.0f, 0));
        MeasureAnchor currentCenterAnchor = this.centerAnchor;
        // The center anchor is created on the first successful hit. When a frame has no hit, it
        // keeps its previous anchor.
        if (currentCenterAnchor == null) {
            if (centerHitResult != null) {
                this.centerAnchor = new MeasureAnchor(centerHitResult.createAnchor(), colorToArray(this.colorConfig.centerColor));
            }
        } else if (centerHitResult != null) {
            // The new anchor is created before the old one is detached, so the wrapper always
            // holds an anchor. Detaching the old one keeps the session from accumulating one
            // anchor per frame.
            ARAnchor newAnchor = centerHitResult.createAnchor();
            ARAnchor oldAnchor = currentCenterAnchor.anchor;
            if (oldAnchor != null) {
                oldAnchor.detach();
            }
            currentCenterAnchor.anchor = newAnchor;
        }
        // Sends a live distance as message code 0 while a measurement is open. It is skipped when
        // mode 0 already has two anchors or mode 1 is closed.
        if (this.anchors.size() > 0 && this.centerAnchor != null) {
            if (!((this.measureType == 0 && 2 == this.anchors.size()) || (1 == this.measureType && this.anchors.get(0).state.equals("closed")))) {
                ARPose lastPose = this.anchors.get(this.anchors.size() - 1).anchor.getPose();
                ARPose centerPose = this.centerAnchor.anchor.getPose();
                // While the first anchor is snapped, the distance runs from the last anchor to the
                // first one instead of to the center.
                double distance = calculateDistance(lastPose,
                        this.anchors.get(0).state.equals("adsorbed") ? this.anchors.get(0).anchor.getPose() : centerPose);
                Message message = new Message();
                message.what = 0;
                message.obj = Double.valueOf(distance);
                this.handler.sendMessage(message);
            }
            // With more than two anchors, a center within 0.05 units of the first anchor snaps to
            // it. The vibration of 200 ms fires only on the change from "" to "adsorbed", because
            // later frames find the state already set.
            if (2 < this.anchors.size()) {
                // Snap to the first point when the screen center comes close to it.
                if (0.05f > calculateDistance(this.anchors.get(0).anchor.getPose(), this.centerAnchor.anchor.getPose())) {
                    if (this.anchors.get(0).state.isEmpty()) {
                        if (this.vibrator.hasVibrator()) {
                            this.vibrator.vibrate(200L);
                        }
                        this.anchors.get(0).state = "adsorbed";
                    }
                } else if (!this.anchors.get(0).state.equals("closed")) {
                    // Moving away clears a snap, but a "closed" state is kept.
                    this.anchors.get(0).state = "";
                }
            }
        }
        // Only one event is consumed per frame; the rest wait for later frames.
        GestureEvent gestureEvent = this.queuedEvents.poll();
        if (gestureEvent == null) {
            return;
        }
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        // Types other than 3, 4 and 5 are logged and ignored.
        int type = gestureEvent.type;
        MeasureAnchor newMeasureAnchor = null;
        if (type != 3) {
            if (type != 4) {
                if (type != 5) {
                    LogUtil.error(TAG, "Unknown motion event type, and do nothing.");
                } else {
                    // Any earlier selection is cleared first, so a miss leaves nothing selected.
                    if (this.selectedAnchor != null) {
                        this.selectedAnchor.isSelected = false;
                        this.selectedAnchor = null;
                    }
                    // Candidates are tested in placement order; the first anchor whose box
                    // overlaps the touch is selected and the method returns.
                    Iterator<MeasureAnchor> iterator = this.anchors.iterator();
                    while (iterator.hasNext()) {
                        MeasureAnchor candidate = iterator.next();
                        ObjectDisplay display = this.objectDisplay;
                        MotionEvent event = gestureEvent.motionEvent;
                        // This overwrites the display's shared model and MVP matrices with the
                        // candidate's, so the projection below uses that anchor's placement.
                        float[] modelMatrix = display.modelMatrix = candidate.getModelMatrix();
                        Matrix.multiplyMM(display.modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
                        Matrix.multiplyMM(display.modelViewProjectionMatrix, 0, projectionMatrix, 0, display.modelViewMatrix, 0);
                        float[] boundingBox = display.boundingBox;
                        // Starts from the min corner (indices 0, 1, 2) of the bounding box. Each
                        // index triple below names another corner by picking, per axis, a min
                        // entry (0 to 2) or a max entry (3 to 5); for example, {3, 4, 5} is the
                        // max corner.
                        float[] screenPosition = display.calculateScreenPosition(boundingBox[0], boundingBox[1], boundingBox[2]);
                        // Screen-space bounds of the bounding box corners.
                        float[] screenBounds = {screenPosition[0], screenPosition[0], screenPosition[1], screenPosition[1]};
                        // The touch is tested after each corner is added, so a hit found early
                        // skips the remaining corners.
                        display.updateScreenBounds(screenBounds, new int[]{3, 4, 5});
                        boolean isHit = display.isHit(event, screenBounds);
                        if (!isHit) {
                            display.updateScreenBounds(screenBounds, new int[]{0, 1, 5});
                            isHit = display.isHit(event, screenBounds);
                        }
                        if (!isHit) {
                            display.updateScreenBounds(screenBounds, new int[]{0, 4, 2});
                            isHit = display.isHit(event, screenBounds);
                        }
                        if (!isHit) {
                            display.updateScreenBounds(screenBounds, new int[]{0, 4, 5});
                            isHit = display.isHit(event, screenBounds);
                        }
                        if (!isHit) {
                            display.updateScreenBounds(screenBounds, new int[]{3, 1, 2});
                            isHit = display.isHit(event, screenBounds);
                        }
                        if (!isHit) {
                            display.updateScreenBounds(screenBounds, new int[]{3, 1, 5});
                            isHit = display.isHit(event, screenBounds) || display.isHit(event, screenBounds);
                        }
                        if (!isHit) {
                            display.updateScreenBounds(screenBounds, new int[]{3, 4, 2});
                            isHit = display.isHit(event, screenBounds);
                        }
                        // Marks the anchor as selected and stops, so later anchors are not tested.
                        if (isHit) {
                            candidate.isSelected = true;
                            this.selectedAnchor = candidate;
                            return;
                        }
                    }
                }
            } else {
                // Placing a point clears any selection first.
                if (this.selectedAnchor != null) {
                    this.selectedAnchor.isSelected = false;
                    this.selectedAnchor = null;
                }
                ARHitResult hitResult = hitTest(frame, camera, gestureEvent.motionEvent);
                if (hitResult != null) {
                    // Mode 1 uses the start color for the first point and for the point that
                    // begins a new polygon after a closed one.
                    float[] color = colorToArray(this.colorConfig.pointColor);
                    if (1 == this.measureType) {
                        if (this.anchors.size() == 0) {
                            color = colorToArray(this.colorConfig.startPointColor);
                        } else if (this.anchors.get(0).state.equals("closed")) {
                            color = colorToArray(this.colorConfig.startPointColor);
                        }
                    }
                    // hitTest only returns plane or point hits; both kinds become a new
                    // measurement anchor in the same way.
                    ARTrackable trackable = hitResult.getTrackable();
                    if (trackable instanceof ARPoint) {
                        newMeasureAnchor = new MeasureAnchor(hitResult.createAnchor(), color);
                    } else if (trackable instanceof ARPlane) {
                        newMeasureAnchor = new MeasureAnchor(hitResult.createAnchor(), color);
                    } else {
                        LogUtil.debug(TAG, "Hit result is not plane or point.");
                    }
                    // Decides between three outcomes: add the point, clear and then add it, or
                    // close the polygon without adding it.
                    if (newMeasureAnchor != null) {
                        boolean shouldAdd;
                        boolean shouldClear;
                        // A snapped first anchor with more than two points closes the polygon. The
                        // tap then only marks it "closed" and reports the area as message code 1.
                        if (2 < this.anchors.size()) {
                            if (this.anchors.get(0).state.equals("adsorbed")) {
                                this.anchors.get(0).state = "closed";
                                Message message = new Message();
                                message.what = 1;
                                double area;
                                if (3 > this.anchors.size()) {
                                    area = 0.0;
                                } else {
                                    // Anchor translations are copied once so the area sum works on
                                    // plain vectors.
                                    ArrayList<Vector3> points = new ArrayList<>();
                                    for (MeasureAnchor measureAnchor : this.anchors) {
                                        points.add(new Vector3(measureAnchor.anchor.getPose().tx(),
                                                measureAnchor.anchor.getPose().ty(), measureAnchor.anchor.getPose().tz()));
                                    }
                                    // The normal comes from the edges p1-p0 and p2-p0, so the
                                    // first three points must not be collinear. Otherwise the
                                    // length is zero and the area comes out NaN.
                                    Vector3 p0 = points.get(0);
                                    Vector3 p1 = points.get(1);
                                    Vector3 p2 = points.get(2);
                                    Vector3 last = points.get(points.size() - 1);
                                    // Normal of the plane through the first three points.
                                    float normalX = (p1.z - p0.z) * (p2.y - p0.y) - (p2.z - p0.z) * (p1.y - p0.y);
                                    float normalY = (p2.z - p0.z) * (p1.x - p0.x) - (p1.z - p0.z) * (p2.x - p0.x);
                                    float normalZ = (p1.y - p0.y) * (p2.x - p0.x) - (p2.y - p0.y) * (p1.x - p0.x);
                                    // The normal is divided by its own length to give a unit
                                    // vector, so the projected sum measures true area.
                                    double squaredLength = Math.pow(normalZ, 2.0)
                                            + (Math.pow(normalY, 2.0) + Math.pow(normalX, 2.0));
                                    double unitX = normalX / Math.pow(squaredLength, 0.5);
                                    double unitY = normalY / Math.pow(squaredLength, 0.5);
                                    double unitZ = normalZ / Math.pow(squaredLength, 0.5);
                                    // Polygon area: half the absolute sum of edge cross products projected on the normal.
                                    double sum = (last.z * p0.x - p0.z * last.x) * unitY
                                            + ((last.y * p0.z - p0.y * last.z) * unitX
                                            + (last.x * p0.y - p0.x * last.y) * unitZ);
                                    // Sums current×next for every edge; the closing edge from the
                                    // last point back to the first was added before the loop.
                                    // Example: the unit square (0,0,0), (1,0,0), (1,1,0), (0,1,0)
                                    // has normal (0,0,-1) and sum -2, so the area is 1.
                                    for (int i = 0; i < points.size() - 1; i++) {
                                        Vector3 current = points.get(i);
                                        Vector3 next = points.get(i + 1);
                                        sum = (current.z * next.x - next.z * current.x) * unitY
                                                + ((current.y * next.z - next.y * current.z) * unitX
                                                + (current.x * next.y - next.x * current.y) * unitZ) + sum;
                                    }
                                    // The absolute value makes the result independent of winding
                                    // order and of the normal's sign.
                                    area = 0.5 * Math.abs(sum);
                                }
                                message.obj = Double.valueOf(area);
                                this.handler.sendMessage(message);
                                // The tap that closes the polygon adds no anchor of its own.
                                shouldAdd = false;
                                shouldClear = false;
                            } else if (!this.anchors.get(0).state.equals("closed")) {
                                // An open polygon simply grows by one point.
                                shouldAdd = true;
                                shouldClear = false;
                            } else {
                                // A tap after a closed polygon discards it and starts a new one
                                // with this point.
                                shouldAdd = true;
                                shouldClear = true;
                            }
                        } else if (2 != this.anchors.size() || this.measureType != 0) {
                            // With fewer than two points, or outside mode 0, the point is
                            // appended.
                            shouldAdd = true;
                            shouldClear = false;
                        } else {
                            // In mode 0 a third tap clears the finished pair and starts again, so
                            // this method never leaves more than two anchors in that mode.
                            shouldAdd = true;
                            shouldClear = true;
                        }
                        // Clearing comes before adding so the new point survives as the first of
                        // the fresh list.
                        if (shouldClear) {
                            clearAnchors();
                        }
                        if (shouldAdd) {
                            this.anchors.add(newMeasureAnchor);
                        }
                        // The final distance is sent as message code 1 as soon as mode 0 has its
                        // pair. Example: anchors at (0,0,0) and (3,4,0) report 5.0.
                        if (this.measureType == 0 && 2 == this.anchors.size()) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = Double.valueOf(calculateDistance(this.anchors.get(0).anchor.getPose(),
                                    this.anchors.get(1).anchor.getPose()));
                            this.handler.sendMessage(message);
                        }
                    }
                }
            }
        } else if (this.selectedAnchor != null) {
            // Moving needs a selected anchor; without one the event is ignored.
            ARHitResult hitResult = hitTest(frame, camera, gestureEvent.motionEvent);
            if (hitResult != null) {
                // The selected wrapper keeps its identity and color and only swaps in the new
                // anchor, so the lines follow it on the next draw.
                MeasureAnchor movingAnchor = this.selectedAnchor;
                ARAnchor newAnchor = hitResult.createAnchor();
                ARAnchor oldAnchor = movingAnchor.anchor;
                if (oldAnchor != null) {
                    oldAnchor.detach();
                }
                movingAnchor.anchor = newAnchor;
            }
        }
    }

    /**
     * Euclidean distance between the two pose translations in world units. Example: (0,0,0) and
     * (3,4,0) give 5.0. The differences are floats and the square root is taken in double.
     */
    public static double calculateDistance(ARPose pose, ARPose otherPose) {
        float dx = pose.tx() - otherPose.tx();
        float dy = pose.ty() - otherPose.ty();
        float dz = pose.tz() - otherPose.tz();
        return Math.sqrt(dz * dz + (dy * dy + dx * dx));
    }

    /**
     * Returns the first qualifying plane hit, or, when there is none, the last qualifying point
     * hit; if nothing qualifies it returns null. A plane hit must lie inside the plane's polygon
     * with the camera in front of it. A point hit must have an estimated surface normal.
     */
    public final ARHitResult hitTest(ARFrame frame, ARCamera camera, MotionEvent motionEvent) {
        List<ARHitResult> hitResults = frame.hitTest(motionEvent);
        ARHitResult selectedHitResult = null;
        // Hits are scanned in the order the frame returned them; null entries are skipped.
        for (int i = 0; i < hitResults.size(); i++) {
            ARHitResult hitResult = hitResults.get(i);
            if (hitResult != null) {
                ARTrackable trackable = hitResult.getTrackable();
                boolean isPlane = trackable instanceof ARPlane;
                boolean isPlaneHit;
                // Only a plane whose polygon contains the hit pose is considered.
                if (isPlane && ((ARPlane) trackable).isPoseInPolygon(hitResult.getHitPose())) {
                    ARPose hitPose = hitResult.getHitPose();
                    ARPose cameraPose = camera.getPose();
                    float[] planeNormal = new float[3];
                    // Axis 1 of the hit pose, scaled by 1.0, serves as the plane's normal; its dot
                    // product with the hit-to-camera vector must be positive.
                    hitPose.getTransformedAxis(1, 1.0f, planeNormal, 0);
                    // The camera has to be on the front side of the plane.
                    isPlaneHit = (cameraPose.tz() - hitPose.tz()) * planeNormal[2]
                            + ((cameraPose.ty() - hitPose.ty()) * planeNormal[1]
                            + (cameraPose.tx() - hitPose.tx()) * planeNormal[0]) > 0.0f;
                } else {
                    isPlaneHit = false;
                }
                // Feature point hits count only when they carry an estimated surface orientation.
                boolean isPointHit = trackable instanceof ARPoint
                        && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
                if (isPlaneHit || isPointHit) {
                    selectedHitResult = hitResult;
                    // A plane hit is taken at once; a point hit may still be replaced by a later plane hit.
                    if (isPlane) {
                        return selectedHitResult;
                    }
                }
            }
        }
        // Among point hits, each later one overwrites the earlier, so the last one wins here.
        return selectedHitResult;
    }

    /**
     * Returns red, green, blue and alpha as unnormalized 0 to 255 values, in that order. Example:
     * an opaque pure red gives {255, 0, 0, 255}.
     */
    public final float[] colorToArray(int color) {
        return new float[]{Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
    }
}
