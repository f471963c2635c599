package app.lib.gl.util.nio.buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** Direct buffers in native order, as GL takes them. */
public final class BufferUtil {
    private BufferUtil() {
    }

    public static FloatBuffer createFloatBuffer(int floats) {
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
