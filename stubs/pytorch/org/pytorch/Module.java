/*
 * Stand-in for PyTorch Android (org.pytorch:pytorch_android, whose native runtime can't run on a JVM).
 * It keeps the members the image counter calls; a loaded model finds nothing: forward answers a
 * tuple whose first tensor holds no detections.
 */
package org.pytorch;

import java.io.File;

public final class Module {
    private final String path;
    private boolean destroyed;

    private Module(String path) { this.path = path; }

    /** Loads a TorchScript model file; fails like the real runtime when the file is missing. */
    public static Module load(String modelPath) {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new IllegalArgumentException("model file not found: " + modelPath);
        }
        return new Module(modelPath);
    }

    public IValue forward(IValue... inputs) {
        if (destroyed) throw new IllegalStateException("module destroyed: " + path);
        return IValue.tupleFrom(IValue.from(Tensor.fromBlob(new float[0], new long[]{1, 0, 6})));
    }

    public void destroy() { destroyed = true; }
}
