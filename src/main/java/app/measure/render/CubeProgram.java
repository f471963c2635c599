/*
 * Holds the geometry, native buffers, shader program and matrices for drawing one eight-corner box
 * in a flat color. The constructor copies VERTICES and INDICES into direct buffers, compiles a
 * position-only vertex shader and a uniform-color fragment shader, and links them, so it needs a
 * current GL context. LineRenderer rewrites VERTICES and vertexBuffer, fills the matrices and sets
 * the uniforms itself.
 */
package app.measure.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class CubeProgram {
    /**
     * Static and mutable, so a write is seen by every instance. Corners 0–3 are the z = 0.2 face
     * and corners 4–7 the z = 0 face, three floats each.
     */
    public static float[] VERTICES = {
            // Front face
            -0.6f, 0.5f, 0.2f,   -0.4f, -0.5f, 0.2f,   0.5f, -0.5f, 0.2f,   0.5f, 0.5f, 0.2f,
            // Back face
            -0.5f, 0.6f, 0.0f,   -0.5f, -0.8f, 0.0f,  0.5f, -0.5f, 0.0f,   0.5f, 0.5f, 0.0f,
    };
    /**
     * Thirty-six indices, six per face as two triangles that share the face's first corner. Each
     * value is a VERTICES corner from 0 to 7.
     */
    public short[] INDICES = {
            0, 1, 2, 0, 2, 3,  // Front
            3, 2, 6, 3, 6, 7,  // Right
            4, 5, 6, 4, 6, 7,  // Back
            0, 1, 5, 0, 5, 4,  // Left
            4, 0, 3, 4, 3, 7,  // Top
            5, 1, 2, 5, 2, 6   // Bottom
    };
    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;
    public final int program;
    public int positionLocation, colorLocation, mvpLocation;
    public float[] color = {0.63671875f, 0.76953125f, 0.22265625f, 1.0f};
    public float[] modelMatrix;
    public float[] modelViewMatrix;
    public float[] mvpMatrix;

    public CubeProgram() {
        int vertexCount = CubeProgram.VERTICES.length / 3;  // 8

        modelMatrix = new float[16];
        modelViewMatrix = new float[16];
        mvpMatrix = new float[16];

        // Initialize the vertex buffer
        ByteBuffer bb = ByteBuffer.allocateDirect(VERTICES.length * 4);
        // GL reads this memory directly, so it must use the platform's native byte order.
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        // put leaves the position at the end, and the rewind that follows makes GL read from the
        // first float.
        vertexBuffer.put(VERTICES);
        ((Buffer) vertexBuffer).position(0);

        // Initialize the index buffer
        ByteBuffer bb2 = ByteBuffer.allocateDirect(INDICES.length * 2);
        bb2.order(ByteOrder.nativeOrder());
        indexBuffer = bb2.asShortBuffer();
        indexBuffer.put(INDICES);
        ((Buffer) indexBuffer).position(0);

        // Create the program and shaders
        int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);

        // Only uMVPMatrix and vPosition are declared. LineRenderer looks up exactly these names.
        String vertexShaderCode =
                "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "void main() {" +
                        "  gl_Position = uMVPMatrix * vPosition;" +
                        "}";
        GLES20.glShaderSource(vertexShader, vertexShaderCode);
        GLES20.glCompileShader(vertexShader);

        // Fragment shader
        int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
        String fragmentShaderCode =
                "precision mediump float;" +
                        "uniform vec4 vColor;" +
                        "void main() {" +
                        "  gl_FragColor = vColor;" +
                        "}";
        GLES20.glShaderSource(fragmentShader, fragmentShaderCode);
        GLES20.glCompileShader(fragmentShader);

        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // With an identity model matrix, the MVP built in LineRenderer reduces to perspective ×
        // view, and VERTICES are taken as world coordinates.
        Matrix.setIdentityM(modelMatrix, 0);
    }
}
