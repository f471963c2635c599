/*
 * Uploads an AR point cloud into a growable GL array buffer and draws it as fixed-size points in
 * one color. If draw gets the same cloud object as last time, it returns at once and draws nothing
 * on that call. Otherwise it grows vbo when needed, copies the points, builds perspective × view,
 * and issues one GL_POINTS draw. vbo, vboSize, program and the handle fields must be set before
 * draw.
 */
package app.measure.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import common.log.AppLog;

import com.huawei.hiar.ARPointCloud;

public class PointCloudRenderer {
    public static final String TAG = ARPointCloud.class.getSimpleName();
    public int vbo;
    public int vboSize;
    public int program;
    public int positionAttribute;
    public int pointSizeUniform;
    public int colorUniform;
    public int mvpUniform;

    public int pointCount = 0;
    public ARPointCloud pointCloud = null;

    public void draw(ARPointCloud cloud, float[] cameraView, float[] cameraPerspective) {
        AppLog.d(TAG, "start update");
        // A reference comparison, so a new cloud object with equal points still triggers an
        // upload.
        if(pointCloud == cloud) {
            return;
        }

        AppLog.d(TAG, "before update");

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);

        pointCloud = cloud;

        // Each point is four floats (16 bytes).
        pointCount = cloud.getPoints().remaining() / 4;
        // Capacity doubles until it fits. With vboSize 4096 and 300 points (4800 bytes) it grows
        // to 8192, and glBufferData reallocates the whole store, dropping its old contents.
        if(vboSize < pointCount * 16) {
            while(vboSize < pointCount * 16) {
                vboSize *= 2;
            }
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vboSize, null, GLES20.GL_DYNAMIC_DRAW);
        }

        // Only pointCount × 16 bytes are written. Any larger remainder keeps stale data, which the
        // draw does not reach.
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, pointCount * 16, cloud.getPoints());
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        AppLog.d(TAG, "end update and before draw");

        final float[] modelViewProjection = new float[16];
        Matrix.multiplyMM(modelViewProjection, 0, cameraPerspective, 0, cameraView, 0);


        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionAttribute);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);
        // Four components with a 16-byte stride match the four-float point layout.
        GLES20.glVertexAttribPointer(positionAttribute, 4, GLES20.GL_FLOAT, false, 16, 0);
        GLES20.glUniform4f(colorUniform, 1.0f, 241f / 255f, 67f / 255f, 1.0f);
        GLES20.glUniformMatrix4fv(mvpUniform, 1, false, modelViewProjection, 0);
        GLES20.glUniform1f(pointSizeUniform, 10.0f);

        // The count matches the upload, so stale data past the current points is never drawn.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, pointCount);

        GLES20.glDisableVertexAttribArray(positionAttribute);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        AppLog.d(TAG, "after draw");
    }
}
