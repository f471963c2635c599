/*
 * Passes any input, cast to Throwable, to a static CameraStream method and always returns null.
 */
package app.ar.camera.stream.functions;

import com.google.ar.sceneform.rendering.CameraStream;

import java.util.function.Function;

public final class ThrowableMapper implements Function {

    public static final ThrowableMapper INSTANCE = new ThrowableMapper();

    @Override
    public final Object apply(Object t) {
        CameraStream.sR$38Ll((Throwable) t);
        return null;
    }
}
