/*
 * Stand-in for PyTorch Android (org.pytorch:pytorch_android, whose native runtime can't run on a JVM).
 * It keeps the members the image counter calls. A loaded model finds the objects of the 1x3xHxW picture
 * it is handed as the blobs that stand apart from the ground: pixels whose grey differs from the
 * picture's median grey by more than a quarter of full scale, joined by their edges; a blob touching the
 * picture's edge (the ground beyond the picture, the padding) or under 16 pixels is none. forward answers
 * a tuple whose first tensor holds a row per object, [1, n, 6]: centre x, centre y, width, height,
 * confidence and score (both the blob's mean grey difference, at most 1).
 */
package org.pytorch;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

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
        Tensor input = inputs[0].toTensor();
        long[] shape = input.shape();
        int h = (int) shape[2], w = (int) shape[3], n = w * h;
        float[] in = input.getDataAsFloatArray();
        float[] grey = new float[n];
        for (int i = 0; i < n; i++) grey[i] = (in[i] + in[n + i] + in[2 * n + i]) / 3f;
        float[] sorted = grey.clone();
        Arrays.sort(sorted);
        float ground = sorted[n / 2];
        int[] seen = new int[n];
        int[] stack = new int[n];
        ArrayList<Float> rows = new ArrayList<>();
        for (int start = 0; start < n; start++) {
            if (seen[start] != 0 || Math.abs(grey[start] - ground) <= 0.25f) continue;
            // One blob: filled from its first pixel over the edge-joined pixels that stand apart.
            int top = 0, size = 0, minX = w, minY = h, maxX = -1, maxY = -1;
            float difference = 0;
            boolean atEdge = false;
            stack[top++] = start;
            seen[start] = 1;
            while (top > 0) {
                int p = stack[--top], x = p % w, y = p / w;
                size++;
                difference += Math.abs(grey[p] - ground);
                minX = Math.min(minX, x); maxX = Math.max(maxX, x); minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) atEdge = true;
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && seen[q] == 0 && Math.abs(grey[q] - ground) > 0.25f) { seen[q] = 1; stack[top++] = q; }
                }
            }
            if (atEdge || size < 16) continue;
            float score = Math.min(1f, difference / size), bw = maxX - minX + 1, bh = maxY - minY + 1;
            rows.addAll(Arrays.asList(minX + bw / 2, minY + bh / 2, bw, bh, score, score));
        }
        float[] out = new float[rows.size()];
        for (int i = 0; i < out.length; i++) out[i] = rows.get(i);
        return IValue.tupleFrom(IValue.from(Tensor.fromBlob(out, new long[]{1, out.length / 6, 6})));
    }

    public void destroy() { destroyed = true; }
}
