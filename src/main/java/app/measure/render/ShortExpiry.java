/*
 * A BufferProgram whose computeBufferSize returns 3600/2, that is 1800, the same as MediumExpiry.
 */
package app.measure.render;

public class ShortExpiry extends BufferProgram {

    @Override
    public int computeBufferSize() {
        return 3600/2;
    }
}
