/* Stand-in for PyTorch Android's IValue (see Module). */
package org.pytorch;

public final class IValue {
    /**
     * Only tensors and tuples here; PyTorch's IValue also holds scalars, strings, lists and maps.
     */
    private final Tensor tensor;
    private final IValue[] tuple;

    private IValue(Tensor tensor, IValue[] tuple) { this.tensor = tensor; this.tuple = tuple; }

    public static IValue from(Tensor tensor) { return new IValue(tensor, null); }

    public static IValue tupleFrom(IValue... values) { return new IValue(null, values); }

    public Tensor toTensor() {
        if (tensor == null) throw new IllegalStateException("not a tensor");
        return tensor;
    }

    public IValue[] toTuple() {
        if (tuple == null) throw new IllegalStateException("not a tuple");
        return tuple;
    }
}
