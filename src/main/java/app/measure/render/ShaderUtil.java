/*
 * Holds GLSL sources for four kinds of drawing and turns a pair of sources into a linked program.
 * createProgram compiles each source through loadShader, attaches and links them, and reports
 * failure at any step as 0 after logging the compile or link log. createGlProgram is the same call
 * under another name, and VERTEX_SHADER and FRAGMENT_SHADER reuse the point cloud sources.
 */
package app.measure.render;

import android.opengl.GLES20;

import common.log.AppLog;

/** The measuring page's GL shaders and the program builder. */
public final class ShaderUtil {
    public static final String TAG = "ShaderUtil";

    /** Lit, coloured mesh of a measured point. */
    public static final String MESH_VERTEX_SHADER = "uniform mat4 inMVPMatrix;\nuniform mat4 inViewMatrix;\n"
            + "attribute vec4 inObjectPosition;\nattribute vec4 inObjectNormalVector;\nattribute vec2 inTexCoordinate;\n"
            + "varying vec3 varCameraNormal;\nvarying vec2 varTexCoordinate;\n"
            + "void main() {\n  varCameraNormal = normalize((inViewMatrix * vec4(inObjectNormalVector.xyz, 0.0)).xyz);\n"
            + "  varTexCoordinate = inTexCoordinate;\n  gl_Position = inMVPMatrix * inObjectPosition;\n}\n";
    /**
     * inObjectColor is given in 0..255 and divided by 255 here. Lighting is lit = 0.5 + 0.5 *
     * max(dot, 0), so a face turned straight at the light gets 1.0 and one turned away keeps 0.5,
     * and inLight.w then scales the result.
     */
    public static final String MESH_FRAGMENT_SHADER = "precision mediump float;\nuniform vec4 inLight;\nuniform vec4 inObjectColor;\n"
            + "uniform sampler2D inObjectTexture;\nvarying vec3 varCameraNormal;\nvarying vec2 varTexCoordinate;\n"
            + "void main() {\n  float lit = 0.5 + 0.5 * max(dot(varCameraNormal, normalize(inLight.xyz)), 0.0);\n"
            + "  gl_FragColor = vec4(inObjectColor.rgb / 255.0 * lit * inLight.w, inObjectColor.a / 255.0);\n}\n";
    /** Feature points. */
    public static final String POINT_CLOUD_VERTEX_SHADER = "uniform mat4 u_ModelViewProjection;\nuniform float u_PointSize;\n"
            + "attribute vec4 a_Position;\nvoid main() {\n  gl_Position = u_ModelViewProjection * vec4(a_Position.xyz, 1.0);\n"
            + "  gl_PointSize = u_PointSize;\n}\n";
    public static final String POINT_CLOUD_FRAGMENT_SHADER = "precision mediump float;\nuniform vec4 u_Color;\n"
            + "void main() {\n  gl_FragColor = u_Color;\n}\n";
    /** Label buffers: positions in one colour. */
    public static final String VERTEX_SHADER = POINT_CLOUD_VERTEX_SHADER;
    public static final String FRAGMENT_SHADER = POINT_CLOUD_FRAGMENT_SHADER;
    /** Plane: positions (x, z) with alpha, textured. */
    public static final String vertexShader = "uniform mat4 inMVPMatrix;\nuniform mat3 inPlanUVMatrix;\n"
            + "attribute vec3 inPosXZAlpha;\nvarying vec3 varTexCoordAlpha;\nvoid main() {\n"
            + "  vec4 pos = vec4(inPosXZAlpha.x, 0.0, inPosXZAlpha.y, 1.0);\n"
            + "  varTexCoordAlpha = vec3((inPlanUVMatrix * vec3(pos.xz, 1.0)).xy, inPosXZAlpha.z);\n"
            + "  gl_Position = inMVPMatrix * pos;\n}\n";
    /**
     * The texel is scaled by the interpolated alpha, so a vertex alpha of 0 draws transparent
     * black there.
     */
    public static final String fragmentShader = "precision highp float;\nuniform sampler2D inTexture;\n"
            + "varying vec3 varTexCoordAlpha;\nvoid main() {\n"
            + "  gl_FragColor = texture2D(inTexture, varTexCoordAlpha.xy) * varTexCoordAlpha.z;\n}\n";

    /**
     * Only static members; no instances.
     */
    private ShaderUtil() {
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when it cannot make a shader, for example with no current GL
        // context; callers see the same 0 as for a compile failure.
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // The failed shader object is deleted so it is not left behind in the context.
        if (compiled[0] == 0) {
            AppLog.error(TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** The linked program of the two shaders, or 0 when a step fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // Either shader failing ends the build here with 0, before any program object is made.
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // On a failed link the program is deleted and 0 is returned, as for the other failures.
        if (linked[0] != GLES20.GL_TRUE) {
            AppLog.error(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static int createGlProgram(String vertexSource, String fragmentSource) {
        return createProgram(vertexSource, fragmentSource);
    }
}
