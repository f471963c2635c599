/*
 * Compiles a GL shader program and uploads bitmaps as mipmapped 2D textures. init builds the
 * program from ShaderUtil's shaders, reserves twelve texture names, then uploads each bitmap, in
 * list order, into its own name. It needs a current GLES context.
 */
package app.measure.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import common.log.AppLog;

import java.util.ArrayList;

public class PlaneRenderer {
    public static final String TAG;

    public int program;

    /**
     * glGenTextures fills these names in init, and index i holds the i-th bitmap, so at most 12
     * bitmaps fit.
     */
    public final int[] textures = new int[12];

    static {
        TAG = "n7qSfU3p2CC";
        System.lineSeparator();
    }

    public void init(ArrayList<Bitmap> arrayList){

        AppLog.i(TAG, "Init start.");

        // An empty list only logs a warning, and the program and texture names are still created.
        if(arrayList.size() == 0){
            AppLog.w(TAG, "No bitmap.");
        }

        AppLog.i(TAG, "program start.");

        program = ShaderUtil.createProgram(ShaderUtil.vertexShader, ShaderUtil.fragmentShader);

        GLES20.glGetAttribLocation(program, "inPosXZAlpha");
        GLES20.glGetUniformLocation(program, "inMVPMatrix");
        GLES20.glGetUniformLocation(program, "inTexture");
        GLES20.glGetUniformLocation(program, "inPlanUVMatrix");

        AppLog.i(TAG, "program end.");

        GLES20.glGenTextures(textures.length, textures, 0);

        int i = 0;

        for(Bitmap bitmap: arrayList){

            // Bitmap i goes to unit GL_TEXTURE0+i, so the third bitmap goes to unit 2.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0+i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            // The mipmap min filter set above samples these generated levels.
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

            i++;

            AppLog.i(TAG, "Texture loading");
        }

        AppLog.i(TAG, "Init end.");

    }
}
