/*
 * Holds the shaders, the quad and the GL handles for one full-view camera draw. The program,
 * texture id and attribute and uniform handles are public fields filled in from outside, and
 * updateFrame draws nothing until program is non-zero. The draw turns depth testing and depth
 * writes off around itself.
 */
package app.measure.ar.common;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.huawei.hiar.ARFrame;

import java.nio.FloatBuffer;

import app.lib.gl.util.nio.buffer.BufferUtil;
import app.measure.render.ShaderUtil;

/**
 * Draws the camera image (an external OES texture the AR session fills) over the whole view. The
 * measuring renderer builds its texture and program; displayMatrix maps the quad to the view.
 */
public class BackgroundRenderer {
    public static final String TAG = BackgroundRenderer.class.getSimpleName();
    public static final String VERTEX_SHADER = "attribute vec4 vPosition;\nattribute vec2 vCoord;\nuniform mat4 vMatrix;\n"
            + "uniform mat4 vCoordMatrix;\nvarying vec2 textureCoordinate;\nvoid main() {\n"
            + "  gl_Position = vMatrix * vPosition;\n  textureCoordinate = (vCoordMatrix * vec4(vCoord, 0.0, 1.0)).xy;\n}\n";
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
            + "varying vec2 textureCoordinate;\nuniform samplerExternalOES vTexture;\nvoid main() {\n"
            + "  gl_FragColor = texture2D(vTexture, textureCoordinate);\n}\n";
    /**
     * Clip-space corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right),
     * so the four vertices form two triangles that cover the view.
     */
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates paired with QUAD vertex by vertex; t is flipped, so the bottom-left
     * corner samples (0, 1) and texture row 0 lands at the top of the view.
     */
    private static final float[] COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public int textureId = -1;
    /**
     * A copy, so writes into displayMatrix never change IDENTITY, which each draw also passes as
     * the coordinate matrix.
     */
    public final float[] displayMatrix = IDENTITY.clone();
    public int program;
    public int positionHandle;
    public int coordHandle;
    public int matrixHandle;
    public int coordMatrixHandle;
    /**
     * Eight floats are four 2D vertices; position(0) rewinds after put so GL reads from the first
     * vertex, not the end.
     */
    private final FloatBuffer quad = BufferUtil.createFloatBuffer(8).put(QUAD).position(0);
    private final FloatBuffer coords = BufferUtil.createFloatBuffer(8).put(COORDS).position(0);

    public static int loadShader(int type, String source) {
        return ShaderUtil.loadShader(type, source);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Draws this frame's camera image behind everything else. */
    public void updateFrame(ARFrame frame) {
        // 0 is the field's default and also ShaderUtil.createProgram's failure value.
        if (program == 0) {
            return;
        }
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, displayMatrix, 0);
        GLES20.glUniformMatrix4fv(coordMatrixHandle, 1, false, IDENTITY, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 0, coords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
        // Depth state is switched on here rather than restored, so after a draw depth testing and
        // writes are on whatever they were before.
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }
}
