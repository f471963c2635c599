/*
 * Renders one lit, textured mesh from GL buffer, texture and program handles held in fields, and
 * projects that mesh's points to screen pixels for hit testing. draw takes the model matrix from a
 * MeasurePoint, stores the model-view and MVP matrices in fields, sets the light and color
 * uniforms, and draws indexed triangles. calculateScreenPosition reuses the MVP from the last
 * draw. expandScreenBox grows a pixel rectangle from corners picked out of bounds, and
 * isInScreenBox tests a touch against such a rectangle.
 */
package app.measure.render;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;

import app.measure.ar.common.MeasurePoint;
import common.log.AppLog;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public class MeshRenderer {
    public static final String TAG = "DVJYFsBr";

    /**
     * w = 0 marks a direction, so multiplyMV applies rotation and scale but not translation.
     */
    public static final float[] UP_VECTOR = {0.0f, 1.0f, 0.0f, 0.0f};

    /**
     * Reused on every draw. Only x, y and z are normalized.
     */
    public float[] lightDirection = new float[4];

    // Mesh buffer
    public int vertexBufferId;
    public int indexBufferId;
    public int indexCount;
    /**
     * Byte offsets into vertexBufferId where the normal and texture-coordinate arrays start.
     * Positions start at offset 0.
     */
    public int normalsBaseAddress;
    public int texCoordsBaseAddress;

    // Texture buffer
    public int[] textures = new int[1];

    // Shader program
    public int program;

    // Shader variable
    public int viewMatrixHandle;
    public int mvpMatrixHandle;
    public int lightHandle;
    public int colorHandle;
    public int textureHandle;
    public int positionHandle;
    public int normalHandle;
    public int texCoordHandle;

    public float viewWidth;
    public float viewHeight;

    // Matrix model.
    public float[] modelMatrix = new float[16];
    public float[] modelViewMatrix = new float[16];
    public float[] modelViewProjectionMatrix = new float[16];
    /**
     * Six floats, read through the three indices passed to expandScreenBox.
     */
    public float[] bounds = new float[6];

    public static class ObjectData {
        public IntBuffer objectIndices;
        public FloatBuffer objectVertices;
        public ShortBuffer indices;
        public FloatBuffer normals;
        public FloatBuffer texCoords;

        /**
         * The argument order puts texCoords before normals, the reverse of the field order.
         */
        public ObjectData(IntBuffer objectIndices, FloatBuffer objectVertices, ShortBuffer indices, FloatBuffer texCoords, FloatBuffer normals) {
            this.objectIndices = objectIndices;
            this.objectVertices = objectVertices;
            this.indices = indices;
            this.normals = normals;
            this.texCoords = texCoords;
        }
    }

    public void draw(float[] scanView, float[] perspective, float scalar, MeasurePoint meshContext) {
        AppLog.d(TAG, "onDrawFrame start.");

        // The field now refers to whatever array getModelMatrix returns, replacing the one
        // allocated with the object.
        modelMatrix = meshContext.getModelMatrix();

        // Multiplication order matters: modelViewMatrix = scanView × model, then modelViewProjectionMatrix = perspective ×
        // modelViewMatrix.
        Matrix.multiplyMM(modelViewMatrix, 0, scanView, 0, modelMatrix, 0);
        Matrix.multiplyMM(modelViewProjectionMatrix, 0, perspective, 0, modelViewMatrix, 0);

        // Light direction: the up vector transformed by the model-view matrix, normalized.
        GLES20.glUseProgram(program);
        Matrix.multiplyMV(lightDirection, 0, modelViewMatrix, 0, UP_VECTOR, 0);
        // Scales the light to unit length using x, y and z only. For example, (0, 2, 0) gives
        // invLength 0.5 and becomes (0, 1, 0).
        float invLength = 1.0F / (float) Math.sqrt(lightDirection[0] * lightDirection[0]
                + lightDirection[1] * lightDirection[1]
                + lightDirection[2] * lightDirection[2]);
        lightDirection[0] *= invLength;
        lightDirection[1] *= invLength;
        lightDirection[2] *= invLength;
        // The fourth component carries scalar rather than a direction part.
        GLES20.glUniform4f(lightHandle, lightDirection[0], lightDirection[1],
                lightDirection[2], scalar);

        float[] tempColor = new float[4];
        // When selected, each RGB channel is mirrored against 255 and alpha is kept, so (200, 50,
        // 0) becomes (55, 205, 255).
        if (meshContext.selected) {
            tempColor[0] = 255.0F - meshContext.color[0];
            tempColor[1] = 255.0F - meshContext.color[1];
            tempColor[2] = 255.0F - meshContext.color[2];
            tempColor[3] = meshContext.color[3];
        } else {
            // A copy, so the uniform upload never shares meshContext.color.
            tempColor = Arrays.copyOf(meshContext.color, meshContext.color.length);
        }

        GLES20.glUniform4fv(colorHandle, 1, tempColor, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Sampler value 0 matches the GL_TEXTURE0 unit activated above.
        GLES20.glUniform1i(textureHandle, 0);

        // Each pointer captures the buffer bound at call time, so unbinding right after leaves the
        // attributes attached. Stride 0 means tightly packed.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glVertexAttribPointer(normalHandle, 3, GLES20.GL_FLOAT, false, 0, normalsBaseAddress);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordsBaseAddress);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUniformMatrix4fv(viewMatrixHandle, 1, false, modelViewMatrix, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, modelViewProjectionMatrix, 0);

        // Draw the instance.
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(normalHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // The element buffer must stay bound for the offset-0 glDrawElements, whose 16-bit indices
        // limit a mesh to 65,536 vertices.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBufferId);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(normalHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        AppLog.d(TAG, "onDrawFrame end.");
    }

    /**
     * rect is [minX, maxX, minY, maxY], the same layout expandScreenBox fills. Points on the edges
     * count as outside, and a null event or a shorter rect returns false.
     */
    public final boolean isInScreenBox(MotionEvent e, float[] rect) {
        return e != null && rect.length >= 4 && e.getX() > rect[0]
                && e.getX() < rect[1]
                && e.getY() > rect[2]
                && e.getY() < rect[3];
    }

    /**
     * Uses the modelViewProjectionMatrix from the latest draw, so the result only means something after draw. It maps to
     * pixels with y pointing down: x = (ndc+1)·w/2, y = (1−ndc)·h/2. With w = 1080, an ndc x of
     * 0.5 gives 810.
     */
    public final float[] calculateScreenPosition(float x, float y, float z) {
        float[] vertex = {x, y, z, 1.0f};
        float[] projection = new float[4];

        Matrix.multiplyMV(projection, 0, this.modelViewProjectionMatrix, 0, vertex, 0);

        // Perspective divide into normalized device coordinates. z stays in that space, and w is
        // overwritten with 1 afterwards.
        projection[0] = projection[0] / projection[3];
        projection[1] = projection[1] / projection[3];
        projection[2] = projection[2] / projection[3];
        projection[0] = projection[0] + 1.0F;
        projection[1] = 1.0F - projection[1];


        projection[0] = projection[0] * viewWidth;
        projection[1] = projection[1] * viewHeight;
        projection[3] = 1.0F;

        projection[0] = projection[0] / 2;
        projection[1] = projection[1] / 2;

        return projection;
    }

    /**
     * vertex holds three indices into the 6-entry bounds field of this renderer. The projected
     * point widens the bounds argument in place, and the same array is returned.
     */
    public final float[] expandScreenBox(float[] bounds, int[] vertex) {
        // Reads from the field this.bounds, not the argument. For example, vertex {0, 2, 4}
        // projects (this.bounds[0], this.bounds[2], this.bounds[4]).
        float[] point = calculateScreenPosition(this.bounds[vertex[0]], this.bounds[vertex[1]], this.bounds[vertex[2]]);
        // Four independent edge checks, in the [minX, maxX, minY, maxY] layout that isInScreenBox
        // reads.
        if (point[0] < bounds[0]) {
            bounds[0] = point[0];
        }

        if (point[0] > bounds[1]) {
            bounds[1] = point[0];
        }

        if (point[1] < bounds[2]) {
            bounds[2] = point[1];
        }

        if (point[1] > bounds[3]) {
            bounds[3] = point[1];
        }

        return bounds;
    }
}
