package app.measure.render;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;

import app.measure.MeshObject;
import common.util.AppLog;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Draws a textured, lit mesh and maps its points to screen pixels.
 */
public class MeshRenderer {
    public static final String TAG = "DVJYFsBr";

    public static final float[] UP_VECTOR = {0.0f, 1.0f, 0.0f, 0.0f};

    public float[] lightDirection = new float[4];

    // Mesh buffer
    public int vertexBuffer;
    public int indexBuffer;
    public int indexCount;
    public int normalOffset;
    public int texCoordOffset;

    // Texture buffer
    public int[] textureIds = new int[1];

    // Shader program
    public int program;

    // Shader variable
    public int modelViewUniform;
    public int mvpUniform;
    public int lightDirectionUniform;
    public int colorUniform;
    public int textureUniform;
    public int positionAttrib;
    public int normalAttrib;
    public int texCoordAttrib;

    public float screenWidth;
    public float screenHeight;

    // Matrix model.
    public float[] modelMatrix = new float[16];
    public float[] modelView = new float[16];
    public float[] mvp = new float[16];
    public float[] vertices = new float[6];

    public static class MeshBuffers {
        public IntBuffer ids;
        public FloatBuffer vertices;
        public ShortBuffer indices;
        public FloatBuffer normals;
        public FloatBuffer texCoords;

        public MeshBuffers(IntBuffer ids, FloatBuffer vertices, ShortBuffer indices, FloatBuffer normals, FloatBuffer texCoords) {
            this.ids = ids;
            this.vertices = vertices;
            this.indices = indices;
            this.normals = normals;
            this.texCoords = texCoords;
        }
    }

    public void draw(float[] scanView, float[] perspective, float scalar, MeshObject meshContext) {
        AppLog.d(TAG, "onDrawFrame start.");

        // The model matrix is read every frame, so model changes appear on the next draw.
        modelMatrix = meshContext.getModelMatrix();

        // Multiplication order matters: modelView = scanView × model, then mvp = perspective ×
        // modelView.
        Matrix.multiplyMM(modelView, 0, scanView, 0, modelMatrix, 0);
        Matrix.multiplyMM(mvp, 0, perspective, 0, modelView, 0);

        // Light direction: the up vector transformed by the model-view matrix, normalized.
        GLES20.glUseProgram(program);
        // UP_VECTOR has w = 0, so translation does not affect the direction. Only xyz are
        // normalized; the fourth uniform component carries scalar.
        Matrix.multiplyMV(lightDirection, 0, modelView, 0, UP_VECTOR, 0);
        float invLength = 1.0F / (float) Math.sqrt(lightDirection[0] * lightDirection[0]
                + lightDirection[1] * lightDirection[1]
                + lightDirection[2] * lightDirection[2]);
        lightDirection[0] *= invLength;
        lightDirection[1] *= invLength;
        lightDirection[2] *= invLength;
        GLES20.glUniform4f(lightDirectionUniform, lightDirection[0], lightDirection[1],
                lightDirection[2], scalar);

        float[] tempColor = new float[4];
        // Inversion subtracts each colour channel from 255 and keeps alpha unchanged.
        if (meshContext.invertColor) {
            tempColor[0] = 255.0F - meshContext.color[0];
            tempColor[1] = 255.0F - meshContext.color[1];
            tempColor[2] = 255.0F - meshContext.color[2];
            tempColor[3] = meshContext.color[3];
        } else {
            tempColor = Arrays.copyOf(meshContext.color, meshContext.color.length);
        }

        GLES20.glUniform4fv(colorUniform, 1, tempColor, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // The sampler is set to 0 to match texture unit GL_TEXTURE0 above.
        GLES20.glUniform1i(textureUniform, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
        // Each pointer captures the buffer bound at call time, so unbinding afterward is fine.
        // Stride 0 means tightly packed: positions start at byte 0, and normals and texture
        // coordinates sit in separate blocks at their offsets.
        GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glVertexAttribPointer(normalAttrib, 3, GLES20.GL_FLOAT, false, 0, normalOffset);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, texCoordOffset);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUniformMatrix4fv(modelViewUniform, 1, false, modelView, 0);
        GLES20.glUniformMatrix4fv(mvpUniform, 1, false, mvp, 0);

        // Draw the instance.
        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glEnableVertexAttribArray(normalAttrib);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        // glDrawElements with offset 0 reads indices from this bound buffer. indexCount counts
        // indices, so 36 draws 12 triangles.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer);

        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(normalAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        AppLog.d(TAG, "onDrawFrame end.");
    }

    /**
     * rect is [minX, maxX, minY, maxY], the same layout expandBounds fills. Points on the edges
     * count as outside, and a null event or a shorter rect returns false.
     */
    public final boolean hitTest(MotionEvent e, float[] rect) {
        return e != null && rect.length >= 4 && e.getX() > rect[0]
                && e.getX() < rect[1]
                && e.getY() > rect[2]
                && e.getY() < rect[3];
    }

    /**
     * Uses the mvp from the latest draw, so the result only means something after draw. It maps to
     * pixels with y pointing down: x = (ndc+1)·w/2, y = (1−ndc)·h/2. With w = 1080, an ndc x of
     * 0.5 gives 810.
     */
    public final float[] project(float x, float y, float z) {
        float[] vertex = {x, y, z, 1.0f};
        float[] projection = new float[4];

        Matrix.multiplyMV(projection, 0, this.mvp, 0, vertex, 0);

        projection[0] = projection[0] / projection[3];
        projection[1] = projection[1] / projection[3];
        projection[2] = projection[2] / projection[3];
        projection[0] = projection[0] + 1.0F;
        projection[1] = 1.0F - projection[1];


        projection[0] = projection[0] * screenWidth;
        projection[1] = projection[1] * screenHeight;
        projection[3] = 1.0F;

        projection[0] = projection[0] / 2;
        projection[1] = projection[1] / 2;

        return projection;
    }

    /**
     * vertex holds three indices into the 6-entry vertices array. The projected point widens
     * bounds in place, and the same array is returned.
     */
    public final float[] expandBounds(float[] bounds, int[] vertex) {
        float[] point = project(vertices[vertex[0]], vertices[vertex[1]], vertices[vertex[2]]);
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
