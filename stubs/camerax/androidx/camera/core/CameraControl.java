/*
 * Stand-in for CameraX's CameraControl (androidx.camera:camera-core, not served): the torch state is
 * kept; there is no light to switch on a JVM.
 */
package androidx.camera.core;

import androidx.concurrent.futures.ResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControl {
    private boolean torch;

    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }
}
