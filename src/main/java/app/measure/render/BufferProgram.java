/*
 * Abstract base that reserves one dynamic GL array buffer, sized by the subclass, and builds a
 * shader program from ShaderUtil sources. create needs a current GL context. It leaves vbo,
 * bufferSize and program set, with program in use.
 */
package app.measure.render;

import android.opengl.GLES20;

import common.log.AppLog;

public abstract class BufferProgram {
    public static final String TAG = "A34AWr";
    public int vbo;
    public int program;
    public int bufferSize;

    public abstract int computeBufferSize();

    public void create() {
        AppLog.d(TAG, "before create");
        int[] bufs = new int[1];
        GLES20.glGenBuffers(1, bufs, 0);
        vbo = bufs[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);
        // computeBufferSize runs after vbo is assigned and while the buffer is bound.
        bufferSize = computeBufferSize();
        // A null data pointer reserves bufferSize bytes whose contents are undefined.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bufferSize, null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        AppLog.d(TAG, "buffer alloc");
        program = ShaderUtil.createProgram(ShaderUtil.VERTEX_SHADER, ShaderUtil.FRAGMENT_SHADER);
        GLES20.glLinkProgram(program);
        GLES20.glUseProgram(program);
        AppLog.d(TAG, "program");
        GLES20.glGetAttribLocation(program, "a_Position");
        GLES20.glGetUniformLocation(program, "u_Color");
        GLES20.glGetUniformLocation(program, "u_ModelViewProjection");
        AppLog.d(TAG, "program params");
    }
}
