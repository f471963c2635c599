/* Stand-in for PyTorch Android's torchvision TensorImageUtils (see org.pytorch.Module). */
package org.pytorch.torchvision;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.pytorch.Tensor;

public final class TensorImageUtils {
    private TensorImageUtils() {}

    /** The bitmap as a 1x3xHxW float tensor: channel values in 0..1, then (v - mean) / std. */
    public static Tensor bitmapToFloat32Tensor(Bitmap bitmap, float[] normMeanRGB, float[] normStdRGB) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] out = new float[3 * w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            out[i] = (Color.red(c) / 255f - normMeanRGB[0]) / normStdRGB[0];
            out[w * h + i] = (Color.green(c) / 255f - normMeanRGB[1]) / normStdRGB[1];
            out[2 * w * h + i] = (Color.blue(c) / 255f - normMeanRGB[2]) / normStdRGB[2];
        }
        return Tensor.fromBlob(out, new long[]{1, 3, h, w});
    }
}
