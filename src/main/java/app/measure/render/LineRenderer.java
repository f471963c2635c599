/*
 * Draws the segment between a ColorShape's two points as a thin box, using a shared CubeProgram.
 * draw converts the packed color int to 0–1 floats and writes eight box corners around the two
 * endpoints into CubeProgram.VERTICES and the vertex buffer. It then builds the MVP from view,
 * perspective and the cube's model matrix, binds the program, sets the attribute and uniforms, and
 * issues one indexed triangle draw. cubeProgram, viewWidth and viewHeight must be set before draw.
 */
package app.measure.render;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.measure.ar.common.ColorShape;
import app.measure.ar.common.Point2;
import common.log.AppLog;

import java.nio.Buffer;
import java.util.Arrays;

public class LineRenderer {
    public static final String TAG = "Oed0nLkv8A";
    public float viewHeight;
    public float viewWidth;
    public CubeProgram cubeProgram;

    public void draw(ColorShape polyline, float[] perspective, float[] scanView) {
        final float step = 0.002f;
        // The vertical half-thickness is scaled by height over width. With width 1080 and height
        // 2340, stepRatio = 0.002 / 1080 × 2340 ≈ 0.00433.
        float stepRatio = step / viewWidth * viewHeight;
        // Each 0–255 channel becomes 0–1. For example, red 255 gives 1.0 and 128 gives about
        // 0.502.
        polyline.rgba[0] = Color.red(polyline.color) / 255.0F;
        polyline.rgba[1] = Color.green(polyline.color) / 255.0F;
        polyline.rgba[2] = Color.blue(polyline.color) / 255.0F;
        polyline.rgba[3] = Color.alpha(polyline.color) / 255.0F;
        // A copy, so later changes to polyline.rgba do not alter the color used here.
        cubeProgram.color = Arrays.copyOf(polyline.rgba, polyline.rgba.length);

        // Render the square.
        Point2 start = polyline.firstPoint;
        Point2 end = polyline.secondPoint;
        // An alias, not a copy: the arraycopy below overwrites the static array that every
        // CubeProgram shares.
        float[] vertices = CubeProgram.VERTICES;
        // Corners 0–3 form the upper rim (y + stepRatio) and corners 4–7 the lower rim, in the
        // same order, so the cube's INDICES faces fit them. x and z shift by ±step together, which
        // gives a diagonal width. 24 floats = 8 corners × 3.
        System.arraycopy(new float[]{
                start.x - step, start.y + stepRatio, start.z - step,
                start.x + step, start.y + stepRatio, start.z + step,
                end.x + step, end.y + stepRatio, end.z + step,
                end.x - step, end.y + stepRatio, end.z - step,
                start.x - step, start.y - stepRatio, start.z - step,
                start.x + step, start.y - stepRatio, start.z + step,
                end.x + step, end.y - stepRatio, end.z + step,
                end.x - step, end.y - stepRatio, end.z - step,
        }, 0, vertices, 0, 24);
        // The rewind after put is what lets glVertexAttribPointer read from the first vertex.
        cubeProgram.vertexBuffer.put(vertices);
        ((Buffer) cubeProgram.vertexBuffer).position(0);

        AppLog.d("RectanglePolygon", "Before draw");
        // modelView = view × model, then mvp = perspective × modelView. Swapping the operand order
        // would apply the transforms backwards.
        Matrix.multiplyMM(cubeProgram.modelViewMatrix, 0, scanView, 0, cubeProgram.modelMatrix, 0);
        Matrix.multiplyMM(cubeProgram.mvpMatrix, 0, perspective, 0, cubeProgram.modelViewMatrix, 0);
        GLES20.glUseProgram(cubeProgram.program);
        // Locations are looked up on every draw, using the names declared in CubeProgram's
        // shaders.
        cubeProgram.positionLocation = GLES20.glGetAttribLocation(cubeProgram.program, "vPosition");
        GLES20.glEnableVertexAttribArray(cubeProgram.positionLocation);
        GLES20.glVertexAttribPointer(cubeProgram.positionLocation, 3, GLES20.GL_FLOAT, false, 12,
                cubeProgram.vertexBuffer);
        cubeProgram.colorLocation = GLES20.glGetUniformLocation(cubeProgram.program, "vColor");
        GLES20.glUniform4fv(cubeProgram.colorLocation, 1, cubeProgram.color, 0);
        cubeProgram.mvpLocation = GLES20.glGetUniformLocation(cubeProgram.program, "uMVPMatrix");
        GLES20.glUniformMatrix4fv(cubeProgram.mvpLocation, 1, false, cubeProgram.mvpMatrix, 0);
        // 36 indices give 12 triangles, two per face, read from client memory because no element
        // buffer is bound here.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, cubeProgram.INDICES.length, GLES20.GL_UNSIGNED_SHORT,
                cubeProgram.indexBuffer);
        GLES20.glDisableVertexAttribArray(cubeProgram.positionLocation);
    }

}
