/* Stand-in for PyTorch Android's Tensor (see Module): a float tensor held in an array. */
package org.pytorch;

public final class Tensor {
    private final float[] data;
    private final long[] shape;

    private Tensor(float[] data, long[] shape) { this.data = data; this.shape = shape; }

    public static Tensor fromBlob(float[] data, long[] shape) { return new Tensor(data.clone(), shape.clone()); }

    public float[] getDataAsFloatArray() { return data.clone(); }

    public long[] shape() { return shape.clone(); }
}
