/*
 * A BufferProgram whose computeBufferSize always returns a fixed 3600.
 */
package app.measure.render;

public class LongExpiry extends BufferProgram {

    @Override
    public int computeBufferSize() {
        return 3600;
    }
}
